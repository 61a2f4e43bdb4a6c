/*
 * Supplies spinner views in which the closed view and the dropdown rows come from one layout and
 * one method. Each row's holder is kept in the view's tag, so a recycled view skips the id
 * lookups. The text comes from the array passed to the constructor. The first entry is drawn gray
 * and every other entry black. setDropdownState stores an open flag and asks the spinner to
 * redraw.
 */
package tech.elrovik.com.elevatorinspectsz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import tech.elrovik.com.elevatorinspectsz.R

class CustomSpinnerAdapter(context: Context, private val items: Array<String>) :
    ArrayAdapter<String>(context, R.layout.custom_spinner_layout, items) {
    private var isDropdownOpen = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createCustomView(position, convertView, parent)
    }

    /**
     * Both calls share one builder, so dropdown rows look the same as the selected item shown when
     * the spinner is closed.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createCustomView(position, convertView, parent)
    }

    private fun createCustomView(position: Int, recycledView: View?, parent: ViewGroup): View {
        var recycledView = recycledView
        val holder: ViewHolder
        if (recycledView == null) {
            recycledView =
                XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R.layout.custom_spinner_layout, parent, false)
            holder = ViewHolder()
            holder.textName = recycledView.findViewById(R.id.spinner_text)
            holder.imageIcon = recycledView.findViewById(R.id.spinner_icon)
            recycledView.tag = holder
        } else {
            // A recycled view always carries the holder set when it was inflated above.
            holder = recycledView.tag as ViewHolder
        }

        // 设置文本内容
        holder.textName?.text = items[position]

        // 可选：为第一个选项设置灰色文本
        if (position == 0) {
            // The colour is set on both branches because a recycled view may last have shown
            // another position; position 0 is gray both in the closed view and in the list.
            holder.textName?.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    android.R.color.darker_gray
                )
            )
        } else {
            holder.textName?.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black))
        }

        return recycledView
    }

    // 方法来控制下拉状态
    fun setDropdownState(isOpen: Boolean) {
        isDropdownOpen = isOpen
        // The spinner rebuilds its visible views, which calls getView and getDropDownView again.
        notifyDataSetChanged() // 通知适配器数据已更改，重绘视图
    }

    inner class ViewHolder {
        var textName: TextView? = null
        var imageIcon: ImageView? = null
    }
}
