/*
 * Holds one nullable string field, mainnum, which is null until set.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class TaskResult {

    var mainnum: String? = null
}
