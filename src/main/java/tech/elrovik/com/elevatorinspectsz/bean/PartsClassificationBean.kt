/*
 * Two-level part category tree: each category has a code, a name and a mutable child list starting
 * empty, and both levels are Serializable.
 */
package tech.elrovik.com.elevatorinspectsz.bean

import java.io.Serializable

class PartsClassificationBean : Serializable {
     var catName: String? = null
     var catCode: String? = null
     var children: MutableList<PartsClassificationChildren> = ArrayList<PartsClassificationChildren>()

    class PartsClassificationChildren : Serializable {
         var catCode: String? = null
         var catName: String? = null
    }
}
