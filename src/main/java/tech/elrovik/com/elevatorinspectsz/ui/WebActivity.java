/*
 * Shows a web page in an embedded WebView with a loading overlay, a progress bar and an error view
 * that can replace the page. onCreate shows the caller's title, configures the view through
 * initWebView and then loads getUrl. getUrl, getBarTitle, initWebView and the error-page methods
 * are protected and can be overridden. The WebViewClient shows rlLoading when a page starts and
 * hides it when it finishes, and swaps in the error view on failures. The WebChromeClient drives
 * the progress bar and may fill the title. mTitle is shared between onCreate and onReceivedTitle
 * to decide which title wins. onDestroy detaches and destroys the WebView.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.WebViewInstrumentation;

import tech.elrovik.com.elevatorinspectsz.databinding.ActivityWebBinding;
import tech.elrovik.com.elevatorinspectsz.databinding.WebErrorPageBinding;

/**
 * 网页：加载 "url"，标题栏显示 "title"（没有时用网页标题），返回键先在网页内后退
 */
public class WebActivity extends BaseActivity {

    protected ActivityWebBinding mBinding;
    protected WebView mWebView;
    private WebErrorPageBinding mErrorBinding;
    /**
     * This holds the caller's title. If it is null or empty, the page's own title may take the
     * bar.
     */
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mWebView = mBinding.webview;

        // mTitle is read before initWebView and loadUrl, so it is already set when onReceivedTitle
        // can first run.
        mTitle = getBarTitle();
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.title.setText(mTitle);
        }
        mBinding.headBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, WebActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        // Settings and clients must be in place before loadUrl, or the first load would run
        // without them.
        initWebView();
        mWebView.loadUrl(getUrl());
    }

    /**
     * The address to open; callers pass it as the "url" extra.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    protected String getBarTitle() {
        return getIntent().getStringExtra("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Together these lay the page out at its declared viewport width and zoom out so the whole
        // width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The cache is used as the HTTP headers allow.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this page rather than in another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This runs for every page start, including links loaded through
                // shouldOverrideUrlLoading.
                mBinding.rlLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewInstrumentation.webViewPageFinished(view, url);
                mBinding.rlLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                WebViewInstrumentation.onReceivedError(view, request, error);
                // Only a failed page, not a failed image or script, replaces the page.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP errors such as 404 do not show the error view; the server's own response
                // page stays visible.
                WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load, so pages with certificate errors
                // are not shown.
                super.onReceivedSslError(view, handler, error);
                WebViewInstrumentation.onReceivedSslError(view, handler, error);
            }
        };
        WebViewInstrumentation.setsetWebViewClient(mWebView, client);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Page alerts appear as a short toast instead of a dialog. confirm releases the
                // page's script at once, and returning true suppresses the default dialog.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
                // At 100 the overlay is hidden here as well, so it goes away even if
                // onPageFinished arrives later. INVISIBLE keeps the bar's space in the layout.
                if (newProgress >= 100) {
                    mBinding.myProgressBar.setVisibility(View.INVISIBLE);
                    mBinding.rlLoading.setVisibility(View.GONE);
                } else {
                    mBinding.myProgressBar.setVisibility(View.VISIBLE);
                    mBinding.myProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The caller's title wins; the page's own title fills the bar only when none was
                // passed.
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                    mBinding.title.setText(title);
                }
            }
        });
    }

    /**
     * Covers the page with the error view; tapping the icon hides it and reloads.
     */
    protected void showErrorPage() {
        // The error view replaces the loading overlay rather than sitting beneath it.
        mBinding.rlLoading.setVisibility(View.GONE);
        // The error view is inflated once on first use and reused for later errors.
        if (mErrorBinding == null) {
            mErrorBinding = WebErrorPageBinding.inflate(getLayoutInflater());
            mErrorBinding.errorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, WebActivity.class);
                    // The error view is removed before reloading. If the reload fails again, the
                    // error callbacks add it back.
                    hideErrorPage();
                    mWebView.reload();
                    MethodInfo.onClickEventEnd();
                }
            });
        }
        // Adding a view that already has a parent throws, so repeated calls attach the error view
        // only once.
        if (mErrorBinding.errorView.getParent() == null) {
            mBinding.webViewContainer.addView(mErrorBinding.errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected void hideErrorPage() {
        if (mErrorBinding != null && mErrorBinding.errorView.getParent() != null) {
            mBinding.webViewContainer.removeView(mErrorBinding.errorView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the screen only at its start.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            // Going back also clears the error view, so the previous page is visible.
            hideErrorPage();
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached before it is stopped and destroyed. Setting the field to
            // null makes onKeyDown's null check skip the destroyed view.
            mBinding.webViewContainer.removeView(mWebView);
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
