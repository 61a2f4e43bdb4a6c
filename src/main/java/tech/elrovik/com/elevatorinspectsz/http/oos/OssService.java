/*
 * Wraps an OSS client bound to one bucket. asyncPutImage checks its arguments, then starts an
 * asynchronous put of the local file. Both its early argument failures and the OSS results are
 * posted to the main looper. The callback field is read inside each posted task, so the callback
 * set at that moment gets the result, and none is called while it is null.
 */
package tech.elrovik.com.elevatorinspectsz.http.oos;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Uploads local files to one OSS bucket. The result goes to the PutImageCallback set at the time
 * the upload ends, on the main thread, so callers may set it right after starting the upload.
 */
public class OssService {

    private static final String TAG = "OssService";

    private final OSS oss;
    private final String bucketName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set from any thread and read in the tasks on the main thread, hence volatile.
     */
    private volatile PutImageCallback putCallback;

    public OssService(OSS oss, String bucketName) {
        this.oss = oss;
        this.bucketName = bucketName;
    }

    public void setPutCallback(PutImageCallback putCallback) {
        this.putCallback = putCallback;
    }

    /**
     * Puts the file at localFile under the object name objectKey.
     */
    public void asyncPutImage(String objectKey, String localFile) {
        if (TextUtils.isEmpty(objectKey)) {
            // Even an invalid call reports through the main looper, never before asyncPutImage
            // returns.
            postFailure("object name is empty");
            return;
        }
        // The path must name an existing regular file; a directory or a missing file fails here.
        if (TextUtils.isEmpty(localFile) || !new File(localFile).isFile()) {
            postFailure("file not found: " + localFile);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localFile);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "put " + objectKey + " ETag " + result.getETag());
                // OSS calls back off the main thread; the result is handed over through
                // mainHandler.
                mainHandler.post(() -> {
                    PutImageCallback callback = putCallback;
                    if (callback != null) {
                        callback.onSuccess(request, result);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // A service error is preferred because it carries the server's code, giving "code:
                // message"; with neither exception the text is "".
                String info;
                if (serviceException != null) {
                    info = serviceException.getErrorCode() + ": " + serviceException.getMessage();
                } else if (clientException != null) {
                    info = clientException.getMessage();
                } else {
                    info = "";
                }
                Log.e(TAG, "put " + objectKey + " failed: " + info);
                // Reaches the caller through the same main-thread path as the argument checks.
                postFailure(info);
            }
        });
    }

    private void postFailure(String info) {
        mainHandler.post(() -> {
            PutImageCallback callback = putCallback;
            if (callback != null) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Both methods run on the main thread.
     */
    public interface PutImageCallback {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(String info);
    }
}
