/*
 * Shows and edits the signed-in user's profile settings: avatar, nickname, certificate number,
 * language, cache clearing and logout. onCreate binds the annotated views, then initView fills
 * them from the application's personal record and makes this activity the click listener for each
 * interactive view, and onClick dispatches by view id. Changing the avatar runs through a
 * permission request, a gallery pick through TakePhotoUtil and a crop; onActivityResult then hands
 * the cropped Uri to setImageToHeadView, which decodes it, stores the bitmap on the personal
 * record and uploads the file. Logout and cache clearing both end by opening LoginActivity,
 * clearing the personal record and calling app.exit. The upload and logout endpoints are chosen by
 * the user's role, maintenance or safety manager.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.HeadImageBean;
import tech.elrovik.com.elevatorinspectsz.bean.LogoutBean;
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant;
import tech.elrovik.com.elevatorinspectsz.evenbus.MeEvenBus;
import tech.elrovik.com.elevatorinspectsz.fragment.CertificateDailogFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.NicknameDailogFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.SwitchLanguageDialogFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DataCleanManager;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.TakePhotoUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.CircleImageView;

/**
 * 功能描述：设置
 */

@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes compared in onActivityResult: a gallery result is sent on to cropping, and a
     * camera result only checks that external storage is mounted.
     */
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_RESULT_REQUEST = 162;
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    private static final int REQUEST_CROP = 101;
    private static final int REQUEST_PERMISSION = 100;
    private static final int output_X = 480;
    private static final int output_Y = 480;

    //返回按钮
    @ContentView(R.id.head_back)
    private ImageView mHeadBack;
    //标题。 设置
    @ContentView(R.id.head_title_name)
    private TextView mTitleName;
    //头像
    @ContentView(R.id.head_portrait)
    private CircleImageView mHeadPortrait;
    //存放昵称背景
    @ContentView(R.id.ll_nickname)
    private LinearLayout mNickname;
    //昵称
    @ContentView(R.id.tv_nickname)
    private TextView mTvNickname;
    //存放证件背景
    @ContentView(R.id.ll_certificate)
    private LinearLayout mCertificate;
    //证件
    @ContentView(R.id.tv_certificate)
    private TextView mTvCertificate;

    //切换语言
    @ContentView(R.id.ll_switch_language)
    private LinearLayout mLLSwitchLanguage;
    //占位view
    @ContentView(R.id.view_language)
    private View mViewLanguage;

    //清除缓存
    @ContentView(R.id.ll_clear_the_cache)
    private LinearLayout mClearTheCache;
    //清除缓存内容
    @ContentView(R.id.tv_clear_the_cache)
    private TextView mTvClearTheCache;
    //退出
    @ContentView(R.id.btn_exit)
    private Button mExit;
    Uri currentTakePhotoUri;
    //请求参数
    private RequestParams mRequestParams;
    // 解析
    private Gson mGson;
    //获取应用
    MyApplication app;
    /**
     * Created at the end of initView and used by the avatar click and by onActivityResult; its
     * mCutFile is the file that setImageToHeadView uploads.
     */
    private TakePhotoUtil takePhotoUtil;
    /**
     * Built when the activity object is constructed, before onCreate runs, naming a .png in the
     * external storage root from the current date and time via getPhotoFileName.
     */
    private final File file = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        // initView must run after LayoutInject.inject and after app is assigned, because it reads
        // the injected view fields and app.getPersonal().
        super.onCreate(savedInstanceState);
        //如果继承baseActivity可以省略下面的setContentView()的方法 并获取字节码
        LayoutInject.inject(this);
        //获取应用
        app = MyApplication.curApp;
        //解析
        mGson = new Gson();
        //初始化控件
        initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        // Only forwards to super, between a pair of trace calls; onPause follows the same pattern.
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    /**
     * When app.getPersonal() is null, every profile view keeps its layout default and only the
     * title, cache size and listeners are set. Nickname and certificate pass through getContent,
     * so a missing value shows as an empty label rather than null.
     */
    private void initView() {
        if (app.getPersonal() != null) {
            // A bitmap already held in memory, which setImageToHeadView sets after a crop, wins
            // over the server copy. Otherwise Glide loads the file-server base joined with the
            // stored photo path and falls back to head_res on error; with no photo path, the
            // layout image stays.
            if (app.getPersonal().getPhotoBitmap() != null) {
                mHeadPortrait.setImageBitmap(app.getPersonal().getPhotoBitmap());
            } else {
                if (app.getPersonal().getPhoto() != null) {
                    Glide
                            .with(this)
                            .load(MyApplication.curApp.getFileserver() + app.getPersonal()
                                    .getPhoto())
                            .error(R.mipmap.head_res)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mHeadPortrait);
                }
            }
            //昵称
            mTvNickname.setText(getContent(app.getPersonal().getName()));
            //证件
            mTvCertificate.setText(getContent(app.getPersonal().getCertificateNo()));
        }
        //标题。 设置
        mTitleName.setText(R.string.action_settings);

        //清除缓存
        try {
            // The label shows the size of the cache folder; if anything throws, the label keeps
            // its layout text and the exception is only printed.
            mTvClearTheCache.setText(DataCleanManager.getCacheSize(new File(MyConstant
                    .CACHE_FOLDER_FILE)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //头像
        mHeadPortrait.setOnClickListener(this);
        //返回
        mHeadBack.setOnClickListener(this);
        //昵称
        mNickname.setOnClickListener(this);
        //证件
        mCertificate.setOnClickListener(this);

        //清除缓存
        mClearTheCache.setOnClickListener(this);
        //退出
        mExit.setOnClickListener(this);
        //切换语言
        mLLSwitchLanguage.setOnClickListener(this);
        // Clicks are handled on the main thread after onCreate returns, so the avatar handler and
        // onActivityResult find this object already created.
        takePhotoUtil = new TakePhotoUtil(this);
    }


    @Override
    public void onClick(View v) {
        // The enter and end calls bracket the whole dispatch; every case breaks rather than
        // returns, so the end call is always reached.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            //返回
            case R.id.head_back:
                finish();
                break;

            //头像
            case R.id.head_portrait:
                // Requests camera and external-storage write permission, showing the tips text;
                // only a grant opens the gallery picker, and a denial does nothing.
                settingPermissions(getString(R.string.permission_tips_10), new DoAfterGrand() {
                    @Override
                    public void doAfterGrandListener() {
                        choseHeadImageFromGallery();
                    }

                    @Override
                    public void doAfterDeniedListener() {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            //证件
            case R.id.ll_certificate:
                CertificateDailogFragment dailogFragment = new CertificateDailogFragment();
                dailogFragment.show(getFragmentManager(), "证件");
                // The listener is attached after show; it only copies the returned certificate
                // number into the label.
                dailogFragment.setmCertificateDialogListener(new CertificateDailogFragment
                        .CertificateDialogListener() {
                    @Override
                    public void onCertificateialogListener(String certificateNo) {
                        mTvCertificate.setText(certificateNo);
                    }

                });
                break;
            //昵称
            case R.id.ll_nickname:
                NicknameDailogFragment fragment = new NicknameDailogFragment();
                fragment.show(getFragmentManager(), "昵称");
                // On a new nickname, updates the label, posts a MeEvenBus carrying the name on the
                // default EventBus so registered subscribers can refresh, then shows a
                // confirmation toast.
                fragment.setmNicknameDialogListener(new NicknameDailogFragment.NicknameDialogListener() {
                    @Override
                    public void onNicknameDialogListener(String name) {
                        mTvNickname.setText(name);
                        MeEvenBus meEvenBus = new MeEvenBus();
                        meEvenBus.setNickname(name);
                        //绑定到me页面
                        EventBus.getDefault().post(meEvenBus);
                        ToastUtils.show(SettingActivity.this, getString(R.string.toast_tips_138));

                    }
                });
                break;
            //切换语言
            case R.id.ll_switch_language:
                SwitchLanguageDialogFragment languageDialogFragment = new SwitchLanguageDialogFragment();
                // Uses the support fragment manager, while the certificate and nickname dialogs
                // above use the framework one.
                languageDialogFragment.show(getSupportFragmentManager(), "切换语言");
                break;

            //清除缓存
            case R.id.ll_clear_the_cache:
                // Cleans application data under the cache folder path, then logs out locally
                // without any server call: it opens the login screen, drops the personal record,
                // finishes and exits the app. The size label is recomputed after all of that.
                DataCleanManager.cleanApplicationData(this, MyConstant.CACHE_FOLDER_FILE);
                startActivity(LoginActivity.class);
                //这个地方需要退出当前账号 清空相关数据
                app.setPersonal(null);
                finish();
                app.exit();
                try {
                    mTvClearTheCache.setText(DataCleanManager.getCacheSize(new File(MyConstant
                            .CACHE_FOLDER_FILE)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //退出登录 //这个地方需要退出当前账号 清空相关数据
            case R.id.btn_exit:
                // Unlike cache clearing, the server must confirm the logout before the local state
                // is dropped.
                logout();
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 点击退出进行操作的 ：
     * 1.退出登录
     * 2.清空相关数据
     */
    private void logout() {
        // Picks the logout endpoint by role: maintenance users use the main host and safety
        // managers use the basic host, each with its own path.
        if (PersonUtil.INSTANCE.isMaintenanceRole(this)) {
            mRequestParams = RequestParamsCustom.createRequestParams(app
                    .getLOCALHOST_IP() + "/elmt/userext/logout");
        } else if (PersonUtil.INSTANCE.isSafetyManager(this)) {
            mRequestParams = RequestParamsCustom.createRequestParams(app
                    .getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/logout");
        } else {// 这个地区分角色
            mRequestParams = RequestParamsCustom.createRequestParams("");
        }
        // Sent as GET. A network error, an empty reply and a code without SUCC all show the same
        // logout-failed toast, and the user stays on this screen.
        x.http().get(mRequestParams, new CustomCommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                ToastUtils.showShort(SettingActivity.this, getString(R.string.logout_fail));
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onDecrypSuccess(String strResult) {
                if (!TextUtils.isEmpty(strResult)) {
                    LogUtils.e("退出登录成功", strResult);

                    Type type = new TypeToken<LogoutBean>() {
                            }.getType();
                    LogoutBean LogoutBean = mGson.fromJson(strResult, type);
                    // Success is any code that contains SUCC, so a code such as SUCCESS also
                    // passes. The login screen is started before finish, so the user lands there
                    // instead of on the previous screen.
                    if (LogoutBean.getCode().contains("SUCC")) {
                        startActivity(LoginActivity.class);
                        //这个地方需要退出当前账号 清空相关数据
                        app.setPersonal(null);
                        finish();
                        app.exit();
                    } else {
                        ToastUtils.showShort(SettingActivity.this, getString(R.string.logout_fail));
                    }
                } else {
                    ToastUtils.showShort(SettingActivity.this, getString(R.string.logout_fail));
                }

            }
        });
    }

    /**
     * 从相册选择头像
     */
    private void choseHeadImageFromGallery() {
        takePhotoUtil.choseHeadImageFromGallery();
    }

    /**
     * Decodes the cropped image and keeps the bitmap on the personal record, so initView prefers
     * it next time, then uploads the crop when a network is available. A missing file is only
     * printed, and the upload still goes ahead.
     */
    private void setImageToHeadView(final Uri mCutUri) {
        if (mCutUri != null) {
            Bitmap bitmap;
            try {
                bitmap = BitmapFactoryInstrumentation.decodeStream(getContentResolver().openInputStream(mCutUri));
                app.getPersonal().setPhotoBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (NetUtils.isNetworkConnected(SettingActivity.this)) {
                // Both roles post to the same upload path and differ only in host.
                if (PersonUtil.INSTANCE.isMaintenanceRole(this)) {
                    mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP()
                            + "/elmt/userext/upload");
                } else if (PersonUtil.INSTANCE.isSafetyManager(this)) {
                    mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP_BASIC()
                            + "/elmt/userext/upload");
                } else {
                    mRequestParams = RequestParamsCustom.createRequestParams("");
                }

                mRequestParams.setAsJsonContent(true);
                List<KeyValue> list = new ArrayList<>();
                // The part named file comes from TakePhotoUtil's mCutFile, while on success the
                // view shows mCutUri.
                list.add(new KeyValue("file", takePhotoUtil.mCutFile));
                MultipartBody multipartBody = new MultipartBody(list, "UTF-8");
                mRequestParams.setRequestBody(multipartBody);

                //文件上传
                x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        ToastUtils.showShort(SettingActivity.this, "上传头像失败");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onDecrypSuccess(String strResult) {
                        if (!TextUtils.isEmpty(strResult)) {
                            LogUtils.e("头像上传", strResult);
                            Type type = new TypeToken<HeadImageBean>() {
                                    }
                                    .getType();
                            HeadImageBean headImageBean = mGson.fromJson
                                    (strResult, type);
                            if (headImageBean.getCode().contains("SUCC")) {
                                // Clearing the bitmap first resets the view's current source, so
                                // setImageURI loads the cropped image instead of keeping the old
                                // one.
                                mHeadPortrait.setImageBitmap(null);
                                mHeadPortrait.setImageURI(mCutUri);
                                ToastUtils.showShort(SettingActivity.this, headImageBean.getMessage());
                            }

                        }
                    }
                });
            } else {
                // When offline, the bitmap has already been stored on the personal record, but the
                // avatar view is left unchanged.
                ToastUtils.showShort(this, getResources().getString(R.string.notNet));
            }

        }
    }

    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // True only for MEDIA_MOUNTED; read-only or absent storage both return false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Has a resolution of one second, so two calls within the same second produce the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".png";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop returns here after a toast, before super.onActivityResult is
        // reached.
        if (resultCode == RESULT_CANCELED) {
            ToastUtils.show(this, getString(R.string.cancel));
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                // Passes the picked image's Uri on to cropping; the crop result comes back under
                // UCrop.REQUEST_CROP.
                takePhotoUtil.cropRawPhoto(data.getData(), false);
                break;
            case CODE_CAMERA_REQUEST:
                if (!hasSdcard()) {
                    Toast.makeText(getApplication(), R.string.no_sdcard, Toast.LENGTH_LONG).show();
                }
                break;
            // UCrop's own request code. The output Uri is read from the result intent, and a null
            // intent is skipped.
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    Uri mCutUri = UCrop.getOutput(data);
                    setImageToHeadView(mCutUri);
                }
                break;
        }

        // Runs for every result that is not cancelled, handled codes included.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * On SDK 24 and above, returns a content Uri from the FileProvider with the app's authority,
     * because file Uris can't be shared with other apps there; older versions use a plain file
     * Uri.
     */
    private static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            // Throwing null raises a NullPointerException, so a null context or file fails here.
            throw null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "tech.elrovik.com.elevatorinspectsz.FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }


    //内容为空时返回空字符串
    private String getContent(String content) {
        // Null and empty input both return an empty string; for example, null gives "", while
        // "abc" is returned unchanged.
        String ss = "";
        if (TextUtils.isEmpty(content)) {
            return ss;
        }
        return content;
    }
}
