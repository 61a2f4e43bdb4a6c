/*
 * Shows a live monitoring screen for one device box: the JSON in the "devicebox" intent extra
 * supplies a web page address and a device login, the page loads into a WebView, and the device's
 * live video and audio play through the SDK's function-library and play-control agents. loadData
 * runs the setup in order: initGLView builds the PlayerDevice slots, initWebView loads the page,
 * monitoringView creates both agents with their callbacks, loginAgent logs in and starts quality
 * polling, and AddWatchAgent asks for the live stream. The add-watch response in msgRspCB takes a
 * play port, opens the video and any audio stream on it and starts playback. mediaRecvCB then
 * feeds received frames into that port, and decDataCB hands decoded video to the slot's render or
 * queues decoded audio. Slot index, channel id and port are linked through four maps that these
 * callbacks read and write, and destroy tears ports, maps and agents back down.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.audio.AudioBuffer;
import com.android.audio.AudioPlayer;
import com.android.opengles.FrameBuffer;
import com.android.opengles.OpenglesRender;
import com.android.opengles.OpenglesView;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.WebViewInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import ipc.android.sdk.com.Device;
import ipc.android.sdk.com.NetSDK_AUDIO_PARAM;
import ipc.android.sdk.com.NetSDK_Alarm_Config;
import ipc.android.sdk.com.NetSDK_Media_Capability;
import ipc.android.sdk.com.NetSDK_Media_Video_Config;
import ipc.android.sdk.com.NetSDK_STREAM_AV_PARAM;
import ipc.android.sdk.com.NetSDK_TimeConfig;
import ipc.android.sdk.com.NetSDK_TimeZone_DST_Config;
import ipc.android.sdk.com.NetSDK_UserAccount;
import ipc.android.sdk.com.NetSDK_VIDEO_PARAM;
import ipc.android.sdk.com.TPS_AddWachtRsp;
import ipc.android.sdk.com.TPS_AlarmInfo;
import ipc.android.sdk.com.TPS_NotifyInfo;
import ipc.android.sdk.com.TPS_RecordFileResponse;
import ipc.android.sdk.com.UserRight;
import ipc.android.sdk.impl.DeviceInfo;
import ipc.android.sdk.impl.FunclibAgent;
import ipc.android.sdk.impl.PlayCtrlAgent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.BeviceboxBean;
import tech.elrovik.com.elevatorinspectsz.databinding.MonitoringActivityBinding;

/**
 * Player state lives in PlayerDevice slots keyed by index 0 to MaxBranch - 1. With MaxBranch set
 * to 1, only slot 0 exists, and devID must hold at least MaxBranch entries because every per-slot
 * loop indexes devID[i].
 */
public class MonitoringActivity extends BaseBindActivity<MonitoringActivityBinding> {

    /**
     * Raw JSON string from the "devicebox" extra. loadData parses it into a BeviceboxBean and then
     * only reads the bean.
     */
    private String devicebox;
    private WebView webView;
    private String url;
    /**
     * mErrorView is inflated once by initErrorPage and then reused. mIsErrorPage is set by
     * showErrorPage and cleared by hideErrorPage.
     */
    private  View mErrorView; boolean mIsErrorPage;
    /**
     * Created in monitoringView and set back to null by destroy. closeOneVide returns early while
     * it is null.
     */
    private PlayCtrlAgent pc;
    private FunclibAgent fb;
    /**
     * Number of player slots. initGLView and onDestroy loop up to this value; the other per-slot
     * loops use MAX_PLAY_NUMS, which starts equal to it.
     */
    final int MaxBranch = 1;

    int MAX_PLAY_NUMS = MaxBranch;

    int m_current_dev = -1;
    /**
     * Slot index to PlayerDevice. Filled only by initGLView, so its keys run from 0 with no gaps,
     * which stopAllVideo relies on when it iterates by size().
     */
    Map<Integer, PlayerDevice> m_devMap = new HashMap<Integer, PlayerDevice>();
    /**
     * Channel-form id (see getChannelId) to slot index, filled in loginAgent. The add-watch
     * response, decDataCB and audioCallback find their slot through it.
     */
    Map<String, Integer> m_devIdOrIndexMap = new HashMap<String, Integer>();
    /**
     * Channel id to open play port. A port is added when the add-watch response opens one and
     * removed by closeOneVide. mediaRecvCB drops frames for any id not present here.
     */
    Map<String, Integer> m_devIdOrPortMap = new HashMap<String, Integer>();
    /**
     * Reverse of m_devIdOrPortMap. decDataCB and eventCallBack only know the port, so they resolve
     * port to id, id to index, and index to slot.
     */
    Map<Integer, String> m_portOrDevIdMap = new HashMap<Integer, String>();

    //全局设备更改与视频配置更改
    NetSDK_Media_Video_Config m_video_config;
    NetSDK_Media_Video_Config m_new_video_config;
    NetSDK_Media_Capability m_media_caps;
    DeviceInfo m_modifyInfo = null;
    /**
     * Set to the first entry of the device list that arrives with message 8195.
     */
    Device m_modifyUserPwdDev = null;
    String m_capacity_set = "";

    /**
     * Per-slot record holding the device id, play port, login result, video render, audio player
     * and network-quality text.
     */
    class PlayerDevice {
        /**
         * Stop flag for the polling loop in start_qs_monitor. loginAgent clears it before starting
         * the thread, and closeOneVide sets it.
         */
        public boolean m_exit = false;

        public String m_devId;
        public int m_viewId = -1;
        /**
         * -1 means no play port is held. closeOneVide skips the SDK teardown while the value is
         * negative.
         */
        public int m_port = -1;
        public int m_stream = 1;
        /**
         * Holds the value returned by LoginAgent. AddWatchAgent only requests video for slots
         * where it is 0, and destroy resets it to -1.
         */
        public int m_loginResult = -1;
        public OpenglesRender m_render;
        public AudioPlayer m_audio;

        public String m_qs_info;
        public String m_dec_info;
        public TextView m_tv_qs_info;

        /**
         * Polls quality on a background thread. It asks fb for the device's network-quality info
         * every 2 seconds until m_exit is set. An interrupt is only printed and the loop goes on,
         * so m_exit is the only way the loop ends.
         */
        public void start_qs_monitor() {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!m_exit) {
                        try {
                            fb.GetDeviceNetworkQSInfo(m_devId);
                            Thread.sleep(2000, 0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            AsynchronousInstrumentation.threadStart(thread);
        }

        /**
         * Builds the text as m_qs_info, then CRLF, then m_dec_info. For example, "A" and "B" give
         * "A\r\nB", and "A" with "" gives "A\r\n". When both are empty it returns before touching
         * the TextView. Otherwise it posts the update to the UI thread, because it may be called
         * from a background thread.
         */
        public void update_qs_info() {
            String msg = "";
            if(!TextUtils.isEmpty(m_qs_info)){
                msg = m_qs_info + "\r\n";
            }
            if(!TextUtils.isEmpty(m_dec_info)) {
                msg += m_dec_info;
            }
            if(TextUtils.isEmpty(msg)) return;
            final String qs_info = msg;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    m_tv_qs_info.setText(qs_info);
                }
            });
        }
    }

    /**
     * Defaults used when the bean leaves a field empty. Each entry has the form "deviceId-nvr",
     * which getDeviceId and getChannelId split at the first '-'.
     */
    public String[] devID = {"8229274-2"};
    public String name = "admin";
    public String pwd = "12345";


    /**
     * Only binds the WebView. Its settings and page load come later in initWebView, called from
     * loadData.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        setBarTitle(getString(R.string.real_time_monitoring));
        webView = mBinding.wvMonitoring;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.monitoring_activity;
    }

    /**
     * Fills url, devID[0], name and pwd from the bean, keeping the defaults for any empty field.
     * It then runs the setup steps in a fixed order.
     */
    @Override
    protected void loadData(boolean isRefresh) {
        devicebox = getIntent().getStringExtra("devicebox");

        Gson gson = new Gson();
        // If parsing gives no bean, every default above stays in place and url stays null.
        BeviceboxBean beviceboxBean = (BeviceboxBean) GsonInstrumentation.fromJson(gson, devicebox, BeviceboxBean.class);
        if (beviceboxBean != null) {
            if (!TextUtils.isEmpty(beviceboxBean.getBoxid()) && !TextUtils.isEmpty(beviceboxBean.getDeviceurl()))
                url = beviceboxBean.getDeviceurl() + "/" + beviceboxBean.getBoxid();
            // Only slot 0 is overwritten. A deviceid of "100" with nvr "3" gives "100-3", which
            // matches the single slot of MaxBranch.
            if(!TextUtils.isEmpty(beviceboxBean.getDeviceid()) && !TextUtils.isEmpty(beviceboxBean.getNvr()))
                devID[0] = beviceboxBean.getDeviceid() + "-" + beviceboxBean.getNvr();
            if(!TextUtils.isEmpty(beviceboxBean.getUsername()))
                name = beviceboxBean.getUsername();
            if(!TextUtils.isEmpty(beviceboxBean.getPassword()))
                pwd = beviceboxBean.getPassword();
        }
        // Order matters. initGLView creates the m_devMap entries that loginAgent and AddWatchAgent
        // read. monitoringView creates the fb that loginAgent uses. AddWatchAgent checks each
        // slot's m_loginResult, so it must run after loginAgent.
        initGLView();
        initWebView();
        monitoringView();
        loginAgent();
        AddWatchAgent();

    }

    /**
     * Turns on JavaScript, wide viewport, zoom, DOM storage and database storage, then installs
     * the page and chrome clients and loads url.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        webView.requestFocusFromTouch();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path points at a "webcache" folder under the app's private files directory.
        String cacheDirPath = getFilesDir().getAbsolutePath()+"/webcache";
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.setBackgroundColor(0x67BB2);

        webView.loadUrl(url);
        final WebView instrumentedWebView = webView;
        // Sends every navigation back into this same WebView by loading the URL itself and
        // returning true, so links never open outside the app.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // This legacy overload is the only place the custom error page is shown. The
            // request-based overload below calls super, and the framework's default implementation
            // forwards main-frame errors to this overload.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewInstrumentation.webViewPageFinished(view, url);
            }

            // Besides the super call that may route main-frame errors into showErrorPage, it only
            // reports the error to the instrumentation helper.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                WebViewInstrumentation.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
                WebViewInstrumentation.onReceivedHttpError(view, request, response);
            }

            // The default WebViewClient handling cancels the load, so pages with certificate
            // errors do not display.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                WebViewInstrumentation.onReceivedSslError(view, handler, error);
            }
        };
        if(instrumentedWebView instanceof WebView){
            WebViewInstrumentation.setsetWebViewClient((WebView) instrumentedWebView, webViewClient);
        }else {
            instrumentedWebView.setWebViewClient(webViewClient);
        }
        // JavaScript alerts appear as toasts. Confirm and prompt dialogs keep the default chrome
        // behaviour.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                // Confirming the result ends the alert, so the page's script does not stay blocked
                // waiting for a dialog that was never shown.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Expects the WebView's parent to be a LinearLayout. It removes children from the front until
     * one remains, then inserts the error view at index 0 at full size. For example, [webView]
     * becomes [error, webView], and a second call turns [error, webView] into [webView] first, so
     * only one error view is present at a time.
     */
    protected  void showErrorPage() {

        LinearLayout webParentView = (LinearLayout) webView.getParent();

        initErrorPage();//初始化自定义页面

        while (webParentView.getChildCount() > 1) {

            webParentView.removeViewAt(0);

        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        webParentView.addView(mErrorView, 0, params);
        mIsErrorPage = true;
    }
    /**
     * Uses the same front-to-back removal, keeping only the last child, so [error, webView]
     * returns to [webView]. The retry button calls this before reloading.
     */
    protected  void hideErrorPage() {
        LinearLayout webParentView = (LinearLayout) webView.getParent();
        mIsErrorPage=false;
        while (webParentView.getChildCount() > 1)
            webParentView.removeViewAt(0);
    }

    @Override
    protected void    initEventHandler(){


    }
  /**
   * Inflates the error layout only on first use. Its retry button hides the error page and reloads
   * the WebView.
   */
  protected void initErrorPage() {

            if (mErrorView == null) { //保证只有一个view
                mErrorView = XMLParseInstrumentation.inflate(MonitoringActivity.this, R.layout.activity_error, null);//自定义错误页面的布局
            RelativeLayout errorBtn = (RelativeLayout)  mErrorView.findViewById(R.id.online_error_btn_retry);
            errorBtn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                      MethodInfo.onClickEventEnter(view, MonitoringActivity.class);
                      hideErrorPage(); //隐藏错误提示页面
                      webView.reload(); //重新加载
                      MethodInfo.onClickEventEnd();
                 }
             });
          mErrorView.setOnClickListener(null);//一定要设置,否则会点击到下面的webview
            }
        }

        public void sendMessageToUI(int what, int arg1, int arg2, Object recvObj) {}
        @Override
        protected void onDestroy() {
            super.onDestroy();
            destroy();
            for (int i = 0; i < MaxBranch; i++) {
                if (m_devMap.get(i).m_render != null) {
                    m_devMap.get(i).m_render.destory();
                }

            }
            SystemClock.sleep(10);
        }


        @Override
        public void destroy() {
            stopAllVideo();
            if (fb != null) {
                fb.setIFunclibAgentCB(null);
            }
            if (pc != null) {
                pc.setIPlayCtrlAgentCB(null);
            }
            m_devIdOrPortMap.clear();
            m_portOrDevIdMap.clear();
            for (int i = 0; i < MAX_PLAY_NUMS; i++) {
                m_devMap.get(i).m_loginResult = -1;
            }

            pc = null;
            fb = null;
        }

        /**
         * Walks indices 0 to size()-1. This matches m_devMap because initGLView fills it with
         * contiguous keys starting at 0.
         */
        public void stopAllVideo() {
            for (int i = 0; i < m_devMap.size(); i++) {
                closeOneVide(m_devMap.get(i));
            }
        }

        /**
         * Sets m_exit before the early return, so the polling thread stops even for a slot that
         * never got a port. With a port, it stops and frees the port, stops the watch, removes
         * both map entries and marks the slot portless.
         */
        public void closeOneVide(PlayerDevice dev) {
            dev.m_exit = true; // 停止查询质量
            if (fb == null || pc == null || dev == null || dev.m_port < 0) {
                return;
            }
            pc.StopAgent(dev.m_port);
            pc.FreeProtAgent(dev.m_port);
            fb.StopWatchAgent(dev.m_devId);

            m_devIdOrPortMap.remove(dev.m_devId);
            m_portOrDevIdMap.remove(dev.m_port);
            dev.m_port = -1;
        }
        /**
         * Requests a live view for each logged-in slot, using the channel form of its id. Results
         * of 0 and -110 pass silently, and any other code is shown in a toast. The stream is
         * actually opened later, in the add-watch case of msgRspCB.
         */
        private void AddWatchAgent() {
            for (int i = 0; i < MAX_PLAY_NUMS; i++) {
                if (m_devMap.get(i).m_loginResult == 0) {
                    sendMyToast(getString(R.string.login_succe_start_load_video));

                    int nRet = fb.AddWatchAgent(getChannelId(devID[i]), 1, 0);

                    if (nRet == 0 || nRet == -110) {
                        // 无论成功失败循环加下一个

                    } else {
                        sendMyToast(devID[i]+getString(R.string.toast_tips_126)+ nRet);
                    }
                } else {
                    sendMyToast(getString(R.string.toast_tips_127)  + devID[i]);
                }
            }
        }
    /**
     * Copies the first nDataLen bytes into a buffer in native byte order and parses a
     * TPS_NotifyInfo from it. A pData shorter than nDataLen makes the put throw.
     */
    private TPS_NotifyInfo getNotifyInfo(byte[] pData, int nDataLen) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(nDataLen);
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(pData, 0, nDataLen);
        byteBuffer.rewind();
        TPS_NotifyInfo info = (TPS_NotifyInfo) TPS_NotifyInfo.createObjectByByteBuffer(byteBuffer);
        return info;
    }

        /**
         * Each of these three helpers toasts "flag=<code>, result=<text>". For example, 0 and "ok"
         * give "flag=0, result=ok".
         */
        private void onSendUpdateResp(int RetErr, String msgInfo) {
            String info = "flag=" + RetErr;
            sendMyToast(info + ", result=" + msgInfo);
        }

        private void onUpdateStateResp(int RetErr, String msgInfo) {
            String info = "flag=" + RetErr;
            sendMyToast(info + ", result=" + msgInfo);
        }

        private void onCancelUpdateResp(int RetErr, String msgInfo) {
            String info = "flag=" + RetErr;
            sendMyToast(info + ", result=" + msgInfo);
        }

        /**
         * A single instance shared by all slots. Every successful add-watch response overwrites
         * its video and audio parameters.
         */
        private final NetSDK_STREAM_AV_PARAM m_av_param = new NetSDK_STREAM_AV_PARAM();

        /**
         * Returns the text before the first '-'. For example, "123-4" gives "123", and a string
         * with no '-' is returned unchanged.
         */
        String getDeviceId(String devID) {
            int index = devID.indexOf('-');
            if (index >= 0) {
                devID = devID.substring(0, index);
            }
            return devID;
        }

        /**
         * Inserts "CH" at the first '-'. For example, "123-4" gives "123-CH-4", and "1-2-3" gives
         * "1-CH-2-3". A string with no '-' is returned unchanged.
         */
        String getChannelId(String devID) {
            int index = devID.indexOf('-');
            if (index >= 0) {
                String suffix = devID.substring(index + 1);
                devID = devID.substring(0, index) + "-CH-" + suffix;
            }
            return devID;
        }

    /**
     * For each slot it stores the channel id, registers the slot index, starts the render and logs
     * in using only the device-id part. A nonzero login result shows a toast and ends the whole
     * loop, so later slots are not logged in.
     */
    private void loginAgent() {
        for (int i = 0; i < MAX_PLAY_NUMS; i++) {
            PlayerDevice dev = m_devMap.get(i);
            dev.m_devId = getChannelId(devID[i]);
            // The key is the channel form. The add-watch response's device id must match it
            // exactly, or that response returns -1.
            m_devIdOrIndexMap.put(getChannelId(devID[i]), i);

            // 先启动Render线程
            dev.m_render.start();
            // 登录设备
            dev.m_loginResult = fb.LoginAgent(name, pwd, getDeviceId(dev.m_devId), (short) 80);
            if (dev.m_loginResult != 0) {
                sendMyToast(getString (R.string.toast_tips_128) + dev.m_loginResult);
                return;
            }
            // 自动接收报警, 设置接收码流
            dev.m_stream = 1;
            // m_devId is already in channel form, so it is passed as is.
            fb.SetAutoRecvAlm(dev.m_devId, 1);
            // 开始查询质量
            dev.m_exit = false;
            // Both texts are emptied, so the update_qs_info call below returns without touching
            // the TextView before polling starts.
            dev.m_qs_info = "";
            dev.m_dec_info = "";
            dev.update_qs_info();
            dev.start_qs_monitor();
        }
    }


    /**
     * Creates one slot per branch, each tied to the R.id.glVideo1 surface. Every slot gets its own
     * render and audio player.
     */
    public void initGLView() {
            for (int i = 0; i < MaxBranch; i++) {
                //创建GLSurfaceView，负责解码中的视频显示
                OpenglesView myGlSurfaceView = (OpenglesView) this.findViewById(R.id.glVideo1);
                PlayerDevice dev = new PlayerDevice();
                // Starts in raw "deviceId-nvr" form. loginAgent replaces it with the channel form.
                dev.m_devId = devID[i];
                dev.m_render = new OpenglesRender(myGlSurfaceView, i);
                dev.m_render.setVideoMode(3);
                myGlSurfaceView.setRenderer(dev.m_render);
                // With this mode the surface redraws only when a render is requested, not
                // continuously.
                myGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                // 创建音频播放
                dev.m_audio = new AudioPlayer(i);
                dev.m_audio.mIsAecm = false;
                dev.m_audio.mIsNoiseReduction = false;
                m_devMap.put(i, dev);
            }
        }

    /**
     * 监控实例
     */
    protected void monitoringView() {

        // Runs only while pc is null, so repeated calls do not create a second set of callbacks.
        if (pc != null) return;

        Log.i("MSG", "testDemo is begin...");


        pc = PlayCtrlAgent.getInstance(); // create it
        pc.SetLogCallBack();
        pc.setIPlayCtrlAgentCB(new PlayCtrlAgent.IPlayCtrlAgentCB() {
            @Override
            public int decDataCB(int nPort, byte[] pDecData, int nSize, int nWidth, int nHeight, int nTimestamp, int nType, int nFrameRate, int nIsVideo, byte[] pUser) {
                // 显示
                PlayerDevice dev = m_devMap.get(m_devIdOrIndexMap.get(m_portOrDevIdMap.get(nPort)));


                // Payloads of 40 bytes or fewer are only logged as failures and never rendered or
                // played.
                if (nSize > 40) {
                    // A video frame needs positive dimensions. It is wrapped in a FrameBuffer of
                    // that size and handed to the slot's render.
                    if (nIsVideo == 1 && nWidth > 0 && nHeight > 0) {
                        FrameBuffer buffer = new FrameBuffer(nWidth, nHeight);
                        OpenglesRender _glRender = dev.m_render;

                        if (_glRender != null) {
                            Log.v("MSG", "_glRender is not null...suc");
                            buffer.fData = pDecData;
                            _glRender.updateView(buffer);
                        } else {
                            Log.e("MSG", "_glRender is null...fail");
                        }
                    } else if (nIsVideo == 0) {
                        // 声音回调，需要特殊处理
                        audioCallback(dev.m_devId, pDecData, nSize);
                    }

                    Log.i("MSG", "decDataCB-->data is success:nSize="+nSize);
                } else {
                    Log.i("MSG", "decDataCB-->data is fail");
                }
                return 0;
            }


            @Override
            public int logCallBack(int uLevel, String lpszOut) {
                // optional
                Log.d("PCLOG=" + uLevel, lpszOut);
                return 0;
            }
            @Override
            public int eventCallBack(int nPort, int nEventType, String info, int infoLen) {
                // Only looks up the slot. The result is 0 whether or not a slot is found.
                PlayerDevice dev = m_devMap.get(m_devIdOrIndexMap.get(m_portOrDevIdMap.get(nPort)));
                if(dev == null) return 0;

                return 0;
            }
        });
        fb = FunclibAgent.getInstance(); // create it.
        fb.setIFunclibAgentCB(new FunclibAgent.IFunclibAgentCB() {

            // Dispatches on msgtype. Binary payloads are copied into a buffer in native byte order
            // before an SDK struct is parsed from them. Types not listed fall to default, and
            // every path that reaches the end returns 0.
            @SuppressWarnings("unchecked")
            @Override
            public int msgRspCB(int msgtype, byte[] pData, int nDataLen) {

                TPS_AddWachtRsp addWatchRsp = null;
                UserRight login = null;
                TPS_NotifyInfo info;
                ByteBuffer byteBuffer;

                switch (msgtype) {

                    case 8205: // TPS_MSG_P2P_SELF_ID
                        Log.w("MSG", "TPS_MSG_P2P_SELF_ID.");
                        break;

                    case 8239: // TPS_MSG_P2P_NVR_CH_ONLINE
                        Log.d("msgCB", "TPS_MSG_P2P_NVR_CH_ONLINE");
                        break;

                    case 8238: // TPS_MSG_P2P_NVR_CH_OFFLINE
                        Log.d("msgCB", "TPS_MSG_P2P_NVR_CH_OFFLINE");
                        break;

                    case 8193: // 登录成功
                        // Parses only a payload of exactly this length. Any other length leaves
                        // login null, and nothing is logged.
                        if (pData != null && nDataLen == 48) {
                            byteBuffer = ByteBuffer.allocate(nDataLen);
                            byteBuffer.order(ByteOrder.nativeOrder());
                            byteBuffer.put(pData, 0, nDataLen);
                            byteBuffer.rewind();
                            login = (UserRight) UserRight.createObjectByByteBuffer(byteBuffer);
                            Log.i("MSG", "msgRspCB-->login is success,UserRight" + login.toString());
                        }
                        break;

                    case 8194: // 登录失败
                        // The error code is the payload's first int, read in native order, and it
                        // is shown in a toast.
                        if (pData == null || nDataLen <= 0) {
                            Log.w("MSG", "msgRspCB-->login is failed, pData=null");
                            break;
                        }
                        byteBuffer = ByteBuffer.allocate(nDataLen);
                        byteBuffer.order(ByteOrder.nativeOrder());
                        byteBuffer.put(pData, 0, nDataLen);
                        byteBuffer.rewind();
                        int err = byteBuffer.getInt();
                        Log.w("MSG", "msgRspCB-->login is failed, err=" + err);

                        sendMyToast(getString (R.string.toast_tips_129)+ err);
                        break;

                    case 8195: // 设备列表
                        Device futu=new Device();

                        // Parses the XML payload under the "DeviceList" element. An empty or
                        // missing list gives a toast; otherwise the first device is kept.
                        List<Device> deviceList=(List<Device>) futu.fromXML(pData, "DeviceList");
                        if (deviceList == null || deviceList.size()<=0) {
                            Log.w("MSG", "msgRspCB-->recv device list is failed.");
                            sendMyToast(R.string.toast_tips_129);

                        } else {
                            Log.i("MSG", "msgRspCB-->recv device list is success:" + deviceList);
                            m_modifyUserPwdDev = deviceList.get(0);
                            deviceList.get(0).getDevType();
                        }

                        break;
                    case 8196: // 添加预览
                        // Handled only when the payload has exactly this length and the parsed
                        // nResult is 0. Otherwise nothing is opened.
                        if (pData != null && nDataLen == 444) {
                            byteBuffer = ByteBuffer.allocate(nDataLen);
                            byteBuffer.order(ByteOrder.nativeOrder());
                            byteBuffer.put(pData, 0, nDataLen);
                            byteBuffer.rewind();
                            addWatchRsp = (TPS_AddWachtRsp) TPS_AddWachtRsp.createObjectByByteBuffer(byteBuffer);
                            if (addWatchRsp != null && addWatchRsp.getnResult() == 0) {
                                // trim() strips leading and trailing characters at or below a
                                // space, including NUL padding, so the id can match the keys in
                                // m_devIdOrIndexMap.
                                String devId = new String(addWatchRsp.getSzDevId()).trim();
                                Log.w("MSG", "msgRspCB-->addWatch is success," + addWatchRsp);

                                PlayerDevice dev = m_devMap.get(m_devIdOrIndexMap.get(devId));
                                if(dev == null) return -1;

                                // When the slot already holds a port, for example after a repeated
                                // response, that port is stopped, freed and unmapped first, so a
                                // slot holds at most one port.
                                if (dev.m_port != -1) {
                                    pc.StopAgent(dev.m_port);
                                    pc.FreeProtAgent(dev.m_port);
                                    m_portOrDevIdMap.remove(dev.m_port);
                                    dev.m_port = -1;
                                }
                                // A negative port means none could be allocated. The method
                                // returns -1 before any map entry is written.
                                dev.m_port = pc.GetProtAgent();
                                if (dev.m_port < 0) {
                                    Log.e("sdk", "GetProtAgent failed...");
                                    return -1;
                                }

                                // Both directions are recorded before the streams open, so
                                // mediaRecvCB can find the port by id and decDataCB can find the
                                // id by port.
                                m_portOrDevIdMap.put(dev.m_port, devId);
                                m_devIdOrPortMap.put(devId, dev.m_port);
                                // open stream

                                NetSDK_VIDEO_PARAM videoParam = new NetSDK_VIDEO_PARAM();
                                videoParam.setBitrate(addWatchRsp.getVideoParam().getBitrate());
                                videoParam.setCodec(new String(addWatchRsp.getVideoParam().getVideo_encoder()));
                                videoParam.setFramerate(addWatchRsp.getVideoParam().getFramerate());
                                videoParam.setHeight(addWatchRsp.getVideoParam().getHeight());
                                videoParam.setWidth(addWatchRsp.getVideoParam().getWidth());
                                videoParam.setVol_length(addWatchRsp.getVideoParam().getConfig_len());
                                videoParam.setVol_data(new String(addWatchRsp.getVideoParam().getConfig()));
                                m_av_param.setVideoParam(videoParam);
                                m_av_param.setbHaveVideo((short) 1);
                                m_av_param.setProtocolName("");
                                m_av_param.setSzUrlInfo("");

                                byte[] video_config = addWatchRsp.getVideoParam().objectToByteBuffer(ByteOrder.nativeOrder()).array();
                                // Opens the video stream on the port with those serialized bytes.
                                // A negative result logs an error and returns -1 without starting
                                // playback.
                                if (pc.OpenStreamAgent(dev.m_port, video_config, video_config.length, 0, 50) < 0) {
                                    Log.e("sdk", "OpenStreamAgent video failed...");
                                    return -1;
                                }

                                // The audio stream is opened on the same port only when the
                                // response says it carries audio.
                                if (addWatchRsp.hasAudio()) {
                                    NetSDK_AUDIO_PARAM audioParam = new NetSDK_AUDIO_PARAM();
                                    audioParam.setFramerate(addWatchRsp.getAudioParam().getFramerate());
                                    audioParam.setCodec(new String(addWatchRsp.getAudioParam().getAudio_encoder()));
                                    audioParam.setBitrate(addWatchRsp.getAudioParam().getBitrate());
                                    audioParam.setBitspersample(addWatchRsp.getAudioParam().getSamplerate());
                                    audioParam.setChannels(addWatchRsp.getAudioParam().getChannels());
                                    audioParam.setSamplerate(addWatchRsp.getAudioParam().getSamplerate());
                                    m_av_param.setAudioParam(audioParam);
                                    byte[] audio_config = addWatchRsp.getAudioParam().objectToByteBuffer(ByteOrder.nativeOrder()).array();
                                    if (pc.OpenStreamAgent(dev.m_port, audio_config, audio_config.length, 1, 20) < 0) {
                                        Log.e("sdk", "OpenStreamAgent audio failed...");
                                        return -1;
                                    }

                                    // The slot's AudioPlayer is configured from the response's
                                    // sample rate, channel count and sample bit width.
                                    if (dev.m_audio != null) {
                                        AudioPlayer.MyAudioParameter param = new AudioPlayer.MyAudioParameter(
                                                addWatchRsp.getAudioParam().getSamplerate(),
                                                addWatchRsp.getAudioParam().getChannels(),
                                                addWatchRsp.getAudioParam().getSamplebitswitdh()
                                        );
                                        dev.m_audio.initAudioParameter(param);
                                        Log.i("Audio", "Audio is init....");
                                    } else {
                                        Log.w("Audio", "Audio isn't init....");
                                    }
                                }

                                // Playback starts only after the video stream, and the audio
                                // stream when present, opened without error.
                                pc.PlayAgent(dev.m_port, 0);

                            } else {
                                Log.w("MSG", "msgRspCB-->addWatch is failed.");
                            }
                        }
                        break;

                    case 8202: // 报警
                        onMsgAlarm(pData, nDataLen);
                        break;

                    case 8207: // TPS_MSG_REC_STOP
                        // Parsed only at exactly this length. A zero nResult logs that recording
                        // stopped for the trimmed device id.
                        if (pData != null && nDataLen == 1480) {
                            byteBuffer = ByteBuffer.allocate(nDataLen);
                            byteBuffer.order(ByteOrder.nativeOrder());
                            byteBuffer.put(pData, 0, nDataLen);
                            byteBuffer.rewind();
                            info = (TPS_NotifyInfo) TPS_NotifyInfo.createObjectByByteBuffer(byteBuffer);
                            Log.i("MSG", "msgRspCallBack-->TPS_MSG_REC_STOP#TPS_NotifyInfo@" + info.toString());
                            String deviceid = new String(info.getSzDevId()).trim();
                            if (info.getnResult() == 0) {
                                Log.i("MSG", deviceid + "已停止录像");
                            }
                        }
                        break;

                    // The cases from here to 8217 first toast the message's name. Most then parse
                    // the payload with getNotifyInfo and toast its trimmed szInfo. Cases that read
                    // the payload as plain text decode it with the platform default charset.
                    case 8208: // 0x2010
                        sendMyToast("TPS_MSG_RSP_START_ALERTOR_BIND");
                        info = getNotifyInfo(pData, nDataLen);
                        String szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8209: // 0x2011
                        sendMyToast("TPS_MSG_RSP_STOP_ALERTOR_BIND");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);

                        break;

                    case 8210: // 0x2012
                        sendMyToast("TPS_MSG_RSP_GET_ALERTOR_LIST_FAILED");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8211: // 0x2013
                        sendMyToast("TPS_MSG_RSP_GET_ALERTOR_LIST_OK");
                        szInfo = new String(pData, 0, nDataLen).trim();
                        break;

                    case 8212: // 0x2014
                        sendMyToast("TPS_MSG_RSP_DEL_ALERTOR_BIND");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8213: // 0x2015
                        sendMyToast("TPS_MSG_RSP_SECURITY_SET");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8214: // 0x2016
                        sendMyToast("TPS_MSG_RSP_ALERTOR_ALIAS_SET");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8215: // 0x2017
                        sendMyToast("TPS_MSG_RSP_ALERTOR_PTZ_SET");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8216: // 0x2018
                        sendMyToast("TPS_MSG_NOTIFY_ALERTOR_ALM");
                        szInfo = new String(pData, 0, nDataLen).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8217: // 0x2019
                        sendMyToast("TPS_MSG_RSP_GET_ALM_PIC");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8218: // 0x201A
                        sendMyToast("TPS_MSG_RSP_SECURITY_GET_FAILED");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8219: // 0x201B
                        sendMyToast("TPS_MSG_RSP_SECURITY_GET_OK");
                        szInfo = new String(pData, 0, nDataLen).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8220: // 0x201C
                        sendMyToast("TPS_MSG_RSP_ALARM_CONFIRM");
                        info = getNotifyInfo(pData, nDataLen);
                        szInfo = new String(info.getSzInfo()).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8221: // 0x201D
                        sendMyToast("TPS_MSG_RSP_SEARCH_ALARM");
                        szInfo = new String(pData, 0, nDataLen).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8226: // 0x2022
                        sendMyToast("TPS_MSG_RSP_SEARCH_OSS_OBJECTLIST");
                        szInfo = new String(pData, 0, nDataLen).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8258: // 0x2042
                        szInfo = new String(pData, 0, nDataLen).trim();
                        break;

                    case 8259: // 0x2043
                        szInfo = new String(pData, 0, nDataLen).trim();
                        sendMyToast(szInfo);
                        break;

                    case 8260: // 0x2044
                        szInfo = new String(pData, 0, nDataLen).trim();
                        break;

                    default:
                        break;
                }

                return 0;
            }

            // Ignores a null payload. Otherwise it parses a TPS_AlarmInfo and toasts its trimmed
            // device id and description between two string resources.
            private void onMsgAlarm(byte[] pData, int nDataLen) {
                if (pData == null) {
                    return;
                }
                ByteBuffer byteBuffer = ByteBuffer.allocate(nDataLen);
                byteBuffer.order(ByteOrder.nativeOrder());
                byteBuffer.put(pData, 0, nDataLen);
                byteBuffer.rewind();
                TPS_AlarmInfo alarm = (TPS_AlarmInfo) TPS_AlarmInfo.createObjectByByteBuffer(byteBuffer);

                String devId = new String(alarm.getSzDevId()).trim();
                String alarmDesc = new String(alarm.getSzDesc()).trim();
                sendMyToast(getString(R.string.toast_tips_130) + devId + getString(R.string.toast_tips_131) + alarmDesc);
            }

            // Handles command responses that carry XML. Most cases parse the XML into an SDK
            // object and pass it to sendMessageToUI with the command type and error bits. Others
            // pass null or the raw XML.
            @Override
            public int cmdRspCB(int cmdType, String devId, String xml) {

                // Keeps only the top byte of cmdType. For example, 0x020000CB gives 0x02000000.
                int respError = cmdType & 0xFF000000;
                // An empty XML string returns 0 before any parsing.
                if ("".equals(xml)) return 0;

                switch (cmdType) {

                    case 0xCA: // 202
                        NetSDK_TimeZone_DST_Config timeZone = (NetSDK_TimeZone_DST_Config) new NetSDK_TimeZone_DST_Config().fromXML(xml);

                        timeZone.TimeMode = "ccccc";
                        timeZone.addHead(false);
                        String szXML = timeZone.toXMLString(); // 返回xml格式
                        break;

                    case 0xCB:// 203
                        // This case parses from the XML's bytes, where the other cases parse from
                        // the string.
                        List<NetSDK_UserAccount> userAccountList = (List<NetSDK_UserAccount>) new NetSDK_UserAccount().fromXML(xml.getBytes());
                        sendMessageToUI(cmdType, respError, 0, userAccountList);
                        break;
                    case 0xDF: // 223
                        sendMessageToUI(cmdType, respError, 0, null);
                        break;
                    case 0x0320: // 800
                        NetSDK_Alarm_Config config = (NetSDK_Alarm_Config) new NetSDK_Alarm_Config().fromXML(xml);
                        sendMessageToUI(cmdType, respError, 0, config);
                        break;
                    case 0x0321: // 801
                        NetSDK_Alarm_Config.InputAlarm input = (NetSDK_Alarm_Config.InputAlarm) new NetSDK_Alarm_Config().fromInputAlarmXML(xml);
                        sendMessageToUI(cmdType, respError, 0, input);

                        break;
                    case 0x0322:// 802
                        NetSDK_Alarm_Config.MotionDetectAlarm dect = (NetSDK_Alarm_Config.MotionDetectAlarm) new NetSDK_Alarm_Config().fromMotionDetectAlarmXML(xml);
                        sendMessageToUI(cmdType, respError, 0, dect);
                        break;

                    case 0x03FD: // 1021
                        TPS_RecordFileResponse search = (TPS_RecordFileResponse) new TPS_RecordFileResponse().fromXML(xml);
                        sendMessageToUI(cmdType, respError, 0, search);
                        break;

                    case 0x01F5: // 501
                        NetSDK_Media_Video_Config video_config = (NetSDK_Media_Video_Config) new NetSDK_Media_Video_Config().fromXML(xml);
                        sendMessageToUI(cmdType, respError, 0, video_config);
                        break;
                    case 0x020B: // 523
                        sendMessageToUI(cmdType, respError, 0, null);
                        break;

                    case 0x03F4: // 1012
                        sendMessageToUI(cmdType, respError, 0, xml);
                        break;

                    case 0x0407: // 1031
                        NetSDK_Media_Capability media = (NetSDK_Media_Capability) new NetSDK_Media_Capability().fromXML(xml);
                        sendMessageToUI(cmdType, respError, 0, media);
                        break;

                    case 0x0418: // 1048
                        NetSDK_TimeConfig ntpConf = (NetSDK_TimeConfig) new NetSDK_TimeConfig().fromXML(xml);
                        ntpConf.Year = "2019";
                        ntpConf.addHead(false);
                        String szXML1 = ntpConf.toXMLString();
                        break;

                    case 0x0442: // 1090
                        sendMessageToUI(cmdType, respError, 0, xml);
                        break;

                    case 0x0334: // 820
                        sendMessageToUI(cmdType, respError, 0, null);
                        break;

                    case 0x0335: // 821
                        sendMessageToUI(cmdType, respError, 0, null);
                        break;
                    case 0x0336: // 822

                        sendMessageToUI(cmdType, respError, 0, null);
                        break;

                    default:
                        break;
                }
                return 0;

            }

            @Override
            public int mediaRecvCB(final byte[] devIDs, int type, byte[] pFrameData, int nDataLen, int AV_Index, double fTime) {

                // trim() removes NUL padding from the id bytes. Frames for an id with no open play
                // port are dropped with 0.
                String devID = new String(devIDs).trim();
                if(m_devIdOrPortMap.get(devID) == null)
                    return 0;

                if (type == 0) {
                    // video
                    if (pc != null && nDataLen > 0) {
                        // The double timestamp is truncated to int. A nonzero input result makes
                        // this callback sleep 150 ms before returning, which delays the caller.
                        int ret = pc.InputVideoDataAgent(m_devIdOrPortMap.get(devID), pFrameData, nDataLen, AV_Index, (int) fTime);
                        if (ret != 0) {
                            try {
                                Thread.sleep(150);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.w("MSG", "mediaRecvCB-->recvdata video is failed.");
                    }
                } else if (type == 1) {
                    // audio
                    if (pc != null && nDataLen > 0) {
                        Log.w("MSG", "mediaRecvCB-->recvdata audio is success,nDataLen=" + nDataLen);
                        // Audio frames go to the same port as the video, with the timestamp
                        // truncated the same way.
                        pc.InputAudioDataAgent(m_devIdOrPortMap.get(devID), pFrameData, nDataLen, (int) fTime);

                    } else {
                        Log.w("MSG", "mediaRecvCB-->recvdata audio is failed.");
                    }
                }

                return 0;
            }

            @Override
            public int fcLogCallBack(int uLevel, String lpszOut) {
                Log.d("FCLOG=" + uLevel, lpszOut);
                return 0;
            }
        });
        m_current_dev = 0;

        fb.SetFcLogCallBackEx(30);
        fb.initExAgent(0);

        Log.i("MSG", "testDemo is end...");
    }


    /**
     * Finds the slot by channel id and queues the bytes, wrapped in an AudioBuffer, on the slot's
     * player. The data is dropped when the slot has no player.
     */
    public void audioCallback(final String devID, final byte[] data, final int len) {
        Integer devIndex = m_devIdOrIndexMap.get(devID);
        PlayerDevice dev = m_devMap.get(devIndex);
        AudioPlayer audio = dev.m_audio;
        if (audio != null) {
            audio.addToBuf(new AudioBuffer(data, len, true));
        }
    }

}
