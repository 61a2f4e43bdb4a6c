/*
 * Builds, sends and interprets log uploads for the controller's log service. buildUploadRequest
 * takes a batch and records its file name in a static field that every instance shares.
 * postUploadData, reached through upload, uses that name to pick the log type, sends the bytes
 * through the network manager's upload client and parses the JSON reply. handleUploadResponse
 * turns the reply into a success flag. buildUploadRequest must run before the upload for the type
 * override to apply, and takeCurrentFileName hands out the name and clears it.
 */
package com.welvilio.log.c;

import android.text.TextUtils;

import com.welvilio.log.LogController;
import com.welvilio.log.util.AppUtils2;
import com.welvilio.log.util.CommonUtils;
import com.welvilio.log.entity.LogUploadReqBean;
import com.welvilio.log.entity.LogUploadResBean;
import com.welvilio.log.config.BaseConfig;
import com.welvilio.log.h.UploadData;
import com.welvilio.log.bean.ConfigResult;
import com.welvilio.log.j.UploadResponse;
import com.welvilio.log.report.LogReporter;
import com.welvilio.log.logger.BRLogger;
import com.welvilio.log.logger.LogFormat;

public class UploadHandler implements LogReporter {
    private static String PACKAGE_NAME = "com.welvilio.sdk";
    @Deprecated
    private static String LEGACY_PACKAGE_NAME = "com.welvilio.sdk";
    private static String BUILD_TYPE = "release";
    private static String LOG_TYPE = "log";
    private static int VERSION_CODE = 1;
    private static String SDK_VERSION_NAME = "1.0";
    private static String SDK_VERSION = "8.0" +
            ".0";
    private static String BUILD_TIME = "20240124 19:11";

    private static boolean uploadStarted;
    private LogController context;

    /**
     * Holds the last built request's file name until the next build replaces it or
     * takeCurrentFileName clears it.
     */
    private static String currentFileName;
    private LogFormat logger;

    public UploadHandler(LogController context) {
        logger = BRLogger.getLogger();
        this.context = context;
    }

    /**
     * Leaves the controller and logger null, so an instance built this way cannot build, send or
     * handle uploads.
     */
    public UploadHandler() {
    }


    @Override
    public final boolean isReady() {
        return true;
    }


    /**
     * A wrapper with a null payload counts as empty, as does a null wrapper.
     */
    @Override
    public final boolean isEmptyData(UploadData data) {
        return data == null || data.getData() == null;
    }

    @Override
    public final void onUploadStart() {
    }

    @Override
    public final void onUploadCancel() {
    }

    @Override
    public final void onUploadEnd() {
    }

    /**
     * Code 100 takes the cached upload with the pending file name; any other code takes the
     * pending upload with the current file name. The name is recorded even when no data comes
     * back. After an exception, whatever request was already assigned, possibly null, is returned.
     */
    @Override
    public final ConfigResult buildUploadRequest(int upload2) {
        LogUploadReqBean request = null;
        try {
            if (upload2 == 100) {
                currentFileName = context.getLogService().getPendingFileName();
                request = context.getLogService().takeCachedUpload();
                logger.info("limit upload fileName: " + currentFileName);
            } else {
                currentFileName = context.getLogService().getCurrentFileName();
                request = context.getLogService().takePendingUpload();
                logger.info("timer upload fileName: " + currentFileName);
            }
            if (request == null) {
                BaseConfig.logger.trace("upload data is empty ,skip!");
                logger.info("upload data is empty ,skip!");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    @Override
    public final ConfigResult getUploadResult() {
        return null;
    }


    @Override
    public final String getSessionId() {
        return null;
    }

    /**
     * For app key K this yields ?token=K&type=client, with K not URL-encoded.
     */
    @Override
    public final String getUploadUrlSuffix() {
        return "?token=" + context.getConfig().appKey + "&type=client";
    }


    @Override
    public final UploadResponse upload(byte[] responseBytes, String simpleName, String TAG2, boolean isGzip) {

        UploadResponse responseBean;
        responseBean = postUploadData(responseBytes, simpleName, TAG2);
        return responseBean;
    }

    /**
     * Success comes from isUploadSuccessful, not from the code, which is only logged. Both
     * outcomes call checkAppState and print a summary with the app key and both URLs.
     */
    @Override
    public final boolean handleUploadResponse(UploadResponse result) {
        LogUploadResBean responseBean = null;
        try {
            if (result == null || !(result instanceof LogUploadResBean)) {
                BaseConfig.logger.trace("UP Rsp NULL!");
                logger.info("upload resp is null: ");
                return false;
            }
            responseBean = (LogUploadResBean) result;
            int respCode = responseBean.getCode();
            boolean success = result.isUploadSuccessful();
            if (success) {
                BaseConfig.logger.trace("UR OK " + respCode);
                logger.info("upload success , response code:%d", respCode);
                AppUtils2.checkAppState();
                CommonUtils.printUploadStatus("数据上传成功:" + respCode + "\nappkey为:" + this.context.getConfig().appKey + "\nconfig地址为:" + this.context.getConfig().configUrl + "\nupload地址为:" + this.context.getConfig().uploadUrl);
            } else {
                BaseConfig.logger.trace("No need to trace from Upload " + respCode);
                logger.warn("No need to trace from Upload " + respCode);
                AppUtils2.checkAppState();
                CommonUtils.printUploadStatus("数据返回采集数据开关为false: " + respCode + "\nappkey为:" + this.context.getConfig().appKey + "\nconfig地址为:" + this.context.getConfig().configUrl + "\nupload地址为:" + this.context.getConfig().uploadUrl);

            }
            return success;
        } catch (Throwable e) {
            // Errors while logging are swallowed too, so this path still ends in false.
            try {
                BaseConfig.logger.trace("UP ERROR " + responseBean);
                logger.error("upload error: ", e);
                logger.warn("upload error response : %s" + responseBean);
            } catch (Throwable e1) {
                //ignore
            }
        }
        return false;
    }

    /**
     * -1 stands for no usable reply: null or any response that is not a LogUploadResBean.
     */
    @Override
    public final int getResponseCode(UploadResponse responseBean) {
        if (responseBean != null && responseBean instanceof LogUploadResBean) {
            return ((LogUploadResBean) responseBean).getCode();
        }
        return -1;
    }


    @Override
    public final UploadResponse postUploadData(byte[] fileBytes, String fileName,
                                               String logType) {
        LogUploadResBean resBean = null;
        try {
            // Only a name with exactly three underscore-separated parts overrides logType with its
            // middle part: x_crash_7 gives crash, while x_7 or a_b_c_d keep the passed type.
            if (!TextUtils.isEmpty(currentFileName)) {
                String[] fileSegment = currentFileName.split("_");
                if (fileSegment.length == 3) {
                    logType = fileSegment[1];
                }
            }
            byte[] responseBytes = context.getStatusMonitor().getNetworkManager().getUploadClient().send(fileBytes, fileName, logType);
            if (responseBytes != null) {
                // new String uses the platform default charset, UTF-8 on Android.
                String jsonStr = new String(responseBytes);
                logger.info("Upload Response origin str:: \n %s", jsonStr);
                resBean = (LogUploadResBean)CommonUtils.fromJson(jsonStr,
                        LogUploadResBean.class);

                logger.info("Upload Response : \n %s",
                        LogFormat.LogFormatType.JSON, resBean);
                logger.info("Upload response ok");
            }
        } catch (Exception e) {
            // The result stays null here, and handleUploadResponse treats null as a failed upload.
            logger.error("Upload parse exception :  ", e);
        }
        return resBean;
    }

    /**
     * Returns the current upload file name and clears it.
     */
    public static String takeCurrentFileName() {
        // The name is cleared to an empty string, which the isEmpty check in postUploadData also
        // skips, so no type override happens until the next build.
        String name = currentFileName;
        setFileName("");
        return name;
    }

    private static void setFileName(String fileName) {
        currentFileName = fileName;
    }
}
