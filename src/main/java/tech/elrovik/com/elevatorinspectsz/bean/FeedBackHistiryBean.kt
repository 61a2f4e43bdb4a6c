/*
 * Five nullable properties, each null until set; imgUrls too starts as null rather than an empty
 * list.
 */
package tech.elrovik.com.elevatorinspectsz.bean

/**
 * One feedback the user sent, with the platform's reply (empty until there is one).
 */
class FeedBackHistiryBean {
    var content: String? = null
    var createDate: String? = null

    //图片地址（相对地址）
    var imgUrls: List<String>? = null
    var reply: String? = null
    var updateDate: String? = null
}
