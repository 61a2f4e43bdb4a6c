/*
 * Template for a list screen built from the activity_base_recycle layout. onCreate sets that
 * layout and inflates the no-data view. It then calls the subclass's initView, and initData, which
 * builds the adapter, sets up the RecyclerView, the empty view and the swipe refresh, and loads
 * the first page. initEvent comes last because the item-click listener needs the adapter created
 * in initData. Subclasses supply the item layout, bind each row in setHolder, and fetch pages in
 * loadNetData using pageNo.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvilio.sdk.agent.engine.external.MethodInfo
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder
import tech.elrovik.com.elevatorinspectsz.utils.RecyclerViewUtil
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView
import tech.elrovik.com.elevatorinspectsz.view.XEditText

abstract class BaseRecycleActivity<T> : BaseActivity() {
    /**
     * Handed to the adapter in initData, so subclasses fill this list to show rows.
     */
    var mData: MutableList<T> = ArrayList()
    var mAdapter: RecyclerAdapter<T>? = null

    var mBlankView: View? = null
//  当前页码
    var pageNo = 1

    /**
     * Filled from the search box just before searchData is called.
     */
    var searchContent: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_recycle)

//      自定义无数据view
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent and later given to the RecyclerView as its empty view.
        mBlankView = XMLParseInstrumentation.inflate(inflater, R.layout.no_data_layout, null)
//      初始化view
        initView()
//      初始化数据
        initData()
//      初始化事件
        initEvent()
    }

    private fun initEvent() {
//      返回键
        findViewById<ImageView>(R.id.head_back_img)?.setOnClickListener { v ->
            MethodInfo.onClickEventEnter(v, BaseRecycleActivity::class.java)
            finish()
            MethodInfo.onClickEventEnd()
        }
//      搜索按钮
        findViewById<ImageView>(R.id.repair_search_btn)?.setOnClickListener { v ->
            MethodInfo.onClickEventEnter(v, BaseRecycleActivity::class.java)
            searchContent = findViewById<XEditText>(R.id.repair_search_edit)?.text.toString()
            searchData()
            MethodInfo.onClickEventEnd()
        }
        // Uses ?., so the item clicks would silently go unwired if mAdapter were still null; that
        // is why this runs after initData.
        mAdapter?.setOnItemClickListener { view, position ->
            itemClickListener(view, position)
        }
    }

    /**
     * 初始化子View，如标题等
     */
    abstract fun initView()

    /**
     * 设置内容item布局 -》 holder
     * 返回布局文件
     */
    abstract fun getItemView(): Int

    /**
     * 给Holder填充数据
     */
    abstract fun setHolder(it: RecycleHolder, data: T?, position: Int)

    /**
     * item点击回调
     */
    abstract fun itemClickListener(view: View?, position: Int)

    fun initData() {
        // Reads the title from the "title" extra; a missing extra leaves the title text null.
        findViewById<TextView>(R.id.head_title_name).text = intent.getStringExtra("title")

//      初始化 Adapter
        mAdapter = object : RecyclerAdapter<T>(this@BaseRecycleActivity, mData, getItemView()) {
//          从子类获取
            override fun convert(holder: RecycleHolder?, data: T, position: Int) {
                // A null holder is skipped, so setHolder always receives a non-null holder.
                if (holder != null) {
                    this@BaseRecycleActivity.setHolder(holder, data, position)
                }
            }
        }
//      初始化 RecyclerView
        RecyclerViewUtil.initNoDecoration(this, findViewById<EmptyRecyclerView>(R.id.recycler_view), mAdapter)
//      无数据时显示该 view
        findViewById<EmptyRecyclerView>(R.id.recycler_view)?.setEmptyView(mBlankView)
//      下拉刷新与上拉加载
        val swipeRefresh = findViewById<SwipeRefreshView>(R.id.swipe_refresh)
        swipeRefresh?.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light)
        swipeRefresh?.setOnRefreshListener {
            pageNo = 1
            loadNetData()
        }
        swipeRefresh?.setOnLoadListener {
            pageNo++
            loadNetData()
        }
//      加载网络数据
        loadNetData()
    }

    abstract fun loadNetData()
    abstract fun searchData()
}
