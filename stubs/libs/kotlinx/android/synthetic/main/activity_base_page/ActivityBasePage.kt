// Replacement for the view properties that the Kotlin Android Extensions plugin generated for
// layout activity_base_page. The plugin is gone from Kotlin 2, so these look the views up by id.
package kotlinx.android.synthetic.main.activity_base_page

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import tech.elrovik.com.elevatorinspectsz.R

/**
 * Unlike the plugin's cached properties, every read calls findViewById again.
 */
val Activity.head_title_name: View
    get() = findViewById<View>(R.id.head_title_name)!!

val Activity.view_pager: ViewPager2
    get() = findViewById<ViewPager2>(R.id.view_pager)!!

val Activity.tab_layout: TabLayout
    get() = findViewById<TabLayout>(R.id.tab_layout)!!
