/*
 * Shows the maintenance pictures (remark1 1) or other pictures (remark1 2) of one maintenance
 * record as a list, merging the server's photo list with rows stored locally through LitePal.
 * Tapping an empty slot opens a bottom sheet for camera or gallery. onActivityResult checks the
 * photo, and addWakerparkPic draws a text watermark on a worker thread, saves the file and the
 * row, then posts message 1 to the handler. That handler refreshes the row and calls
 * upPictureToOss, which queues every watermarked row with upStatue 1 and sends them to OSS one
 * after another; an empty queue leads to upData, which posts the OSS paths to the server and marks
 * matched rows as uploaded. The shared mData list, choosePosition and the otherPhotoType counter
 * link these steps, so choosePosition must be set before a picker result comes back.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.LitePal;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.CancelPictureJson;
import tech.elrovik.com.elevatorinspectsz.bean.HeadImageBean;
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.UpPictureBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.http.oos.OssService;
import tech.elrovik.com.elevatorinspectsz.utils.BitmapUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.CommonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ImageUtil;
import tech.elrovik.com.elevatorinspectsz.utils.LocalUtil;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.TakePhotoUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * 保养图片单个、批量上传
 */
@ContentView(value = R.layout.activity_up_picture)
public class UpPictureActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    private static final String TAG = "UpPictureActivity";

    /**
     * 相册
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    /**
     * 拍照
     */
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    /**
     * Request code that onActivityResult routes to setImageToHeadView when result data is present.
     */
    private static final int REQUEST_CROP = 101;
    /**
     * 头像名称
     */
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Rows bound by the adapter. Indexes into this list are the positions passed to
     * notifyItemChanged and stored in choosePosition, so every add or remove is followed by an
     * adapter notify.
     */
    private final List<PictureBean> mData = new ArrayList<>();
    @ContentView(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ContentView(R.id.iv_back)
    private ImageView mBackImg;
    @ContentView(R.id.tv_title)
    private TextView mTitleTxt;
    @ContentView(R.id.btn_up)
    private Button mBtnUp;
    @ContentView(R.id.btn_1)
    private Button btn_1;
    private Gson mGson;
    private RecyclerAdapter mAdapter;
    private MyApplication app;
    /**
     * Replaced in addWakerparkPic by a per-day, per-record subfolder under the same root, which is
     * also used to build the saved file path.
     */
    private String dirName = "/wakerparkPic";
    private TextView mTakePicture;
    private TextView mPhotoAlbum;
    private TextView mCancel;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Shared by every request method; each one builds a new instance before sending, so only the
     * latest request's parameters are kept here.
     */
    private RequestParams mRequestParams;
    private TakePhotoUtil takePhotoUtil;
    private DialogUtils dialogUtils;
    // 是否点击了提交按钮
    private boolean isDialog = false;
    /**
     * Index in mData of the slot the user last tapped. It is set when the picker sheet or the
     * delete dialog opens, and read when the camera or gallery result returns and in
     * cancelPicture.
     */
    private int choosePosition;
    /**
     * Taken from the intent, with -1 when absent. Only 0 shows the submit button and the delete
     * icon on filled slots, and only 0 appends the trailing blank "other" slot.
     */
    private int status;
    /**
     * Stays null if initOss throws, in which case upPictureToOss(PictureBean) sends nothing.
     */
    private OssService mOssService;
    /**
     * Next photoType given to a blank "other" slot. initData loads it from preferences,
     * createListData raises it past the last listed custom type, and the handler increments it
     * each time the last slot receives a photo.
     */
    private int otherPhotoType = 50;//其他图片开始下标
    /**
     * Threshold on photoType. Rows below it are user-added "other" slots: their title can be
     * edited and cancelPicture removes them entirely. Rows at or above it are fixed slots that are
     * only emptied.
     */
    private int setPhotoType = 100;//其他图片上限
    private String recordId;//主表id
    private String sbpz;//设备品种
    /**
     * Defaults to 0 when the intent has no extra, which matches neither branch used in this class.
     */
    private int remark1;//1:保养图片 2：其他图片
    private String sbsyqy;//设备所在区域
    /**
     * Adapter position of the title field that last gained focus.
     */
    private int etFocusPosition;
    public AMapLocationClient mLocationClient = null;
    /**
     * Handler built while the activity is constructed, so it runs on the main thread. It receives
     * results from the watermark thread and OSS callbacks, letting toasts and adapter updates run
     * there. Message codes: 0 is a failure carrying text under "exception", 1 means a watermark
     * was saved for row arg1, 4 means the OSS queue is empty, and 2, 3 and 5 show toasts.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    String exception = bundle.getString("exception");
                    ToastUtils.show(UpPictureActivity.this, getString(R.string.load_pic_fail) + ":" + exception);
                    break;
                case 1:
                    // arg1 is the mData index the watermark was drawn for.
                    int currentPosition = msg.arg1;
                    mAdapter.notifyItemChanged(currentPosition);
                    // When the last row of an "other" list gets a photo, a fresh blank slot with
                    // the next photoType is appended so the user can keep adding. With 3 rows and
                    // otherPhotoType 52, filling row 2 adds row 3 with type 53, titled other plus
                    // 4.
                    if (remark1 == 2 && currentPosition == mData.size() - 1) {
                        otherPhotoType++;
                        PictureBean pictureBean = new PictureBean();
                        pictureBean.setRecordId(recordId);
                        pictureBean.setRemark1(remark1);
                        pictureBean.setPhotoType(otherPhotoType);
                        pictureBean.setTitle(getString(R.string.other) + (mData.size() + 1));
                        mData.add(pictureBean);
                        mAdapter.notifyItemInserted(mData.size() - 1);
                    }
                    //上传Oss
                    upPictureToOss();
                    break;
                case 2:
                    ToastUtils.show(UpPictureActivity.this, getString(R.string.toast_tips_29));
                    break;
                case 3:
                    ToastUtils.show(UpPictureActivity.this, getString(R.string.toast_tips_30));
                    break;
                case 4:
                    // Posted by the OSS success callback once the upload queue is empty. It moves
                    // on to sending the metadata.
                    upData();
                    break;
                case 5:
                    Bundle data = msg.getData();
                    // The title extra is optional. Without it the toast shows only the base text.
                    String title = "";
                    if (data != null) {
                        title = data.getString("title", "");
                    }
                    if (!TextUtils.isEmpty(title)) {
                        ToastUtils.show(UpPictureActivity.this, getString(R.string.toast_tips_31) + title);
                    } else {
                        ToastUtils.show(UpPictureActivity.this, getString(R.string.toast_tips_31));
                    }
                    // Closes any progress dialog left open by an upload that ended with this
                    // message.
                    if (dialogUtils.isDialogShow()) {
                        dialogUtils.closeDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private String btnType;
    /**
     * Built once when the activity object is constructed, so the timestamp in its name is the
     * construction time.
     */
    private final File file = new File(Environment.getExternalStorageDirectory(),
            getPhotoFileName());
    /**
     * Filled only by onLocationChanged. While empty, the camera path falls back to the sign-in
     * address and coordinates.
     */
    private String currentLocalAddress;
    /**
     * Set from location results after extra decimals are added; used in the camera watermark.
     */
    private double localLatitude;
    private double localLongitude;
    private String currentTime;
    /**
     * setImageToHeadView does nothing while this is null.
     */
    private Uri mCutUri;
    /**
     * Sent as the multipart part named "file" in setImageToHeadView.
     */
    private Object mCutFile;
    /**
     * Address and time taken from a gallery photo's EXIF data in deaPhoto; used for that photo's
     * watermark.
     */
    private String photoLocalAddress;
    private String photoTime;
    /**
     * Local rows loaded in initData. dealPicture replaces it with the merged server-and-local
     * list.
     */
    private List<PictureBean> pictureDbList;

    /**
     * OSS upload queue. upPictureToOss() rebuilds it, and each success callback takes the next
     * item from the front.
     */
    private final List<PictureBean> upPictureBeanList = new ArrayList<>();
    /**
     * Runs the placeholder-image task started in initData.
     */
    ExecutorService cacheThreadPool = Executors.newCachedThreadPool();
    /**
     * Sign-in coordinates and address from the intent. The camera path uses them when no location
     * result exists, and they are passed on to the "other pictures" screen.
     */
    private Double signLatitude;
    private Double signLongitude;
    private String signAddress;
    private String maintenanceUnitCode;
    /**
     * Path of the placeholder image shown in previews for rows without a photo. A pool thread
     * fills it in initData and caches it in preferences under no_data_path.
     */
    private String noDataPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        LayoutInject.inject(this);
        mGson = new Gson();
        dialogUtils = new DialogUtils(this);
        dialogUtils.setOnBackKeyListener();
        app = MyApplication.curApp;
        // A missing extra gives -1, which leaves the screen read-only.
        status = getIntent().getIntExtra("status", -1);
        // initView must run first: it creates mAdapter and bottomSheetDialog, and the list-loading
        // callbacks started in initData notify that adapter.
        initView();
        initOss();
        initData();
        // Location tracking starts only after fine location is granted. If it is denied,
        // currentLocalAddress stays empty and camera photos are stamped with the sign-in address.
        settingPermissions(getString(R.string.permissions_tips_6), new DoAfterGrand() {
            @Override
            public void doAfterGrandListener() {
                initLocation();
            }

            @Override
            public void doAfterDeniedListener() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        takePhotoUtil = null;
        // Stops the location client, which only exists if the permission was granted.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    private void initView() {
        mBackImg.setOnClickListener(this);
        mBtnUp.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        // On a read-only screen the submit button is hidden.
        if (status != 0) {
            mBtnUp.setVisibility(View.GONE);
        }
        mAdapter = new RecyclerAdapter<PictureBean>(this, mData, R.layout.item_up_pic) {
            @Override
            public void convert(final RecycleHolder holder, final PictureBean data, final int position) {
                // Binding does nothing when the list is empty.
                if (mData.size() != 0) {
                    holder.setText(R.id.tv_title, StrKit.getContent(data.getTitle()));
                    if (remark1 == 2) {
                        // In an "other" list the title view is an EditText, so users can name
                        // custom slots.
                        EditText tv_title = (EditText) holder.findView(R.id.tv_title);
                        tv_title.removeTextChangedListener(null);
                        holder.findView(R.id.im_edit).setVisibility(View.VISIBLE);
                        tv_title.setFocusableInTouchMode(status == 0);
                        try {
                            //PhotoType 小于 setPhotoType 的图片才能编辑标题
                            if (Integer.valueOf(data.getPhotoType()) >= setPhotoType) {
                                tv_title.setFocusableInTouchMode(false);
                                holder.findView(R.id.im_edit).setVisibility(View.GONE);
                            } else {
                                tv_title.setFocusableInTouchMode(true);
                                holder.findView(R.id.im_edit).setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Each edit copies the text into this row's bean, sets ossUpSuccess to 1
                        // so that upData includes the row with its new title even if no new file
                        // was uploaded, and saves it.
                        TextWatcher textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                data.setTitle(s.toString());
                                data.setOssUpSuccess(1);
                                data.save();
                            }
                        };
                        // The watcher is attached only between focus gain and focus loss, so text
                        // set during binding does not trigger a save into the bean.
                        tv_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    etFocusPosition = holder.getAdapterPosition();
                                    tv_title.addTextChangedListener(textWatcher);
                                    if (etFocusPosition == holder.getAdapterPosition()) {
                                        // Puts the cursor after the existing title when the field
                                        // gains focus.
                                        tv_title.setSelection(tv_title.getText().length());
                                    }
                                } else {
                                    tv_title.removeTextChangedListener(textWatcher);
                                    if (etFocusPosition == holder.getAdapterPosition()) {
                                        // Hides the keyboard when the field loses focus.
                                        KeyboardUtils.hideSoftInput(tv_title);
                                    }
                                }
                            }
                        });
                    }
                    //上传状态
                    TextView upStatusTextView = (TextView) holder.findView(R.id.tv_up_status);
                    // upStatue 1 means a local photo not yet accepted by the server (red "not
                    // uploaded"). Every other value is shown as uploaded. createListData sets 2 on
                    // rows that have a server path.
                    if (data.getUpStatue() == 1) {
                        upStatusTextView.setVisibility(View.VISIBLE);
                        upStatusTextView.setText(R.string.not_uploaded);
                        upStatusTextView.setTextColor(getResources().getColor(R.color.red));
                    } else if (data.getUpStatue() == 2) {
                        upStatusTextView.setVisibility(View.VISIBLE);
                        upStatusTextView.setText(R.string.uploaded);
                        upStatusTextView.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        upStatusTextView.setVisibility(View.VISIBLE);
                        upStatusTextView.setText(R.string.uploaded);
                        upStatusTextView.setTextColor(getResources().getColor(R.color.green));
                    }
                    // Display priority: the local watermark file first, then the server path,
                    // otherwise an empty slot with the camera prompt.
                    if (!TextUtils.isEmpty(data.getWatermarkPicAddress())) {
                        holder.findView(R.id.im_camera).setVisibility(View.VISIBLE);
                        holder.findView(R.id.im_camera_top).setVisibility(View.GONE);
                        if (status != 0) {
                            holder.findView(R.id.im_camera_right).setVisibility(View.GONE);
                        } else {
                            holder.findView(R.id.im_camera_right).setVisibility(View.VISIBLE);
                        }
                        // Loads the local watermark file, passing the stored rotation degree.
                        holder.setImageUri(UpPictureActivity.this, R.id.im_camera, data.getWatermarkPicAddress(), data.getDegree());
                    } else if (!TextUtils.isEmpty(data.getUploadFile())) {
                        holder.findView(R.id.im_camera).setVisibility(View.VISIBLE);
                        holder.findView(R.id.im_camera_top).setVisibility(View.GONE);
                        if (status != 0) {
                            holder.findView(R.id.im_camera_right).setVisibility(View.GONE);
                        } else {
                            holder.findView(R.id.im_camera_right).setVisibility(View.VISIBLE);
                        }
                        ImageView imCamera = (ImageView) holder.findView(R.id.im_camera);
                        // Adds a leading slash so that the file-server prefix and the path join
                        // with exactly one slash. The change is made on the bean but not saved
                        // here.
                        if (!data.getUploadFile().startsWith("/")) {
                            data.setUploadFile("/" + data.getUploadFile());
                        }
                        // The x-oss-process query asks the OSS image service for a copy scaled to
                        // 50 percent, to keep list thumbnails light.
                        String url = myApplication.getFileserver() + data.getUploadFile() + "?x-oss-process=image/resize,p_50";
                        Glide.with(UpPictureActivity.this)
                                .load(url)
                                .listener(new RequestListener<Drawable>() {
                                    // Both callbacks return false, so Glide still sets the image
                                    // or the error placeholder itself.
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .error(R.mipmap.tupianjiazaishibai)
                                .into(imCamera);
                    } else {
                        // Empty slot: only the camera prompt shows and the upload status text is
                        // hidden.
                        holder.findView(R.id.im_camera).setVisibility(View.GONE);
                        holder.findView(R.id.im_camera_top).setVisibility(View.VISIBLE);
                        holder.findView(R.id.im_camera_right).setVisibility(View.GONE);
                        holder.findView(R.id.tv_up_status).setVisibility(View.GONE);
                    }
                    holder.findView(R.id.cv_camera).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete icon is hidden when the slot is empty or the screen is
                            // read-only. With status 0, a hidden icon therefore means an empty
                            // slot, and the tap opens the picker; every other tap opens the
                            // preview.
                            if (holder.findView(R.id.im_camera_right).getVisibility() == View.GONE && status == 0) {
                                bottomSheetDialog.show();
                                choosePosition = position;
                            } else {
                                try {
                                    // Each row adds one entry: its local file, its server URL, or
                                    // the placeholder image. The exception is a last row of an
                                    // "other" list whose photoType is -1, which adds nothing.
                                    ArrayList<String> imgUrls = new ArrayList<>();
                                    for (int i = 0; i < mData.size(); i++) {
                                        if (!TextUtils.isEmpty(mData.get(i).getWatermarkPicAddress())) {
                                            imgUrls.add(mData.get(i).getWatermarkPicAddress());
                                        } else if (!TextUtils.isEmpty(mData.get(i).getUploadFile())) {
                                            imgUrls.add(myApplication.getFileserver() + mData.get(i).getUploadFile());
                                        } else if (remark1 == 2 && i == mData.size() - 1 && mData.get(i).getPhotoType() == -1) {
                                            //补白占位
                                        } else {
                                            imgUrls.add(noDataPath);
                                        }
                                    }
                                    // 图片预览
                                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(UpPictureActivity.this)
                                            // 保存图片的目录，改成你自己要保存图片的目录。如果不传递该参数的话就不显示右上角的保存按钮
                                            .saveImgDir(null);
                                    // One URL opens a single preview, and several open a gallery
                                    // at the tapped position. An empty list builds the intent with
                                    // no photos.
                                    if (imgUrls.size() == 1) {
                                        // 第一个参数 图片地址
                                        photoPreviewIntentBuilder.previewPhoto(imgUrls.get(0));
                                    } else if (imgUrls.size() > 1) {
                                        // 第一个参数 图片地址集合,  第二个参数 当前点击图片的位置
                                        photoPreviewIntentBuilder.previewPhotos(imgUrls).currentPosition(position);
                                    }
                                    startActivity(photoPreviewIntentBuilder.build());
                                } catch (Exception e) {
                                    ToastUtils.show(UpPictureActivity.this, getString(R.string.toast_tips_32));
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // The delete icon asks for confirmation before cancelPicture runs on the slot
                    // stored in choosePosition.
                    holder.findView(R.id.im_camera_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choosePosition = position;
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(UpPictureActivity.this, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitleText(getString(R.string.sweet_alert_title_3));
                            sweetAlertDialog.setConfirmText(getString(R.string.confirm));
                            sweetAlertDialog.setCancelText(getString(R.string.cancel));
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    cancelPicture();
                                    sweetAlertDialog.dismiss();
                                }
                            });
                            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            });
                            sweetAlertDialog.show();
                        }
                    });
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        View view = XMLParseInstrumentation.inflate(this, R.layout.dialog_camera, null);
        mTakePicture = view.findViewById(R.id.tv_take_picture);
        mPhotoAlbum = view.findViewById(R.id.tv_photo_album);
        mCancel = view.findViewById(R.id.tv_cancel);
        mTakePicture.setOnClickListener(this);
        mPhotoAlbum.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // Makes the bottom sheet's container transparent, so only the inflated layout's own
        // background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    private void cancelPicture() {
        // Two paths. A local watermark not yet accepted by the server (upStatue 1) is removed on
        // the device only, without any network call. In every other case the server is asked to
        // delete this photoType, and the same local clearing runs after a SUCC reply.
        PictureBean item = mData.get(choosePosition);
        // The type is captured before the row may be removed, because the response callback needs
        // it afterwards.
        Integer finalPhotoType = item.getPhotoType();
        if (!TextUtils.isEmpty(item.getWatermarkPicAddress()) && item.getUpStatue() == 1) {
            FileUtils.deleteFolderFile(item.getWatermarkPicAddress());
            if (remark1 == 1) {
                item.setWatermarkPicAddress("");
                item.setUploadFile("");
                item.setUploadFileThumb("");
                item.setOssUpSuccess(-1);
                item.save();
                mAdapter.notifyItemChanged(choosePosition);
            } else if (remark1 == 2) {
                // A custom slot is removed from the list and its database row is deleted.
                if (finalPhotoType < setPhotoType) {//自定义的其它图片整项删除
                    mData.remove(item);
                    item.delete();
                    // After removal, the last row is renumbered if it is an "other" row. For rows
                    // [other1, other2, other3] with other2 removed, the last row becomes other
                    // plus the new size, 2.
                    if (mData.get(mData.size() - 1).getTitle().contains(getString(R.string.other))) {//其他名称更改
                        mData.get(mData.size() - 1).setTitle(getString(R.string.other) + mData.size());
                    }
                    // Positions after the removed row shift, so the whole list is refreshed.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A fixed slot stays in the list. Its paths are cleared, and ossUpSuccess -1
                    // keeps upData from sending it.
                    item.setWatermarkPicAddress("");
                    item.setUploadFile("");
                    item.setUploadFileThumb("");
                    item.setOssUpSuccess(-1);
                    item.save();
                    mAdapter.notifyItemChanged(choosePosition);
                }
            }
            return;
        } else {
            // Deleting a photo the server already holds needs the network. Without it, only a
            // toast is shown and nothing changes.
            if (!NetUtils.isNetworkConnected(UpPictureActivity.this)) {
                ToastUtils.show(UpPictureActivity.this, getString(R.string.notNet));
                return;
            }

            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/uploadPhotoDelete");
            dialogUtils.startDialog(R.layout.dialogview, getString(R.string.canceling));
            CancelPictureJson cancelPictureJson = new CancelPictureJson();
            cancelPictureJson.setMainId(recordId);
            // The server identifies the photo by record id plus photoType, sent as a string.
            cancelPictureJson.setPhotoType(String.valueOf(mData.get(choosePosition).getPhotoType()));
            mRequestParams.setAsJsonContent(true);
            mRequestParams.setBodyContent(mGson.toJson(cancelPictureJson));
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type resultType = new TypeToken<Result>() {
                        }.getType();
                        Result mResult = (Result) mGson.fromJson(result, resultType);
                        ToastUtils.show(UpPictureActivity.this, mResult.getMessage());
                        // On any reply whose code does not contain SUCC, the server's message is
                        // shown and nothing changes locally.
                        if (mResult.getCode().contains("SUCC")) {
                            PictureBean item = (PictureBean) mData.get(choosePosition);
                            if (!TextUtils.isEmpty(item.getWatermarkPicAddress())) {
                                FileUtils.deleteFolderFile(item.getWatermarkPicAddress());
                            }
                            if (remark1 == 1) {
                                if (!TextUtils.isEmpty(item.getWatermarkPicAddress())) {
                                    item.setWatermarkPicAddress("");
                                }
                                if (!TextUtils.isEmpty(item.getUploadFile())) {
                                    item.setUploadFile("");
                                }
                                if (!TextUtils.isEmpty(item.getUploadFileThumb())) {
                                    item.setUploadFileThumb("");
                                }
                                item.setOssUpSuccess(-1);
                                item.save();
                                mAdapter.notifyItemChanged(choosePosition);
                            } else if (remark1 == 2) {
                                if (finalPhotoType < setPhotoType) {//自定义的其它图片整项删除
                                    mData.remove(item);
                                    item.delete();
                                    if (mData.get(mData.size() - 1).getTitle().contains("其它")) {
                                        mData.get(mData.size() - 1).setTitle("其它" + mData.size());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (!TextUtils.isEmpty(item.getWatermarkPicAddress())) {
                                        item.setWatermarkPicAddress("");
                                    }
                                    if (!TextUtils.isEmpty(item.getUploadFile())) {
                                        item.setUploadFile("");
                                    }
                                    if (!TextUtils.isEmpty(item.getUploadFileThumb())) {
                                        item.setUploadFileThumb("");
                                    }
                                    item.setOssUpSuccess(-1);
                                    item.save();
                                    mAdapter.notifyItemChanged(choosePosition);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // The error text is shown, then the base callback handles the error.
                    ToastUtils.show(UpPictureActivity.this, getString(R.string.toast_tips_33) + ex.getMessage());
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // Runs after success or error and closes the "canceling" dialog.
                    if (dialogUtils.isDialogShow()) {
                        dialogUtils.closeDialog();
                    }
                }
            });
        }
    }

    /**
     * 初始化Oss
     */
    private void initOss() {
        try {
            String oss_sts_url = myApplication.getOss_sts_url();
            String endpoint = "http://" + SharedUtil.newInstance().getString("endpoint");
            String bucketName = SharedUtil.newInstance().getString("bucketName");
            OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(oss_sts_url);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);//连接超时
            conf.setSocketTimeout(15 * 1000);//socket超时
            conf.setMaxConcurrentRequest(5);//最大并发请求数
            conf.setMaxErrorRetry(2);//失败后最大重试次数
            OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
            mOssService = new OssService(oss, bucketName);
            OSSLog.enableLog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // A stored value of -1 falls back to the defaults of 50 and 100 below.
        otherPhotoType = SharedUtil.newInstance().getInt("customPhotoType");
        setPhotoType = SharedUtil.newInstance().getInt("packPhotoType");
        if (otherPhotoType == -1) {
            otherPhotoType = 50;
        }
        if (setPhotoType == -1) {
            setPhotoType = 100;
        }
        takePhotoUtil = new TakePhotoUtil(this);
        recordId = getIntent().getStringExtra("recordId");
        // The maintenance unit code comes from the logged-in person, not the intent, and becomes
        // one segment of every OSS key.
        maintenanceUnitCode = MyApplication.curApp.getPersonal().getMainUnitCode();
        sbpz = getIntent().getStringExtra("sbpz");
        sbsyqy = getIntent().getStringExtra("sbsyqy");
        // Missing coordinates default to 0.
        signLatitude = getIntent().getDoubleExtra("latitudeNew", 0);
        signLongitude = getIntent().getDoubleExtra("longitudeNew", 0);
        signAddress = getIntent().getStringExtra("signAddress");
        remark1 = getIntent().getIntExtra("remark1", 0);
        // The maintenance screen keeps btn_1 (shown later when btnType is "2"). Any other screen
        // hides it, and remark1 0 also keeps the layout's default title.
        if (remark1 == 1) {
            mTitleTxt.setText(R.string.maintenance_of_pictures);
        } else {
            if (remark1 == 2) {
                mTitleTxt.setText(R.string.other_images);
            }
            btn_1.setVisibility(View.GONE);
        }
        // The second argument of find asks LitePal to load associated models eagerly.
        pictureDbList = LitePal.where("recordId = ? and remark1 = ?", recordId, String.valueOf(remark1))
                .find(PictureBean.class, true);
        // The local rows are passed along so they can be shown if the server cannot be reached.
        initPicture(pictureDbList);

        //生成无照片本地地址
        cacheThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                noDataPath = SharedUtil.newInstance().getString("no_data_path");
                if (TextUtils.isEmpty(noDataPath) || !new File(noDataPath).exists()) {
                    Uri uri = FileUtils.imageTranslateUri(UpPictureActivity.this, R.mipmap.no_picture);
                    noDataPath = FileUtils.uriToFile(uri, UpPictureActivity.this).getAbsolutePath();
                    SharedUtil.newInstance().setString("no_data_path", noDataPath);
                }
            }
        });
    }

    private void initPicture(List<PictureBean> list) {
        if (NetUtils.isNetworkConnected(UpPictureActivity.this)) {
            // The endpoint depends on the user's role. A user who is neither maintenance staff nor
            // safety manager gets an empty URL.
            if (PersonUtil.INSTANCE.isMaintenanceRole(this)) {
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/getUploadPhoto");
            } else if (PersonUtil.INSTANCE.isSafetyManager(this)) {
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findMaintenanceRecordPhoto");
            } else {
                mRequestParams = RequestParamsCustom.createRequestParams("");
            }
            dialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
            mRequestParams.addParameter("recordId", recordId);
            mRequestParams.addParameter("remark1", remark1);
            // Asks the server for thumbnails at half scale.
            mRequestParams.addParameter("thumbnailScale", "0.5");
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    // An empty body leaves the list as it was.
                    if (!TextUtils.isEmpty(result)) {
                        //图片数据表
                        dealPicture(result);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // A failed request falls back to the local rows.
                    createListData(list);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    if (dialogUtils.isDialogShow()) {
                        dialogUtils.closeDialog();
                    }
                }
            });
        } else {
            // Offline, only the local rows are shown.
            createListData(list);
            ToastUtils.show(this, getString(R.string.notNet));
        }
    }

    /**
     * Merges the server list with the locally stored rows for this record and type. Local OSS
     * state and watermark paths are copied onto the server row with the same photoType; local rows
     * with no such server row are appended. Then the local rows are wiped and the merged list is
     * saved as the new local copy.
     */
    private void dealPicture(String result) {
        Type type = new TypeToken<Result<PictureBean>>() {
        }.getType();
        Result<PictureBean> mResult = mGson.fromJson(result, type);
        // A reply without SUCC changes nothing on screen.
        if (mResult.getCode().contains("SUCC")) {
            btnType = mResult.getType();
            ArrayList<PictureBean> resultList = (ArrayList<PictureBean>) mResult.getList();
            if (resultList.size() > 0) {
                // btnType is stored on the first row because createListData reads it from
                // list.get(0) to decide whether to show btn_1.
                resultList.get(0).setBtnType(btnType);
                List<PictureBean> tempList = new ArrayList<>();
                if (pictureDbList.size() > 0) {
                    for (PictureBean pictureDb : pictureDbList) {
                        //保养图片本地没有水印图片则舍弃
                        if (TextUtils.isEmpty(pictureDb.getWatermarkPicAddress()) && remark1 == 1) {
                            continue;
                        }
                        boolean onServer = false;
                        for (PictureBean pictureServer : resultList) {
                            //过滤-1
                            if (pictureServer.getPhotoType() != -1 && (pictureServer.getPhotoType() == pictureDb.getPhotoType())) {//判本地和网络数据photoType
                                // For a matched photoType, the local OSS key, upload flags and
                                // watermark path replace the server's values, so an unsent local
                                // photo survives the reload.
                                pictureServer.setOssFileName(pictureDb.getOssFileName());
                                pictureServer.setOssUpSuccess(pictureDb.getOssUpSuccess());
                                pictureServer.setUpStatue(pictureDb.getUpStatue());
                                pictureServer.setWatermarkPicAddress(pictureDb.getWatermarkPicAddress());
                                onServer = true;
                                break;
                            }
                        }
                        // A local row the server does not know (e.g. a custom photo not yet
                        // submitted) is kept. Its row is wiped below, so it is saved as a new one.
                        if (!onServer) {
                            pictureDb.clearSavedState();
                            tempList.add(pictureDb);
                        }
                    }
                    //清空本地数据
                    LitePal.deleteAll(PictureBean.class, "recordId = ? and remark1 = ?", recordId, String.valueOf(remark1));
                    resultList.addAll(tempList);

                    pictureDbList = resultList;
                    //重新赋值主表Id、类型
                    for (PictureBean data : resultList) {
                        data.setRecordId(recordId);
                        data.setRemark1(remark1);
                    }
                    //保存并显示
                    LitePal.saveAll(pictureDbList);
                    createListData(pictureDbList);
                } else {
                    // With no local rows, the server list is shown directly and not saved.
                    createListData(resultList);
                }
            } else {
                // An empty server list shows the local rows instead.
                createListData(pictureDbList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void createListData(List<PictureBean> list) {
        // A maintenance list with no rows only shows a toast and returns, leaving mData untouched.
        // btn_1 is still revealed when the server's btnType is "2".
        if (remark1 == 1 && (list == null || list.size() == 0)) {
            if ("2".equals(btnType)) {
                btn_1.setVisibility(View.VISIBLE);
                btn_1.setText(R.string.other_images);
            }
            ToastUtils.show(this, getString(R.string.toast_tips_34));
            return;
        }
        mData.clear();
        if (list != null && list.size() > 0) {
            // btnType "2" on the first row, set by dealPicture, lets the maintenance screen open
            // the "other pictures" screen.
            if ("2".equals(list.get(0).getBtnType()) && remark1 == 1) {
                btn_1.setVisibility(View.VISIBLE);
                btn_1.setText(R.string.other_images);
            }
            for (PictureBean data : list) {
                //重新赋值主表Id、类型
                data.setRecordId(recordId);
                data.setRemark1(remark1);
                // Any row with a server path counts as uploaded (2) for display. This is done in
                // memory only.
                if (!TextUtils.isEmpty(data.getUploadFile())) {
                    data.setUpStatue(2);
                }
            }
            if (remark1 == 2) {
                PictureBean pictureBean = list.get(list.size() - 1);
                // Moves the counter past the last row when that row is a custom type. With last
                // type 53, otherPhotoType 50 and setPhotoType 100, the next slot gets 54.
                if (pictureBean.getPhotoType() >= otherPhotoType && pictureBean.getPhotoType() < setPhotoType) {
                    otherPhotoType = pictureBean.getPhotoType() + 1;
                }
                //额外添加一个其它样式Item
                if (status == 0) {
                    PictureBean addPicture = new PictureBean();
                    addPicture.setRecordId(recordId);
                    addPicture.setRemark1(remark1);
                    addPicture.setPhotoType(otherPhotoType);
                    addPicture.setTitle(getString(R.string.other) + (list.size() + 1));
                    list.add(addPicture);
                }
            }
            mData.addAll(list);
        } else {
            // An editable "other" screen with no rows still gets one blank slot to start from.
            if (remark1 == 2 && status == 0) {
                //额外添加一个其它样式Item
                PictureBean addPicture = new PictureBean();
                addPicture.setRecordId(recordId);
                addPicture.setPhotoType(otherPhotoType);
                addPicture.setRemark1(remark1);
                addPicture.setTitle(getString(R.string.other) + (list.size() + 1));
                mData.add(addPicture);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                // Opens this same activity for the "other pictures" of the record, passing the
                // record data and forcing remark1 to 2.
                Intent intent = new Intent(UpPictureActivity.this, UpPictureActivity.class);
                intent.putExtra("recordId", recordId);
                intent.putExtra("status", status);
                intent.putExtra("sbpz", sbpz);
                intent.putExtra("remark1", 2);
                intent.putExtra("maintenanceUnitCode", maintenanceUnitCode);
                intent.putExtra("latitudeNew", signLatitude);
                intent.putExtra("longitudeNew", signLongitude);
                intent.putExtra("signAddress", signAddress);
                intent.putExtra("sbsyqy", sbsyqy);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_up:
                isDialog = true;
                // The upload starts only when ButtonUtil.isFastClick returns true.
                if (ButtonUtil.isFastClick()) {
                    upPictureToOss();
                }

                break;
            case R.id.tv_cancel:
                bottomSheetDialog.dismiss();
                break;
            case R.id.tv_photo_album:
                // From Android 10, location metadata in gallery images is hidden unless
                // ACCESS_MEDIA_LOCATION is granted, and deaPhoto needs that GPS data, so the
                // gallery opens only after permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    settingPermissions(getString(R.string.permissions_tips_10), new DoAfterGrand() {
                        @Override
                        public void doAfterGrandListener() {
                            takePhotoUtil.choseHeadImageFromGallery();
                        }

                        @Override
                        public void doAfterDeniedListener() {
                        }
                    }, Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    takePhotoUtil.choseHeadImageFromGallery();
                }
                break;
            case R.id.tv_take_picture:
                // The camera opens without asking for any permission here.
                takePhotoUtil.openSystemCamera();
                break;

        }
    }

    /**
     * redirect 1 means a camera shot, whose original file is deleted after watermarking; 2 means a
     * gallery photo, which is kept. The bitmap work runs on a new thread, and results come back
     * through the handler.
     */
    private void addWakerparkPic(final Uri bitmapUri, final int position, final String dateData, final String localAddress, final double latitude, final double longitude, final int redirect) {
        try {
            Log.i(TAG, "开始绘制水印照片");
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bitmapUri);
                        bitmap = BitmapUtil.compressScale(bitmap);//压缩bitmap
                        String outAddress = localAddress;
                        // Addresses longer than 30 characters are split onto two lines at
                        // character 30. A 45-character address becomes 30 characters, a line
                        // break, then 15.
                        if (localAddress.length() > 30) {
                            String sub1 = localAddress.substring(0, 30);
                            String sub2 = localAddress.substring(30);
                            outAddress = sub1 + "\n" + sub2;
                        }
                        // The first four characters of the equipment area give the region code. A
                        // shorter or empty area leaves "0".
                        String areaCode = "0";
                        if (!TextUtils.isEmpty(sbsyqy) && sbsyqy.length() >= 4) {//地址不能少于四位,获取行政区域用
                            areaCode = sbsyqy.substring(0, 4);
                        }
                        //水印图片数据
                        StringBuffer sbMess = new StringBuffer(myApplication.getPersonal().getName());
                        sbMess.append("\n" + outAddress);
                        // Coordinates are added to the watermark text only for the region equal to
                        // ParamConstant.HF_AREA_TYPE.
                        if (ParamConstant.HF_AREA_TYPE.equals(areaCode)) {//特殊区域加入经纬度
                            sbMess.append("\n" + getString(R.string.longitude_title) + longitude + getString(R.string.latitude_title) + latitude);
                        }
                        sbMess.append("\n" + dateData);

                        // The stamped text is the person's name, the address, optional coordinates
                        // and the time, drawn at size 80 in black.
                        Bitmap bimap = ImageUtil.INSTANCE.drawTextToBitmap(UpPictureActivity.this, bitmap,
                                sbMess.toString(), 80, getResources().getColor(R.color.black));//加水印
                        String curDate = DateUtils.getDay(System.currentTimeMillis());
                        // Files are grouped as /wakerparkPic/<day>/<recordId> under the SD card
                        // path.
                        dirName = "/wakerparkPic" + File.separator + curDate + File.separator + recordId;
                        String fileName;
                        // Millisecond timestamps keep file names apart; the suffix tells
                        // maintenance photos from other photos.
                        if (remark1 == 1) {
                            fileName = System.currentTimeMillis() + "main.jpg";
                        } else {
                            fileName = System.currentTimeMillis() + "other.jpg";
                        }
                        //保存水印图片
                        boolean isSave = FileUtils.bitmapToFile(bimap, dirName, fileName);
                        if (isSave) {
                            String bitmapPath = FileUtils.getSDCardPath() + dirName + "/" + fileName;
                            mData.get(position).setWatermarkPicAddress(bitmapPath);

                            if (redirect == 1) {
                                //删除拍照原图
                                FileUtils.deleteFolderFile(takePhotoUtil.imgFile.getAbsolutePath());
                            }
                            //oss
                            StringBuffer buffer = new StringBuffer("userfiles");
                            buffer.append("/" + FileUtils.getSixHashCode(recordId));
                            buffer.append("/" + maintenanceUnitCode);
                            buffer.append("/" + myApplication.getPersonal().getLoginName());
                            buffer.append("/" + DateUtils.getMouth(System.currentTimeMillis()) + "_photo");
                            buffer.append("/" + recordId);
                            buffer.append("/Android" + System.currentTimeMillis() + CommonUtil.INSTANCE.getRandomCode() + ".jpg");
                            mData.get(position).setOssFileName(buffer.toString());
                            // ossUpSuccess 0 and upStatue 1 mark the row as waiting for upload.
                            // The row is saved before message 1 is sent, so a restart still finds
                            // it.
                            mData.get(position).setOssUpSuccess(0);
                            mData.get(position).setUpStatue(1);
                            mData.get(position).setDegree(0);
                            mData.get(position).save();

                            Message msg = new Message();
                            msg.what = 1;
                            msg.arg1 = position;
                            handler.sendMessage(msg);
                        } else {
                            Bundle data = new Bundle();
                            // When saving fails, the exception text sent is just "false".
                            data.putString("exception", String.valueOf(isSave));
                            Message msg = new Message();
                            msg.what = 0;
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(TAG, "绘制水印照片线程报错:" + e.getMessage());
                        Bundle data = new Bundle();
                        data.putString("exception", e.getMessage());
                        Message msg = new Message();
                        msg.what = 0;
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }
                }
            });

            thread.start();
        } catch (Exception e) {
            Log.i(TAG, "绘制水印照片报错:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void upPictureToOss() {
        // Scans every row for a server thumbnail or a local watermark.
        boolean isThumb = false;
        boolean isWaterImg = false;
        for (int i = 0; i < mData.size(); i++) {
            PictureBean pictureBean = mData.get(i);
            if (!TextUtils.isEmpty(pictureBean.getUploadFileThumb())) {
                isThumb = true;
            }
            if (!TextUtils.isEmpty(pictureBean.getWatermarkPicAddress())) {
                isWaterImg = true;
            }
        }
        // Maintenance pictures need at least one local watermarked photo. With none at all, toast
        // 35 is shown; with only server thumbnails, toast 36. "Other" pictures skip this check.
        if (remark1 == 1) {//保养图片
            if (!isThumb && !isWaterImg) {
                ToastUtils.show(this, getString(R.string.toast_tips_35));
                return;
            } else if (!isWaterImg) {
                ToastUtils.show(this, getString(R.string.toast_tips_36));
                return;
            }
        }
        boolean networkConnected = NetUtils.isNetworkConnected(UpPictureActivity.this);
        if (!networkConnected) {
            ToastUtils.showShort(this, getResources().getString(R.string.notNet));
            return;
        }
        // The queue is rebuilt on each call, so one submit covers every row that is still pending.
        upPictureBeanList.clear();
        for (int i = 0; i < mData.size(); i++) {//过滤图片
            PictureBean pictureBean = mData.get(i);
            //必须有水印且没上传 才上传
            if (!TextUtils.isEmpty(pictureBean.getWatermarkPicAddress()) && pictureBean.getUpStatue() == 1) {
                upPictureBeanList.add(pictureBean);
            }
        }
        if (upPictureBeanList.size() > 0) {
            // Only the first item is sent here; the success callback sends the rest.
            PictureBean pictureBean = upPictureBeanList.remove(0);
            upPictureToOss(pictureBean);
        } else {
            if (!dialogUtils.isDialogShow()) {
                dialogUtils.startDialog(R.layout.dialogview, getString(R.string.uping));
            }
            upData();
        }
    }

    /**
     * Uploads one queued picture to OSS and chains the next one from the success callback, so
     * uploads run one at a time in list order. Only after the queue is empty does it post message
     * 4, which runs upData. A failure shows a toast and ends the submission (dialog closed, submit
     * flag reset), so the rest of the queue is not sent and upData is not reached for that round.
     * If mOssService is null (initOss failed) or the item has no watermark file, nothing is sent
     * and the progress dialog stays open.
     */
    private void upPictureToOss(PictureBean item) {
        // Offline, this returns before opening a dialog, leaving the queue as it is.
        boolean networkConnected = NetUtils.isNetworkConnected(UpPictureActivity.this);
        if (!networkConnected) {
            ToastUtils.showShort(this, getResources().getString(R.string.notNet));
            return;
        }
        if (!dialogUtils.isDialogShow()) {
            dialogUtils.startDialog(R.layout.dialogview, getString(R.string.uping));
        }
        if (mOssService != null && !TextUtils.isEmpty(item.getWatermarkPicAddress())) {
            LogUtils.d("ossFileName", item.getOssFileName());
            // Success sets ossUpSuccess 1 on this item in memory only (it is not saved here),
            // which upData requires before it sends the row.
            mOssService.asyncPutImage(item.getOssFileName(), item.getWatermarkPicAddress());
            mOssService.setPutCallback(new OssService.PutImageCallback() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    item.setOssUpSuccess(1);
                    if (upPictureBeanList.size() > 0) {//上传队列有数据
                        PictureBean pictureBean = upPictureBeanList.remove(0);
                        upPictureToOss(pictureBean);
                    } else {
                        Message msg = new Message();
                        msg.what = 4;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onFailure(String info) {
                    ToastUtils.show(UpPictureActivity.this, item.getTitle() + getString(R.string.toast_tips_37) + info);
                    isDialog = false;
                    if (dialogUtils.isDialogShow()) {
                        dialogUtils.closeDialog();
                    }
                }
            });
        }
    }

    /**
     * 上传图片
     */
    private void upData() {
        boolean networkConnected = NetUtils.isNetworkConnected(UpPictureActivity.this);
        if (networkConnected) {
            // Uses app rather than myApplication for the server address.
            mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/uploadPhotoUrl");
            UpPictureBean upPictureBean = new UpPictureBean();
            // Marks, by mData index, the rows to refresh after a successful reply.
            int[] arr = new int[mData.size()];

            for (int i = 0; i < mData.size(); i++) {
                PictureBean pictureBean = mData.get(i);
                // Blank titles get a numbered default, so the third row becomes other plus 3. This
                // is set on the bean but not saved.
                if (TextUtils.isEmpty(pictureBean.getTitle())) {
                    pictureBean.setTitle(getString(R.string.other) + (i + 1));
                }

                // Rows cleared by cancelPicture (-1) or still waiting for OSS (0) are left out.
                if ((!TextUtils.isEmpty(pictureBean.getUploadFile()) || !TextUtils.isEmpty(pictureBean.getOssFileName()))//有必填项
                        && pictureBean.getOssUpSuccess() == 1) {//oss上传成功 才能上传图片参数
                    UpPictureBean.ElevatorFile elevatorFile = new UpPictureBean.ElevatorFile();
                    elevatorFile.setPhotoType(pictureBean.getPhotoType());
                    elevatorFile.setRemark1(String.valueOf(remark1));
                    elevatorFile.setTitle(pictureBean.getTitle());
                    elevatorFile.setPhotoSource(pictureBean.getPhotoSource());
                    // The OSS key is sent with a leading slash. When the row also has a server
                    // path, that path replaces it.
                    if (!TextUtils.isEmpty(pictureBean.getOssFileName())) {
                        elevatorFile.setUploadFile("/" + pictureBean.getOssFileName());
                    }
                    if (!TextUtils.isEmpty(pictureBean.getUploadFile())) {
                        elevatorFile.setUploadFile(pictureBean.getUploadFile());
                    }

                    upPictureBean.getElevatorFileList().add(elevatorFile);

                    // Only rows still marked not uploaded are refreshed after the reply.
                    if (pictureBean.getUpStatue() == 1) {
                        arr[i] = 2;//更新上传状态
                    }
                }
            }
            upPictureBean.setRecordId(recordId);
            upPictureBean.setRemark1(String.valueOf(remark1));
            String json = mGson.toJson(upPictureBean);
            mRequestParams.setAsJsonContent(true);
            mRequestParams.setBodyContent(json);

            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        LogUtils.e("图片上传", result);
                        Type resultType = new TypeToken<Result<PictureBean>>() {
                        }.getType();
                        Result mResult = mGson.fromJson(result, resultType);
                        ToastUtils.showShort(UpPictureActivity.this, mResult.getMessage());
                        // Server rows are matched to local ones by comparing their uploadFile with
                        // the slash-prefixed OSS key. Matched rows that have a watermark take the
                        // server's type and paths, are marked uploaded (2), and are saved. The
                        // first match ends the inner search.
                        if (mResult.getCode().contains("SUCC")) {
                            ArrayList<PictureBean> pictureBeans = (ArrayList<PictureBean>) mResult.getList();
                            if (pictureBeans.size() > 0) {
                                //更新上传数据库状态与id
                                for (int i = 0; i < pictureBeans.size(); i++) {
                                    PictureBean pictureBeanDB = pictureBeans.get(i);
                                    for (PictureBean pictureBean : mData) {
                                        if (pictureBeanDB.getUploadFile().equals("/" + pictureBean.getOssFileName())) {
                                            if (!TextUtils.isEmpty(pictureBean.getWatermarkPicAddress())) {
                                                pictureBean.setUpStatue(2);
                                                pictureBean.setRemark1(remark1);
                                                pictureBean.setPhotoType(pictureBeanDB.getPhotoType());
                                                pictureBean.setRecordId(recordId);
                                                pictureBean.setUploadFileThumb(pictureBeanDB.getUploadFileThumb());
                                                pictureBean.setUploadFile(pictureBeanDB.getUploadFile());
                                                pictureBean.save();
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Refreshes only the rows marked before sending, so a successful
                                // reply turns their status green.
                                for (int i = 0; i < arr.length; i++) {
                                    if (arr[i] == 2) {
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    ToastUtils.showShort(UpPictureActivity.this, getString(R.string.toast_tips_38));
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // Runs after success or error: it resets the submit flag and closes the upload
                    // dialog.
                    isDialog = false;
                    if (dialogUtils.isDialogShow()) {
                        dialogUtils.closeDialog();
                    }
                }
            });
        } else {
            // Offline, the submit flag is reset and only a toast is shown.
            isDialog = false;
            ToastUtils.showShort(this, getResources().getString(R.string.notNet));
        }
    }

    /**
     * 删除图片和图片id
     * 更新adapter
     *
     * @param position
     */
    private void deleteAndUpdateAdapter(int position) {
        PictureBean pictureBean = mData.get(position);
        // upStatue 2 is saved only inside the branch below. Otherwise the change stays in memory.
        pictureBean.setUpStatue(2);
        // The local watermark file and the OSS key are dropped only when a server thumbnail
        // exists, meaning the server already holds the photo.
        if (!TextUtils.isEmpty(pictureBean.getUploadFileThumb())) {//上传成功 可以删除
            FileUtils.deleteFolderFile(pictureBean.getWatermarkPicAddress());
            pictureBean.setWatermarkPicAddress("");
            pictureBean.setOssFileName("");
            pictureBean.save();
        }
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 上传裁剪之后的图片
     *
     * @param picdata
     */
    private void setImageToHeadView(Intent picdata) {
        if (mCutUri != null) {
            try {
                // A missing file here is only logged; the upload below still runs.
                BitmapFactoryInstrumentation.decodeStream(getContentResolver().openInputStream(mCutUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            boolean isConnected = NetUtils.isNetworkConnected(this);
            if (isConnected) {

                mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() + "/elmt/userext/upload");
                mRequestParams.setAsJsonContent(true);
                List<KeyValue> list = new ArrayList<>();
                // mCutFile is sent as the multipart part "file", encoded as UTF-8.
                list.add(new KeyValue("file", mCutFile));
                MultipartBody body = new MultipartBody(list, "UTF-8");
                mRequestParams.setRequestBody(body);

                x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            LogUtils.e("头像上传", result);
                            Type resultType = new TypeToken<HeadImageBean>() {
                            }.getType();
                            HeadImageBean mResult = mGson.fromJson(result, resultType);
                            // Only a SUCC reply shows the server's message; other replies are
                            // silent.
                            if (mResult.getCode().contains("SUCC")) {
                                ToastUtils.showShort(UpPictureActivity.this, mResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        ToastUtils.showShort(UpPictureActivity.this, getString(R.string.toast_tips_39));
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            } else {
                ToastUtils.showShort(this, getResources().getString(R.string.notNet));
            }
        }
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts. A read-only mount or an absent card returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    /**
     * 使用系统当前日期加以调整作为照片的名称
     */
    private String getPhotoFileName() {
        // Produces yyyyMMdd_HHmmss plus ".png". Names are accurate to the second, so two names
        // made in the same second are the same.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".png";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent picdata) {
        // Any result except RESULT_CANCELED is processed. super.onActivityResult also runs only in
        // that case.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST://选择照片
                    final Uri uri = picdata.getData();
                    try {
                        // true means the photo was rejected or could not be used. Returning leaves
                        // the picker sheet open so the user can choose again.
                        boolean isTooOld = deaPhoto(uri);
                        if (isTooOld) return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    bottomSheetDialog.dismiss();
                    break;
                case CODE_CAMERA_REQUEST://保养拍摄照片
                    bottomSheetDialog.dismiss();
                    if (hasSdcard()) {
                        currentTime = DateUtils.getCurDateStr("yyyy-MM-dd HH:mm:ss");
                        // photoSource "0" marks a camera shot; deaPhoto sets "1" for a gallery
                        // photo.
                        mData.get(choosePosition).setPhotoSource("0");
                        // Without a location result, the sign-in address marked with "(*)" and the
                        // sign-in coordinates are used. The marked address is also stored, so
                        // later shots keep it until onLocationChanged overwrites it.
                        if (TextUtils.isEmpty(currentLocalAddress)) {//地址为空 特殊地址展示
                            currentLocalAddress = signAddress + "(*)";
                            addWakerparkPic(takePhotoUtil.imgUri, choosePosition, currentTime, currentLocalAddress, signLatitude, signLongitude, 1);
                        } else {
                            addWakerparkPic(takePhotoUtil.imgUri, choosePosition, currentTime, currentLocalAddress, localLatitude, localLongitude, 1);
                        }
                    } else {
                        Toast.makeText(getApplication(), R.string.no_sdcard, Toast.LENGTH_LONG).show();
                    }
                    break;
                case REQUEST_CROP://裁剪
                    // The crop result is used only when result data came back.
                    if (picdata != null) {
                        //上传头像
                        setImageToHeadView(picdata);
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, picdata);
        }
    }

    /**
     * Returns true to reject the photo and false after the watermark thread has been started.
     * Rejection reasons, in order: no real path, not taken by this device's camera, no GPS in
     * EXIF, a time too far from now, or no address from reverse lookup.
     */
    private boolean deaPhoto(Uri uri) throws IOException {
        InputStream fin = null;
        try {
            String realPath = FileUtils.getRealPathFromUri(this, uri);
            Log.i(TAG, "照片路径:" + realPath);
            if (TextUtils.isEmpty(realPath)) return true;
            //判断是否为本机相机拍摄的照片
            if (!takePhotoUtil.isPhotoTakenByDeviceCamera(uri)) {
                ToastUtils.show(this, getString(R.string.toast_tips_40));
                return true;
            }
            fin = getContentResolver().openInputStream(uri);
            ExifInterface exifInterface = new ExifInterface(fin);
            // EXIF stores the date with colons, so the current time is formatted the same way to
            // compare them.
            String dateData = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);//yyyy:MM:dd HH:mm:ss
            String curDateStr = DateUtils.getCurDateStr("yyyy:MM:dd HH:mm:ss");
            double[] latLong = exifInterface.getLatLong();
            if (latLong != null && latLong.length > 0) {
                Log.i(TAG, "图片数据:dateData:" + dateData + " latitude longitude:" + latLong[0] + " " + latLong[1]);

                //拍摄日期与系统时间接近 不允许超过1天 不允许提前1分钟
                if (TextUtils.isEmpty(dateData)) {
                    photoTime = curDateStr;
                } else {
                    // Going by the checks, a positive gap means the photo is older than now. More
                    // than 1440 minutes is too old: a photo taken 24.5 hours ago gives 1470 and is
                    // rejected. A gap below -1 means a time over one minute in the future.
                    int exits = DateUtils.getGapMinutes(dateData, curDateStr, "yyyy:MM:dd HH:mm:ss");
                    if (exits > 24 * 60) {//正数时差超过一天
                        ToastUtils.show(this, getString(R.string.toast_tips_41));
                        return true;
                    } else if (exits < -1) {
                        ToastUtils.show(this, getString(R.string.toast_tips_42));
                        return true;
                    } else {
                        photoTime = dateData;
                    }
                }
                // The EXIF coordinates go into the watermark, while the address comes from a
                // reverse lookup of the location read from the file path.
                Double latitude = latLong[0];//纬度
                Double longitude = latLong[1];//经度
                //地址
                Location location = LocalUtil.Companion.exif2Loc(realPath);
                String address = LocalUtil.Companion.getAddress(this, location.getLatitude(), location.getLongitude());
                // A photo whose position gives no address is rejected.
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.show(this, getString(R.string.lack_lat_lon_1));
                    return true;
                }
                photoLocalAddress = address + getString(R.string.album_selection_2);
                // Turns the date part's colons into dashes, so "yyyy:MM:dd HH:mm:ss" becomes
                // "yyyy-MM-dd HH:mm:ss"; the time part keeps its colons.
                String[] split = photoTime.split(" ");
                if (split != null && split.length >= 2) {
                    photoTime = split[0].replace(":", "-") + " " + split[1];
                }
                mData.get(choosePosition).setPhotoSource("1");
                addWakerparkPic(uri, choosePosition, photoTime,
                        photoLocalAddress, latitude, longitude, 2);//保存到本地

            } else {
                ToastUtils.show(this, getString(R.string.lack_lat_lon));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "处理图片报错:" + e.getMessage());
            ToastUtils.show(this, "处理图片报错,请重新选择照片");
            return true;
        } finally {
            // The EXIF stream is closed on every path, including early returns.
            if (fin != null) {
                fin.close();
            }
        }
        return false;
    }

    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(this);

            //定位参数
            AMapLocationClientOption AMapLocationOption = new AMapLocationClientOption();

            //高精度定位
            AMapLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
            mLocationClient.setLocationOption(AMapLocationOption);
            mLocationClient.setLocationListener(this);
            //启动定位
            mLocationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 高德地图系统回调
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success. Failed results are ignored, so the last good address and
        // coordinates stay in use.
        if (aMapLocation.getErrorCode() == 0) {//定位成功
            // The street address and the area-of-interest name are joined with no separator.
            currentLocalAddress = aMapLocation.getAddress() + aMapLocation.getAoiName();
            //12位加随机数
            localLatitude = LocalUtil.Companion.extendTo12DecimalsWithRandom(aMapLocation.getLatitude());
            localLongitude = LocalUtil.Companion.extendTo12DecimalsWithRandom(aMapLocation.getLongitude());
        }
    }

}
