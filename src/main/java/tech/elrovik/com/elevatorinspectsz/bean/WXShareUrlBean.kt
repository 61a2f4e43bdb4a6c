/*
 * Holds a record id and a form id, and both are nullable strings.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class WXShareUrlBean {
    var recordId: String? = null
    var formId: String? = null
}
