/*
 * Holds a spare part's name, quantity text and detail list, initially empty.
 */
package tech.elrovik.com.elevatorinspectsz.bean

class PartOneBean {
    var availableQuantity: String? = null
    var spareName: String? = null
    var detailsList: List<PartBean> = ArrayList<PartBean>()

}
