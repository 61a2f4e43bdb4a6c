/*
 * Renders a list of WorkOrderBean items as a chain of nodes in a RecyclerView, picking a top,
 * middle or bottom layout for each item. Each item's type becomes its view type, which
 * onCreateViewHolder maps to one of three holders; onBindViewHolder then hands the bean at that
 * position to that holder's bind. All three holders bind the same way: a non-empty pointTime marks
 * the node complete and shows the time, otherwise the incomplete icon is shown and the time
 * hidden. The list arrives through the constructor and no method here replaces it.
 */
package tech.elrovik.com.elevatorinspectsz.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.bean.WorkOrderBean

class WorkingUnitNodeAdapter(private var itemList: List<WorkOrderBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The bean's type is returned unchanged, so for example type 3 makes RecyclerView request
        // a BottomViewHolder.
        return itemList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // 第一项 (头布局)
                TopViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_working_unit_node_top, parent, false)
                )
            }
            2 -> {
                // 中间项
                MiddleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_working_unit_node, parent, false)
                )
            }
            3 -> {
                // 最后一项 (尾布局)
                BottomViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_working_unit_node_bottom, parent, false)
                )
            }
            else -> {
                // Any type other than 1, 2 or 3, for example 0, falls back to the middle layout so
                // the row still renders.
                MiddleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_working_unit_node, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = itemList[position]
        // No else branch is needed because onCreateViewHolder only ever creates these three holder
        // classes.
        when (holder) {
            is TopViewHolder -> holder.bind(bean)
            is MiddleViewHolder -> holder.bind(bean)
            is BottomViewHolder -> holder.bind(bean)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // 第一项 (头布局)
    class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused each time the holder is rebound.
         */
        private val tv_status: TextView = itemView.findViewById(R.id.tv_status)
        private val tv_time: TextView = itemView.findViewById(R.id.tv_time)
        private val tv_circle: ImageView = itemView.findViewById(R.id.tv_circle)

        fun bind(item: WorkOrderBean) {
            // TextUtils.isEmpty is true for both null and an empty string, so either one counts as
            // incomplete.
            if (!TextUtils.isEmpty(item.pointTime)) {
                tv_circle.setImageResource(R.mipmap.complete)
                tv_time.visibility=View.VISIBLE
                tv_time.text = item.pointTime
            } else {
                tv_circle.setImageResource(R.mipmap.un_complete)
                // GONE also removes the time's space from the layout.
                tv_time.visibility=View.GONE
            }
            tv_status.text = item.pointName
        }
    }

    // 中间项
    class MiddleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tv_status: TextView = itemView.findViewById(R.id.tv_status)
        private val tv_time: TextView = itemView.findViewById(R.id.tv_time)
        private val tv_circle: ImageView = itemView.findViewById(R.id.tv_circle)

        fun bind(item: WorkOrderBean) {
            // Same rules as TopViewHolder.bind; only the inflated layout differs.
            if (!TextUtils.isEmpty(item.pointTime)) {
                tv_circle.setImageResource(R.mipmap.complete)
                tv_time.visibility=View.VISIBLE
                tv_time.text = item.pointTime
            } else {
                tv_circle.setImageResource(R.mipmap.un_complete)
                tv_time.visibility=View.GONE
            }
            tv_status.text = item.pointName
        }
    }

    // 最后一项 (尾布局)
    class BottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tv_status: TextView = itemView.findViewById(R.id.tv_status)
        private val tv_time: TextView = itemView.findViewById(R.id.tv_time)
        private val tv_circle: ImageView = itemView.findViewById(R.id.tv_circle)

        fun bind(item: WorkOrderBean) {
            // Same binding as the other holders, applied to the bottom layout.
            if (!TextUtils.isEmpty(item.pointTime)) {
                tv_circle.setImageResource(R.mipmap.complete)
                tv_time.visibility=View.VISIBLE
                tv_time.text = item.pointTime
            } else {
                tv_circle.setImageResource(R.mipmap.un_complete)
                tv_time.visibility=View.GONE
            }
            tv_status.text = item.pointName
        }
    }
}
