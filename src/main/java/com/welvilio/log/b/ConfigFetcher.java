/*
 * Fetches and applies the SDK's remote log configuration. buildConfigRequest and getConfigUrl
 * produce the JSON body and the token-bearing URL. The reply text goes to parseConfigResponse,
 * which records the status code and enabled flag. It then either stops the SDK through the
 * controller's handler, or saves the raw reply, copies the upload period, size limit and upload
 * URL into the shared UploadConfig, and marks the agent CONFIGURED. The status, enabled,
 * modifyTime and uploadPeriod fields keep the last reply's values for the getters, and the private
 * helpers repeat the same steps in split form.
 */
package com.welvilio.log.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Process;

import com.welvilio.log.BuildInfo;
import com.welvilio.log.LogController;
import com.welvilio.log.UploadConfig;
import com.welvilio.log.util.DeviceInfo2;
import com.welvilio.log.util.PrefsUtil;
import com.welvilio.log.util.CommonUtils;
import com.welvilio.log.entity.config.LogConfigReqBean;
import com.welvilio.log.entity.config.LogConfigResBean;
import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.callback.ConfigCallback;
import com.welvilio.log.json.GsonSerializer;
import com.welvilio.log.logger.BRLogger;
import com.welvilio.log.logger.LogFormat;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

public class ConfigFetcher implements ConfigCallback {

    private static String LOGGER_NAME_KEY = "logger.name";
    private static String LOGGER_THREAD_NAME_KEY = "logger.threadName";
    private static String SESSION_KEY = "session";
    private static String UUID_KEY = "uuid";
    private static String ERROR_KIND_KEY = "error.kind";
    private static String ERROR_MESSAGE_KEY = "error.message";
    private static String ERROR_STACK_KEY = "error.stack";
    private static String VERSION_KEY = "version";
    private static String LOGGER_VERSION_KEY = "logger.version";
    private static String DEVICE_ID_KEY = "deviceId";
    private static String DEVICE_NAME_KEY = "deviceName";
    private static String AGENT_TYPE_KEY="br.agent.type";
    private static String RUM_APP_VERSION_KEY="rum.app.version";

    private static int LIMIT_CODE = 100;

    /**
     * Mutated in place by an enabled reply, which writes uploadUrl and the upload size limit into
     * this same object.
     */
    private UploadConfig settings;
    /**
     * Stays null until a reply with code 0 and the enable flag set is applied.
     */
    private LogConfigResBean config;

    private LogFormat logger;

    /**
     * Starts at -1 and is kept unchanged by a reply that has no status block, so an older code can
     * still decide enabled.
     */
    private int status;
    private boolean enabled;

    /*配置更新时间*/
    private long modifyTime;
    /*上传周期*/
    private int uploadPeriod;

    private LogController context;

    /**
     * These starting values (status -1, disabled, BaseConfig's start time, a 15-second period)
     * hold until a reply replaces them.
     */
    public ConfigFetcher(LogController context, UploadConfig settings) {
        logger = BRLogger.getLogger();
        status = -1;
        enabled = false;
        modifyTime = BaseConfig.getStartTime();
        uploadPeriod = 15;
        this.context = context;
        this.settings = settings;
    }

    /**
     * Leaves logger, settings and controller null, so buildConfigRequest and getConfigUrl throw
     * NullPointerException on an instance built this way.
     */
    public ConfigFetcher() {
    }


    @Override
    public final void reset() {
        //no op
    }

    /**
     * The Android ID goes in as machine GUID and the app key as account token. getBytes uses the
     * platform default charset, which is UTF-8 on Android.
     */
    @Override
    public final byte[] buildConfigRequest() {

        LogConfigReqBean request = new LogConfigReqBean();
        request.getMachineId().setMachineGUID(DeviceInfo2.getAndroidId());
        request.getMachineId().setAccountToken(settings.appKey);
        request.getAgentInfo().setVersion(BuildInfo.getVersion());
        logger.debug("Config Request structured data : \n %s",
                LogFormat.LogFormatType.JSON, request);

        GsonSerializer serializer = new GsonSerializer();
        String json = serializer.toJson(request);
        logger.debug("Config Request original data parse: \n %s",
                LogFormat.LogFormatType.JSON, json);
        return json.getBytes();
    }

    /**
     * The app key is appended as given, without URL encoding: configUrl X with key K gives
     * X?token=K.
     */
    @Override
    public final String getConfigUrl() {
        return settings.configUrl + "?token=" + settings.appKey;
    }

    @Override
    public final String getCustomHeaders() {
        return null;
    }

    /**
     * The returned code is read from the bean again rather than from the status field, which a
     * reply without a status block leaves at its earlier value.
     */
    @Override
    public final int parseConfigResponse(String responseData) {
        LogConfigResBean configResBean;
        configResBean = (LogConfigResBean) CommonUtils.fromJson(responseData, LogConfigResBean.class);
        try {
            // A null bean only logs; no field changes and the final return gives -1.
            if (configResBean == null) {
                BaseConfig.logger.info("Server Error, ConfigResponse is null!!!");
            } else {
                // Enabled needs both code 0 and the enable flag, so code 0 with enable false, or
                // enable true with any other code, stops the SDK.
                if (configResBean.getStatus() != null) {
                    /*获取code值*/
                    status = configResBean.getStatus().getCode();
                }
                /*获取config返回业务状态*/
                enabled = status == 0 && configResBean.isEnable();
                BaseConfig.logger.info("response code==" + status + "(" + enabled + ") ", Process.myPid());
                String msg = "";
                if (!enabled) {
                    msg += "服务器返回不抓数据\n";
                } else {
                    msg += "Config连接成功\n";
                }
                BaseConfig.logger.info("BRLog connect server success, %s", Process.myPid());
                CommonUtils.printConfigStatus(msg + "appkey为:" + this.context.getConfig().appKey + "\nconfig地址为:" + this.context.getConfig().configUrl + "\nsdk版本号为:" + BuildInfo.getVersion() + "\n(config返回状态码为：" + status + ")");
                if (!enabled) {
                    BaseConfig.logger.alert("No need to trace from Config !!! SDK Stop! ");
                    // Every pending callback and message is removed before message 10 is posted,
                    // so earlier queued work does not run after the stop.
                    context.getHandler().removeCallbacksAndMessages(null);
                    Handler handler = context.getHandler();
                    if (handler instanceof Handler) {
                        AsynchronousInstrumentation.sendEmptyMessage(handler, 10);
                    } else {
                        handler.sendEmptyMessage(10);
                    }

                } else {
                    Context context = this.context.getContext();
                    // The raw reply is saved before any field is applied, so it stays stored even
                    // if a later step throws.
                    PrefsUtil.put(context, "log_configuration", "config_resp", responseData);
                    long startTime = System.currentTimeMillis();
                    // The same log_configuration file is opened to record the apply time; commit
                    // writes synchronously before the method goes on.
                    SharedPreferences prefs = (context instanceof Context
                            ? XMLParseInstrumentation.getSharedPreferences((Context) context,
                            "log_configuration", 0)
                            : context.getSharedPreferences("log_configuration", 0));

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("startTime", startTime);
                    editor.commit();
                    // modifyTime is always replaced, while uploadPeriod keeps its prior value (15
                    // on a fresh instance) when the log-collect block is absent.
                    modifyTime = configResBean.getModifyTime();
                    if (configResBean.getLogCollectConf() != null) {
                        uploadPeriod = configResBean.getLogCollectConf().getUploadPeriod();
                    }
                    config = configResBean;

                    //配置上传地址
                    if (configResBean.getCollectorCfg() != null && !configResBean.getCollectorCfg().getCollectors().isEmpty()) {
                        LogConfigResBean.Collector collector = configResBean.getCollectorCfg().getCollectors().get(0);
                        if (collector != null && !collector.getEndpoints().isEmpty()) {
                            settings.uploadUrl = collector.getEndpoints().get(0);
                        }

                    }

                    // This converts the upload period's seconds to milliseconds, for example 30
                    // becomes 30000. The multiplication is done on a long, so it does not overflow int.
                    UploadConfig.setIntervalMillis(uploadPeriod * 1000L);
                    // As above, a missing log-collect block keeps the earlier size limit.
                    if (configResBean.getLogCollectConf() != null) {
                        settings.setUploadSizeLimit(configResBean.getLogCollectConf()
                                .getUploadMinFileSize());
                    }

                    // State becomes CONFIGURED only if the controller's applyConfig returns
                    // normally; if it throws, the method returns -1 and the state stays as it was.
                    this.context.applyConfig(configResBean);
                    this.context.getConfig().state = BaseConfig.AgentState.CONFIGURED;
                    BaseConfig.logger.trace("CR OK");
                }
            }
        } catch (Throwable e) {
            // Fields written before the failure keep their new values; nothing is rolled back.
            BaseConfig.logger.error("Config not applied", e);
            return -1;
        }
        // A reply that doesn't parse, has no status block, or can't be applied answers -1, the code of
        // no usable config.
        return configResBean != null && configResBean.getStatus() != null ? configResBean.getStatus().getCode() : -1;
    }

    /**
     * This does the same work as the body of parseConfigResponse, split into helpers, but takes an
     * already parsed bean. Exceptions are swallowed here.
     */
    private void applyConfigResponse(LogConfigResBean configResBean, String str) {
        try {
            if (configResBean == null) {
                BaseConfig.logger.info("Server Error, ConfigResponse is null!!!");
                // Returns before any field changes.
                return;
            } else {
                if (configResBean.getStatus() != null) {
                    /*获取code值*/
                    status = configResBean.getStatus().getCode();
                }
                /*获取config返回业务状态*/
                enabled = status == 0 && configResBean.isEnable();
                logConnectResult();
                if (!enabled) {
                    BaseConfig.logger.alert("No need to trace from Config !!! SDK Stop! ");
                    context.getHandler().removeCallbacksAndMessages(null);
                    Handler handler = context.getHandler();
                    if (handler instanceof Handler) {
                        AsynchronousInstrumentation.sendEmptyMessage(handler, 10);
                    } else {
                        handler.sendEmptyMessage(10);
                    }

                } else {
                    Context context = this.context.getContext();
                    // The reply and its time go through PrefsUtil here instead of an Editor
                    // commit. They are saved before applyConfig, so they survive a failure there.
                    saveConfigResponse(context, str);
                    applyConfig(configResBean);
                    this.context.applyConfig(configResBean);
                    // Because the catch below swallows everything, a failed apply shows only as
                    // this state not being set.
                    this.context.getConfig().state = BaseConfig.AgentState.CONFIGURED;
                    BaseConfig.logger.trace("CR OK");
                }
            }
        } catch (Throwable e) {
            //ignore
        }
    }


    /**
     * Expects a non-null bean, as applyConfigResponse checks; anything thrown here reaches that
     * caller's catch.
     */
    private void applyConfig(LogConfigResBean configResBean) {
        // The same rules apply as in parseConfigResponse: the upload URL is replaced only when an
        // endpoint exists, and the size limit only when a log-collect block does.
        modifyTime = configResBean.getModifyTime();
        if (configResBean.getLogCollectConf() != null) {
            uploadPeriod = configResBean.getLogCollectConf().getUploadPeriod();
        }
        config = configResBean;

        //配置上传地址
        if (configResBean.getCollectorCfg() != null && !configResBean.getCollectorCfg().getCollectors().isEmpty()) {
            LogConfigResBean.Collector collector = configResBean.getCollectorCfg().getCollectors().get(0);
            if (collector != null && !collector.getEndpoints().isEmpty()) {
                settings.uploadUrl = collector.getEndpoints().get(0);
            }

        }

        // The interval is set even without a log-collect block: on a fresh instance the period of
        // 15 gives 15000 ms.
        UploadConfig.setIntervalMillis(uploadPeriod * 1000L);
        if (configResBean.getLogCollectConf() != null) {
            settings.setUploadSizeLimit(configResBean.getLogCollectConf().getUploadMinFileSize());
        }
    }

    /**
     * Writes the same file and config_resp key as the inline parse, plus the current time as
     * startTime.
     */
    private static void saveConfigResponse(Context context, String str) {
        PrefsUtil.put(context, "log_configuration", "config_resp", str);
        PrefsUtil.put(context, "log_configuration", "startTime", System.currentTimeMillis());
    }

    /**
     * Reads status and enabled, so it must run only after both are set from the reply.
     */
    private void logConnectResult() {
        BaseConfig.logger.info("response code==" + status + "(" + enabled + ") ", Process.myPid());
        String str = "";
        if (!enabled) {
            str += "服务器返回不抓数据\n";
        } else {
            str += "Config连接成功\n";
        }
        BaseConfig.logger.info("BRLog connect server success, %s", Process.myPid());
        CommonUtils.printConfigStatus(str + "appkey为:" + this.context.getConfig().appKey + "\nconfig地址为:" + this.context.getConfig().configUrl + "\nsdk版本号为:" + BuildInfo.getVersion() + "\n(config返回状态码为：" + status + ")");
    }

    private BaseConfig getSettings() {
        return settings;
    }

    /**
     * True only after a reply with code 0 and the enable flag; any later reply that fails that
     * test makes it false again.
     */
    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void disable(boolean enable) {
        this.enabled = false;
    }

    /**
     * BaseConfig's start time until a reply is applied, then that reply's modify time.
     */
    @Override
    public final long getModifyTime() {
        return this.modifyTime;
    }

    /**
     * Seconds, the unit that setIntervalMillis multiplies by 1000; 15 until a reply with a
     * log-collect block replaces it.
     */
    @Override
    public final long getUploadPeriod2() {
        return this.uploadPeriod;
    }

}
