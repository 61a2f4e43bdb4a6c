/*
 * Generic response holder with status fields and a list of items typed by T. It also carries a
 * list of init actions and an error message; each action holds its code, message and data as text.
 */
package tech.elrovik.com.elevatorinspectsz.bean

import java.util.ArrayList

class Result4<T> {
    var code: String? = null

    var resultCode: String? = null

    var message: String? = null


    var initActionList: ArrayList<InitAction>? = null

    var initErrorMsg: String? = null

    var list: ArrayList<T>? = null

    class InitAction {
        var actionCode: String? = null
        var actionMsg: String? = null
        var actionData: String? = null
    }
}
