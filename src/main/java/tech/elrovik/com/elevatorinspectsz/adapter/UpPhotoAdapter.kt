/*
 * Shows up to three photos for one photo group, plus an add tile at the end while fewer than three
 * exist. Each photo is drawn from a local file, rotated by an angle, or loaded from its download
 * path with Glide. It is labelled as uploaded or not uploaded. Delete crosses and the add tile
 * respond only when status is 0. A delete either drops the bean locally or posts a server delete
 * keyed by formId and a code built from the group type and position, and the bean is removed when
 * the server reports success. Host screens receive add, enlarge and delete events through the two
 * listener interfaces.
 */
package tech.elrovik.com.elevatorinspectsz.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import org.xutils.common.Callback
import org.xutils.x

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.application.MyApplication
import tech.elrovik.com.elevatorinspectsz.bean.CancelPictureJson
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean
import tech.elrovik.com.elevatorinspectsz.bean.Result
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils
import tech.elrovik.com.elevatorinspectsz.utils.PictureUtil
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

/**
 * mData is changed in place by deletes, so the caller's list shrinks too. type is the photo group
 * handed back to listeners and mapped to a server code. status 0 makes the grid editable, and any
 * other value makes it read-only.
 */
class UpPhotoAdapter(
    private var mData: ArrayList<PictureBean>,
    private var mContext: Context,
    private var type: Int?,
    private var status: Int?,
    private var formId: String
) : RecyclerView.Adapter<UpPhotoAdapter.PaypicHolder>() {

    /**
     * Both listeners stay null until their setters run, and every call goes through ?., so events
     * are silently dropped until a host registers.
     */
    private var onItemClickListener: OnItemClickListener? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaypicHolder {
        val view = XMLParseInstrumentation.inflate(parent.context, R.layout.item_feed_back_picture, null)
        return PaypicHolder(view)
    }

    override fun onBindViewHolder(holder: PaypicHolder, position: Int) {
        // Holders are recycled, so the cross and image visibility are reset first; otherwise a
        // holder that last showed a photo would keep its cross.
        holder.item_del_iv_icon_back.visibility = View.GONE
        holder.item_pay_pic.visibility = View.VISIBLE
        // The slot one past the last bean is the add tile. For example, with two beans, positions
        // 0 and 1 are photos and position 2 is the add tile.
        if (position == mData.size) {
            if (status != null && status == 0) {
                holder.item_pay_pic.visibility = View.VISIBLE
            } else {
                holder.item_pay_pic.visibility = View.GONE
            }
            holder.item_pay_pic.setImageResource(R.drawable.up_picture)
            holder.tv_up_status.visibility = View.GONE
            // The lambda captures the position from bind time; notifyDataSetChanged after each
            // removal rebinds every holder with fresh positions.
            holder.itemView.setOnClickListener {
                if (position == mData.size) {
                    if (status != null && status == 0) {
                        onItemClickListener?.onBack(position, type)
                    }
                }
            }
        } else {
            holder.itemView.setOnClickListener {
                if (position != mData.size) {
                    onItemClickListener?.onBigImage(position)
                }
            }
            val bean = mData[position]
            // A bean with neither a local file nor a download path gets no image, label or delete
            // handler in this bind.
            if (!TextUtils.isEmpty(bean.uploadFile) || !TextUtils.isEmpty(bean.downloadPath)) {
                try {
                    // upStatue 1 means the photo has not been uploaded yet; every other value is
                    // shown as uploaded.
                    if (bean.upStatue == 1) {
                        holder.tv_up_status.visibility = View.VISIBLE
                        holder.tv_up_status.setText(R.string.not_uploaded)
                        holder.tv_up_status.setTextColor(mContext.resources.getColor(R.color.red))
                    } else {
                        holder.tv_up_status.visibility = View.VISIBLE
                        holder.tv_up_status.setText(R.string.uploaded)
                        holder.tv_up_status.setTextColor(mContext.resources.getColor(R.color.green))
                    }
                    if ("2" == bean.photoType1) {
                        // Map the stored orientation value to a rotation angle
                        var degree = 0
                        when (bean.degree) {
                            3 -> degree = 180
                            6 -> degree = 90
                            8 -> degree = 270
                        }
                        // The file is decoded and rotated by the mapped angle, so a stored degree
                        // of 6 draws the photo turned 90, and values other than 3, 6 or 8 draw it
                        // unturned.
                        val bt = BitmapFactoryInstrumentation.decodeFile(bean.uploadFile)
                        val current = PictureUtil.rotateBitmap(degree, bt)
                        holder.item_pay_pic.setImageBitmap(current)
                        holder.item_del_iv_icon_back.visibility = View.VISIBLE
                    } else if ("1" == bean.photoType1) {
                        // For type "1" the angle comes from PictureUtil reading the file itself
                        // rather than from the bean.
                        val degree = PictureUtil.readPictureDegree(bean.uploadFile)
                        val bt = BitmapFactoryInstrumentation.decodeFile(bean.uploadFile)
                        val current = PictureUtil.rotateBitmap(degree, bt)
                        holder.item_pay_pic.setImageBitmap(current)
                        holder.item_del_iv_icon_back.visibility = View.VISIBLE
                    } else if ("3" == bean.photoType1) {
                        // Type "3" is a remote image with memory and disk caching both off, so
                        // each bind reloads it from downloadPath.
                        Glide.with(mContext)
                            .load(bean.downloadPath)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(holder.item_pay_pic)
                        holder.item_del_iv_icon_back.visibility = View.VISIBLE
                    }
                    // Status has the last word on the cross, overriding the per-type settings
                    // above; a non-zero status also hides the upload label.
                    if (status != null && status == 0) {
                        holder.item_del_iv_icon_back.visibility = View.VISIBLE
                    } else {
                        holder.item_del_iv_icon_back.visibility = View.GONE
                        holder.tv_up_status.visibility = View.GONE
                    }
                    if (position < mData.size) {
                        holder.item_del_iv_icon_back.setOnClickListener {
                            if (TextUtils.isEmpty(bean.downloadPath) && TextUtils.isEmpty(bean.uploadFile)) {
                                mData.removeAt(position)
                                notifyDataSetChanged()
                                onDeleteClickListener?.onDelete(type)
                            } else {
                                // Beans that have a path go through the server delete.
                                cancelPicture(position, type)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while decoding or displaying is printed and swallowed, leaving
                    // the tile only partly set up.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Fewer than three beans adds one add tile: 0 beans gives 1 item and 2 beans gives 3
        // items. Exactly three beans gives 3 items and no add tile.
        return if (mData.size != 3) mData.size + 1 else 3

    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener
    }


    /**
     * Called after a bean is removed, with the group type so the host can refresh that group.
     */
    interface OnDeleteClickListener {
        fun onDelete(backType: Int?)
    }


    /**
     * onBack fires for the add tile only when status is 0; onBigImage fires for any photo tile.
     */
    interface OnItemClickListener {
        fun onBack(position: Int, backType: Int?)
        fun onBigImage(position: Int)
    }

    class PaypicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item_pay_pic: ImageView = itemView.findViewById(R.id.im_picture_1)
        var item_del_iv_icon_back: ImageView = itemView.findViewById(R.id.im_picture_cross_1)
        var tv_up_status: TextView = itemView.findViewById(R.id.tv_up_status)
    }


    /**
     * 删除图片
     */
    private fun cancelPicture(position: Int, photoType: Int?) {
        // When offline, the bean is removed locally right after the notNet toast, with no server
        // request.
        if (NetUtils.isNetworkConnected(mContext)) {
            val url = MyApplication.curApp.getLOCALHOST_IP() + "/elmt/failureReport/uploadPhotoDelete"
            val params = RequestParamsCustom.createRequestParams(url)
            val cancelPictureJson = CancelPictureJson()
            cancelPictureJson.failureId = formId
            // The bean is captured now so the success handler can find it by identity later;
            // getOrNull yields null for an out-of-range position.
            val target = mData.getOrNull(position)
            val mGson = Gson()
            // Server photo code: three slots per group, groups 1..3 give codes 1..9
            var type = 0
            // Codes follow (group - 1) * 3 + position + 1. For example, group 2 at position 1
            // gives 5. A null group, a group outside 1 to 3 or a position outside 0 to 2 leaves
            // the code at 0.
            if (photoType != null) {
                when (photoType) {
                    1 -> {
                        when (position) {
                            0 -> type = 1
                            1 -> type = 2
                            2 -> type = 3
                        }
                    }
                    2 -> {
                        when (position) {
                            0 -> {
                                type = 4
                            }
                            1 -> {
                                type = 5
                            }
                            2 -> type = 6
                        }
                    }
                    3 -> {
                        when (position) {
                            0 -> type = 7
                            1 -> type = 8
                            2 -> type = 9
                        }
                    }
                }
            }
            cancelPictureJson.photoType = type.toString()
            // The body is the JSON form of CancelPictureJson, carrying failureId and the photoType
            // code as a string.
            params.isAsJsonContent = true
            params.bodyContent = mGson.toJson(cancelPictureJson)

            // The post is asynchronous, so mData may change before any callback runs.
            x.http().post(params, object : CustomCommonCallback<String>() {
                override fun onDecrypSuccess(result: String?) {
                    // An empty response is ignored, with no toast and no removal.
                    if (!TextUtils.isEmpty(result)) {
                        val type = object : TypeToken<Result<*>>() {}.type
                        val fromJson = mGson.fromJson<Result<*>>(result, type)
                        // The server's message is toasted whether or not the delete succeeded.
                        ToastUtils.show(mContext, fromJson.message)
                        val code = fromJson.code
                        // Success is any code containing "SUCC"; other codes leave the list
                        // untouched.
                        if (code.contains("SUCC")) {

                            // The bean captured when the request was made is located again here,
                            // since other deletes may have shifted the positions meanwhile.
                            val index = mData.indexOfFirst { it === target }
                            // If the bean is already gone, the index is -1, so nothing is removed
                            // and no delete event fires.
                            if (index >= 0) {
                                mData.removeAt(index)
                                notifyDataSetChanged()
                                onDeleteClickListener?.onDelete(photoType)
                            }
                        }
                    }
                }

                override fun onFinished() {}

                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    // The error text is prefixed with the toast_tips_33 string, then the base
                    // callback's handling still runs.
                    ToastUtils.show(mContext, mContext.getString(R.string.toast_tips_33) + ex.message)
                    super.onError(ex, isOnCallback)
                }

                // A cancelled request is ignored, so the bean stays in the list.
                override fun onCancelled(cex: Callback.CancelledException) {
                }

            })
        } else {
            ToastUtils.show(mContext, mContext.getString(R.string.notNet))
            // The delete event fires here even though the server was never told.
            mData.removeAt(position)
            notifyDataSetChanged()
            onDeleteClickListener?.onDelete(photoType)
        }

    }
}
