/*
 * A base activity that shows a title bar and a ViewPager2 of fragments linked to a TabLayout.
 * onCreate inflates the layout, then runs the subclass's initView, then initData and initEvent.
 * initData binds an adapter over mDatas and attaches a mediator that labels each tab from
 * tabTitles. initEvent tracks the current page and forwards tab events to the abstract tab hooks.
 * Subclasses must fill mDatas and tabTitles, with one title per fragment, before the adapter is
 * built.
 */
package tech.elrovik.com.elevatorinspectsz.ui.base

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.activity_base_page.*
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity

abstract class PageBaseActivity : BaseActivity() {

    abstract fun initView()

    /**
     * Set by both page callbacks, so during a drag it holds the scrolled page index rather than
     * the settled one.
     */
    private var pagePosition = 0

    protected val tabTitles: MutableList<String> = ArrayList()

    protected val mDatas: MutableList<Fragment> = ArrayList()
    private var myViewPageAdapter: MyViewPageAdapter? = null

    abstract fun setTabTitleData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_page)
        initView()
        // initData reads mDatas and tabTitles, so a subclass must fill them in initView or
        // setTabTitleData, which both run before the adapter is created.
        initData()
        initEvent()
    }

    private fun initData() {
        setTabTitleData()
        (head_title_name as TextView).text = intent.getStringExtra("title")

        myViewPageAdapter = MyViewPageAdapter(this, mDatas)
        view_pager.adapter = myViewPageAdapter
        // The mediator asks for a title at every adapter position, so three fragments with only
        // two titles throws at position 2.
        TabLayoutMediator(tab_layout, view_pager, TabLayoutMediator.TabConfigurationStrategy {
                tab, position -> tab.text = tabTitles[position]
        }).attach()
    }

    private fun setIsUserInputEnabled(isUserInputEnabled: Boolean) {
        view_pager.isUserInputEnabled = isUserInputEnabled
    }

    private fun initEvent() {
        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pagePosition = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Here position is the page at the left edge, so dragging from page 1 toward page
                // 2 keeps reporting 1 until the swipe settles.
                pagePosition = position
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        // Forward tab events to the subclass hooks
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                this@PageBaseActivity.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                this@PageBaseActivity.onTabUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                this@PageBaseActivity.onTabReselected(tab)
            }
        })
    }

    abstract fun onTabSelected(tab: TabLayout.Tab)
    abstract fun onTabUnselected(tab: TabLayout.Tab)
    abstract fun onTabReselected(tab: TabLayout.Tab)

    /**
     * Returns the listed fragment instances as they are, and the item count follows the list size;
     * a null activity throws at the !!.
     */
    class MyViewPageAdapter(
        fragmentActivity: FragmentActivity?,
        var mDatas: List<Fragment>
    ) : FragmentStateAdapter(fragmentActivity!!) {

        override fun getItemCount(): Int {
            return mDatas.size
        }

        override fun createFragment(position: Int): Fragment {
            return mDatas[position]
        }
    }

}
