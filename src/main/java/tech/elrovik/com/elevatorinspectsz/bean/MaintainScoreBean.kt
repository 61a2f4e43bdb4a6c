/*
 * Holds one maintenance score record entirely as nullable strings, including the score itself, so
 * numeric use needs parsing that can fail on null or non-numeric text.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class MaintainScoreBean {
    var scoreDecisionNumber: String? = null
    var reviewApplicationNumber: String? = null
    var score: String? = null
    var scoreFactOption: String? = null
    var mainUnitName: String? = null
    var mainPersonName: String? = null
    var scoreRegistrationTime: String? = null
    var type: String? = null
    var scoreStatus: String? = null
    var violationDescriptionName: String? = null

}
