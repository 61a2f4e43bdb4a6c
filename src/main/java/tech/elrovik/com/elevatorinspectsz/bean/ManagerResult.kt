/*
 * Groups a safety list and an evaluation list, both null until set.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class ManagerResult {
     var safetyList: ArrayList<ManagerBean>? = null
     var evaluateList: ArrayList<EvaluationBean>? = null
}
