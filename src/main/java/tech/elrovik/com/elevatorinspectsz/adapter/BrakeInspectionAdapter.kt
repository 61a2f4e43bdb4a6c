/*
 * Shows breakdown report items as list rows, each with a status label and, for finished reports, a
 * button that opens the report PDF. getView inflates a row only when no recycled one is passed in,
 * and keeps its child views in a ViewHolder stored as the row's tag. setData2UI then fills that
 * holder from the item at the position, using the item list, inflater and context that
 * SuperBaseAdapter provides. The item's status sets the label text and colour and whether the PDF
 * views show. The PDF button starts OnlinePdfActivity with a URL made from the app's base address,
 * the item's formId and the current authorization.
 */
package tech.elrovik.com.elevatorinspectsz.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity
import tech.elrovik.com.elevatorinspectsz.utils.StrKit
import tech.elrovik.com.elevatorinspectsz.view.LabeCardView

class BrakeInspectionAdapter(context: Context) : SuperBaseAdapter<BreakDownReportItem>(context) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // The list passes no row the first time: it is inflated here and its views kept in the tag.
        if (view == null) {
            view = XMLParseInstrumentation.inflate(mInflater, R.layout.item_brake_inspection, parent, false)
            val holder = ViewHolder()
            holder.tvProjectName = view.findViewById(R.id.tv_project_name)
            holder.tvState = view.findViewById(R.id.tv_state)
            holder.tvRegistrationCode = view.findViewById(R.id.tv_registration_code)
            holder.tvLadderNumber = view.findViewById(R.id.tv_ladder_number)
            holder.tvBrand = view.findViewById(R.id.tv_brand)
            holder.tvModel = view.findViewById(R.id.tv_model)
            holder.tvConstructionTime = view.findViewById(R.id.tv_construction_time)
            holder.tvConstructionPersonnel = view.findViewById(R.id.tv_construction_personnel)
            holder.v_line = view.findViewById(R.id.v_line)
            holder.rl_PDF = view.findViewById(R.id.rl_PDF)
            holder.btn_PDF = view.findViewById(R.id.btn_PDF)
            holder.labelCardView = view.findViewById(R.id.labelCardView)
            view.tag = holder
        }
        // On both paths the tag holds the ViewHolder that was set when the row was first inflated,
        // so the cast relies on rows only ever being created here.
        val holder: ViewHolder = view!!.tag as ViewHolder
        setData2UI(holder, position)
        return view
    }

    /**
     * Rows are recycled, so every view state this method changes must be set again on each call.
     */
    private fun setData2UI(holder: ViewHolder, position: Int) {
        // The double-bang throws if getItem returns null for this position.
        val item = getItem(position)!!
        if (item.failureStatus != null) {
            // The string is split on commas, empty pieces are skipped, and each code is mapped
            // through StrKit.findKey against failure_status_map, with a space after every piece
            // except the last. For example "1,2" gives key1 + " " + key2, while "1,2," ends with
            // an empty piece, so the result keeps a trailing space.
            val ss = item.failureStatus.split(",".toRegex()).toTypedArray()
            var errorContent = ""
            for (i in ss.indices) {
                if (ss[i] != "") {
                    errorContent += if (i == ss.size - 1) StrKit.findKey(ss[i], MyApplication.curApp.failure_status_map)
                    else StrKit.findKey(ss[i], MyApplication.curApp.failure_status_map) + " " // 用空格隔开
                }
            }
        }

        // These views are hidden first because a recycled row may have shown a submitted report;
        // only the two finished statuses below show them again.
        holder.v_line!!.visibility = View.GONE
        holder.rl_PDF!!.visibility = View.GONE

        // 这里需要根据实际状态来设置label
        // 待处理 processing Submitted Completed
        if (item.status == null) {
            holder.labelCardView!!.setLabelVisual(true)
            holder.labelCardView!!.setLabelText(mContext.getString(R.string.to_be_processed))
            holder.labelCardView!!.setLabelBackgroundColor(mContext.resources.getColor(R.color.labe_2))
        } else if (item.status == ParamConstant.STATUS_DRAFT) {
            holder.labelCardView!!.setLabelVisual(true)
            holder.labelCardView!!.setLabelText(mContext.getString(R.string.in_the_process))
            holder.labelCardView!!.setLabelBackgroundColor(mContext.resources.getColor(R.color.labe_2))
        } else if (item.status == ParamConstant.STATUS_COMPLETE) {
            holder.labelCardView!!.setLabelVisual(true)
            holder.labelCardView!!.setLabelText(mContext.getString(R.string.Submitted))
            holder.labelCardView!!.setLabelBackgroundColor(mContext.resources.getColor(R.color.labe_1))
            holder.v_line!!.visibility = View.VISIBLE
            holder.rl_PDF!!.visibility = View.VISIBLE
        } else if (item.status == ParamConstant.STATUS_MANAGER_COMPLETE) {
            holder.labelCardView!!.setLabelVisual(true)
            holder.labelCardView!!.setLabelText(mContext.getString(R.string.Completed))
            holder.v_line!!.visibility = View.VISIBLE
            holder.rl_PDF!!.visibility = View.VISIBLE
            holder.labelCardView!!.setLabelBackgroundColor(mContext.resources.getColor(R.color.labe_3))
        }

        //跳转到PDF预览
        holder.btn_PDF!!.setOnClickListener {
            // formId and the authorization value are put into the URL as query parameters, so the
            // URL can be loaded without any separate header.
            val pdfUrl =
                MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/wb/failurereport/print?formId=" + item.formId + "&Authorization=" + MyApplication.curApp.authorization
            val intent = Intent()
            intent.putExtra("title", mContext.getString(R.string.Maintenance_Order_PDF))
            intent.putExtra("url", pdfUrl)
            intent.putExtra("type", 1)
            intent.putExtra("ishare", 1)
            intent.putExtra("sbzcdm", item.deviceCode)
            intent.putExtra("time", item.reportTime)
            intent.setClass(mContext, OnlinePdfActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK when mContext is not an Activity, so the
            // adapter is meant to be built with an Activity context.
            mContext.startActivity(intent)
        }
    }

    /**
     * The parameter is non-null, so only an empty string is replaced: "" becomes the data_none
     * text and "A1" is returned unchanged.
     */
    private fun getStringContent(str: String): String {
        var str = str
        if (TextUtils.isEmpty(str)) {
            str = mContext.getString(R.string.data_none)
        }
        return str
    }

    /**
     * Each field is filled once per inflated row by id lookup; a field stays null if the layout
     * lacks that id, and the double-bang reads in setData2UI would then throw.
     */
    inner class ViewHolder {
        var tvProjectName: TextView? = null
        var tvState: TextView? = null
        var tvRegistrationCode: TextView? = null
        var tvLadderNumber: TextView? = null
        var tvBrand: TextView? = null
        var tvModel: TextView? = null
        var tvConstructionTime: TextView? = null
        var tvConstructionPersonnel: TextView? = null
        var v_line: View? = null
        var rl_PDF: LinearLayout? = null
        var btn_PDF: Button? = null
        var labelCardView: LabeCardView? = null
    }
}
