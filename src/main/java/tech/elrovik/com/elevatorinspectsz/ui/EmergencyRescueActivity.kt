/*
 * Shows an emergency rescue record as three tabbed pages (trapped elevator information, location,
 * work-order nodes) in a ViewPager2 with swiping turned off, so pages change only through the
 * TabLayout. TabLayoutMediator links the tabs to the pager and labels each tab from titleList, and
 * a tab listener copies the chosen tab's text into the header title. titleList, createTabView and
 * ViewPagerAdapter each assume exactly three positions in the same order.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.databinding.ActivityEmeigencyRescueBinding
import tech.elrovik.com.elevatorinspectsz.fragment.LocationInformationFragment
import tech.elrovik.com.elevatorinspectsz.fragment.WorkOrderDetailsFragment
import tech.elrovik.com.elevatorinspectsz.fragment.WorkingUnitNodeFragment

class EmergencyRescueActivity : BaseActivity() {
    /**
     * Indexed by tab position in the mediator, so its size must match the 3 returned by
     * getItemCount.
     */
    private val titleList: Array<String> =
        arrayOf(
            "受困电梯信息",
            "位置信息",
            "工单节点信息"
        )
    /**
     * Set in onCreate before initData and initEvent run; both read it through safe calls.
     */
    private var mViewBinding: ActivityEmeigencyRescueBinding? = null
    private var adapter: ViewPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(this::class.java.name)
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityEmeigencyRescueBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        initData()
        initEvent()
        ActivityInfo.endTraceActivity(this::class.java.name)
    }

    private fun initEvent() {
        mViewBinding?.let {
            it.header?.headBackImg?.setOnClickListener {
                finish()
            }
        }
    }

    private fun initData() {
        mViewBinding?.viewPager?.isUserInputEnabled = false
        adapter = ViewPagerAdapter(this)
        mViewBinding?.let {
            it.viewPager.adapter = adapter
            it.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this,R.color.magic_indicator_selected))
            // The custom view supplies the visible label, but tab.text is still set because
            // onTabSelected reads it back for the header.
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.customView = createTabView(position)
                tab.text = titleList[position]
            }.attach()

            it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    mViewBinding?.header?.headTitleName?.text = tab?.text
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

        }
        // Sets the header for page 0 directly, so it has a title before any tab selection reaches
        // the listener.
        mViewBinding?.header?.headTitleName?.text = "受困电梯信息"
    }


    private fun createTabView(position: Int): View {
        val customView: View = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)
        val textView: TextView = customView.findViewById(R.id.tabTextView)
        // Positions outside 0 to 2 keep the layout's default text and size.
        when (position) {
            0 -> {
                textView.text = "受困电梯信息"
                textView.textSize = 16f
            }
            1 -> {
                textView.text = "位置信息"
                textView.textSize = 16f
            }
            2 -> {
                textView.text = "工单节点信息"
                textView.textSize = 16f
            }

        }
        return customView
    }

    inner class ViewPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 3
        }

        /**
         * Any position beyond 2 falls back to a new WorkOrderDetailsFragment, though getItemCount
         * keeps ViewPager2 within 0 to 2; each call returns a new fragment instance.
         */
        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> return WorkOrderDetailsFragment()
                1 -> return LocationInformationFragment()
                2 -> return WorkingUnitNodeFragment()

            }
            return WorkOrderDetailsFragment()
        }
    }
}
