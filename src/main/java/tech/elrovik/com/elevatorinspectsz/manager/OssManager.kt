/*
 * Uploads watermarked pictures to Alibaba Cloud OSS one at a time. initOss must run first: it
 * keeps the context, builds an OSSClient from the STS credential URL and from the endpoint and
 * bucket name stored in preferences, and wraps the client in OssService. dealPicture then copies
 * each picture that has a watermark path and upStatue 1 into the shared upPictureBeanList and
 * starts upPictureToOss on the first one. Each success callback takes the next item from that
 * list, so uploads run strictly in sequence, and the callback gets SUCCESS after the last item or
 * FAILURE at the first problem.
 */
package tech.elrovik.com.elevatorinspectsz.manager

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean
import tech.elrovik.com.elevatorinspectsz.http.oos.OssService
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

/**
 * desc   : 上传至oss的管理类
 */
object OssManager {
    /**
     * These are the result codes passed to MyCallback.onResult.
     */
    var SUCCESS = 1
    var FAILURE = -1
    internal var context:Context? = null
    /**
     * Holds the pictures still waiting to upload. dealPicture clears and refills it,
     * upPictureToOss drains it from the front, and it carries state across asynchronous callbacks.
     */
    internal val upPictureBeanList:MutableList<PictureBean> = mutableListOf()
    var mOssService: OssService? = null
    /**
     * 初始化oss
     */
    fun initOss(context: Context) {
        try {
            this.context = context
            val OSS_STS_SERVER = MyApplication.curApp?.getOss_sts_url()
            // The scheme is fixed to plain http and put in front of the stored host.
            val ENDPOINT = "http://" + SharedUtil.newInstance().getString("endpoint")
            val BUCKET_NAME = SharedUtil.newInstance().getString("bucketName")
            // The credential provider obtains temporary credentials from the STS server URL.
            val credentialProvider = OSSAuthCredentialsProvider(OSS_STS_SERVER)
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时，默认15秒
            conf.socketTimeout = 15 * 1000 // socket超时，默认15秒
            conf.maxConcurrentRequest = 5 // 最大并发请求书，默认5个
            conf.maxErrorRetry = 2 // 失败后最大重试次数，默认2次
            val oss = OSSClient(MyApplication.curApp, ENDPOINT, credentialProvider, conf)
            mOssService = OssService(oss, BUCKET_NAME)
            OSSLog.enableLog()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * 上传图片至oss
     */
    fun dealPicture(pictureList:List<PictureBean>,callback:MyCallback?){

        for(i in 0 until pictureList.size){
            val item = pictureList[i]
            if (item.uploadFileThumb.isNullOrEmpty()){
            }else if (item.watermarkPicAddress.isNullOrEmpty()){
            }
        }

        // This check runs before the queue is touched, so an offline call returns FAILURE without
        // clearing an earlier queue.
        if (!NetUtils.isNetworkConnected(context)){
            ToastUtils.showShort(context,context?.resources?.getString(R.string.notNet))
            callback?.onResult(FAILURE)
            return
        }

        upPictureBeanList.clear()
        for (i in 0 until pictureList.size){

            val pictureBean = pictureList[i]
            // Example: for three pictures with upStatue 1, 1 and 0, where the second has no
            // watermark path, only the first is queued.
            if (!pictureBean.watermarkPicAddress.isNullOrEmpty()&&pictureBean.upStatue==1){
                upPictureBeanList.add(pictureBean)

            }
        }

        if (upPictureBeanList.size>0){
            // Only the first upload starts here; the rest are chained from each success callback.
            upPictureToOss(upPictureBeanList.removeAt(0),callback)
        }else{
            // An empty selection is reported as SUCCESS without contacting OSS.
            callback?.onResult(SUCCESS)
        }
    }

    /**
     * 上传图片
     */
    private fun upPictureToOss(item: PictureBean, callback: MyCallback?) {
        if (NetUtils.isNetworkConnected(context)) {
            // Returning here reports FAILURE to the caller.
            if(mOssService == null || item.watermarkPicAddress.isNullOrEmpty()){
                callback?.onResult(FAILURE)
                return
            }
            LogUtils.d("ossFileName", item.ossFileName)
            mOssService?.asyncPutImage(item.ossFileName, item.watermarkPicAddress)
            // The handler is installed on the shared OssService for this item and replaces the one
            // set for the previous item.
            mOssService?.setPutCallback(object : OssService.PutImageCallback {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    // Marks this bean as uploaded, and since the queue holds the caller's own
                    // objects, the caller's list sees the flag.
                    item.ossUpSuccess = 1
                    if (upPictureBeanList.size > 0) {
                        upPictureToOss(upPictureBeanList.removeAt(0), callback)
                    } else {
                        callback?.onResult(SUCCESS)
                    }
                }

                override fun onFailure(info: String) {
                    // A failure ends the chain, and any items still queued stay in
                    // upPictureBeanList until the next dealPicture clears it.
                    callback?.onResult(FAILURE)
                    ToastUtils.show(context,item.title+context?.getString(R.string.toast_tips_37)+info)
                }
            })
        } else {
            callback?.onResult(FAILURE)
            ToastUtils.showShort(context, context?.resources?.getString(R.string.notNet))
        }
    }

    /**
     * Receives SUCCESS or FAILURE from dealPicture and from the upload chain it starts.
     */
    interface MyCallback {
        fun onResult(result:Int)
    }


}
