/*
 * Shows a fixed notice dialog that asks the user to agree or not agree, and reports the choice
 * through onBtnClickListener before closing. initData fills in the title, the button labels and
 * the text. initEnvent makes the dialog close only through its two buttons, and each button passes
 * its own flag to the listener.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import tech.elrovik.com.elevatorinspectsz.R

class NoticeDialogFragment : BaseDialogFragment() {
    /**
     * Receives 1 from the not-agree button and 2 from the agree button; while it is null, a tap
     * only dismisses the dialog.
     */
    var onBtnClickListener: OnBtnClickListener? = null

    override fun setContentView(): Int = R.layout.widget_user_dialog_1

    /**
     * Half the screen width; dm is assumed non-null here, so a null display metrics value
     * would throw.
     */
    override fun setWidth(): Int {
        val dm = this.dm
        return (dm!!.widthPixels * 0.5).toInt()
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        requireView().findViewById<TextView>(R.id.tv_title).text = this.getString(R.string.notification)
        requireView().findViewById<Button>(R.id.btn_cancel).text = this.getString(R.string.not_agree)
        requireView().findViewById<Button>(R.id.btn_confirm).text = this.getString(R.string.agree)
        requireView().findViewById<TextView>(R.id.tv_content).text = this.getString(R.string.agree_to_notification_push_alerts)
        // LinkMovementMethod makes link spans in the notice text respond to taps; without it the
        // links would show but could not be clicked.
        requireView().findViewById<TextView>(R.id.tv_content).setMovementMethod(LinkMovementMethod.getInstance());
    }

    override fun initEnvent() {
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true consumes the back key, so with the outside-touch setting above, the
        // buttons are the only way to close the dialog.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else false
        }

        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener {// 取消
            onBtnClickListener?.setClick(1)
            dialog?.dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {// 确定
            onBtnClickListener?.setClick(2)
            dialog?.dismiss()
        }
    }

    interface OnBtnClickListener { public fun setClick(flag: Int) }

    /**
     * Has the same effect as assigning onBtnClickListener directly, and a later call replaces the
     * earlier listener.
     */
    fun setBtnOnClickListener(onOkClickListener: OnBtnClickListener) {
        this.onBtnClickListener = onOkClickListener
    }
}
