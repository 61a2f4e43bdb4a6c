/*
 * Nullable bean pairing a src string with its dst counterpart.
 */
package tech.elrovik.com.elevatorinspectsz.bean.technicalDatabase

/**
 * 源数据
 */
class OnlineTranslationBean2 {
    var dst: String? = null
    var src: String? = null
}
