/*
 * Shows a consent dialog made of a text with two linked terms, a checkbox whose label is also
 * linked, and two buttons. Back presses and taps outside the dialog are blocked, so only the
 * buttons can end it. Cancel reports flag 1 and closes the dialog. Confirm reports flag 2 and
 * closes the dialog only while the checkbox is ticked; otherwise it opens the privacy page in
 * WebActivity and leaves the dialog open. Ticking or unticking the box swaps the confirm label and
 * the box's text colour.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.content.DialogInterface
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.github.barteksc.pdfviewer.listener.OnPageScrollListener

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.ui.WebActivity
import tech.elrovik.com.elevatorinspectsz.utils.PolicyUtil

class PrivacyPolicyDialogFragment : BaseDialogFragment(), OnPageScrollListener {
    interface OnBtnClickListener {
        //其中setClick参数为1时表示不同意，为2时表示同意
        fun setClick( flag:Int )
    }

    var onBtnClickListener: OnBtnClickListener? = null

    override fun setWidth(): Int {
        val integer = dm?.widthPixels
        return (integer!! * 0.75).toInt()
    }

    override fun setContentView(): Int {
        return R.layout.widget_user_dialog
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        //左下按钮赋值为拒绝，右下按钮赋值为更多
        requireView().findViewById<Button>(R.id.btn_cancel).text = getString(R.string.login_user_refuse)
        // This first label comes from a string resource. After the first tick change, the check
        // listener replaces it with fixed literals, so the two sources can differ.
        requireView().findViewById<Button>(R.id.btn_confirm).text = getString(R.string.read_more)

        requireView().findViewById<Button>(R.id.btn_cancel).setTextColor(resources.getColor(R.color.textcolor))
        val content1 = getString(R.string.permission_content)
        // The text and the link handling for both the content and the checkbox are set only when a
        // context is available. Without one, the layout's own text stays.
        context?.let {
            requireView().findViewById<TextView>(R.id.tv_content).text =
                PolicyUtil.generateSp(
                    it, content1, "《用户协议》", "《政策隐私》"
                )
            requireView().findViewById<TextView>(R.id.tv_content).movementMethod =
                LinkMovementMethod.getInstance()

            // The checkbox wording comes from the layout and is passed back through
            // PolicyUtil.generateSp, so that wording is edited in the layout rather than here.
            val checkBoxContent =
                requireView().findViewById<CheckBox>(R.id.cb_agree).text.toString()

            requireView().findViewById<CheckBox>(R.id.cb_agree).text =
                PolicyUtil.generateSp(
                    it, checkBoxContent, getString(R.string.policy_privacy_1), getString(
                        R.string.policy_privacy_2
                    )
                )
            requireView().findViewById<CheckBox>(R.id.cb_agree).movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    override fun initEnvent() {
        // This and the key listener below make the buttons the only way to close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Returning true for KEYCODE_BACK consumes both its down and up events, so back
                // does nothing. Every other key returns false and gets default handling.
                return keyCode == KeyEvent.KEYCODE_BACK
            }

        })
        //左下角拒绝按钮，回调参数为1
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            onBtnClickListener?.setClick(1)
            dialog?.dismiss()
        }
        //右下角更多按钮
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            //判定当前复选框是否打钩，如果未打钩，就跳转协议页，如果打钩，执行关闭弹窗
            if (requireView().findViewById<CheckBox>(R.id.cb_agree).isChecked) {
                // Flag 2 is reported only from the ticked state, so the listener never sees
                // agreement without the box being checked.
                onBtnClickListener?.setClick(2)
                dialog?.dismiss()
            } else {
                //复选框未打钩，跳转到隐私政策知情同意的网页
                var strUrl = "/elmt/privacy_sise.html?name=wb"
                // The full address is the prefix from getIp_h5_local followed by the relative page
                // path. The extras url, type and title are passed along to WebActivity.
                strUrl = MyApplication.curApp.getIp_h5_local() + strUrl
                val intent = Intent()
                intent.putExtra("url", strUrl)
                intent.putExtra("type", "1")
                intent.putExtra("title", "隐私政策")
                // If context is null, no class is set and the startActivity call below is skipped
                // too. The dialog stays open, so the user returns to it after reading.
                context?.let { intent.setClass(it, WebActivity::class.java) }
                context?.startActivity(intent)
            }
        }

        //判断当前复选框是否打上钩，并且修改复选框文字颜色以及按钮
        requireView().findViewById<CheckBox>(R.id.cb_agree)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The ticked state shows the "agree and continue" label and black text.
                    // Unticking restores the "read details" label and the dark colour.
                    requireView().findViewById<CheckBox>(R.id.cb_agree).setTextColor( resources.getColor(R.color.text_black))
                    requireView().findViewById<Button>(R.id.btn_confirm).text = "同意并继续"
                } else {
                    requireView().findViewById<CheckBox>(R.id.cb_agree).setTextColor(resources.getColor(R.color.dark))
                    requireView().findViewById<Button>(R.id.btn_confirm).text = "阅读详情"
                }
            }
    }

    /**
     * Assigns the same field as onBtnClickListener. A null listener leaves both buttons able only
     * to dismiss.
     */
    fun setBtnOnClickListener(onOkClickListener: OnBtnClickListener) {
        onBtnClickListener = onOkClickListener
    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {
    }
}
