/*
 * A plain holder whose three nullable fields start null until whoever builds the chart step sets
 * them.
 */
package com.example.zhuoyue.elevatormastermanager.bean

import tech.elrovik.com.elevatorinspectsz.bean.AnchorViewItemBean

/**
 * One step of the verification flow chart: its number, title and the items shown under it.
 */
class VerficationFlowChartBean {
    var numberOf: String? = null
    var titleName: String? = null
    var itemData: ArrayList<AnchorViewItemBean>? = null
}
