/*
 * Shows and submits the using unit's confirmation for one maintenance record, one failure report,
 * one load test or a batch of maintenance records. initData picks the active id from the arguments
 * and the host intent. For a batch it fills the officer name from the logged-in user; otherwise
 * getServerData loads the record and setDataToView shows its first ManagerBean. Tapping the
 * signature card opens SignPadActivity, and the drawn image path comes back through the EventBus
 * handler onEvent into signPath_s. Submitting posts the opinion, status and signature to the
 * endpoint for the active id, and success deletes the local signature files, broadcasts an
 * IsSubmitBean and reloads the form read-only.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.ManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.SignPadBean;
import tech.elrovik.com.elevatorinspectsz.bean.WbIncreaseResult;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.fragment.BaseFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * 使用单位1 点检结果fragment
 */
public class ManagerWyFragment extends BaseFragment{

    /**
     * Holds the ManagerFragment that getInstance creates on its first call and returns on every
     * later call.
     */
    private static  ManagerFragment instance;
    private LinearLayout mLLOkDate;
    private TextView mTvOkDate;
    /**
     * Opinion text sent as useUnitOption; the server fills it, and setClick locks it when the
     * record is not editable.
     */
    private ClearEditText cet_use_unit_option;
    private String safetycerName;
    private TextView mMsafetyOfficerIdEdit;
    private String idCard;
    private RelativeLayout cd_safetyOfficer;
    private TextView mTvsafetyOfficer;
    private ImageView mIvsafetyOfficer;
    /**
     * Decides in initData which id confirmId fills: a1 sets mRecordId, a2 sets formId and a3 sets
     * id.
     */
    private String type;//类型
    private String mRecordId;
    /**
     * Arrives through the arguments; upDataToserver overwrites it with the id it submits, which
     * then goes into the IsSubmitBean and the sign info string.
     */
    private String confirmId;
    /**
     * Holds the "from" argument; the value "submit" makes initData show the footer.
     */
    private String operation;
    private DialogUtils mDialogUtils;
    private Gson mGson ;
    /**
     * getServerData and upDataToserver share this field, and each builds a new request before
     * sending.
     */
    private RequestParams mRequestParams;
    private LinearLayout footer_layout;
    private Button mSubmitBtn;
    private Button mSaveBtn;
    /**
     * Set only by setStatus or by a successful submit. When it equals STATUS_MANAGER_COMPLETE,
     * getServerData hides the footer and disables signing, and setDataToView may show the confirm
     * time.
     */
    private String status;
    /**
     * Maps request parameter names to their edit fields; initView adds the opinion field under
     * "useUnitOption".
     */
    private Map<String, EditText> mRecordTableMap = new LinkedHashMap();
    private String signPath_s;//存放签字图片路径 用于上传服务器
    private String safetyOfficerSignTxt = "";//存放文本路径
    private String safetyOfficerId;
    private String confirmTime;
    /**
     * Reset to 0 in initData and set to 1 once a load returns a code containing SUCC.
     */
    private int flag_2 = 0;
    /**
     * Server path of a signature that is already stored. If it is present, submit can go ahead
     * without a new drawing, and setDataToView loads it behind the file server prefix.
     */
    private String safetyOfficerPhoto;
    private String formId;
    /**
     * Set by upDataToserver to a1, a2 or a3 to match the endpoint used, and sent as the type of
     * the IsSubmitBean.
     */
    private String aType;
    private String id;
    private String recordIds;//批量id
    //实例化
    public static  ManagerFragment getInstance(){
        // Double-checked lock on ManagerFragment.class, so callers racing on the first call build
        // one instance and later calls skip the lock.
        if(instance==null){
            synchronized (ManagerFragment.class){
                if(instance==null){
                    instance = new ManagerFragment();
                }
            }
        }
        return instance;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it onEvent never receives the signature
        // from the pad.
        EventBus.getDefault().register(this);
        Bundle  bundle =  getArguments();
        // Without arguments, type, confirmId and operation stay null, so confirmId picks no id and
        // operation does not show the footer.
        if (bundle !=null){
            confirmId = bundle.getString("confirmId");
            type = bundle.getString("type");
            operation = bundle.getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.manager_table,container,false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initData and initEvent use the views it looks up.
        initView(getView());
        initData();
        initEvent();
    }
    /**
     * 初始化View
     * @param v
     */
    private void initView(View v) {
        mLLOkDate = v.findViewById(R.id.ll_ok_date);
        mTvOkDate = v.findViewById(R.id.tv_ok_date);
        mSaveBtn = v.findViewById(R.id.btn_save);
        // The save button is hidden here, so only submit appears in the footer.
        mSaveBtn.setVisibility(View.GONE);
        mSubmitBtn = v.findViewById(R.id.btn_submit);
        footer_layout= v.findViewById(R.id.footer_layout);

        cet_use_unit_option = v.findViewById(R.id.cet_use_unit_option);
        mRecordTableMap.put("useUnitOption", cet_use_unit_option);
        
        mMsafetyOfficerIdEdit = v.findViewById(R.id.safetyOfficerId_edit);
        // When the name field loses focus, the signature card label follows it: typing "abc" gives
        // "abc" plus the signature string, and an empty field falls back to the manager string.
        mMsafetyOfficerIdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String toString = mMsafetyOfficerIdEdit.getText().toString();
                    if (TextUtils.isEmpty(toString)) {
                        toString = getString(R.string.manager);
                    } else {
                        toString = mMsafetyOfficerIdEdit.getText().toString();
                    }
                    // mTvsafetyOfficer is assigned only after this listener is attached, so the
                    // label is updated only once it exists.
                    if (mTvsafetyOfficer != null) {
                        mTvsafetyOfficer.setText(toString + getString(R.string.signature));
                    }
                }
            }
        });
        cd_safetyOfficer = v.findViewById(R.id.cd_safetyOfficer);
        mTvsafetyOfficer = v.findViewById(R.id.tv_safetyOfficer);
        mIvsafetyOfficer = v.findViewById(R.id.iv_safetyOfficer);

    }

    private void initEvent() {
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass before any network or dialog work: a name must be entered,
                // and there must be either a newly drawn signature or one already stored on the
                // server.
                if (TextUtils.isEmpty(mMsafetyOfficerIdEdit.getText().toString())) {
                    ToastUtils.show(getActivity(), getString(R.string.safetyofficer_is_not_null));
                    return;
                }
                if (TextUtils.isEmpty(signPath_s) && TextUtils.isEmpty(safetyOfficerPhoto)) {
                    ToastUtils.show(getActivity(), getString(R.string.safetyofficer_signature_is_not_null));
                    return;
                }
                // The upload starts only after the user confirms in the warning dialog; cancel
                // just closes it.
                if (NetUtils.isNetworkConnected(getActivity()))
                {
                    final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText(getString(R.string.confirm_to_submit));
                    dialog.setConfirmText(getString(R.string.confirm));//"确定"
                    dialog.setCancelText(getString(R.string.cancel));//"取消"
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            upDataToserver();
                        }
                    });
                    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();

                        }
                    });
                    dialog.show();
                }
                else {
                    ToastUtils.show(getActivity(),getString(R.string.notNet));
                }

            }
        });
        cd_safetyOfficer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signature pad shows the signer's name, so an empty name stops here before
                // the pad opens.
                if (TextUtils.isEmpty(mMsafetyOfficerIdEdit.getText().toString())) {
                    ToastUtils.show(getActivity(), "管理人员姓名为空");
                    return;
                }
                sign(mMsafetyOfficerIdEdit.getText().toString());
            }
        });

    }

    private void sign(String eString) {
        // The sign id is mRecordId, the same value onEvent matches against, so results from pads
        // opened for other records are ignored. Passing signPath_s lets the pad reopen the current
        // drawing.
        SignPadBean signPadBean = new SignPadBean();
        signPadBean.setSignId(mRecordId);
        signPadBean.setSignBitmapPath(signPath_s);
        signPadBean.setSignType("sign3");
        signPadBean.setName(eString);
        Intent intent = new Intent(getActivity(),SignPadActivity.class);
        intent.putExtra(getString(R.string.sign_pad),signPadBean);
        getActivity().startActivity(intent);
    }
    /**
     * 初始化数据
     */
    private void initData() {
        // Reset on every call so that values from an earlier load do not steer the id choice or
        // flag_2.
        flag_2 = 0;
        formId = "";
        // The recordId extra defaults to "", so the later isEmpty checks and the equals in onEvent
        // always get a non-null value.
        mRecordId = getActivity().getIntent().getStringExtra("recordId")!=null?getActivity().getIntent().getStringExtra("recordId"):"";
        recordIds = getActivity().getIntent().getStringExtra("recordIds");
        mGson = new Gson();
        mDialogUtils = new DialogUtils(getActivity());
        mDialogUtils.setOnBackKeyListener();
        //维保计划
        if ("a1".equals(type)){
            mRecordId = confirmId;
        } else if ("a2".equals(type)){
            formId = confirmId;
        }else if("a3".equals(type)){
            id = confirmId;
        }


        if ("submit".equals(operation)) {
            footer_layout.setVisibility(View.VISIBLE);
        }
        
        // A non-empty recordIds means batch mode: no server load is made, and the officer name
        // comes from the logged-in user. If no personal data is stored, the field gets the current
        // value of safetycerName.
        if(!TextUtils.isEmpty(recordIds)){
            PersonalBean personalBean = MyApplication.curApp.getPersonal();
            if (personalBean != null) {
                safetycerName = personalBean.getName();
                idCard = personalBean.getIdCard();
            }
            mMsafetyOfficerIdEdit.setText(safetycerName);
        } else {
            // One record: its safety officer and opinion come from the server (getSydwInfoA1|A2, wbLoadTest/getSydwInfo).
            getServerData();
        }
    }

    private void upDataToserver() {
        // The loading dialog is closed in onFinished, which runs after success and after error
        // alike.
        mDialogUtils.startDialog(R.layout.dialogview,getString(R.string.loading));
        //维保计划
        if (!TextUtils.isEmpty(mRecordId)) {
            if (TextUtils.isEmpty(recordIds)) {
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/maintenanceRecordSz/submitSydwInfo");
                mRequestParams.addBodyParameter("recordId", mRecordId);
            } else {
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/submitSydwInfoA1Batch");
                mRequestParams.addBodyParameter("recordIdArray", recordIds);
            }
            // confirmId and aType record which record was submitted, for the IsSubmitBean posted
            // on success.
            confirmId = mRecordId;
            aType = "a1";
        } else if (!TextUtils.isEmpty(formId)) {
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/failureReport/submitSydwInfo");
            mRequestParams.addBodyParameter("formId", formId);
            confirmId = formId;
            aType = "a2";
        }else if (!TextUtils.isEmpty(id)) {
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/wbLoadTest/submitSydwInfo");
            mRequestParams.addBodyParameter("id", id);
            confirmId = id;
            aType = "a3";
        }
        mRequestParams.addBodyParameter("status", ParamConstant.STATUS_MANAGER_COMPLETE);
        mRequestParams.addBodyParameter("useUnitOption", cet_use_unit_option.getText().toString());

        // Only a newly drawn signature is uploaded as a file; a photo already on the server is not
        // sent again.
        if (!TextUtils.isEmpty(signPath_s)){
            mRequestParams.addBodyParameter("safety_officer_photo", new File(signPath_s));
        }
        // The app's version name goes into the sign info; if the lookup fails it stays "".
        String localVersion = "";
        try {
            PackageInfo packageInfo = getContext()
                    .getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0);
            if (packageInfo != null) {
                localVersion = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String safetyOfficerSignInfo ="";
        // For a single record with confirmId "R7" and version "2.1", this gives "Android R7 2 "
        // plus the current date string plus " 2.1". The batch form leaves out the id, which leaves
        // two spaces after "Android".
        if (TextUtils.isEmpty(recordIds)) {
            safetyOfficerSignInfo = "Android " + confirmId + " 2 " + DateUtils.getCurDateStr() + " " + localVersion;
        } else {
            safetyOfficerSignInfo = "Android  2 " + DateUtils.getCurDateStr() + " " + localVersion;
        }
        mRequestParams.addBodyParameter("safetyOfficerSignInfo",safetyOfficerSignInfo);
        x.http().post(mRequestParams, new CustomCommonCallback<String>()
        {
            @Override
            public void onDecrypSuccess(String result)
            {
                //  解析成功的结果
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<WbIncreaseResult>() {
                    }.getType();
                    WbIncreaseResult wbIncreaseResult = mGson.fromJson(result,type);
                    Toast.makeText(getActivity(), wbIncreaseResult.getMessage(), Toast.LENGTH_SHORT).show();
                    // Any code containing SUCC counts as success; the server message is shown as a
                    // toast either way.
                    if (wbIncreaseResult.getCode().contains("SUCC")) {
                        // Once the server holds the signature, the local image and text files are
                        // no longer needed.
                        FileUtils.deleteFolderFile(signPath_s);
                        FileUtils.deleteFolderFile(safetyOfficerSignTxt);
                        footer_layout.setVisibility(View.GONE);
                        cd_safetyOfficer.setEnabled(false);
                        IsSubmitBean isSubmitBean = new IsSubmitBean();
                        isSubmitBean.setConfirmId(confirmId);
                        isSubmitBean.setType(aType);
                        EventBus.getDefault().post(isSubmitBean);
                        // Setting status before the reload makes getServerData hide the footer and
                        // disable the signature card, so the form becomes read-only.
                        status =ParamConstant.STATUS_MANAGER_COMPLETE;
                        getServerData();
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network or server failure shows the exception message; the form stays editable
                // for a retry.
                Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (mDialogUtils.isDialogShow())
                    mDialogUtils.closeDialog();
            }
        });

    }

    /**
     * 服务器获取数据
     */
    public void getServerData() {
        // The footer state comes from status before the network check, so it applies even when
        // offline.
        if(ParamConstant.STATUS_MANAGER_COMPLETE.equals(status)){
            footer_layout.setVisibility(View.GONE);
            cd_safetyOfficer.setEnabled(false);
        }else {
            footer_layout.setVisibility(View.VISIBLE);
        }
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialogUtils.startDialog(R.layout.dialogview,getString(R.string.loading));
            // The id is chosen in the same order as in upDataToserver. recordIds is not used here,
            // so a batch loads only mRecordId.
            if (!TextUtils.isEmpty(mRecordId)) {
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getSydwInfoA1");
                mRequestParams.addBodyParameter("recordId", mRecordId);
            } else if (!TextUtils.isEmpty(formId)) {
                if (!TextUtils.isEmpty(formId)) {
                    mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getSydwInfoA2");
                    mRequestParams.addBodyParameter("formId", formId);
                } else {
                    if (mDialogUtils.isDialogShow()) {
                        mDialogUtils.closeDialog();
                    }
                    return;
                }
            }else if (!TextUtils.isEmpty(id)) {
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/wbLoadTest/getSydwInfo");
                mRequestParams.addBodyParameter("id", id);
            } else {
                if (mDialogUtils.isDialogShow()) {
                    mDialogUtils.closeDialog();
                }
                return;
            }
            x.http().get(mRequestParams, new CustomCommonCallback<String>()
            {
                @Override
                public void onDecrypSuccess(String result)
                {
                    //  解析成功的结果
                    if (!TextUtils.isEmpty(result)) {
                        // The response parses as Result<ManagerBean>. Only the first entry is
                        // shown, and an empty list leaves the views unchanged.
                        Type type = new TypeToken<Result<ManagerBean>>() {
                        }.getType();
                        Result results = mGson.fromJson(result, type);
                        if (results.getCode().contains("SUCC")) {
                            flag_2 = 1;
                            List<ManagerBean> managerBeans = results.getList();
                            if (managerBeans.size() > 0) {
                                ManagerBean managerBean = managerBeans.get(0);
                                setDataToView(managerBean);
                            }
                        }
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    if (mDialogUtils.isDialogShow())
                        mDialogUtils.closeDialog();
                }
            });

        } else {
            ToastUtils.show(getActivity(), getString(R.string.notNet));
        }

    }

    public void setDataToView(ManagerBean managerBean) {
        // A null bean leaves every view and field as it was.
        if (managerBean == null) {
            return;
        }
        cet_use_unit_option.setText(managerBean.getUseUnitOption());
        // 安全管理人员
        safetyOfficerPhoto= managerBean.getSafetyOfficerPhoto();
        safetycerName = managerBean.getSafetyOfficerName();
        // The confirm date appears only when the server sends one and status already marks the
        // record complete.
        if (!TextUtils.isEmpty(managerBean.getConfirmTime()) && ParamConstant.STATUS_MANAGER_COMPLETE.equals(status)) {
            mLLOkDate.setVisibility(View.VISIBLE);
            confirmTime = managerBean.getConfirmTime();
            mTvOkDate.setText(confirmTime);
        }
            safetyOfficerId =  managerBean.getSafetyOfficerId();
            // An officer id of "0" means the logged-in user's name and id card replace the name
            // sent by the server.
            if ("0".equals(safetyOfficerId)) {
                PersonalBean personalBean = MyApplication.curApp.getPersonal();
                if (personalBean != null) {
                    safetycerName = personalBean.getName();
                    idCard = personalBean.getIdCard();
                }
            } else {
                if (managerBean.getSafetyList() != null) {
                    // Otherwise safetyList is searched for an entry whose fid equals the officer
                    // id. The last match wins, an empty id card on that entry keeps the previous
                    // one, and no match keeps the server's name.
                    for (FileManagerBean fileManagerBean : managerBean.getSafetyList()) {
                        if (safetyOfficerId != null && safetyOfficerId.equals(fileManagerBean.getFid())) {
                            safetycerName = fileManagerBean.getName();
                            if (!TextUtils.isEmpty(fileManagerBean.getIdCard())) {
                                idCard = fileManagerBean.getIdCard();
                            }
                        }
                    }
                }
            }
            mMsafetyOfficerIdEdit.setText(safetycerName);
            if (!TextUtils.isEmpty(safetycerName)) {
                mTvsafetyOfficer.setText(safetycerName + getResources().getString(R.string.signature));
            }

        // Net effect of this block: status "1" together with an officer id makes the form editable
        // with the footer shown; status "1" without an officer id, or any other status, locks the
        // form and hides the footer.
        if ("1".equals(managerBean.getStatus())) {
            footer_layout.setVisibility(View.VISIBLE);
            setClick(true);
            if (TextUtils.isEmpty(managerBean.getSafetyOfficerId())) {
                setClick(false);
                footer_layout.setVisibility(View.GONE);
            } else{
                footer_layout.setVisibility(View.VISIBLE);
                setClick(true);
            }
        }else {
            footer_layout.setVisibility(View.GONE);
            setClick(false);
        }

        // A stored signature is shown from the file server prefix plus its path and cached on
        // disk; this needs both an officer id and a photo.
        if (!TextUtils.isEmpty(managerBean.getSafetyOfficerId()) && !TextUtils.isEmpty(safetyOfficerPhoto)){
            Glide.with(getActivity()).load(MyApplication.curApp.getFileserver()+safetyOfficerPhoto).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvsafetyOfficer);
        }
    }

    private void setClick(boolean b) {
        // The opinion field, its clear icon, the signature card and the image are switched on or
        // off together.
        cet_use_unit_option.setEnabled(b);
        cet_use_unit_option.setClearIconVisible(b);
        cd_safetyOfficer.setEnabled(b);
        mIvsafetyOfficer.setEnabled(b);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Deleting the local signature files also covers
        // leaving without submitting.
        EventBus.getDefault().unregister(this);
        FileUtils.deleteFolderFile( signPath_s);
        FileUtils.deleteFolderFile( safetyOfficerSignTxt);
    }
    public  static ManagerWyFragment newInstance(String type, String confirmId, String from) {
        // Stores the keys that onCreate reads back; "from" becomes operation.
        ManagerWyFragment managerFragment = new ManagerWyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("confirmId",confirmId);
        bundle.putString("from", from);
        managerFragment.setArguments(bundle);
        return managerFragment;
    }
    public  void setmRecordId(String recordId) {
        // initData overwrites mRecordId and formId, so setmRecordId and setFormId stick only when
        // called after onActivityCreated. id is overwritten only for type a3.
        mRecordId = recordId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }
    public void setId(String id) {
        this.id = id;
    }

    public LinearLayout getFooter_layout() {
        return footer_layout;
    }
    public void setStatus(String status) {
        // getServerData reads this before choosing the footer state, so it must be set before that
        // call to take effect.
        this.status = status;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Subscribe
    public void onEvent(SignPadBean signPadBean){
        // Accepts only results whose sign id equals mRecordId, the value that sign passed to the
        // pad.
        if (signPadBean !=null && signPadBean.getSignId().equals(mRecordId)){
            switch (signPadBean.getSignType()){
                case "sign3":{
                    // The path is stored even when empty, which clears a previous drawing, so
                    // submit then needs a photo already stored on the server. A non-empty path is
                    // decoded and shown.
                    signPath_s = signPadBean.getSignBitmapPath();
                    if(!TextUtils.isEmpty(signPath_s)){
                        Bitmap bitmap = BitmapFactory.decodeFile(signPath_s);
                        mIvsafetyOfficer.setImageBitmap(bitmap);
                    }
                }
                break;
                default:
                    break;

            }
        }
    }
}
