/*
 * Holds a record id and a string status, both null until set.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class CheckInOutBean {
    var recordId: String? = null
    var checkStatus: String? = null //0上班 1下班
}
