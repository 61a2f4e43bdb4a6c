/*
 * Shows a paged list of records from the failureReport endpoint, lets the user search it, and
 * opens a tapped record in FailureReportBasicActivity. Every load goes through loadPage.
 * Pull-down, the search button or icon, and each resume ask for page 1 and replace the list, while
 * pull-up asks for mCurrentPage and appends. A successful reply is parsed with Gson into
 * BreakDownReport, and its items are gathered in mDataSet, handed to BrakeInspectionAdapter and
 * drawn through RowAdapter. searchContent and mCurrentPage change only on a successful reply, so a
 * failed request leaves the list, its search text and the next page as they were.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation
import com.welvilio.sdk.agent.engine.external.MethodInfo
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import org.xutils.common.Callback
import org.xutils.x
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.adapter.BrakeInspectionAdapter
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReport
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem
import tech.elrovik.com.elevatorinspectsz.databinding.EquipmentManifestLayoutBinding
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils
import tech.elrovik.com.elevatorinspectsz.view.XEditText

/**
 * 制动器检查列表：下拉刷新、上拉加载、按使用单位/注册代码/内部编号搜索。
 * mainType "5" 为历史列表（otherRemark 传 2），其他为当前列表（otherRemark 传 0）。
 */
class BrakeInspectionFragment : Fragment(), AdapterView.OnItemClickListener,
    XEditText.DrawableLeftListener, View.OnClickListener {

    /**
     * Null when the fragment was made without newInstance; then no mainType goes into the URL and
     * otherRemark is 0.
     */
    private var mainType: String? = null
    private var mBinding: EquipmentManifestLayoutBinding? = null
    private lateinit var mAdapter: BrakeInspectionAdapter
    private val mRowAdapter = RowAdapter()
    /**
     * The one list holding every loaded page; page 1 clears it, and later pages add to its end.
     */
    private val mDataSet = ArrayList<BreakDownReportItem>()
    private var mDialog: DialogUtils? = null
    private var mTvBottom: TextView? = null
    private val mGson = Gson()

    /**
     * The next page a pull-up asks for.
     */
    private var mCurrentPage = 1

    /**
     * The search text of the list on screen; "" lists everything.
     */
    private var searchContent = ""

    companion object {
        fun newInstance(mainType: String): BrakeInspectionFragment {
            val fragment = BrakeInspectionFragment()
            val args = Bundle()
            args.putString("mainType", mainType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainType = arguments?.getString("mainType")
        mAdapter = BrakeInspectionAdapter(requireActivity())
        mDialog = DialogUtils(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = EquipmentManifestLayoutBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set in onCreateView; the ?: return only guards a view that was already
        // released.
        val binding = mBinding ?: return
        // BOTH turns on pull-down (reload page 1) and pull-up (next page) on the same list.
        binding.equipmentList.mode = PullToRefreshBase.Mode.BOTH
        binding.equipmentList.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
                // Takes the box's current text rather than searchContent, so a pull-down also runs
                // whatever search is typed.
                loadPage(1, binding.equipmentSearchEdit.text.toString())
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
                // Uses searchContent, not the box, so the appended page matches the list on screen
                // even after the user edits the box without searching.
                loadPage(mCurrentPage, searchContent)
            }
        })
        binding.equipmentList.setAdapter(mRowAdapter)

        val bottomView = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.bottom_layout, null)
        mTvBottom = bottomView.findViewById(R.id.tv_bottom)
        // The end footer starts hidden; only an empty reply for a page after the first shows it.
        mTvBottom?.visibility = View.GONE
        binding.equipmentList.refreshableView.addFooterView(bottomView)
        val blankView = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.no_data_layout, null)
        // Shown in place of the rows whenever the adapter reports no items.
        binding.equipmentList.setEmptyView(blankView)

        binding.equipmentList.setOnItemClickListener(this)
        binding.equipmentSearchBtn.setOnClickListener(this)
        binding.equipmentSearchEdit.setDrawableLeftListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a report reloads the first page with the search on screen.
        loadPage(1, searchContent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets replies that arrive later reach it only through mBinding?.,
        // so they touch no destroyed view.
        mBinding = null
    }

    override fun onClick(v: View) {
        // Enter and end bracket the handler, so any early return added in between must still reach
        // onClickEventEnd.
        MethodInfo.onClickEventEnter(v, this)
        if (v.id == R.id.equipment_search_btn) {
            search()
        }
        MethodInfo.onClickEventEnd()
    }

    override fun onDrawableLeftClick(view: View) {
        search()
    }

    private fun search() {
        loadPage(1, mBinding?.equipmentSearchEdit?.text?.toString() ?: "")
    }

    /**
     * Page 1 replaces the list, later pages are appended; an empty later page shows the end
     * footer.
     */
    private fun loadPage(pageNo: Int, content: String) {
        // Without a network, the spinner is stopped and the list, page and search text stay
        // unchanged; no loading dialog is opened.
        if (!NetUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.network_Error))
            mBinding?.equipmentList?.onRefreshComplete()
            return
        }
        // Opened for each request and closed in onFinished, which xUtils calls after success,
        // error or cancel.
        mDialog?.startDialog(R.layout.dialogview, getString(R.string.loading))
        var url = MyApplication.curApp.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=" + pageNo
        if (mainType != null) {
            url += "&mainType=$mainType"
        }
        val params = RequestParamsCustom.createRequestParams(url)
        // The same text goes as use-unit code, device code and internal code with remark "like",
        // so one box searches all three fields.
        params.addBodyParameter("useUnitCode", content)
        params.addBodyParameter("deviceCode", content)
        params.addBodyParameter("internalCode", content)
        params.addBodyParameter("remark", "like")
        params.addParameter("otherRemark", if ("5" == mainType) 2 else 0)
        x.http().get(params, object : CustomCommonCallback<String>() {
            override fun onDecrypSuccess(result: String?) {
                // An empty reply returns silently; onFinished still closes the dialog and ends the
                // refresh.
                if (TextUtils.isEmpty(result)) {
                    return
                }
                val report: BreakDownReport? = GsonInstrumentation.fromJson(mGson, result, BreakDownReport::class.java)
                // Only a code containing "SUCC" counts as success; otherwise the server's message
                // is shown, or the generic error if there is none.
                if (report == null || report.code == null || !report.code.contains("SUCC")) {
                    ToastUtils.show(activity, report?.message ?: getString(R.string.abnormal))
                    return
                }
                // A missing list is treated as empty, so page 1 then shows the empty view and a
                // later page shows the footer.
                val items = report.list ?: ArrayList()
                if (pageNo == 1) {
                    // Stored only here, so a search that fails leaves pull-ups paging the previous
                    // search.
                    searchContent = content
                    mDataSet.clear()
                    mDataSet.addAll(items)
                    mCurrentPage = 2
                    mTvBottom?.visibility = View.GONE
                } else if (items.isNotEmpty()) {
                    mDataSet.addAll(items)
                    mCurrentPage++
                    mTvBottom?.visibility = View.GONE
                } else {
                    mTvBottom?.visibility = View.VISIBLE
                }
                // RowAdapter reads its count and items through mAdapter, so mAdapter is handed the
                // list before the list view is told to redraw.
                mAdapter.setData(mDataSet)
                mRowAdapter.notifyDataSetChanged()
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                super.onError(ex, isOnCallback)
                // The fragment may have left its activity before the error arrives; getString and
                // the toast need it attached.
                if (!isAdded) {
                    return
                }
                ToastUtils.show(activity, getString(R.string.abnormal))
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onFinished() {
                if (mDialog?.isDialogShow == true) {
                    mDialog?.closeDialog()
                }
                mBinding?.equipmentList?.onRefreshComplete()
            }
        })
    }

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        MethodInfo.onItemClickEnter(parent, position, this)
        // The list's own adapter accounts for the pull-to-refresh header row.
        val item = parent.adapter.getItem(position) as? BreakDownReportItem
        if (item != null) {
            val intent = Intent()
            intent.setClass(requireActivity(), FailureReportBasicActivity::class.java)
            // The whole item travels as the extra, so BreakDownReportItem has to be Serializable
            // or Parcelable for this overload to compile.
            intent.putExtra("modify", item)
            // This is the list view's position, header row included, not the index in mDataSet.
            intent.putExtra("position", position)
            startActivity(intent)
        }
        MethodInfo.onItemClickEnd()
    }

    /**
     * Feeds BrakeInspectionAdapter its rows. That adapter builds the row and sets its label and PDF
     * button; the row's texts are filled here.
     */
    private inner class RowAdapter : BaseAdapter() {
        /**
         * Count, items and ids all come from mAdapter, so RowAdapter holds no data of its own.
         */
        override fun getCount(): Int = mAdapter.count

        override fun getItem(position: Int): BreakDownReportItem = mAdapter.getItem(position)

        override fun getItemId(position: Int): Long = mAdapter.getItemId(position)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = mAdapter.getView(position, convertView, parent)
            val item = getItem(position)
            // Relies on mAdapter tagging each row with its ViewHolder; a row without that tag
            // makes this cast throw.
            val holder = row.tag as BrakeInspectionAdapter.ViewHolder
            holder.tvProjectName?.text = textOrNone(item.useUnitName)
            holder.tvRegistrationCode?.text = textOrNone(item.deviceCode)
            holder.tvLadderNumber?.text = textOrNone(item.internalCode)
            holder.tvConstructionTime?.text = textOrNone(item.reportTime)
            // Blank names are dropped before joining. Example: staff1 "Li" and staff2 null give
            // "Li"; both blank give "", which shows data_none.
            holder.tvConstructionPersonnel?.text = textOrNone(
                listOf(item.maintenanceStaff1Name, item.maintenanceStaff2Name)
                    .filter { !TextUtils.isEmpty(it) }.joinToString(",")
            )
            return row
        }

        /**
         * TextUtils.isEmpty is true for null, so the !! branch only ever receives non-null text.
         */
        private fun textOrNone(text: String?): String =
            if (TextUtils.isEmpty(text)) getString(R.string.data_none) else text!!
    }
}
