/*
 * One static hook sets a WebViewClient on the given view. The others are empty and take the same
 * arguments as the WebViewClient callbacks for page finish and for resource, HTTP and SSL errors,
 * and as WebChromeClient's progress callback.
 */
package com.welvilio.sdk.agent.engine.external;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The monitoring agent's WebView hooks. setsetWebViewClient sets the client; the others are trace
 * hooks that record nothing that anything reads.
 */
public final class WebViewInstrumentation {
    private WebViewInstrumentation() {
    }

    public static void setsetWebViewClient(WebView webView, WebViewClient client) {
        // setWebViewClient replaces any client already set on the view.
        webView.setWebViewClient(client);
    }

    public static void webViewPageFinished(WebView view, String url) {
    }

    public static void setProgressChanged(WebView view, int newProgress) {
    }

    /**
     * The two onReceivedError hooks follow WebViewClient's older form, with code and URL, and its
     * newer form, with request and error.
     */
    public static void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public static void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    public static void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
    }

    /**
     * This hook leaves the SslErrorHandler untouched, calling neither proceed nor cancel.
     */
    public static void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }
}
