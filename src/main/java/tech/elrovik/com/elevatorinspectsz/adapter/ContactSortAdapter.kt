/*
 * Shows contacts in a RecyclerView, grouped under letter headers. initData swaps in a new list and
 * redraws every row. A row shows its letter header only when its first letter differs from the
 * previous row's. getPositionForSection maps a letter code to the first row with that letter, so
 * an index bar can scroll to it. Row clicks go to the listener together with the row's current
 * position.
 */
package tech.elrovik.com.elevatorinspectsz.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.bean.SortModel

class ContactSortAdapter : RecyclerView.Adapter<ContactSortAdapter.ContactHolder>() {

    /**
     * Headers group correctly only when contacts with the same first letter sit next to each other
     * in this list.
     */
    var mData: List<SortModel>? = null
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        val view = XMLParseInstrumentation.inflate(parent.context, R.layout.adapter_sort, null)
        return ContactHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as no rows, so the adapter can be attached before initData is called.
        return if (mData == null) 0 else mData!!.size
    }

    fun initData(data: List<SortModel>) {
        mData = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        holder.bindData(position)
        // layoutPosition is read at click time, so a row that moved since binding still reports
        // where it now is.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(holder.itemView, holder.layoutPosition)
        }
    }

    /**
     * Position 0 always gets a header. For letters "A","A","B", positions 0 and 2 show a header
     * and position 1 does not.
     */
    fun compareSection(position: Int): Boolean {
        if (position == 0) {
            return false;
        } else {
            return getSectionForPosition(position) == getSectionForPosition(position - 1)
        }
    }

    /**
     * Returns the character code of the letter's first character, so "B" gives 66. It is null when
     * letter is null, and an empty letter throws.
     */
    fun getSectionForPosition(position: Int): Int? {
        return mData!![position].letter?.get(0)?.toInt()
    }

    /**
     * The first character is upper-cased before the comparison, so a lowercase "b" matches 66
     * here, while getSectionForPosition returns 98 for it. The scan returns the first match, or -1
     * if no row matches.
     */
    fun getPositionForSection(section: Int): Int {
        for (i in 0 until itemCount) {
            val firstChar: Char? = mData!![i].letter?.uppercase()?.get(0)
            if (firstChar != null && firstChar.code == section) {
                return i
            }
        }
        return -1
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(pos: Int) {
            val item = mData!![pos]
            val itemView = this.itemView

            val name = itemView.findViewById<TextView>(R.id.name)
            name?.text = item.name

            // The header and the divider are always set as a pair: a section start shows the
            // letter and hides the line, and every other row does the reverse.
            if (!compareSection(pos)) {
                itemView.findViewById<TextView>(R.id.tv_letter)?.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_letter)?.text = item.letter
                itemView.findViewById<View>(R.id.line_view)?.visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_letter)?.visibility = View.GONE
                itemView.findViewById<View>(R.id.line_view)?.visibility = View.VISIBLE
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
