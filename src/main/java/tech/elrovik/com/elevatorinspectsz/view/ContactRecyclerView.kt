/*
 * A FrameLayout that inflates a contact list with a RecyclerView, a pinned letter header
 * (ll_top_title/tv_letter) and a SideBarView, and keeps the header in step with the rows. Callers
 * turn names into sorted SortModels with sortData and load them with initData, which also keeps a
 * full copy in mSourceData. They then narrow the list with updateData, which refills mData in
 * place from that copy. The side bar calls setLetter to jump to a letter's first row. The scroll
 * listener moves the header and changes its text as rows pass under it.
 */
package tech.elrovik.com.elevatorinspectsz.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.bean.SortModel
import tech.elrovik.com.elevatorinspectsz.utils.CharacterParser
import tech.elrovik.com.elevatorinspectsz.utils.PinyinComparator

class ContactRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SideBarView.LetterTouchListener {
    //RecyclerView的线性布局管理器
    var mLayoutManager: LinearLayoutManager? = null

    //数据源
    var mData: MutableList<SortModel> = ArrayList()
    private val mSourceData: MutableList<SortModel> = ArrayList()
    var mParser: CharacterParser = CharacterParser.getInstance()

    //顶部字母布局
    var ll_top_title: LinearLayout? = null

    //顶部固定字母
    var tv_letter: TextView? = null

    //字母布局的高度
    var mLetterHeight = 0

    //当前第一个可见的item索引
    var mCurrentPosition = 0
    /**
     * Looks the RecyclerView up by id on every call rather than caching it.
     */
    fun getRecycler(): RecyclerView {
        return findViewById(R.id.recycler_view)
    }

    override fun setLetterVisibility(visibility: Int) {
        val tv_letter_show = findViewById<TextView>(R.id.tv_letter_show)
        tv_letter_show?.visibility = visibility
    }

    /**
     * Scrolls so that the first row of the touched letter is at the top. For example, "B" gives
     * section 66, which matches the first model whose uppercased letter starts with 'B'.
     */
    override fun setLetter(letter: String?) {
        if (TextUtils.isEmpty(letter)) {
            return
        }
        if (letter!!.isEmpty()) {
            return
        }
        val tv_letter_show = findViewById<TextView>(R.id.tv_letter_show)
        tv_letter_show?.text = letter
        val position = getPositionForSection(letter[0].code)
        if (position != -1) {
            updateLetter()
            // Refreshes the cached header height before the jump, so that the push-up check in
            // onScrolled compares against the current height.
            mLetterHeight = ll_top_title?.height!!
            mLayoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }


    /**
     * mLayoutManager is assigned only in onScrolled, so before the first scroll this sets
     * mCurrentPosition to -1 and leaves the header text as it was.
     */
    fun updateLetter() {
        mCurrentPosition = mLayoutManager?.findFirstVisibleItemPosition() ?: -1
        if (mData.isNotEmpty() && mCurrentPosition > -1 && mCurrentPosition < mData.size) {
            tv_letter?.text = mData[mCurrentPosition].letter
        }
    }

    /**
     * Each name's letter is the uppercased first character of its getSelling result: "z…" becomes
     * "Z" and "3…" becomes "#". getSelling must return a non-empty string, or substring(0, 1)
     * throws.
     */
    fun sortData(data: List<String>): MutableList<SortModel> {
        val mSortData = arrayListOf<SortModel>()
        val size = data.size
        for (i in 0 until size) {
            val sortModel = SortModel()
            sortModel.name = data[i]
            val pinyin = mParser.getSelling(data[i])
            val sortString = pinyin.substring(0, 1).uppercase(Locale.getDefault())
            if (sortString.matches("[A-Z]".toRegex())) {
                sortModel.letter = sortString
            } else {
                sortModel.letter = "#"
            }
            mSortData.add(sortModel)
        }
        Collections.sort(mSortData, PinyinComparator())
        return mSortData

    }

    /**
     * A null argument loads an empty list. mSourceData keeps the complete list so that later
     * filters can always start from it.
     */
    fun initData(data: MutableList<SortModel>?) {
        mData.clear()
        mData.addAll(data ?: ArrayList())
        mSourceData.clear()
        mSourceData.addAll(mData)
        updateLetter()
    }

    /**
     * Replaces mData in place with the matches, searching the full list last given to initData.
     */
    fun updateData(filterStr: String): List<SortModel>? {
        // When mSourceData is empty the result is empty whatever the filter is. Otherwise a model
        // matches if its name contains filterStr or its getSelling result starts with it. Both
        // checks are case-sensitive.
        var mFilterDateList: MutableList<SortModel>? = ArrayList()
        if (mSourceData.isNotEmpty()) {
            if ("" == filterStr) //如果输入框为空,直接用数据源
            {
                // A copy keeps mData separate from the full source list.
                mFilterDateList = ArrayList(mSourceData)
            } else {
                for (sortModel in mSourceData) {
                    val name: String? = sortModel.name
                    val index = name?.indexOf(filterStr)
                    if (name == null || index != -1 || mParser.getSelling(name).startsWith(filterStr)) {
                        //用字符开头查询 或则 名字中间查询
                        mFilterDateList?.add(sortModel)
                    }
                }
            }
        }
        // mData is cleared and refilled rather than replaced, so any holder of this same list sees
        // the filtered rows. The method returns that list itself.
        mData!!.clear()
        mData!!.addAll(mFilterDateList ?: ArrayList())
        updateLetter()
        return mData
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    fun getPositionForSection(section: Int): Int {
        // A linear scan that returns the first matching index, or -1 when no row has that letter.
        if (mData.isEmpty()) {
            return -1
        }
        for (i in mData.indices) {
            val letter: Char? = mData[i].letter?.uppercase(Locale.getDefault())?.get(0)
            if (letter?.code == section) {
                return i
            }
        }
        return -1
    }

    init {
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        LayoutInflater.from(context).inflate(R.layout.contact_list_layout, this)
        ll_top_title = findViewById(R.id.ll_top_title)
        tv_letter = findViewById(R.id.tv_letter)
        val mSideBar = findViewById<SideBarView>(R.id.view_sidebar)
        mSideBar?.setLetterTouchListener(this)
        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Caches the header's height so onScrolled can tell when the next row reaches it.
                mLetterHeight = ll_top_title?.height!!
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mLayoutManager = recyclerView.layoutManager as LinearLayoutManager

                //总是获取下一个位置的view
                val view1 =
                    mLayoutManager?.findViewByPosition(mCurrentPosition + 1)
                // When the next row's top enters the header area and that row shows its own letter
                // (a section start), the header is pushed up by the overlap. With a 60px header
                // and the next row's top at 25, y becomes -35.
                if (view1 != null && view1.top <= mLetterHeight) {
                    val ll_top_letter = view1.findViewById<TextView>(R.id.tv_letter)
                    if (ll_top_letter != null && ll_top_letter.visibility == View.VISIBLE) {
                        ll_top_title?.y = (-(mLetterHeight - view1.top)).toFloat()
                    } else {
                        ll_top_title?.y = 0f
                    }
                } else {
                    ll_top_title?.y = 0f
                }
                // Once the first visible row changes, the header snaps back and takes the new
                // row's letter.
                if (mCurrentPosition != mLayoutManager?.findFirstVisibleItemPosition()) {
                    ll_top_title?.y = 0f //重置
                    updateLetter()
                }
            }
        })
    }
}
