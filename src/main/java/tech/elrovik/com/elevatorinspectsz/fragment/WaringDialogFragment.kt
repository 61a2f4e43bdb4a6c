/*
 * Shows a message dialog with up to two buttons, both configured by the caller. An empty label
 * hides its button and the view_1 divider, and a color of 0 keeps the layout's own color. Clicks
 * only call the listeners the caller has set, so closing the dialog is up to them. The labels,
 * message and colors are saved in onSaveInstanceState and restored in onCreate; the listeners are
 * not saved.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import tech.elrovik.com.elevatorinspectsz.R

class WaringDialogFragment(
    var okString: String,
    var cancelString: String,
    var content: String,
    btnCancelColor: Int,
    btnConfirmColor: Int,
    tvContentColor: Int
) : BaseDialogFragment() {
    /**
     * A null listener makes its button do nothing. Listeners are not restored when the fragment is
     * recreated.
     */
    var cancelDialogListener: CancelDialogListener? = null
    var confirmDialogListener: ConfirmDialogListener? = null
    /**
     * A value of 0 means "no override" for each of these three colors.
     */
    var btnCancelColor: Int? = btnCancelColor
    var btnConfirmColor: Int? = btnConfirmColor
    var tvContentColor: Int? = tvContentColor

    /**
     * No-argument form with empty texts and colors of 0; after recreation, the real values come
     * from the saved state.
     */
    constructor() : this("", "", "", 0, 0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads back every saved argument, using "" and 0 when a key is missing.
        if (savedInstanceState != null) {
            okString = savedInstanceState.getString("okString", "")
            cancelString = savedInstanceState.getString("cancelString", "")
            content = savedInstanceState.getString("content", "")
            btnCancelColor = savedInstanceState.getInt("btnCancelColor", 0)
            btnConfirmColor = savedInstanceState.getInt("btnConfirmColor", 0)
            tvContentColor = savedInstanceState.getInt("tvContentColor", 0)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("okString", okString)
        outState.putString("cancelString", cancelString)
        outState.putString("content", content)
        // A null color is saved as 0, which initData treats as unset.
        outState.putInt("btnCancelColor", btnCancelColor ?: 0)
        outState.putInt("btnConfirmColor", btnConfirmColor ?: 0)
        outState.putInt("tvContentColor", tvContentColor ?: 0)
    }

    override fun setContentView() = R.layout.dialog_fragment_type_one

    override fun setWidth(): Int {
        return (dm?.widthPixels!! * 0.75).toInt()
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        // 设置文字颜色
        if (btnCancelColor != 0)
            requireView().findViewById<Button>(R.id.btn_cancel).setTextColor(btnCancelColor!!)
        if (btnConfirmColor != 0)
            requireView().findViewById<Button>(R.id.btn_confirm).setTextColor(btnConfirmColor!!)
        if (tvContentColor != 0)
            requireView().findViewById<TextView>(R.id.tv_content).setTextColor(tvContentColor!!)
        // With cancelString "" and okString "OK", only the confirm button shows and the divider is
        // hidden.
        if (TextUtils.isEmpty(cancelString)) {
            requireView().findViewById<Button>(R.id.btn_cancel).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_1).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.btn_cancel).text = cancelString
        }

        // If both labels are empty, neither button is shown.
        if (TextUtils.isEmpty(okString)) {
            requireView().findViewById<Button>(R.id.btn_confirm).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_1).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.btn_confirm).text = okString
        }

        requireView().findViewById<TextView>(R.id.tv_content).text = content
    }

    override fun initEnvent() {
        // Neither button closes the dialog itself; the listener has to do it.
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            if(cancelDialogListener != null){
                cancelDialogListener!!.onCancelDialogListener()
            }
        }

        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            if(confirmDialogListener != null){
                confirmDialogListener!!.onConfirmDialogListener()
            }
        }
    }

    interface CancelDialogListener {
        fun onCancelDialogListener()
    }

    interface ConfirmDialogListener {
        fun onConfirmDialogListener()
    }

    /**
     * Does the same as assigning confirmDialogListener directly.
     */
    fun setConfirmDialogListener1(confirmDialogListener: ConfirmDialogListener) {
        this.confirmDialogListener = confirmDialogListener
    }

    fun setCancelDialogListener1(cancelDialogListener: CancelDialogListener) {
        this.cancelDialogListener = cancelDialogListener
    }
}
