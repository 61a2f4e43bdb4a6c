/*
 * Shows a news or web page. The title and time come from intent extras, then the WebView either
 * loads the "imUrl" address or, when that extra is empty, renders the "newsBodyDetails" HTML.
 * LayoutInject.inject in onCreate binds views to the @ContentView fields, so it must run before
 * initView, initEvent and initData touch them. The WebViewClient and WebChromeClient callbacks
 * drive the loading overlay and progress bar. Page script can close the screen through the object
 * exposed as "android".
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.WebViewInstrumentation;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * The layout named here is applied by LayoutInject.inject, and no setContentView call appears in
 * this class.
 */
@ContentView(R.layout.activity_text)
public class TextActivity extends BaseActivity {

    @ContentView(R.id.head_title_name)
    private TextView mHeadTitleName;
    @ContentView(R.id.head_back_img)
    private ImageView headBackImg;
    /**
     * Copies of the intent extras; newsBodyDetails is used only when no URL was passed.
     */
    private String headTitleName;
    private String newsBodyTitle;
    private String newsTime;
    private String newsBodyDetails;
    @ContentView(R.id.news_body_title)
    private TextView mNewsBodyTitle;
    @ContentView(R.id.news_body_ptime_source)
    private TextView mNewsTime;
    @ContentView(R.id.myProgressBar)
    private ProgressBar mProgressBar;
    @ContentView(R.id.rl_loading) 
    private RelativeLayout rlLoading;
    @ContentView(R.id.webview)
    private WebView webView;

    /**
     * Value of the "imUrl" extra. A non-empty one is loaded directly, and an empty one switches
     * the page to rendering newsBodyDetails.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and come before the init calls, because it fills in the
        // annotated view fields those calls dereference.
        LayoutInject.inject(this);
        initView();
        initEvent();
        initData();
        // Runs after initData, so url and newsBodyDetails are already read.
        initWebView();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * The header back arrow closes this screen.
     */
    private void initEvent() {
        headBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,TextActivity.class);
                TextActivity.this.finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Each label is set only when its extra is non-empty, so a missing extra leaves the layout's
     * own text.
     */
    private void initData() {
        Intent intent = getIntent();
        headTitleName = intent.getStringExtra("headTitleName");
        newsBodyTitle = intent.getStringExtra("newsBodyTitle");
        newsTime = intent.getStringExtra("newsTime");
        newsBodyDetails = intent.getStringExtra("newsBodyDetails");

        url = intent.getStringExtra("imUrl");
        if (!TextUtils.isEmpty(headTitleName)) {
            mHeadTitleName.setText(headTitleName);
        }
        if (!TextUtils.isEmpty(newsBodyTitle)) {
            mNewsBodyTitle.setText(newsBodyTitle);
        }
        if (!TextUtils.isEmpty(newsTime)) {
            mNewsTime.setText(newsTime);
        }

    }

    private void initWebView() {
        webView.requestFocusFromTouch();
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // 使用宽视口并按概览模式加载
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 设置出现缩放工具
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // 与js交互
        webView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Every load comes from the network rather than the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        String dir = this.getFilesDir().getAbsolutePath() + "/webcache";
        // Web database files go to a "webcache" folder inside the app's private files directory.
        webView.getSettings().setDatabasePath(dir);
        webView.setBackgroundColor(424882);
        webView.loadUrl(url);

        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the navigation is handled here, so followed
                // links stay in this view and no external browser opens.
                view.loadUrl(url);// 当有链接点击时，调用此方法，传递过去的url便是点击的链接
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The overlay is shown at each page start. It is hidden by onPageFinished, by the
                // four-argument onReceivedError, or by progress reaching 100.
                rlLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewInstrumentation.webViewPageFinished(view, url);
                view.getTitle();
                rlLoading.setVisibility(View.GONE);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
                // Hides the overlay so a failed load doesn't leave it covering the page.
                rlLoading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The base implementation forwards main-frame errors to the four-argument overload
                // above, so those errors still hide the overlay.
                super.onReceivedError(view, request, error);
                WebViewInstrumentation.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the load, so a page with a certificate error
                // isn't shown.
                super.onReceivedSslError(view, handler, error);
                WebViewInstrumentation.onReceivedSslError(view, handler, error);
            }
        };
        // Once injected, webView is a WebView, so this test fails and the client is always
        // attached through WebViewInstrumentation.setsetWebViewClient.
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(client);
        } else {
            WebViewInstrumentation.setsetWebViewClient(webView, client);
        }
        //设置编码格式和进度条
        webView.setWebChromeClient(new WebChromeClient() {
            //处理javascript中的alert
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // Shows the alert text as a toast and confirms at once. Returning true suppresses
                // the WebView's own dialog, and confirm lets the page script continue.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            //处理javascript中的confirm
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            //处理 javascript中的prompt
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);

                // Progress runs from 0 to 100. At 45 the bar is shown and set to 45; at 100 the
                // bar is hidden, and the check below also hides the loading overlay.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (mProgressBar.getVisibility() == View.INVISIBLE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                if (newProgress > 99) {
                    rlLoading.setVisibility(View.GONE);
                }
            }
        });
        // With no URL, the HTML string in newsBodyDetails is rendered as UTF-8 text/html instead.
        if (TextUtils.isEmpty(url)) {
            webView.loadDataWithBaseURL("", newsBodyDetails, "text/html", "UTF-8", "");
        }

    }

    /**
     * Object exposed to page script as "android"; context holds the activity passed in from
     * initWebView.
     */
    public class JavaScriptinterface {

        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        /**
         * 与js交互时用到的方法，在js里直接调用的
         */
        @JavascriptInterface
        public void gobackiOSorAndroid() {

            // The WebView calls bridge methods on its own background thread, not the main thread,
            // and finish() is called from that thread right after the runnable is posted.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                }
            });
            finish();
        }
    }

    private void initView() {

    }
}
