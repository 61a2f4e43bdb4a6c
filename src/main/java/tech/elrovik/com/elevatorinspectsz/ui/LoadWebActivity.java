/*
 * Reuses WebActivity's WebView setup and then changes two things: caching is switched off, and a
 * JavaScriptInterface instance is registered for page scripts, whose only method closes this
 * activity.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

/**
 * H5 页面（检验报告、限速器、125+、零配件库、隐私政策）：网页地址带登录 token，
 * 页面通过 js 接口 "android" 关闭本页
 */
public class LoadWebActivity extends WebActivity {

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    protected void initWebView() {
        super.initWebView();
        // The token in the address changes with each login, so pages are not served from cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.addJavascriptInterface(new JavaScriptInterface(), "android");
    }

    public class JavaScriptInterface {

        /**
         * Called by the page's own back button when it is at its first page.
         */
        @JavascriptInterface
        public void gobackiOSorAndroid() {
            // Methods called from JavaScript run on a WebView background thread, so finish is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
