/*
 * Loads the photos of one maintenance record, named by the recordId extra, from the server and
 * lists each photo's title and image vertically. Tapping a card that has an uploaded file opens a
 * preview of every entry. initData starts the request and also starts a background task that
 * prepares a placeholder image path. initView then builds the adapter over mData, which the
 * response callback later fills. In the preview, entries without any image use that placeholder
 * path.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.manager.PictureBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PermissionHelper;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * describe：维保记录图片页面
 */
public class UpPictureActivity extends BaseActivity implements View.OnClickListener {

    private TextView                  mTitleTxt;
    private ImageView                 mBackImg;
    private RecyclerView              mRecyclerView;
    private RecyclerAdapter<PictureBean> mAdapter;
    /**
     * Shared by the adapter and the response callback. It is cleared and refilled only when a
     * successful response holds at least one bean.
     */
    private final List<PictureBean>   mData = new ArrayList<>();
    private MyApplication             app;
    /**
     * Absolute path of a placeholder image file. It is set on a background thread and stays null
     * until that task has run.
     */
    private String                    noDataPath;
    private RequestParams             mRequestParams;
    private Gson                      mGson;
    private DialogUtils               dialogUtils;
    private String                    recordId;
    private final String              dirName        = "/wakerparkPic";
    private static final int          REQUEST_PERMISSION = 100;
    PermissionHelper                  mHelper;
    private int                       status;
    private Button                    btn_up;
    private int                       choosePosition;
    private final boolean isDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_picture);
        mGson = new Gson();
        dialogUtils = new DialogUtils(UpPictureActivity.this);
        dialogUtils.setOnBackKeyListener();
        mHelper = new PermissionHelper(this);
        app = MyApplication.curApp;
        status = getIntent().getIntExtra("status", -1);
        // initData needs dialogUtils and mGson, which are created above. It reads no views, so it
        // can run before initView.
        initData();
        initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mTitleTxt = (TextView) findViewById(R.id.tv_title);
        mBackImg = (ImageView) findViewById(R.id.iv_back);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_picture);
        btn_up = (Button) findViewById(R.id.btn_up);
        // The upload button is always hidden here, so the page only shows photos.
        btn_up.setVisibility(View.GONE);
        mTitleTxt.setText("维保图片");
        mBackImg.setOnClickListener(this);
        mAdapter = new RecyclerAdapter<PictureBean>(this, mData, R.layout.item_up_pic) {
            @Override
            public void convert(final RecycleHolder holder, final PictureBean data,
                                final int position) {
                if(mData.size() == 0){
                    return;
                }
                holder.setText(R.id.tv_item_title, StrKit.getContent(data.getTitle()));
                // By the time it is shown here, uploadFile already has the file-server prefix
                // added in the response callback. Only im_camera becomes visible, and the top and
                // right overlays stay hidden either way.
                if(!TextUtils.isEmpty(data.getUploadFile())){
                    holder.findView(R.id.im_camera).setVisibility(View.VISIBLE);
                    holder.findView(R.id.im_camera_top).setVisibility(View.GONE);
                    holder.findView(R.id.im_camera_right).setVisibility(View.GONE);
                    holder.setImageNet(UpPictureActivity.this, R.id.im_camera, data.getUploadFile(), 0,R.id.im_camera_top);
                }else {
                    holder.findView(R.id.im_camera).setVisibility(View.GONE);
                    holder.findView(R.id.im_camera_top).setVisibility(View.GONE);
                    holder.findView(R.id.im_camera_right).setVisibility(View.GONE);
                }
                holder.findView(R.id.cv_camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, UpPictureActivity.class);
                        // Cards without an uploaded file ignore taps. onClickEventEnd is still
                        // called before returning, so the enter and end calls stay paired.
                        if (TextUtils.isEmpty(data.getUploadFile())) {
                            MethodInfo.onClickEventEnd();
                            return;
                        }
                        try {
                            ArrayList<String> list = new ArrayList<>();
                            // The preview list has one entry per mData item, in the same order, so
                            // the adapter position is also the preview index. For each item it
                            // prefers the watermarked address, then the uploaded file, then the
                            // placeholder. For example, items [watermarked A, upload-only B,
                            // empty] give [A, B, noDataPath], and tapping the second item opens at
                            // index 1.
                            for (int i= 0; i < mData.size(); i++) {
                                if (!TextUtils.isEmpty(mData.get(i).getWatermarkPicAddress())) {
                                    list.add(mData.get(i).getWatermarkPicAddress());
                                } else if (!TextUtils.isEmpty(mData.get(i).getUploadFile())) {
                                    list.add(mData.get(i).getUploadFile());
                                } else {
                                    list.add(noDataPath);
                                }
                            }
                            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(UpPictureActivity.this).saveImgDir(null);
                            // The tapped item is in mData, so the list has at least one entry. A
                            // single entry uses the single-photo preview, and otherwise the
                            // preview opens at the tapped position.
                            if (list.size() == 1) {
                                builder.previewPhoto(list.get(0));
                            } else if (list.size() > 1) {
                                builder.previewPhotos(list).currentPosition(position);
                            }
                            startActivity(builder.build());
                        }catch (Exception e){
                            ToastUtils.show(UpPictureActivity.this,getString(R.string.toast_tips_32));
                            e.printStackTrace();
                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private void initData() {
        recordId = getIntent().getStringExtra("recordId");
        // When there is no network, no request is made and the list stays empty. The placeholder
        // task below still runs.
        if (NetUtils.isNetworkConnected(UpPictureActivity.this)) {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findMaintenanceRecordPhoto");
            dialogUtils.startDialog(R.layout.dialogview,getString(R.string.loading));
            mRequestParams.addParameter("recordId", recordId);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {

                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        // A TypeToken keeps the generic PictureBean type, so Gson builds
                        // PictureBean elements for the result list.
                        Type type = new TypeToken<Result<PictureBean>>(){}.getType();
                        Result jsonBean = (Result) GsonInstrumentation.fromJson(mGson, result, type);
                        // Success is judged by the code containing "SUCC". notifyDataSetChanged
                        // runs for any success, including an empty list, which keeps the previous
                        // mData.
                        if (jsonBean.getCode().contains("SUCC")) {
                            ArrayList<PictureBean> beans = (ArrayList<PictureBean>) jsonBean.getList();
                            if(beans.size() > 0) {
                                mData.clear();
                                for(int i = 0; i < beans.size(); i ++){
                                    PictureBean bean = beans.get(i);
                                    // Beans with an empty photo type are dropped. A non-numeric
                                    // type makes parseInt throw, the catch skips that bean, and
                                    // the rest of the loop continues.
                                    if(!TextUtils.isEmpty(bean.getPhotoType())){
                                        try{
                                            // only entries with a numeric photo type are kept
                                            Integer.parseInt(bean.getPhotoType());
                                            if(!TextUtils.isEmpty(bean.getUploadFile())) {
                                                // The stored path is turned into a full address by
                                                // adding the file-server prefix. An empty uploadFile
                                                // is left empty, so the adapter shows that card
                                                // without an image.
                                                bean.setUploadFile(MyApplication.curApp.getFileserver() + bean.getUploadFile());
                                            }
                                            mData.add(bean);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex,isOnCallback);
                }
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }
                @Override
                public void onFinished() {
                    // onFinished closes the loading dialog on success, error or cancellation, so
                    // no path leaves it open.
                    if (dialogUtils.isDialogShow()) {
                        dialogUtils.closeDialog();
                    }
                }
            });
        } else {
            ToastUtils.show(UpPictureActivity.this, getString(R.string.notNet));
        }
        cacheThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // A cached path is reused only while its file still exists. Otherwise the
                // no_picture resource is written to a file and the new path is saved for later
                // launches.
                noDataPath = SharedUtil.newInstance().getString("no_data_path");
                if (!TextUtils.isEmpty(noDataPath) && new File(noDataPath).exists()) {
                    return;
                }
                Uri uri = FileUtils.imageTranslateUri(UpPictureActivity.this, R.mipmap.no_picture);
                noDataPath = FileUtils.uriToFile(uri, UpPictureActivity.this).getAbsolutePath();
                SharedUtil.newInstance().setString("no_data_path",noDataPath);
            }
        });
    }

    /**
     * Field initializers run when the object is constructed, so the pool exists before onCreate
     * calls initData, even though it is declared further down.
     */
    ExecutorService cacheThreadPool = Executors.newCachedThreadPool();

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        // Only the back icon is handled here. Card taps use their own listeners set in the
        // adapter.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
        MethodInfo.onClickEventEnd();
    }
}
