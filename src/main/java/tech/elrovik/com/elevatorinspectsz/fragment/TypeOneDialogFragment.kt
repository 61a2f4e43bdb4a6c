/*
 * Shows a one-button reminder whose message wraps the content value between two resource strings
 * inside a custom myfont tag, which HtmlTagHandler processes when the HTML is parsed. The dialog
 * is 75% of the screen width and as tall as its content. content is saved into the instance state
 * and read back when the view is recreated. The single button only dismisses the dialog.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.utils.HtmlTagHandler

class TypeOneDialogFragment(var content:String = "") : BaseDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, restores the saved content; a missing key keeps the value given to the
        // constructor.
        savedInstanceState?.getString("content")?.let { content = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("content", content)
    }

    override fun setContentView(): Int {
        return R.layout.dialog_fragment_type_one
    }

    override fun setWidth(): Int {
        return (dm?.widthPixels!! * 0.75).toInt()
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData() {
        with(requireView()){
            // Hides the cancel button and the view_1 divider, leaving only the confirm button.
            findViewById<Button>(R.id.btn_cancel).visibility = View.GONE
            findViewById<View>(R.id.view_1).visibility = View.GONE
            findViewById<Button>(R.id.btn_confirm).text = getString(R.string.receive_a_reminder)

            // An empty content is shown as "0".
            if(TextUtils.isEmpty(content)){
                content = "0"
            }

            // With content "3" this gives reminder_content_1 + "<myfont …>3</myfont>" +
            // reminder_content_2. The handler reads the tag's color and size attributes.
            val s = getString(R.string.reminder_content_1) +
                    "<myfont  color='#F94242' size='40px'>" +
                    content +
                    "</myfont>" + getString(R.string.reminder_content_2)
            // Both branches make the same call.
            val spanned : Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(s, null, HtmlTagHandler("myfont"))
            }else{
                Html.fromHtml(s, null, HtmlTagHandler("myfont"))
            }

            findViewById<TextView>(R.id.tv_content).text = spanned

        }
    }

    override fun initEnvent() {
        with(requireView()){
            findViewById<Button>(R.id.btn_confirm).setOnClickListener{
                dialog?.dismiss()
            }
        }
    }
}
