/*
 * Colors each substring that matches a caller-set regex by wrapping it in a clickable span painted
 * with a caller-set color. setColorRegex stores the pattern and color and installs
 * LinkMovementMethod. Each later setText passes through setTextStyle, which collects the matches
 * into two parallel lists and then spans them. Call setColorRegex before setting text, since text
 * already shown is not restyled.
 */
package com.callelix.verificationcode.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

class DiyStyleTextView : AppCompatTextView {

    /**
     * While empty, setTextStyle adds no spans and returns a plain copy of the text.
     */
    private var colorRegex = ""

    private var color = 0

    /**
     * Match start offsets, paired by index with strArr; both lists are cleared on each styling
     * pass.
     */
    private val indexArr: MutableList<Int> = ArrayList()

    private val strArr: MutableList<String> = ArrayList()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setColorRegex(colorRegex: String, color: Int): DiyStyleTextView {
        movementMethod = LinkMovementMethod.getInstance()
        this.colorRegex = colorRegex
        this.color = color
        return this
    }

    /**
     * Passes flag false so setTextStyle only returns the styled text and does not call
     * super.setText itself.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(setTextStyle(text, false), type)
    }

    /**
     * With flag true the result is also set on the view. Empty text is returned unchanged.
     */
    fun setTextStyle(text: CharSequence, flag: Boolean): CharSequence {
        // judge whether the text is empty
        if (TextUtils.isEmpty(text)) {
            if (flag) {
                super.setText(text)
            }
            return text
        }
        val spannable = SpannableStringBuilder(text)

        // mark every match of the color regex, if one is set
        if (!TextUtils.isEmpty(colorRegex)) {
            indexArr.clear()
            strArr.clear()
            val pattern = Pattern.compile(colorRegex)
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                strArr.add(matcher.group())
                indexArr.add(matcher.start())
            }

            // set color special text
            for (i in indexArr.indices) {
                val startIn = indexArr[i]
                val clickText = strArr[i]
                // A match "1234" starting at 5 gets a span from 5 to 9.
                val endIn = startIn + clickText.length
                val clickSpan = TextViewClickSpan(clickText)
                spannable.setSpan(clickSpan, startIn, endIn, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (flag) {
            super.setText(spannable)
        }
        return spannable
    }

    private inner class TextViewClickSpan(private val clickText: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            TODO("not implemented")
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the paint color changes.
            ds.color = color
        }
    }
}
