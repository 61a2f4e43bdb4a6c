/*
 * A compound view: a LinearLayout that inflates one fixed item layout into itself and exposes the
 * inflated children as public nullable properties. Callers use these properties to set a number
 * and a title, and to reach nine numbered slots. Each slot n, from 1 to 9, has a RelativeLayout, a
 * name TextView, an ImageButton and an info TextView. Construction runs the init block, which
 * calls init(context) to inflate the layout and assign every property by id lookup.
 */
package tech.elrovik.com.elevatorinspectsz.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import tech.elrovik.com.elevatorinspectsz.R

class AnchorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val rlList: ArrayList<View> = ArrayList()
    /**
     * Inflating with attachToRoot set to true adds the layout's content under this view and
     * returns this view itself, so each findViewById below searches that tree. A lookup returns
     * null when the id is absent, which the nullable property types accept.
     */
    private fun init(context: Context) {


        val view: View = LayoutInflater.from(context).inflate(R.layout.item_computer_room_terminal, this as ViewGroup, true)

        tvNumber = view.findViewById(R.id.tv_number)
        tvTitle = view.findViewById(R.id.tv_title)
        llContent = view.findViewById(R.id.ll_content)
        // The slot groups share their suffix number: RLn, tvItemNamen, ImItemn and tvItemInfon all
        // belong to slot n.
        RL1 = view.findViewById(R.id.rl_1)
        RL2 = view.findViewById(R.id.rl_2)
        RL3 = view.findViewById(R.id.rl_3)
        RL4 = view.findViewById(R.id.rl_4)
        RL5 = view.findViewById(R.id.rl_5)
        RL6 = view.findViewById(R.id.rl_6)
        RL7 = view.findViewById(R.id.rl_7)
        RL8 = view.findViewById(R.id.rl_8)
        RL9 = view.findViewById(R.id.rl_9)
        tvItemName1 = view.findViewById(R.id.tv_capsules_pamas_1)
        tvItemName2 = view.findViewById(R.id.tv_capsules_pamas_2)
        tvItemName3 = view.findViewById(R.id.tv_capsules_pamas_3)
        tvItemName4 = view.findViewById(R.id.tv_capsules_pamas_4)
        tvItemName5 = view.findViewById(R.id.tv_capsules_pamas_5)
        tvItemName6 = view.findViewById(R.id.tv_capsules_pamas_6)
        tvItemName7 = view.findViewById(R.id.tv_capsules_pamas_7)
        tvItemName8 = view.findViewById(R.id.tv_capsules_pamas_8)
        tvItemName9 = view.findViewById(R.id.tv_capsules_pamas_9)
        ImItem1 = view.findViewById(R.id.im_capsules_pamas_1)
        ImItem2 = view.findViewById(R.id.im_capsules_pamas_2)
        ImItem3 = view.findViewById(R.id.im_capsules_pamas_3)
        ImItem4 = view.findViewById(R.id.im_capsules_pamas_4)
        ImItem5 = view.findViewById(R.id.im_capsules_pamas_5)
        ImItem6 = view.findViewById(R.id.im_capsules_pamas_6)
        ImItem7 = view.findViewById(R.id.im_capsules_pamas_7)
        ImItem8 = view.findViewById(R.id.im_capsules_pamas_8)
        ImItem9 = view.findViewById(R.id.im_capsules_pamas_9)
        // Info labels use the ids ending in _left, while names use tv_capsules_pamas_n and buttons
        // use im_capsules_pamas_n.
        tvItemInfo1 = view.findViewById(R.id.tv_im_capsules_pamas_1_left)
        tvItemInfo2 = view.findViewById(R.id.tv_im_capsules_pamas_2_left)
        tvItemInfo3 = view.findViewById(R.id.tv_im_capsules_pamas_3_left)
        tvItemInfo4 = view.findViewById(R.id.tv_im_capsules_pamas_4_left)
        tvItemInfo5 = view.findViewById(R.id.tv_im_capsules_pamas_5_left)
        tvItemInfo6 = view.findViewById(R.id.tv_im_capsules_pamas_6_left)
        tvItemInfo7 = view.findViewById(R.id.tv_im_capsules_pamas_7_left)
        tvItemInfo8 = view.findViewById(R.id.tv_im_capsules_pamas_8_left)
        tvItemInfo9 = view.findViewById(R.id.tv_im_capsules_pamas_9_left)


    }

    /**
     * Every constructor overload delegates to the primary constructor, so this block runs for each
     * way the view is created.
     */
    init {
        init(context)
    }


    /**
     * All view properties are public mutable vars of nullable type, so callers need safe calls or
     * null checks before they set text, visibility or listeners.
     */
    var llContent: LinearLayout? = null

    var tvNumber: TextView? = null
    var tvTitle: TextView? = null
    var tvItemName1: TextView? = null
    var tvItemName2: TextView? = null
    var tvItemName3: TextView? = null
    var tvItemName4: TextView? = null
    var tvItemName5: TextView? = null
    var tvItemName6: TextView? = null
    var tvItemName7: TextView? = null
    var tvItemName8: TextView? = null
    var tvItemName9: TextView? = null

    var tvItemInfo1: TextView? = null
    var tvItemInfo2: TextView? = null
    var tvItemInfo3: TextView? = null
    var tvItemInfo4: TextView? = null
    var tvItemInfo5: TextView? = null
    var tvItemInfo6: TextView? = null
    var tvItemInfo7: TextView? = null
    var tvItemInfo8: TextView? = null
    var tvItemInfo9: TextView? = null



    /**
     * ImItem1 to ImItem9 are the per-slot buttons; they are looked up by id only, and no click
     * listener is attached here.
     */
    var ImItem1: ImageButton? = null
    var ImItem2: ImageButton? = null
    var ImItem3: ImageButton? = null
    var ImItem4: ImageButton? = null
    var ImItem5: ImageButton? = null
    var ImItem6: ImageButton? = null
    var ImItem7: ImageButton? = null
    var ImItem8: ImageButton? = null
    var ImItem9: ImageButton? = null

    /**
     * RL1 to RL9 give each slot's container for layout-level changes, such as hiding a whole slot.
     */
    var RL1: RelativeLayout? = null
    var RL2: RelativeLayout? = null
    var RL3: RelativeLayout? = null
    var RL4: RelativeLayout? = null
    var RL5: RelativeLayout? = null
    var RL6: RelativeLayout? = null
    var RL7: RelativeLayout? = null
    var RL8: RelativeLayout? = null
    var RL9: RelativeLayout? = null


}
