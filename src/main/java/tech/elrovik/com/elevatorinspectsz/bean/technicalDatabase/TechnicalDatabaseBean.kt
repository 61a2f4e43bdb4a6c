/*
 * Bean pairing a nullable title with a nullable list of strings.
 */
package tech.elrovik.com.elevatorinspectsz.bean.technicalDatabase

class TechnicalDatabaseBean {
    var title: String? = null
    var lists: ArrayList<String>? = null
}
