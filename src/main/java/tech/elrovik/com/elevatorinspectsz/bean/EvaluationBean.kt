/*
 * Holds one evaluation item with nullable title, integer score and type strings.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class EvaluationBean {
     var title: String? = null
     var score: Int? = null
     var evaluateType: String? = null
     var evaluateName: String? = null
}
