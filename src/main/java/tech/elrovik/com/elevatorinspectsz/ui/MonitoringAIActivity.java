/*
 * Shows live monitoring for one device as a web page plus a video stream. loadData parses the
 * devicebox extra into a page URL and a stream server and device number, starts the WebView, then
 * posts a login request. A login reply with result 0 stores the session in NetClient, and initData
 * points NetClient at the server and starts the RealPlay stream. onDestroy stops the stream and
 * uninitializes NetClient. A web load error swaps an error view into the WebView's parent; its
 * retry button removes that view and reloads the page.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renvonia.gviewer.NetClient;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.WebViewInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import net.renvonia.common.play.RealPlay;
import net.renvonia.common.play.VideoView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.BeviceboxBean;
import tech.elrovik.com.elevatorinspectsz.databinding.MonitoringAiActivityBinding;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class MonitoringAIActivity extends BaseBindActivity<MonitoringAiActivityBinding> implements View.OnClickListener {

    private static final String TAG = "MonitoringAIActivity";
    private VideoView videoView1;
    private RealPlay mRealPlay1;
    private String mDevIdno;
    private String mServer;
    /**
     * Set by StartAV and cleared by StopAV.
     */
    private boolean mIsStartAV = false;
    /**
     * Session id from the login reply; it is handed to NetClient.SetSession before the stream
     * starts.
     */
    private String mSession;
    private String password;
    private String userAccount;
    private RequestParams mRequestParams;
    boolean mIsErrorPage;
    private View mErrorView;

    private WebView webView;
    private String devicebox;
    /**
     * Built as deviceurl + "/" + boxid, so deviceurl "D" and boxid "B" give "D/B". It stays null
     * when either part is empty or the extra cannot be parsed.
     */
    private String url;



    @Override
    protected int getLayoutId() {
        return R.layout.monitoring_ai_activity;
    }

    @Override
    protected void initView() {
        setBarTitle(getString(R.string.real_time_monitoring));
        webView=mBinding.wvMonitoring;
        videoView1 = mBinding.videoView1;
        // The video view is attached to the player here, once; StartAV later passes only the
        // device and channel.
        mRealPlay1 = new RealPlay(this);
        mRealPlay1.setVideoView(videoView1);
        // Keeps the screen on while this window is showing, so a live stream is not cut off by the
        // display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {
        devicebox = getIntent().getStringExtra("devicebox");
        Gson gson=new Gson();
        // A null result skips both blocks below, leaving url, mServer and mDevIdno unset.
        BeviceboxBean beviceboxBean = GsonInstrumentation.fromJson(gson, devicebox, BeviceboxBean.class);
        if(null!=beviceboxBean){
            if(!TextUtils.isEmpty(beviceboxBean.getBoxid()) && !TextUtils.isEmpty(beviceboxBean.getDeviceurl())){
                url = beviceboxBean.getDeviceurl()+"/"+beviceboxBean.getBoxid();
            }
            // The check looks at deviceid and nvr, but the values copied are server and devIdno;
            // either copy can still be empty, and updateServer fills it in that case.
            if(!TextUtils.isEmpty(beviceboxBean.getDeviceid()) && !TextUtils.isEmpty(beviceboxBean.getNvr())){
                mServer=beviceboxBean.getServer();
                mDevIdno=beviceboxBean.getDevIdno();
            }
        }
        // The web view is set up first so the page starts loading during the login; the video
        // stream starts from the login reply, once the session is set.
        initWebView();
        login();
    }

    private void login(){

        mRequestParams = new RequestParams("http://203.0.113.10:8088/LoginAction_loginMobile.action?update=gViewerAndroid&server=login&userAccount=YOUR_ACCOUNT&password=YOUR_PASSWORD");
        // When offline, only a toast is shown and the stream never starts, while the web view has
        // already begun loading.
        if(NetUtils.isNetworkConnected(MonitoringAIActivity.this)) {
            x.http().post(mRequestParams, new Callback.CommonCallback<JSONObject>() {

                @Override
                public void onSuccess(JSONObject result) {
                    // The reply can arrive after the user has left the screen; returning early
                    // stops toasts and the stream start on a closing activity.
                    if (isFinishing())
                        return;
                    // Starts at -1, so a reply whose result cannot be read counts as a failure;
                    // only result 0 goes on to initData.
                    int nResult = -1;
                    try {
                        nResult = result.getInt("result");
                        mSession = result.getString("JSESSIONID");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Any nonzero result ends here without a message.
                    if (nResult == 0) {
                        NetClient.SetSession(mSession);
                        ToastUtils.showShort(MonitoringAIActivity.this, getString(R.string.login_status_login_success));
                        initData();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // An HttpException shows the login-failure message; any other throwable shows
                    // the timeout message.
                    if (ex instanceof HttpException) { // 网络错误
                        ToastUtils.showShort(MonitoringAIActivity.this, getString(R.string.login_Failure));
                    }
                    else{

                        ToastUtils.showShort(MonitoringAIActivity.this, getString(R.string.request_timeout));
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    ToastUtils.showShort(MonitoringAIActivity.this, getString(R.string.toast_tips_122));
                }
                @Override
                public void onFinished() {
                }
            });
        }
        else{
            Toast.makeText(MonitoringAIActivity.this, getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }
    }

    private void initData() {
        // NetClient must be initialized before SetDirSvr and StartAV use it; onDestroy undoes this
        // with UnInitialize.
        NetClient.Initialize("");
        if (!updateServer())
            return;
        StartAV();
    }

    protected boolean updateServer() {
        // The fixed values stand in only for what the devicebox extra didn't give, so the empty
        // check below never fails.
        if (TextUtils.isEmpty(mServer)) {
            mServer="203.0.113.140";
        }
        if (TextUtils.isEmpty(mDevIdno)) {
            mDevIdno="34020000001110000055";
        }
        if (TextUtils.isEmpty(mServer) || TextUtils.isEmpty(mDevIdno)) {
            Toast.makeText(getApplicationContext(), "server or devidno is empty", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The same address is passed as both server arguments.
            NetClient.SetDirSvr(mServer, mServer, 6605, 0);
        }
        return true;
    }

    protected void StartAV() {
        // The flag makes StartAV idempotent: a second initData call does not restart the
        // stream.
        if (!mIsStartAV) {
            mRealPlay1.setViewInfo(mDevIdno, mDevIdno, 0, "CH1");
            mRealPlay1.StartAV(false, true);
            mIsStartAV = true;
        }
    }

    protected void StopAV() {
        // Runs unconditionally, including from onDestroy when login failed and the stream never
        // started. Clearing the flag lets a later StartAV start again.
        mRealPlay1.StopAV();
        mIsStartAV = false;
    }
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        // The stream is stopped before NetClient is torn down, and both happen before the base
        // class destroys the activity.
        StopAV();
        NetClient.UnInitialize();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // The handler does nothing except open and close the click trace.
        MethodInfo.onClickEventEnter(v, this);
        MethodInfo.onClickEventEnd();
    }

    private void initWebView(){

        //映射到页面的webView上
        webView.requestFocusFromTouch();

        //设置webView可以 支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //缩放按钮
        webView.getSettings().setBuiltInZoomControls(true);
        // 支持缩放
        webView.getSettings().setSupportZoom(true);
        // 设置渲染优先级为高
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置缓存可用
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM storage and the web database are on for pages that use them; their files go under
        // the app's files directory.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // 设置数据库存储路径
        String path = this.getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(path);
        webView.setBackgroundColor(0x67BB2);

        // url is null here when the devicebox extra lacked boxid or deviceurl. The same url is
        // loaded again at the end of this method, after both clients are attached.
        webView.loadUrl(url);

        WebViewInstrumentation.setsetWebViewClient(webView, new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link opens inside this WebView; returning true tells it the app has
                // handled the navigation.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                WebViewInstrumentation.onReceivedError(view, errorCode, description,
                        failingUrl);
                // Only this legacy overload shows the error view; the request-based overload below
                // only reports the error.
                showErrorPage();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewInstrumentation.webViewPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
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
                super.onReceivedSslError(view, handler, error);
                WebViewInstrumentation.onReceivedSslError(view, handler, error);
                }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                // The alert appears as a toast and is confirmed at once, so the page script goes
                // on without a dialog; returning true marks the alert as handled.
                Toast.makeText(getApplicationContext(), message,
                        Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, final JsResult result) {

                // Confirm and prompt dialogs keep the default WebView handling.
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url,
                                      String message, String defaultValue, JsPromptResult result) {

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view,
                                          int newProgress) {
                WebViewInstrumentation.setProgressChanged(view,newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        //加载需要显示的网页
        webView.loadUrl(url);
    }

    /**
     * 显示错误页面
     */
    protected void showErrorPage() {
        // The cast assumes the WebView sits directly in a LinearLayout.
        LinearLayout webParentView = (LinearLayout)webView.getParent();

        initErrorPage();

        // Children are removed from the front until one is left. For example, [error, web] becomes
        // [web] and the error view is then re-added. A second call therefore detaches the error
        // view before adding it again, which keeps addView from rejecting a view that already has
        // a parent.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // Index 0 puts the error view before the remaining child, and MATCH_PARENT makes it fill
        // the parent.
        webParentView.addView(mErrorView, 0, lp);

        mIsErrorPage = true;
    }

    /**
     * 隐藏错误页面
     */
    protected void hideErrorPage() {
        LinearLayout webParentView = (LinearLayout)webView.getParent();
        mIsErrorPage = false;

        // The same front-removal loop drops the error view at index 0 and leaves the last child.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
    }

    /**
     *  初始化错误页面
     */
    protected void initErrorPage() {
        // The error view is inflated once and reused by every later showErrorPage call.
        if (mErrorView == null) {
            mErrorView = XMLParseInstrumentation.inflate(this, R.layout.activity_error, null);

            ((RelativeLayout) mErrorView.findViewById(R.id.online_error_btn_retry))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, MonitoringAIActivity.class);
                            hideErrorPage();
                            // The error view is removed first so the reload shows in the WebView
                            // again; a new failure brings it back.
                            webView.reload();
                            MethodInfo.onClickEventEnd();
                        }
                    });

            // Setting even a null listener makes the view clickable, so taps on the error page are
            // consumed there and do not reach the views behind it.
            mErrorView.setOnClickListener(null);
        }
    }

}
