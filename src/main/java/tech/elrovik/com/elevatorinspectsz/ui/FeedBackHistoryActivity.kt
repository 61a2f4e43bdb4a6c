/*
 * Shows the user's feedback history and its replies as a list whose rows are bound by the base
 * class through setHolder, with the row layout from getItemView. loadNetData picks an endpoint by
 * the user's role, fetches the list over HTTP GET, replaces mData and advances pageNo. onResume
 * reruns it. The list starts invisible and is revealed 500 ms after the last row binds or after a
 * successful load. Each row has a reply badge, a collapsible body and a horizontal image strip
 * whose thumbnails open a full-screen preview. The bottom button opens FeedBack1Activity to add
 * new feedback.
 */
package tech.elrovik.com.elevatorinspectsz.ui

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.xutils.common.Callback
import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter
import tech.elrovik.com.elevatorinspectsz.bean.FeedBackHistiryBean
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView
import tech.elrovik.com.elevatorinspectsz.view.ExpandLayout
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView

class FeedBackHistoryActivity : BaseRecycleActivity<FeedBackHistiryBean>() {


    override fun setHolder(holder: RecycleHolder, data: FeedBackHistiryBean?, position: Int) {
        holder.setText(R.id.tv_feed_back_name, data?.content)
        holder.setText(R.id.tv_feed_back_time, data?.createDate)
        holder.setText(R.id.tv_feed_back_content, data?.content)
        holder.setText(R.id.tv_reply_time, data?.updateDate)
        val tvResult = holder.findView(R.id.tv_result) as TextView
        // An empty or null reply gives the gray "no reply" badge and a placeholder body. Any
        // non-empty reply gives the green badge and shows the reply text.
        if (TextUtils.isEmpty(data?.reply)) {
            tvResult.text = getString(R.string.no_reply)
            holder.setText(R.id.tv_reply_content, getString(R.string.pc_no_reply))
            tvResult.background = resources.getDrawable(R.drawable.shape_dark_gray_corners_bg)
        } else {
            tvResult.text = getString(R.string.reply_received)
            holder.setText(R.id.tv_reply_content, data?.reply)
            tvResult.background = resources.getDrawable(R.drawable.shape_light_green_corners_bg)
        }
        // Each row has its own nested RecyclerView for images, and it gets a new adapter on every
        // bind.
        val recyclerView = holder?.findView(R.id.recycler_view_me) as RecyclerView
        val line1 = holder?.findView(R.id.line_1) as View
        // The image strip and its divider show only when there is at least one image.
        if ((data?.imgUrls?.size ?: 0) > 0) {
            recyclerView.visibility = View.VISIBLE
            line1.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
            line1.visibility = View.GONE
        }
        // The body is re-initialised with initExpand(false) on every bind, so a reused row does
        // not keep the previous item's toggle state. Tapping the title row toggles it.
        val cContent = holder?.findView(R.id.cl_content) as ExpandLayout?
        cContent?.initExpand(false)
        (holder?.findView(R.id.cl_title) as ConstraintLayout).setOnClickListener {
            cContent?.toggleExpand()
        }
        // Data must be non-null from here on, because the !! throws for a null row item.
        val mAdapter2 = object : RecyclerAdapter<String>(this, data!!.imgUrls, R.layout.item_picture) {
            override fun convert(holder: RecycleHolder?, path: String?, position: Int) {
                // The thumbnail URL is the file-server prefix with the stored path appended
                // directly. For example, path img/1.jpg becomes the prefix followed by img/1.jpg.
                // The placeholder image shows while it loads.
                holder?.setImageNet(this@FeedBackHistoryActivity, R.id.im_picture, "${myApplication?.getFileserver()}${path}", R.mipmap.prestrain_picture)
                val imgFile = holder!!.findView<View>(R.id.im_picture)
                // Inside convert, position is the image's index within the strip, not the row
                // index. The preview therefore opens at the tapped image.
                imgFile.setOnClickListener {
                    try {
                        // Every image path of this row is rebuilt with the same prefix, so the
                        // preview can page through all of them.
                        val urls: ArrayList<String> = ArrayList()
                        for (i in data?.imgUrls?.indices!!) {
                            urls.add("${myApplication?.getFileserver()}${data?.imgUrls!!.get(i)}")
                        }
                        val intent2 = BGAPhotoPreviewActivity.IntentBuilder(this@FeedBackHistoryActivity).saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能

                        if (urls.size == 1) { // 预览单张图片
                            intent2.previewPhoto(urls.get(0)) // 当前预览的图片路径
                        } else if (urls.size > 1) { // 预览多张图片
                            intent2.previewPhotos(urls) // 所有要预览的图片的路径集合
                                .currentPosition(position)// 当前预览图片的索引
                        }
                        startActivity(intent2.build())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
        // The thumbnails scroll sideways within the row.
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter2
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Reveal the list shortly after its last item has been bound
        if (position == mData.size - 1) {
            Message().arg1 = 1
            handler.postDelayed({
                findViewById<EmptyRecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            }, 500L)
        }
    }

    override fun searchData() {

    }

    /**
     * The handler is created with the activity on the main thread, so the delayed reveal callbacks
     * run on the UI thread.
     */
    private val handler: Handler = Handler()

    override fun initView() {
        // The search bar is hidden for this screen and the shared bottom button is reused as "add
        // feedback".
        val llSearch = findViewById<LinearLayout>(R.id.ll_search)
        llSearch.visibility = View.GONE
        val btnBottom = findViewById<Button>(R.id.btn_bottom)
        btnBottom.visibility = View.VISIBLE
        mBlankView = View.inflate(this, R.layout.no_data_layout, null)
        val recyclerView = findViewById<EmptyRecyclerView>(R.id.recycler_view)
        // The inflated no-data layout is handed to the list as its empty view.
        recyclerView.setEmptyView(mBlankView)
        btnBottom.text = getString(R.string.add_feedback)
        btnBottom.setTextColor(getColor(R.color.white))
        // Hidden until the last row binds or data loads, then shown after a 500 ms delay.
        findViewById<EmptyRecyclerView>(R.id.recycler_view).visibility = View.INVISIBLE
        btnBottom.setOnClickListener {
            val intent = Intent(this, FeedBack1Activity::class.java)
            // The "name" extra this activity received is passed on unchanged to the feedback form.
            intent.putExtra("name", getIntent().getStringExtra("name"))
            intent.putExtra("title", getString(R.string.add_feedback))
            startActivity(intent)
        }
    }

    override fun itemClickListener(holder: View?, position: Int) {

    }

    override fun getItemView(): Int {
        return R.layout.item_feed_back_history
    }

    override fun onResume() {
        super.onResume()
        // Loads when pageNo is not 1 or there is no data yet. With pageNo 1 and empty data it
        // loads, and a successful load moves pageNo to 2. Every later resume then reloads.
        if (pageNo != 1 || mData?.size == 0)
            loadNetData()
    }

    override fun loadNetData() {
        // Without a connection it shows a toast and stops the refresh spinner, so it does not stay
        // spinning.
        if ((NetUtils.isNetworkConnected(this))) {
            val gson = Gson()
            var url: String? = null
            // Maintenance users and safety managers use different hosts and paths. If neither role
            // matches, url stays null when the params are built.
            if (PersonUtil.isMaintenanceRole(this)) {
                url = myApplication?.getLOCALHOST_IP() + "/elmt/plaFeedback/getPlaFeedbackList"
            } else if (PersonUtil.isSafetyManager(this)) {
                url = myApplication?.getLOCALHOST_IP_F() + "/sydwapi/getPlaFeedbackList"
            }
            val params = RequestParamsCustom.createRequestParams(url)
            x.http().get(params, object : CustomCommonCallback<String>() {


                override fun onDecrypSuccess(result: String?) {
                    if (!TextUtils.isEmpty(result)) {
                        val type = object : TypeToken<Result<FeedBackHistiryBean>>() {}.type
                        val result1 = gson.fromJson<Result<FeedBackHistiryBean>>(result, type)
                        val code = result1.code
                        // Success is tested by whether the code string contains the character 0.
                        // For example, both "0" and "200" pass.
                        if (code.contains("0")) {
                            val list = result1.list
                            // A null or empty list leaves the current rows and pageNo untouched
                            // and posts no reveal.
                            if (list != null && list.size > 0) {
                                // The new page replaces the old rows rather than being appended.
                                mData.clear()
                                mData.addAll(list)
                                mAdapter!!.notifyDataSetChanged()
                                handler.postDelayed({
                                    findViewById<EmptyRecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                                }, 500L)
                                pageNo++
                            }
                        }
                    }
                }

                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    super.onError(ex, isOnCallback)
                }

                // onFinished runs after success, error or cancel alike, so the pull-to-refresh
                // spinner always stops here.
                override fun onFinished() {
                    findViewById<SwipeRefreshView>(R.id.swipe_refresh).isRefreshing = false
                }

                override fun onCancelled(cex: Callback.CancelledException) {
                }
            })
        } else {
            ToastUtils.show(this, R.string.notNet)
            findViewById<SwipeRefreshView>(R.id.swipe_refresh).isRefreshing = false
        }
    }

}
