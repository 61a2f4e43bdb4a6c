package tech.elrovik.com.elevatorinspectsz.bean

class AnchorViewItemBean {
    var tvName: String? = null
    var tvInfo: String? = null
    var ischecked:Int?=null
    /**
     * Starts at -1, outside the listed 0 to 2, which reads as not yet set.
     */
    var canModify:Int?=-1//0:不需要审核 1:需要审核 2：研检复核
    /**
     * -1 here likewise means no icon has been chosen yet.
     */
    var icon:Int?=-1 //0:散热风扇 1:微型消防 2:北斗定位 3:移动联网 4:周界安防
    var image:Int?=null //0:信息有更新 1:信息待更新

}
