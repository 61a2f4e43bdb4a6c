/*
 * Two integer fields, and both start at -1 until assigned.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class TypeBean {
    var aType: Int = -1
    var btn_2_flage: Int = -1
}
