/*
 * Runs a feedback form where the user types an opinion, name and mail, ticks feedback categories
 * and attaches up to four pictures, then posts everything as one multipart request. onCreate
 * injects the views, initView builds a bottom sheet holding a horizontal strip of recent gallery
 * images plus a four-column grid of attached pictures, and onResume refills that strip on a
 * background thread. A picture picked from the strip, the gallery or the camera lands in mData at
 * index curImg, which the grid's add tile sets before it opens the sheet. Submitting checks the
 * three text fields, asks for confirmation and then calls feedBack, which picks the server by the
 * user's role and uploads mData's files in order.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.FeedBackBean;
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.PictureUtil;
import tech.elrovik.com.elevatorinspectsz.utils.TakePhotoUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * The view fields below are filled from this layout by LayoutInject.inject in onCreate, and the
 * class handles its own button clicks and checkbox changes.
 */
@ContentView(R.layout.activity_feedback1)
public class FeedBack1Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @ContentView(R.id.btn_2)
    private Button mSubmit;
    @ContentView(R.id.et_opinion)
    private EditText mOpinion;
    @ContentView(R.id.et_name)
    private EditText mName;
    @ContentView(R.id.et_mail)
    private EditText mMail;
    @ContentView(R.id.cb_feedback_1)
    private CheckBox mFeedback1;
    @ContentView(R.id.cb_feedback_2)
    private CheckBox mFeedback2;
    @ContentView(R.id.cb_feedback_3)
    private CheckBox mFeedback3;
    @ContentView(R.id.cb_feedback_4)
    private CheckBox mFeedback4;

    @ContentView(R.id.tv_number_of_words)
    private TextView mNumberOfWords;
    @ContentView(R.id.tv_up_picture_3)
    private TextView mUpPicture3;
    @ContentView(R.id.rv_content)
    private RecyclerView mRecyclerView;
    @ContentView(R.id.tv_name_2)
    private TextView mName2;
    @ContentView(R.id.head_back_img)
    private ImageView mHeadBackImg;
    @ContentView(R.id.head_title_name)
    private TextView mHeadTitleName;


    /**
     * Progress dialog shown while the feedback request is running; feedBack opens it and the
     * request's onFinished closes it.
     */
    private DialogUtils mDialog;

    /**
     * Four path slots, each counted by getPictureNumber when it is not empty.
     */
    private String filePath1, filePath2, filePath3, filePath4;
    private String name;
    /**
     * Rebuilt on every feedBack call from the URL chosen for the user's role.
     */
    private RequestParams mRequestParams;

    /**
     * Sheet inflated from dialog_camera; the grid's add tile shows it, and a pick, a cancel or a
     * returning camera or gallery result dismisses it.
     */
    private BottomSheetDialog bottomSheetDialog;

    private TextView mTakePicture, mPhotoAlbum, mCancel;
    private RecyclerView mPictureRecyclerView;
    /**
     * Grid adapter over mData: one tile per attached picture plus an add tile while fewer than
     * four are attached.
     */
    private RecyclerView.Adapter mAdapter;
    private MyApplication app;
    //适配器
    private RecyclerAdapter mPictureAdapter;
    //拍照
    private TakePhotoUtil takePhotoUtil;
    private static final int REQUEST_CROP = 101;
    /**
     * 照片目录
     */
    private final String dirName = "/feedback";
    private final String dirName1 = "/previewpicture";

    /**
     * 拍照code
     */
    private final static int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * 相册code
     */
    private final static int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * Index in mData that the next chosen picture is written to. It is set to the add tile's
     * position, which equals mData.size() at bind time, so a pick made from that tile is appended.
     */
    private int curImg;

    /**
     * 选择照片建议框Data
     */
    private final List<PictureBean> mData = new ArrayList<>();
    /**
     * 照片选择数据
     */
    private final List<PictureBean> mDataPicture = new ArrayList<>();

    /**
     * 转换字符串
     */
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run before initView and initData, which call methods on the injected fields and
        // would otherwise hit null views.
        LayoutInject.inject(this);
        initView();
        initData();
        onEvent();
        ActivityInfo.endTraceActivity(this.getClass().getName());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        takePhotoUtil = null;
    }

    private void initData() {
        mGson = new Gson();
        app = MyApplication.curApp;
        // Needs the activity so that the camera and gallery intents it starts report back to
        // onActivityResult here.
        takePhotoUtil = new TakePhotoUtil(this);
        // The name passed in by the starting intent is only shown in mName2; it is not sent with
        // the request.
        name = getIntent().getStringExtra("name");
        mName2.setText(name);
    }

    private void onEvent() {
        mSubmit.setOnClickListener(this);
        mHeadBackImg.setOnClickListener(this);
        mFeedback1.setOnCheckedChangeListener(this);
        mFeedback2.setOnCheckedChangeListener(this);
        mFeedback3.setOnCheckedChangeListener(this);
        mFeedback4.setOnCheckedChangeListener(this);
        mOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Shows the current length against 500, for example twelve typed characters
                    // give "12/500".
                    mNumberOfWords.setText(s.length() + "/500");
                } else {
                    // An empty or cleared field resets the counter to zero.
                    mNumberOfWords.setText("0/500");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        // Runs on each resume, so coming back from the camera or the gallery reloads the
        // suggestion strip as well.
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The suggestion list is rebuilt on a background thread every time the
                        // activity resumes, then swapped in on the UI thread.
                        final List<PictureBean> loaded = new ArrayList<>();

                        ContentResolver contentResolver = getContentResolver();
                        // Null projection, selection and sort order, so every image row comes back
                        // in the provider's default order.
                        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                        int i = 0;
                        // only refresh the list once the first 8 pictures are loaded
                        while (true) {
                            if (!cursor.moveToNext()) {
                                break;
                            }
                            byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            i++;
                            // Builds the file path from the DATA column's bytes, leaving out the
                            // final byte of the blob.
                            String picPath = new String(data, 0, data.length - 1);
                            // Opening each file here means any picture that cannot be read throws,
                            // which jumps to the catch below, skips the UI update and keeps the
                            // previous strip.
                            ExifInterface exifInterface = new ExifInterface(picPath);
                            PictureBean mPictureBean = new PictureBean();
                            mPictureBean.setUploadFile(picPath);
                            loaded.add(mPictureBean);
                            // Caps the strip at eight images, for example a library of 50 images
                            // still yields only the first eight rows.
                            if (i == 8) {
                                break;
                            }
                        }
                        // The list is replaced and the adapter notified on the UI thread after the
                        // loop ends, at eight images or when the cursor runs out.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDataPicture.clear();
                                mDataPicture.addAll(loaded);
                                mPictureAdapter.notifyDataSetChanged();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // thread is declared as a Thread, so the instanceof test holds and the else branch
            // starts it through AsynchronousInstrumentation.threadStart.
            if (!(thread instanceof Thread)) {
                thread.start();
            } else {
                AsynchronousInstrumentation.threadStart((Thread) thread);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the resume trace opened at the top of this method, after the loader thread has
        // been started but without waiting for it.
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());

    }

    private void initView() {
        mHeadTitleName.setText(R.string.feed_back);
        mSubmit.setBackground(getResources().getDrawable(R.drawable.selector_blue_type_corners_button));
        mSubmit.setVisibility(View.VISIBLE);
        mSubmit.setText(R.string.submit);
        //显示进度
        mDialog = new DialogUtils(this);
        mDialog.setOnBackKeyListener();

        //选择照片框
        View dialog = XMLParseInstrumentation.inflate(this, R.layout.dialog_camera, null);
        mTakePicture = dialog.findViewById(R.id.tv_take_picture);
        mPhotoAlbum = dialog.findViewById(R.id.tv_photo_album);
        mCancel = dialog.findViewById(R.id.tv_cancel);
        mPictureRecyclerView = dialog.findViewById(R.id.rv_content);
        // Adapter for the suggestion strip inside the sheet; each item shows one recent gallery
        // image, and tapping it attaches that image.
        mPictureAdapter = new RecyclerAdapter<PictureBean>(this, mDataPicture, R.layout.item_picture) {
            @Override
            public void convert(RecycleHolder holder, final PictureBean data, final int position) {
                if (!TextUtils.isEmpty(data.getUploadFile())) {
                    try {
                        // Decodes the full file on every bind and turns it upright using the angle
                        // read from the file's own EXIF data.
                        holder.setImageBitmap(R.id.im_picture, PictureUtil.rotateBitmap(PictureUtil.readPictureDegree(data.getUploadFile()), BitmapFactoryInstrumentation.decodeFile(data.getUploadFile())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.findView(R.id.im_picture).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, FeedBack1Activity.class);
                        // Appends when nothing is attached yet or curImg points just past the last
                        // entry; otherwise it replaces the picture at curImg.
                        if (mData.size() == 0 || curImg == mData.size()) {
                            mData.add(data);
                        } else {
                            mData.set(curImg, data);
                        }
                        // The count text follows the list size, for example a third picture gives
                        // "3/4".
                        mUpPicture3.setText(mData.size() + "/4");
                        mAdapter.notifyDataSetChanged();
                        // Closing the sheet here ends the pick, so only one image is taken per
                        // opening of the sheet.
                        bottomSheetDialog.dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
        };
        mPictureRecyclerView.setAdapter(mPictureAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the suggestions scroll sideways as one row under the camera and album
        // options.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPictureRecyclerView.setLayoutManager(manager);
        mPictureRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mTakePicture.setOnClickListener(this);
        mPhotoAlbum.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(dialog);
        // Makes the sheet's own container transparent so that only the inflated layout's
        // background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        mAdapter = new RecyclerView.Adapter<PaypicHolder>() {
            @NonNull
            @Override
            public PaypicHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
                View itemView = XMLParseInstrumentation.inflate(viewGroup.getContext(), R.layout.item_feed_back_picture, null);
                return new PaypicHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull final PaypicHolder holder, final int position) {
                // Views are recycled, so the delete cross is hidden first and only shown again for
                // tiles that hold a picture.
                holder.item_del_iv_icon_back.setVisibility(View.GONE);
                // The tile one past the last picture is the add tile; getItemCount only creates it
                // while fewer than four pictures are attached.
                if (position == mData.size()) {
                    holder.item_pay_pic.setImageResource(R.drawable.up_picture);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, FeedBack1Activity.class);
                            // Remembers where the coming pick should go before the sheet is shown.
                            curImg = position;
                            bottomSheetDialog.show();
                            MethodInfo.onClickEventEnd();
                        }
                    });
                } else {
                    PictureBean mPictureBean = mData.get(position);
                    if (!TextUtils.isEmpty(mPictureBean.getUploadFile())) {
                        try {
                            Bitmap bitmap = null;
                            // Type "2" marks a camera copy: its angle comes from the EXIF
                            // orientation saved in onActivityResult from the camera's original
                            // file instead of being read from the copied file.
                            if ("2".equals(mPictureBean.getPhotoType1())) {
                                int rotate = 0;
                                // Maps the EXIF orientation codes to degrees; any code not listed,
                                // including UNDEFINED, leaves rotate at 0 so the bitmap is drawn
                                // as decoded.
                                switch (mPictureBean.getDegree()) {
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        rotate = 90;
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        rotate = 180;
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        rotate = 270;
                                        break;
                                    case ExifInterface.ORIENTATION_UNDEFINED:
                                        break;
                                }
                                bitmap = PictureUtil.rotateBitmap(rotate, BitmapFactoryInstrumentation.decodeFile(mPictureBean.getUploadFile()));
                            } else {
                                // Gallery picks (type "1") and strip picks read the angle straight
                                // from the picked file.
                                bitmap = PictureUtil.rotateBitmap(PictureUtil.readPictureDegree(mPictureBean.getUploadFile()), BitmapFactoryInstrumentation.decodeFile(mPictureBean.getUploadFile()));
                            }
                            holder.item_pay_pic.setImageBitmap(bitmap);
                            holder.item_del_iv_icon_back.setVisibility(View.VISIBLE);
                            if (position < mData.size()) {
                                holder.item_del_iv_icon_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MethodInfo.onClickEventEnter(v, FeedBack1Activity.class);
                                        // Removes the picture at the bound position and rebinds
                                        // everything, so later pictures move down one index and
                                        // the add tile comes back. For example, deleting index 1
                                        // of three pictures leaves two pictures and three tiles.
                                        mData.remove(position);
                                        notifyDataSetChanged();
                                        MethodInfo.onClickEventEnd();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public int getItemCount() {
                // Four attached pictures give exactly four tiles with no add tile; otherwise there
                // is one extra tile, for example two pictures give three tiles, with the add tile
                // at position 2.
                return mData.size() == 4 ? 4 : mData.size() + 1;
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Four columns, so the at most four tiles always fit in a single row.
        GridLayoutManager manager1 = new GridLayoutManager(this, 4);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager1);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, FeedBack1Activity.this);
        switch (view.getId()) {
            // Both submit ids go to the same validation and confirmation path as btn_2 below.
            case R.id.btn_submit:
                showDelDialog();
                break;
            case R.id.head_back_img:
                finish();
                break;
            case R.id.tv_take_picture:
                try {
                    // Both picture sources first go through settingPermissions with the camera
                    // permission; the TakePhotoUtil call only runs once it is granted, and a
                    // denial does nothing.
                    settingPermissions(this.getString(R.string.permissions_tips_9), new DoAfterGrand() {
                        @Override
                        public void doAfterGrandListener() {
                            // The captured photo comes back to onActivityResult under
                            // CODE_CAMERA_REQUEST.
                            takePhotoUtil.openSystemCamera();
                        }

                        @Override
                        public void doAfterDeniedListener() {

                        }
                    }, Manifest.permission.CAMERA);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_photo_album:
                try {
                    settingPermissions(this.getString(R.string.permissions_tips_9), new DoAfterGrand() {
                        @Override
                        public void doAfterGrandListener() {
                            // The chosen image comes back to onActivityResult under
                            // CODE_GALLERY_REQUEST.
                            takePhotoUtil.choseHeadImageFromGallery();
                        }

                        @Override
                        public void doAfterDeniedListener() {

                        }
                    }, Manifest.permission.CAMERA);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_cancel:
                // Only closes the sheet; curImg keeps its value until the add tile is tapped
                // again.
                bottomSheetDialog.dismiss();
                break;
            case R.id.btn_2:
                showDelDialog();
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {

        }
    }


    private void showDelDialog() {
        // The fields are checked in order, opinion, then name, then mail; the first empty one
        // shows its own toast and stops before any dialog appears.
        if (TextUtils.isEmpty(mOpinion.getText().toString())) {
            ToastUtils.showShort(this, getString(R.string.toast_tips_115));
            return;
        }
        if (TextUtils.isEmpty(mName.getText().toString())) {
            ToastUtils.showShort(this, getString(R.string.toast_tips_116));
            return;
        }
        if (TextUtils.isEmpty(mMail.getText().toString())) {
            ToastUtils.showShort(this, getString(R.string.toast_tips_117));
            return;
        }

        SweetAlertDialog mDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        mDialog.setTitleText(getString(R.string.sure_to_submit));
        mDialog.setConfirmText(getString(R.string.confirm));
        mDialog.setCancelText(getString(R.string.cancel));
        // Confirming starts the upload and closes the dialog at once; the progress dialog opened
        // in feedBack then takes over.
        mDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                feedBack();
                sweetAlertDialog.dismiss();
            }
        });
        mDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        mDialog.show();
    }


    private void feedBack() {
        // Shown before the request is built and closed in onFinished below.
        mDialog.startDialog(R.layout.dialogview, this.getString(R.string.submiting));
        String localUrl = "";
        // The maintenance role is checked first and wins if both roles apply; a user with neither
        // role leaves localUrl empty.
        if (PersonUtil.INSTANCE.isMaintenanceRole(this)) {
            localUrl = app.getLOCALHOST_IP() + "/elmt/plaFeedback/mobilesave";
        } else if (PersonUtil.INSTANCE.isSafetyManager(this)) {
            localUrl = app.getLOCALHOST_IP_F() + "/sydwapi/saveFeedback";
        }
        mRequestParams = RequestParamsCustom.createRequestParams(localUrl);
        mRequestParams.addBodyParameter("content", mOpinion.getText().toString());
        mRequestParams.addBodyParameter("name", mName.getText().toString());
        mRequestParams.addBodyParameter("email", mMail.getText().toString());
        mRequestParams.addBodyParameter("mobile", mMail.getText().toString());
        mRequestParams.addBodyParameter("useType", "1");
        mRequestParams.addBodyParameter("sysType", "2");
        // Joins the ticked categories in a fixed order with commas, for example boxes 1 and 3 give
        // "1,3", and no ticked box sends an empty string.
        String contentTypes = "";
        if (mFeedback1.isChecked()) {
            contentTypes = "1";
        }
        if (mFeedback2.isChecked()) {
            contentTypes = TextUtils.isEmpty(contentTypes) ? "2" : contentTypes + ",2";
        }
        if (mFeedback3.isChecked()) {
            contentTypes = TextUtils.isEmpty(contentTypes) ? "3" : contentTypes + ",3";
        }
        if (mFeedback4.isChecked()) {
            contentTypes = TextUtils.isEmpty(contentTypes) ? "4" : contentTypes + ",4";
        }
        mRequestParams.addBodyParameter("contentType", contentTypes);
        // Each attached picture goes under a field named by its position, elevator_file_list1
        // through elevator_file_list4, and an entry with an empty path adds no field while keeping
        // its number unused.
        for (int i = 0; i < mData.size(); i++) {
            String filePath = mData.get(i).getUploadFile();
            switch (i) {
                case 0:
                    if (!TextUtils.isEmpty(filePath)) {
                        mRequestParams.addBodyParameter("elevator_file_list1", new File(filePath));
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(filePath)) {
                        mRequestParams.addBodyParameter("elevator_file_list2", new File(filePath));
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(filePath)) {
                        mRequestParams.addBodyParameter("elevator_file_list3", new File(filePath));
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(filePath)) {
                        mRequestParams.addBodyParameter("elevator_file_list4", new File(filePath));
                    }
                    break;
                default:
                    break;
            }
        }
        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    LogUtils.e("意见反馈成功", result);
                    Type type = new TypeToken<FeedBackBean>() {
                    }.getType();
                    // mGson is declared as Gson, so the instanceof test holds and parsing goes
                    // through GsonInstrumentation.fromJson.
                    FeedBackBean bean = (FeedBackBean) (!(mGson instanceof Gson) ? mGson.fromJson(result, type) : GsonInstrumentation.fromJson((Gson) mGson, result, type));
                    // Any code that contains "SUCC" counts as success, shows the thank-you toast
                    // and closes the form; every other reply, including an empty body, shows the
                    // failure toast.
                    if (bean.getCode().contains("SUCC")) {
                        ToastUtils.showShort(FeedBack1Activity.this, getString(R.string.toast_tips_118));
                        finish();
                    } else {
                        ToastUtils.showShort(FeedBack1Activity.this, getString(R.string.feedback_fail));
                    }
                } else {
                    ToastUtils.showShort(FeedBack1Activity.this, getString(R.string.feedback_fail));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Runs the base callback's error handling first, then tells the user the
                // submission failed.
                ToastUtils.showShort(FeedBack1Activity.this, getString(R.string.feedback_fail));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Checked first so that the progress dialog is only closed if it is still showing.
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery result, with resultCode 0, returns at once: the sheet
        // stays open and mData is unchanged.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                bottomSheetDialog.dismiss();
                try {
                    Uri uri = data.getData();
                    // Turns the gallery result into a file path, which becomes the file that is
                    // later uploaded.
                    String fileName = takePhotoUtil.handleImageOnKitKat(data);
                    PictureBean mPictureBean = new PictureBean();
                    mPictureBean.setPicAddress(uri);
                    mPictureBean.setUploadFile(fileName);
                    // Type "1" makes the grid read the rotation from the file itself when it draws
                    // this picture.
                    mPictureBean.setPhotoType1("1");
                    // Same rule as the strip pick: append at the end or replace the picture at
                    // curImg.
                    if (mData.size() == 0 || curImg == mData.size()) {
                        mData.add(mPictureBean);
                    } else {
                        mData.set(curImg, mPictureBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    mUpPicture3.setText(mData.size() + "/4");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case CODE_CAMERA_REQUEST:
                bottomSheetDialog.dismiss();
                if (UpPictureActivity.hasSdcard()) {
                    //拍照部分
                    try {

                        // Loads the photo through its content uri, while the orientation is read
                        // from the camera's file so that it can travel with the copy.
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), takePhotoUtil.imgUri);
                        ExifInterface exifInterface = new ExifInterface(takePhotoUtil.imgFile.getAbsolutePath());
                        int photoDegree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        // The copy is given a time-based name, so it never overwrites the file of
                        // another entry.
                        String copyName = System.currentTimeMillis() + ".jpeg";
                        if (FileUtils.bitmapToFile(bm, dirName, copyName)) {
                            // Rebuilds the copy's full path from the same directory and name that
                            // were passed to bitmapToFile; this copy, not the camera original, is
                            // what gets uploaded.
                            String path = FileUtils.getSDCardPath() + dirName + "/" + copyName;
                            PictureBean mPictureBean = new PictureBean();
                            mPictureBean.setPicAddress(takePhotoUtil.imgUri);
                            mPictureBean.setUploadFile(path);
                            mPictureBean.setPhotoType1("2");
                            mPictureBean.setDegree(photoDegree);
                            if (mData.size() == 0 || curImg == mData.size()) {
                                mData.add(mPictureBean);
                            } else {
                                mData.set(curImg, mPictureBean);
                            }
                            mAdapter.notifyDataSetChanged();
                            mUpPicture3.setText(mData.size() + "/4");
                        } else {
                            // If the copy cannot be written, nothing is attached and the user is
                            // told the picture failed to load.
                            ToastUtils.show(this, getString(R.string.load_pic_fail));
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                } else {
                    Toast.makeText(getApplication(),
                            R.string.no_sdcard, Toast.LENGTH_LONG)
                            .show();
                }
                break;
            default:
                break;
        }
        // Only reached for a result that is not cancelled, after the picture has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the picture tile's image and its delete cross, looked up once per inflated item view.
     */
    class PaypicHolder extends RecyclerView.ViewHolder {
        ImageView item_pay_pic;
        ImageView item_del_iv_icon_back;

        public PaypicHolder(View v) {
            super(v);
            item_pay_pic = (ImageView) v.findViewById(R.id.im_picture_1);
            item_del_iv_icon_back = (ImageView) v.findViewById(R.id.im_picture_cross_1);
        }
    }

    /**
     * Counts the non-empty path slots, so the result is always between 0 and 4.
     */
    private int getPictureNumber() {
        int number = 0;
        if (!TextUtils.isEmpty(filePath1)) {
            number++;
        }
        if (!TextUtils.isEmpty(filePath2)) {
            number++;
        }
        if (!TextUtils.isEmpty(filePath3)) {
            number++;
        }
        if (!TextUtils.isEmpty(filePath4)) {
            number++;
        }
        return number;
    }
}
