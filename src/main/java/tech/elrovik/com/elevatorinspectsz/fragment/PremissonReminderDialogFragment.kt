/*
 * Shows a caller-supplied text in a dialog with a cancel and a confirm button. Each button reports
 * to an optional listener and then closes the dialog. The text is written to the saved state under
 * "content" and read back after the base onViewCreated runs. The dialog is three quarters of the
 * screen width, and its height wraps the content.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.github.barteksc.pdfviewer.listener.OnPageScrollListener

import tech.elrovik.com.elevatorinspectsz.R

class PremissonReminderDialogFragment(var content: String = "") : BaseDialogFragment(),
    OnPageScrollListener {
    interface OnBtnClickListener {
        fun onCancelClick()
        fun onOkClick()
    }

    var onBtnClickListener: OnBtnClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a saved bundle that holds the key replaces content. Otherwise content keeps the
        // value it was given in the constructor, which is "" when no argument was passed.
        savedInstanceState?.getString("content")?.let { content = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("content", content)
    }

    override fun setWidth(): Int {
        val integer = dm?.widthPixels
        // Three quarters of the display width, truncated: for example, 1080 px gives 810.
        return (integer!! * 0.75).toInt()
    }

    override fun setContentView(): Int {
        return R.layout.permission_reminder_dialog
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        requireView().findViewById<Button>(R.id.btn_cancel).text = getString(R.string.cancel)
        requireView().findViewById<Button>(R.id.btn_cancel).setTextColor(resources.getColor(R.color.textcolor))
        requireView().findViewById<Button>(R.id.btn_confirm).text = getString(R.string.login_dialog_ok)
        requireView().findViewById<TextView>(R.id.tv_content).text = content

        // Lets any link spans in the shown text respond to taps instead of acting as plain text.
        requireView().findViewById<TextView>(R.id.tv_content).movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun initEnvent() {
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            // The listener is called before dismiss. With no listener set, the button only closes
            // the dialog.
            onBtnClickListener?.onCancelClick()
            dialog?.dismiss()
        }
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            onBtnClickListener?.onOkClick()
            dialog?.dismiss()
        }

    }

    /**
     * Does the same as assigning onBtnClickListener. It must be done before the user taps a
     * button, or the tap is not reported.
     */
    fun setBtnOnClickListener(onOkClickListener: OnBtnClickListener) {
        onBtnClickListener = onOkClickListener
    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {

    }
}
