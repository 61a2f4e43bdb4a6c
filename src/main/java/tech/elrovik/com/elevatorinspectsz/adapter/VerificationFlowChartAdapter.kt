/*
 * Binds each VerficationFlowChartBean into one RecyclerView row, an AnchorView with nine fixed
 * item slots (RL1 to RL9). onBindViewHolder hides all nine slots, then reveals one slot per
 * itemData entry and passes that slot's views to setImageResource, which sets the icon, the info
 * text color and the click handling. The last row is stretched to lastH, and every other row gets
 * back the height its holder recorded when it was created. Tapping a modifiable slot opens a
 * confirmation dialog whose confirm action writes ischecked and tvInfo back into the bean, so a
 * later rebind shows the toggled state.
 */
package tech.elrovik.com.elevatorinspectsz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.example.zhuoyue.elevatormastermanager.bean.VerficationFlowChartBean

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.bean.AnchorViewItemBean
import tech.elrovik.com.elevatorinspectsz.view.AnchorView

/**
 * context is nullable, so every color and string lookup below is skipped when it is null. lastH is
 * a pixel height that only the last row is given.
 */
class VerificationFlowChartAdapter(
    private var context: Context?,
    tabTxt: ArrayList<VerficationFlowChartBean>,
    private var lastH: Int
) :
    RecyclerView.Adapter<VerificationFlowChartAdapter.MyViewHolder>() {
    /**
     * Holds the same list instance passed in as tabTxt. Beans changed by the click dialog are
     * therefore the caller's own objects.
     */
    private var data: ArrayList<VerficationFlowChartBean> = tabTxt

    /**
     * Inflates with attachToRoot false so the layout params come from parent while RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_verification_flow_chart_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.anchorView.tvNumber?.setText(data[position].numberOf)
        holder.anchorView.tvTitle?.setText(data[position].titleName)
        // Every slot is hidden first because holders are recycled. A view that showed five slots
        // for an earlier row would otherwise keep its extra slots visible.
        holder.anchorView.RL1?.visibility = View.GONE
        holder.anchorView.RL2?.visibility = View.GONE
        holder.anchorView.RL3?.visibility = View.GONE
        holder.anchorView.RL4?.visibility = View.GONE
        holder.anchorView.RL5?.visibility = View.GONE
        holder.anchorView.RL6?.visibility = View.GONE
        holder.anchorView.RL7?.visibility = View.GONE
        holder.anchorView.RL8?.visibility = View.GONE
        holder.anchorView.RL9?.visibility = View.GONE

        val itemData = data[position].itemData
        // itemData must not be null, because the !! throws on null. Indexes above 8 match no
        // branch, so a row shows at most nine items. For example, three entries reveal RL1 to RL3
        // and leave RL4 to RL9 hidden.
        for (i in 0 until itemData?.size!!) {
            // A null entry still makes its slot visible but skips setImageResource, so that slot
            // keeps the icon, color and click listener left by a recycled view.
            val anchorViewItemBean = itemData?.get(i)
            when (i) {
                0 -> {
                    holder.anchorView.RL1?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName1?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo1?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL1,
                            holder.anchorView.ImItem1,
                            holder.anchorView.tvItemInfo1,
                            it
                        )
                    }
                }

                1 -> {
                    holder.anchorView.RL2?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName2?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo2?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL2,
                            holder.anchorView.ImItem2,
                            holder.anchorView.tvItemInfo2,
                            it
                        )
                    }
                }

                2 -> {
                    holder.anchorView.RL3?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName3?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo3?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL3,
                            holder.anchorView.ImItem3,
                            holder.anchorView.tvItemInfo3,
                            it
                        )
                    }
                }

                3 -> {
                    holder.anchorView.RL4?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName4?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo4?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL4,
                            holder.anchorView.ImItem4,
                            holder.anchorView.tvItemInfo4,
                            it
                        )
                    }
                }

                4 -> {
                    holder.anchorView.RL5?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName5?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo5?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL5,
                            holder.anchorView.ImItem5,
                            holder.anchorView.tvItemInfo5,
                            it
                        )
                    }
                }

                5 -> {
                    holder.anchorView.RL6?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName6?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo6?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL6,
                            holder.anchorView.ImItem6,
                            holder.anchorView.tvItemInfo6,
                            it
                        )
                    }
                }

                6 -> {
                    holder.anchorView.RL7?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName7?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo7?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL7,
                            holder.anchorView.ImItem7,
                            holder.anchorView.tvItemInfo7,
                            it
                        )
                    }
                }

                7 -> {
                    holder.anchorView.RL8?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName8?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo8?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL8,
                            holder.anchorView.ImItem8,
                            holder.anchorView.tvItemInfo8,
                            it
                        )
                    }
                }

                8 -> {
                    holder.anchorView.RL9?.visibility = View.VISIBLE
                    holder.anchorView.tvItemName9?.setText(anchorViewItemBean?.tvName)
                    holder.anchorView.tvItemInfo9?.setText(anchorViewItemBean?.tvInfo)
                    anchorViewItemBean?.let {
                        setImageResource(
                            holder.anchorView.RL9,
                            holder.anchorView.ImItem9,
                            holder.anchorView.tvItemInfo9,
                            it
                        )
                    }
                }
            }
        }
        // Stretch the last item to at least lastH so it can be scrolled to the top
        if (position == data.size - 1){
            // getHeight reports the last laid-out height. For a newly inflated view not yet
            // measured it is 0, so the first bind of the last row always stretches it when lastH
            // is positive.
            if ( holder.anchorView.getHeight() <lastH){
                // The new params always replace the view's own ones; a recycled holder that
                // once stretched gets its inflated height back when bound to an earlier row.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // This pixel height overrides the WRAP_CONTENT given just above.
                layoutParams.height = lastH
                holder.anchorView.setLayoutParams(layoutParams)
            }
        } else {
            // Restores the height captured when the holder was created. For example, a holder
            // stretched to lastH = 800 for the last row and later reused at position 2 has height
            // 800, which is not its defaultHeight, so it is reset.
            holder.anchorView.layoutParams?.let {
                if (it.height != holder.defaultHeight) {
                    it.height = holder.defaultHeight
                    holder.anchorView.layoutParams = it
                }
            }
        }

    }

    /**
     * Called once per visible slot on each bind. Any icon or ischecked value outside the handled
     * cases leaves the view as the recycled view last had it.
     */
    private fun setImageResource(
        rlItem: RelativeLayout?,
        imItem: ImageButton?,
        tvInfo: TextView?,
        anchorViewItemBean: AnchorViewItemBean
    ) {
        // icon 1 hides the image button, icon 2 shows it, and any other value keeps its current
        // visibility.
        when (anchorViewItemBean.icon) {
            1 -> {
                imItem?.visibility = View.GONE
            }

            2 -> {
                imItem?.visibility = View.VISIBLE
            }

            else -> {

            }
        }
        // States 3 and 5 share the same image and green text. States 2 and 6 both use red text but
        // have different images.
        when (anchorViewItemBean.ischecked) {
            1 -> {
                imItem?.setBackgroundResource(R.mipmap.xinhaoqiang)
                // The text color is set only when context is non-null.
                context?.getColor(R.color.lightgreen)
                    ?.let { tvInfo?.setTextColor(it) }
            }

            2 -> {
                imItem?.setBackgroundResource(R.mipmap.xinhaoruo)
                context?.getColor(R.color.red)
                    ?.let { tvInfo?.setTextColor(it) }
            }

            3 -> {
                imItem?.setBackgroundResource(R.mipmap.zaixian)
                context?.getColor(R.color.lightgreen)
                    ?.let { tvInfo?.setTextColor(it) }
            }

            4 -> {
                imItem?.setBackgroundResource(R.mipmap.yuanquan)
                context?.getColor(R.color.body_text_2)
                    ?.let { tvInfo?.setTextColor(it) }
            }

            5 -> {
                imItem?.setBackgroundResource(R.mipmap.zaixian)
                context?.getColor(R.color.lightgreen)
                    ?.let { tvInfo?.setTextColor(it) }
            }

            6 -> {
                imItem?.setBackgroundResource(R.mipmap.fill_2)
                context?.getColor(R.color.red)
                    ?.let { tvInfo?.setTextColor(it) }
            }
        }
        // Rebinding replaces any earlier listener on this slot. When canModify is not 1 the tap
        // does nothing.
        rlItem?.setOnClickListener {
            if (anchorViewItemBean.canModify == 1){
                val bubble = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                bubble.titleText = context?.resources?.getString(R.string.sweet_alert_title_7)
                bubble.confirmText = context?.resources?.getString(R.string.confirm)
                bubble.setCancelText(context?.resources?.getString(R.string.cancel))
                // Confirming toggles the item between "detected" (3) and "not detected" (4)
                bubble.setConfirmClickListener {
                    // The dialog is closed before the bean and views change, whatever branch
                    // follows.
                    bubble.dismiss()
                    // Only states 3 and 4 change. Confirming on any other state just closes the
                    // dialog. 3→4 colors the text black here, while binding a bean already in
                    // state 4 uses body_text_2.
                    when (anchorViewItemBean.ischecked) {
                        4 -> {
                            imItem?.setBackgroundResource(R.mipmap.zaixian)
                            anchorViewItemBean.ischecked = 3
                            // The new text is stored in the bean, so the next bind of this row
                            // shows it through tvItemInfoN instead of the old value.
                            anchorViewItemBean.tvInfo = context?.getString(R.string.successful_detection)
                            tvInfo?.setText(R.string.successful_detection)
                            context?.getColor(R.color.lightgreen)
                                ?.let { tvInfo?.setTextColor(it) }
                        }

                        3 -> {
                            imItem?.setBackgroundResource(R.mipmap.yuanquan)
                            anchorViewItemBean.ischecked = 4
                            anchorViewItemBean.tvInfo = context?.getString(R.string.not_detected)
                            tvInfo?.setText(R.string.not_detected)
                            context?.getColor(R.color.black)
                                ?.let { tvInfo?.setTextColor(it) }
                        }
                    }
                }
                bubble.setCancelClickListener { bubble.dismiss() }
                bubble.show()
            }
        }
    }

    /**
     * The count follows data.size at call time, so it also decides which position the stretch
     * logic treats as last.
     */
    override fun getItemCount() = data.size

    /**
     * The inner class is tied to an adapter instance. Its fields are read on every bind.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val anchorView: AnchorView = itemView.findViewById(R.id.anchorView)
        /**
         * Captured once, right after inflation, from the XML layout params. It falls back to
         * WRAP_CONTENT when the view has no params, and onBindViewHolder uses it to undo the
         * last-row stretch.
         */
        val defaultHeight: Int =
            anchorView.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    }
}
