/*
 * Mutable bean holding a single type string, empty by default.
 */
package tech.elrovik.com.elevatorinspectsz.bean.technicalDatabase

class Dict {
    var type: String = ""
}
