/*
 * Uploads one local file to an OSS bucket and reports the result to the UploadStateCallback given
 * to the constructor. The constructor builds the OSS client once and wraps it in an OssService. It
 * reads the STS credential URL from the application object and the endpoint and bucket name from
 * SharedUtil. executeUpload then stores the file path and starts an asynchronous put through that
 * service. It also registers a callback that sends success or failure, keyed by the object name,
 * to the caller. If client setup throws, mOssService stays null, and later uploads neither run nor
 * report anything.
 */
package tech.elrovik.com.elevatorinspectsz.http.oos;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.http.oos.impl.IRequestCallback;
import tech.elrovik.com.elevatorinspectsz.http.oos.impl.UploadStateCallback;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

public class UploadTask implements IRequestCallback {

    private final UploadStateCallback uploadStateCallback;
    private OssService mOssService;
    private String uploadFilePath = null;
    private final String uploadFileName = null;
    /**
     * Written by cancelUpload, possibly from another thread; volatile makes that write visible to
     * other threads.
     */
    private volatile boolean isCancelled;
    private static final String TAG = "UploadTask";

    public static final int STATE_UPLOAD_FAILED = -1;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_UPLOAD_SUCCESS = 2;
    private static final String BUCKET_TYPE_KEY = "bucketType=%s&file=%s";

    public UploadTask(UploadStateCallback uploadStateCallback) {
        this.uploadStateCallback = uploadStateCallback;
        initOss();
    }

    /**
     * The path is stored in the field first because initUpload reads uploadFilePath from the
     * field, not from a parameter.
     */
    public void executeUpload(String uploadFileName, String uploadFilePath, int uploadType) {
        this.uploadFilePath = uploadFilePath;
        initUpload(uploadFileName);
    }

    public void cancelUpload() {
        isCancelled = true;
        Log.d(TAG, "upload cancelUpload isCancelled: " + isCancelled);
    }

    private void initOss() {
        OSSClient mAliOSSClient = null;
        try {
            String ossStsUrl = MyApplication.curApp.getOss_sts_url();
            String ossEndpoint = "http://" + SharedUtil.newInstance().getString("endpoint");
            String ossBucketName = SharedUtil.newInstance().getString("bucketName");

            // 1. 通过STS地址获取凭证
            OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ossStsUrl);
            // 2. 设置网络参数
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(60 * 1000); // socket超时60秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

            // 3. 创建OSS客户端实例
            mAliOSSClient = new OSSClient(MyApplication.curApp, ossEndpoint, credentialProvider, conf);
            // mOssService is assigned only if every step above succeeded; any exception leaves it
            // null, and initUpload then skips the upload.
            mOssService = new OssService(mAliOSSClient, ossBucketName);

            // 打开调试日志
            OSSLog.enableLog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUpload(String ossFileName) {
        // Any exception while starting the upload is caught and dropped, so the caller gets
        // neither success nor failure in that case.
        try {
            if (mOssService != null) {
                mOssService.asyncPutImage(ossFileName, uploadFilePath);
                mOssService.setPutCallback(new OssService.PutImageCallback() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Both handlers report the OSS object name, not a URL, as the request URL
                        // given to the caller.
                        String requestUrl = ossFileName;
                        Log.d(TAG, "上传文件到oss-" + requestUrl + "成功：");
                        uploadStateCallback.onUploadSuccess(requestUrl);
                    }


                    @Override
                    public void onFailure(String info) {
                        String requestUrl = ossFileName;
                        Log.d(TAG, "上传文件到oss-" + requestUrl + "失败：" + info);
                        uploadStateCallback.onUploadFail(requestUrl, info);
                    }
                });
            }
        } catch (Exception e) {
        }
    }


    public String getUploadFilePath() {
        return uploadFilePath;
    }

    /**
     * These IRequestCallback methods only log or do nothing; upload outcomes reach the caller
     * through the OSS callback registered in initUpload.
     */
    @Override
    public void onFaile(String errMsg, String httpUrl, String requestTag) {
        Log.d( TAG,"http onFaile errMsg:" + errMsg );
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(String result, String httpUrl, String requestTag) {

    }
}
