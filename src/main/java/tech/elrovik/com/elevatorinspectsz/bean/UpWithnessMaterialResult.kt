/*
 * Response holder for an order's witness material, with status fields, one order info record and a
 * two-level tree of fault codes. Each parent fault code holds its own children list. The extension
 * in UpWithnessMaterialResultKt copies this tree into PartsClassificationBean items.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class UpWithnessMaterialResult {
    var code: String? = null
    var resultCode: String? = null
    var message: String? = null
    var orderInfo: UpWithnessMaterialBean? = null
    /**
     * Starts as an empty list but is nullable, so it can still be set to null.
     */
    var faultcodeList: MutableList<FaultCodeParent>? = mutableListOf()

    class FaultCodeParent {
        var id: String? = null
        var pId: String? = null
        var value: String? = null
        // Unlike faultcodeList, this has no default, so callers must handle a null children list.
        var children: MutableList<FaultCodeChildren>? = null
    }

    class FaultCodeChildren {
        var id: String? = null
        var pId: String? = null
        var value: String? = null
    }

    class UpWithnessMaterialBean {
        var id: String? = null
        var workorder: String? = null
        var deviceCode: String? = null
        var accidentReason: String? = null
        var accidentReasonName: String? = null
        var eventDescription: String? = null
        var reviewStatus: String? = null
        var reviewFailedReason: String? = null
        var witnessMaterialsUpload: String? = null
        var rescueStatus: String? = null



    }
}
