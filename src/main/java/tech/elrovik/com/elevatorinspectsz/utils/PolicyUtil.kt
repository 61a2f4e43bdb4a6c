/*
 * Turns plain text into a SpannableString in which each occurrence of two given phrases is
 * clickable. Two sequential passes scan the text: the first for high_light_1, the second for
 * high_light_2. Each match gets its own QMUITouchableSpan covering exactly the matched characters.
 * Clicking a span of the first phrase opens the service-agreement PDF in OnlinePdfActivity.
 * Clicking a span of the second phrase opens the privacy page, built from
 * MyApplication.curApp.ip_h5_local, in WebActivity. The title, url and type travel as intent
 * extras.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.ui.OnlinePdfActivity
import tech.elrovik.com.elevatorinspectsz.ui.WebActivity
import tech.elrovik.com.elevatorinspectsz.view.QMUITouchableSpan

object PolicyUtil {


    fun generateSp(context: Context, text: String, high_light_1: String, high_light_2: String): SpannableString {

        val resources = context.resources

        val spanString = SpannableString(text)
        // The search position advances past each match, so the same occurrence is never wrapped
        // twice.
        var searchIndexStart = 0
        while (true) {
            // The match is case-sensitive, because ignoreCase is false. An indexOf result of -1
            // means no further match, which ends the loop.
            val start = text.indexOf(high_light_1, searchIndexStart, false)
            if (start - 1 <= 0) break

            val end = start + high_light_1.length
            // For text "read A and A" with phrase "A", the first match at 5 sets the next search
            // start to 6, so the second match is found at 11.
            searchIndexStart = end
            val touchableSpan = object : QMUITouchableSpan(resources.getColor(R.color.blue_light),
                    resources.getColor(R.color.blue_dark), resources.getColor(R.color.white),
                    resources.getColor(R.color.white)) {

                // onSpanClick and onClick build the same intent, so both click paths open the same
                // agreement screen.
                override fun onSpanClick(widget: View?) {

                    val url = "serviceAgreement.pdf"
                    val intent = Intent()
                    intent.putExtra("url", url)
                    intent.putExtra("type", 2)

                    intent.putExtra("title", "服务协议")
                    if (context != null) {
                        intent.setClass(context, OnlinePdfActivity::class.java)
                    }
                    context?.startActivity(intent)
                }

                override fun onClick(widget: View) {
                    val url = "serviceAgreement.pdf"
                    val intent = Intent()
                    intent.putExtra("url", url)
                    intent.putExtra("type", 2)

                    intent.putExtra("title", "服务协议")
                    if (context != null) {
                        intent.setClass(context, OnlinePdfActivity::class.java)
                    }
                    context?.startActivity(intent)
                }
            }
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span, but text
            // inserted at its end does not.
            spanString.setSpan(touchableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The position is reset so the second phrase is searched from the beginning of the text.
        // Spans for the two phrases are independent of each other.
        searchIndexStart = 0
        while (true) {
            val start = text.indexOf(high_light_2, searchIndexStart, false)
            if (start - 1 <= 0) break

            val end = start + high_light_2.length
            searchIndexStart = end

            val touchableSpan = object : QMUITouchableSpan(resources.getColor(R.color.blue_light),
                    resources.getColor(R.color.blue_dark), resources.getColor(R.color.white),
                    resources.getColor(R.color.white)) {

                override fun onSpanClick(widget: View?) {

                    // The privacy page URL is computed at click time, so it uses whatever
                    // ip_h5_local holds when the user taps.
                    val url = MyApplication.curApp.ip_h5_local + "/elmt/privacy_sise.html?name=wb"
                    val intent = Intent()
                    intent.putExtra("url", url)
                    intent.putExtra("type", 1)

                    intent.putExtra("title", "隐私政策")
                    if (context != null) {
                        intent.setClass(context, WebActivity::class.java)
                    }
                    context?.startActivity(intent)
                }

                override fun onClick(widget: View) {
                    val url = MyApplication.curApp.ip_h5_local + "/elmt/privacy_sise.html?name=wb"
                    val intent = Intent()
                    intent.putExtra("url", url)
                    intent.putExtra("type", 1)

                    intent.putExtra("title", "隐私政策")
                    if (context != null) {
                        intent.setClass(context, WebActivity::class.java)
                    }
                    context?.startActivity(intent)
                }

            }
            spanString.setSpan(touchableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spanString
    }
}
