/*
 * Shows and submits the use-unit manager's confirmation of an inspection record: an opinion text,
 * the manager's name and a hand-drawn signature. onActivityCreated binds the views, reads the
 * record key from the fragment arguments and the host activity's intent, then wires the submit and
 * signature handlers. Whichever of mRecordId, formId or id is non-empty, checked in that order,
 * picks the endpoints that upDataToserver posts to and getServerData reads from. The signature is
 * drawn in SignPadActivity and comes back through the EventBus subscriber onEvent as a local file
 * path. A successful submit posts an IsSubmitBean, locks the form and reloads it through
 * getServerData, which fills the views via setDataToView.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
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
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.ManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.SignPadBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbIncreaseResult;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.SignatureUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * One fragment object holds the state of one record; its string fields carry keys and signature
 * paths from the lifecycle callbacks to the click handlers and network callbacks.
 */
public class ManagerFragment extends Fragment {
    public static final String ARGUMENT1 = "argument1";
    public static final String ARGUMENT2 = "argument2";
    public static final String ARGUMENT3 = "argument3";
    public static final String ARGUMENT4 = "argument4";


    private ClearEditText cet_use_unit_option;
    private TextView mMsafetyOfficerIdEdit;

    private ImageView mIvsafetyOfficer;
    private static ManagerFragment instance;
    private Button mSaveBtn,mSubmitBtn;
    private RequestParams mRequestParams;
    private Gson mGson;
    private ManagerBean dataToView;
    private RelativeLayout cd_safetyOfficer;
    private LinearLayout footer_layout;
    private String type,confirmId,confirmTime;
    private String operation;
    /**
     * signPath_s is the local file of a freshly drawn signature, set only by onEvent;
     * upDataToserver uploads it and a successful submit or onDestroy deletes it.
     */
    private String  signPath_s, safetyOfficerId,safetyOfficerName,safetycerName,useCode,serialNumber;
    private String  status;
    /**
     * Server-relative path of an already uploaded signature; when set, the submit check accepts it
     * in place of a new drawing.
     */
    private String safetyOfficerPhoto;
    private LinearLayout mLLOkDate,cv_use_unit_option,cv_safetyOfficerId;
    private TextView mTvOkDate;
    private TextView mTvsafetyOfficer;
    private String idCard;
    private String safetyOfficerSignTxt = "";
    private BreakDownReportItem breakDownReportItem;
    /**
     * Non-empty recordIds switches the fragment into batch mode: the name is prefilled from the
     * logged-in user and the batch submit endpoint is used.
     */
    private String recordIds;
    private String mRecordId,formId,id;
    private DialogUtils mDialogUtils;

    private String aType;
    private boolean isHavedSafetyOfficerSignTxt = false;
    /**
     * Maps a form key to its editor; in the code shown only "useUnitOption" is put here.
     */
    private Map<String, EditText> mRecordTableMap = new LinkedHashMap<>();
    private WbRecordSz mWbRecordSz;
    /**
     * Reset to 0 in initData and set to 1 once getServerData gets a successful reply.
     */
    private int flag_2 = 0;

    private TZSB_Info mDeviceInfo;
    private TZSB_Info deviceInfo;
    private SignatureUtil mSignatureUtil;

    /**
     * Lazily builds one shared instance, checked again inside the lock so two racing callers don't
     * both create it. It is separate from newInstance, which builds a new fragment with arguments
     * each time.
     */
    public static ManagerFragment getInstance() {
        if (instance == null) {
            synchronized (ManagerFragment.class) {
                if (instance == null) {
                    instance = new ManagerFragment();
                }
            }
        }
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override here brackets its super call with matching start and end calls
        // to ActivityInfo; keep them paired when adding code.
        ActivityInfo.startCreateFragment(getActivity(),this );
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive SignPadBean posts; onDestroy unregisters, and EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (null != arguments) {
            // The keys "confirmId", "type" and "from" must match those written by newInstance;
            // without arguments all three stay null and initData maps no confirmId.
            confirmId = arguments.getString("confirmId");
            type = arguments.getString("type");
            operation = arguments.getString("from");
        }
        ActivityInfo.endCreateFragment(getActivity(), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Since inflater is declared a LayoutInflater, a non-null inflater always takes the
        // XMLParseInstrumentation.inflate branch.
        View inflaterView = !(inflater instanceof LayoutInflater)? inflater.inflate(R.layout.manager_table, container, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.manager_table, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return inflaterView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initData writes to views that initView looks up, and initEvent
        // attaches listeners to them, so neither can run before initView.
        initView(getView());
        initData();
        initEvent();
    }

    private void initView(View view) {
        mLLOkDate = view.findViewById(R.id.ll_ok_date);
        mTvOkDate = view.findViewById(R.id.tv_ok_date);
        mSaveBtn = view.findViewById(R.id.btn_save);
        // The save button is always hidden; only the submit button in footer_layout can send data.
        mSaveBtn.setVisibility(View.GONE);
        mSubmitBtn = view.findViewById(R.id.btn_submit);
        footer_layout = view.findViewById(R.id.footer_layout);
        cet_use_unit_option = view.findViewById(R.id.cet_use_unit_option);
        //将控件加入map
        mRecordTableMap.put("useUnitOption", cet_use_unit_option);
        mMsafetyOfficerIdEdit = view.findViewById(R.id.safetyOfficerId_edit);
        // When the name field loses focus, the signature caption becomes the typed name plus the
        // signature suffix. An empty field falls back to the generic manager label, e.g. an empty
        // name gives the manager label plus the suffix.
        mMsafetyOfficerIdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String name = TextUtils.isEmpty(mMsafetyOfficerIdEdit.getText().toString()) ?  getString(R.string.manager) : mMsafetyOfficerIdEdit.getText().toString();
                    if(mTvsafetyOfficer != null){
                        mTvsafetyOfficer.setText(name + getString(R.string.signature));
                    }
                }
            }
        });


        cd_safetyOfficer = (RelativeLayout) view.findViewById(R.id.cd_safetyOfficer);
        mTvsafetyOfficer = (TextView) view.findViewById(R.id.tv_safetyOfficer);
        mIvsafetyOfficer = (ImageView) view.findViewById(R.id.iv_safetyOfficer);
    }

    //设置事件
    private void initEvent() {
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each return path below calls onClickEventEnd first, so every onClickEventEnter
                // is matched.
                MethodInfo.onClickEventEnter(v, ManagerFragment.class);

                if (TextUtils.isEmpty(mMsafetyOfficerIdEdit.getText().toString())) {
                    ToastUtils.show(getActivity(), getString(R.string.safetyofficer_is_not_null));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // A signature is required unless one was already uploaded: either a newly drawn
                // file or a stored photo from the server satisfies this check.
                if (TextUtils.isEmpty(signPath_s) && TextUtils.isEmpty(safetyOfficerPhoto)) {

                    ToastUtils.show(getActivity(), getString(R.string.safetyofficer_signature_is_not_null));
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // The network check comes before the confirm dialog, so offline users get a toast
                // and no dialog; the upload itself starts only from the dialog's confirm button.
                if (NetUtils.isNetworkConnected(getActivity())) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText(getString(R.string.confirm_to_submit));
                    sweetAlertDialog.setConfirmText(getString(R.string.confirm));
                    sweetAlertDialog.setCancelText(getString(R.string.cancel));
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            upDataToserver();
                        }
                    });
                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                    sweetAlertDialog.show();

                } else {
                    ToastUtils.show(getActivity(), getString(R.string.notNet));
                }
                MethodInfo.onClickEventEnd();
            }
        });

        cd_safetyOfficer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ManagerFragment.class);
                // The signature pad needs a name to show, so an empty name field blocks opening it
                // and shows a toast instead.
                if(TextUtils.isEmpty(mMsafetyOfficerIdEdit.getText().toString())){
                    ToastUtils.show(getActivity(), "管理人员姓名为空");
                }else{
                    sign(mMsafetyOfficerIdEdit.getText().toString());
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Sends the current record id, any existing signature path and the type "sign3" to
     * SignPadActivity. onEvent accepts a returned SignPadBean only when its signId equals
     * mRecordId and its type is "sign3", so both values must stay in step with that subscriber.
     */
    private void sign(String name) {
        SignPadBean signPadBean = new SignPadBean();
        signPadBean.setSignId(mRecordId);
        signPadBean.setSignBitmapPath(signPath_s);
        signPadBean.setSignType("sign3");
        signPadBean.setName(name);
        Intent intent = new Intent(getActivity(), SignPadActivity.class);
        intent.putExtra(getString(R.string.sign_pad), signPadBean);
        getActivity().startActivity(intent);
    }

    /**
     * 获取初始化数据
     */
    private void initData() {
        // Resets per-record state each time the view is created. A formId given through setFormId
        // before this point is cleared, and mRecordId is replaced by the intent value.
        flag_2 = 0;
        formId = "";
        // A missing or empty "recordId" extra becomes "", so the TextUtils.isEmpty checks
        // elsewhere treat both cases alike.
        mRecordId = !TextUtils.isEmpty(getActivity().getIntent().getStringExtra("recordId"))?
                getActivity().getIntent().getStringExtra("recordId"):"";
        mDeviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("deviceInfo");
        mWbRecordSz = (WbRecordSz) getActivity().getIntent().getSerializableExtra("WbRecord");
        breakDownReportItem = (BreakDownReportItem) getActivity().getIntent().getSerializableExtra("modify");
        recordIds = getActivity().getIntent().getStringExtra("recordIds");
        mGson = new Gson();
        mDialogUtils =new DialogUtils(getActivity());
        // The dialog helper is created here, so upDataToserver and getServerData rely on initData
        // having run first.
        mDialogUtils.setOnBackKeyListener();

        // The argument type decides which key holds confirmId. For example, type "a2" with
        // confirmId "F9" sets formId to "F9", while mRecordId keeps the intent value. An unknown
        // or null type maps nothing.
        if("a1".equals(type)){
            mRecordId = confirmId;
        }else if("a2".equals(type)){
            formId = confirmId;
        }else if("a3".equals(type)){
            id = confirmId;
        }
        // The footer starts visible only for the "submit" entry point; elsewhere its state comes
        // from the layout until getServerData or setDataToView changes it.
        if ("submit".equals(operation)) {
            footer_layout.setVisibility(View.VISIBLE);
        }
        // In batch mode the logged-in user is assumed to be the manager. If no user is stored, the
        // name field gets whatever safetycerName already holds.
        if(!TextUtils.isEmpty(recordIds)){
            PersonalBean personal = MyApplication.curApp.getPersonal();
            if(personal!=null){
                safetycerName = personal.getName();
                idCard = personal.getIdCard();
            }
            mMsafetyOfficerIdEdit.setText(safetycerName);
            serialNumber = recordIds;
        }
    }

    /**
     * 将数据提交服务器
     */
    private void upDataToserver() {
        mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));

        // The endpoint is picked by the first non-empty key in the order mRecordId, formId, id.
        // Each branch also records confirmId and aType, which the success callback puts in the
        // IsSubmitBean event.
        if (!TextUtils.isEmpty(mRecordId)) {
            // With recordIds set, the batch endpoint receives recordIdArray instead of a single
            // recordId, though mRecordId must still be non-empty to enter this branch.
            if (TextUtils.isEmpty(recordIds)){
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/submitSydwInfoA1");
                mRequestParams.addBodyParameter("recordId", mRecordId);
            }else {
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/submitSydwInfoA1Batch");
                mRequestParams.addBodyParameter("recordIdArray", recordIds);
            }
            confirmId = mRecordId;
            aType = "a1";
        } else if(!TextUtils.isEmpty(formId)){
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/submitSydwInfoA2");
            mRequestParams.addBodyParameter("formId", formId);
            confirmId = formId;
            aType = "a2";
        } else if (!TextUtils.isEmpty(id)){
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() +
                    "/elmt/wbLoadTest/submitSydwInfo");
            mRequestParams.addBodyParameter("id",id);
            confirmId = id;
            aType = "a3";
        } else if (mRequestParams == null) {
            if (mDialogUtils.isDialogShow()) {
                mDialogUtils.closeDialog();
            }
            return;
        }

        // Every submit marks the manager step complete and sends the current opinion text, even
        // when it is empty.
        mRequestParams.addBodyParameter("status", ParamConstant.STATUS_MANAGER_COMPLETE);
        mRequestParams.addBodyParameter("useUnitOption", cet_use_unit_option.getText().toString());
        //上传管理人员签名
        if (!TextUtils.isEmpty(signPath_s)) {
            mRequestParams.addBodyParameter("safety_officer_photo", new File(signPath_s));
        }
        //管理人员签名信息：记录号、签名人员类型、签名时间和版本号
        String versionName = "";
        // The app's version name goes into the signature info. If the package lookup fails,
        // versionName stays "" and the info simply ends after the date.
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            if (packInfo != null) {
                versionName = packInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String safetyOfficerSignInfo;
        // Fields are joined by single spaces: "Android", the confirm id, signer type 2, the
        // current date and the version. With confirmId "R1" and version "1.0" this gives "Android
        // R1 2 <date> 1.0". In batch mode the id slot is empty, which leaves two spaces after
        // "Android".
        if(TextUtils.isEmpty(recordIds)){
            safetyOfficerSignInfo = "Android" + " " + confirmId + " " + 2 + " " + DateUtils.getCurDateStr() + " " + versionName;
        }else {
            safetyOfficerSignInfo = "Android" + " " + " " + 2 + " " + DateUtils.getCurDateStr() + " " + versionName;
        }
        mRequestParams.addBodyParameter("safetyOfficerSignInfo", safetyOfficerSignInfo);//加入签名人员类型

        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<WbIncreaseResult>() {
                    }.getType();
                    // mGson is a Gson, so this always goes through GsonInstrumentation.fromJson; a
                    // reply that isn't valid JSON surfaces as a Gson parse exception.
                    WbIncreaseResult data = (WbIncreaseResult) (!(mGson instanceof Gson) ? mGson.fromJson(result, type): GsonInstrumentation.fromJson((Gson) mGson, result, type));
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // The code is matched by substring, so any code containing "SUCC" counts as
                    // success. Only then are the local signature files deleted and the form
                    // locked; on failure the user keeps the drawing to retry.
                    if (data.getCode().contains("SUCC")) {
                        FileUtils.deleteFolderFile(signPath_s);
                        FileUtils.deleteFolderFile(safetyOfficerSignTxt);
                        isHavedSafetyOfficerSignTxt = false;
                        footer_layout.setVisibility(View.GONE);
                        cd_safetyOfficer.setEnabled(false);
                        IsSubmitBean isSubmitBean = new IsSubmitBean();
                        isSubmitBean.setConfirmId(confirmId);
                        isSubmitBean.setType(aType);
                        // Listeners can tell which record was confirmed from confirmId and aType,
                        // e.g. confirmId "F9" with type "a2".
                        EventBus.getDefault().post(isSubmitBean);
                        // Setting status before the reload makes getServerData hide the footer and
                        // lets setDataToView show the confirm time.
                        status = ParamConstant.STATUS_MANAGER_COMPLETE;
                        // The reload is skipped when the fragment has been detached, because
                        // getServerData needs the activity for the network check and the dialog.
                        if (getActivity() != null) {
                            getServerData();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the loading dialog opened at
                // the start of upDataToserver is closed on every outcome.
                if (mDialogUtils.isDialogShow()) {
                    mDialogUtils.closeDialog();
                }
            }
        });

    }
    /**
     * 获取服务器数据
     */
    public void getServerData() {
        // The footer and signature area are set from the status field before any request, so the
        // UI reflects a known complete status even when offline.
        if (ParamConstant.STATUS_MANAGER_COMPLETE.equals(status)) {
            footer_layout.setVisibility(View.GONE);
            cd_safetyOfficer.setEnabled(false);
        } else {
            footer_layout.setVisibility(View.VISIBLE);
        }

        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
            // The endpoint is picked in the same key order as in upDataToserver (mRecordId,
            // formId, id), so reads and submits hit the same record type.
            if (!TextUtils.isEmpty(mRecordId)) {
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getSydwInfoA1");
                mRequestParams.addBodyParameter("recordId", mRecordId);
            } else if (!TextUtils.isEmpty(formId)) {
                if (TextUtils.isEmpty(formId)) {
                    if (mDialogUtils.isDialogShow()) {
                        mDialogUtils.closeDialog();
                    }
                    return;
                }
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getSydwInfoA2");
                mRequestParams.addBodyParameter("formId", formId);
            } else if(!TextUtils.isEmpty(id)){
                mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/wbLoadTest/getSydwInfo");
                mRequestParams.addBodyParameter("id", id );
            }else {
                if (mDialogUtils.isDialogShow()) {
                    mDialogUtils.closeDialog();
                }
                return;
            }
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<ManagerBean>>() {
                        }.getType();
                        Result<ManagerBean> managerBeanResult = (Result<ManagerBean>)
                                (!(mGson instanceof Gson) ? mGson.fromJson(result, type): GsonInstrumentation.fromJson((Gson) mGson, result, type));
                        // Only the first ManagerBean of a successful reply is shown; an empty list
                        // leaves the views unchanged.
                        if (managerBeanResult.getCode().contains("SUCC")) {
                            flag_2 = 1;
                            List<ManagerBean> managerBeans = managerBeanResult.getList();
                            if (managerBeans.size() > 0) {
                                ManagerBean bean = managerBeans.get(0);
                                setDataToView(bean);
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
                    if (mDialogUtils.isDialogShow()) {
                        mDialogUtils.closeDialog();
                    }
                }
            });
        } else {
            ToastUtils.show(getActivity(), getString(R.string.notNet));
        }
    }

    /**
     * 将数据填充到控件上
     */
    public void setDataToView(ManagerBean bean) {
        // A null bean leaves every view as it was.
        if(bean==null) return;
        serialNumber = bean.getBusinessId();
        cet_use_unit_option.setText(bean.getUseUnitOption());
        safetyOfficerPhoto = bean.getSafetyOfficerPhoto();
        safetycerName = bean.getSafetyOfficerName();
        //反显确认时间
        if(!TextUtils.isEmpty(bean.getConfirmTime())&&ParamConstant.STATUS_MANAGER_COMPLETE.equals(status)){
            mLLOkDate.setVisibility(View.VISIBLE);
            confirmTime = bean.getConfirmTime();
            mTvOkDate.setText(confirmTime);
        }
        safetyOfficerId = bean.getSafetyOfficerId();
        // An officer id of "0" means no officer record is linked, so the logged-in user's name and
        // id card are used. Otherwise the name comes from the safetyList entry whose fid equals
        // the officer id; when several match, the last one wins, and a blank id card there keeps
        // the earlier idCard.
        if("0".equals(safetyOfficerId)){
            PersonalBean personal = MyApplication.curApp.getPersonal();
            if(personal!=null){
                safetycerName = personal.getName();
                idCard = personal.getIdCard();
            }
        }else {
            if(bean.getSafetyList()!=null){
                List<FileManagerBean> safetyList = bean.getSafetyList();
                for(FileManagerBean manager:safetyList){
                    if(safetyOfficerId!=null&&safetyOfficerId.equals(manager.getFid())){
                        safetycerName = manager.getName();
                        if(!TextUtils.isEmpty(manager.getIdCard())){
                            idCard = manager.getIdCard();
                        }
                    }
                }
            }
        }
        mMsafetyOfficerIdEdit.setText(safetycerName);
        // The caption is updated only for a non-empty name, so an empty reply keeps the caption
        // set by the focus listener.
        if(!TextUtils.isEmpty(safetycerName)){
            mTvsafetyOfficer.setText(safetycerName+getResources().getString(R.string.signature));
        }
        // Only status "1" with a non-empty officer id leaves the form editable with the submit
        // footer shown. For example, status "1" with an empty officer id, or any other status,
        // hides the footer and disables editing.
        if("1".equals(bean.getStatus())){//当管理人员确认后自动隐藏确认按钮，并且无法输入
            footer_layout.setVisibility(View.VISIBLE);
            setClick(true);
            if(TextUtils.isEmpty(bean.getSafetyOfficerId())){
                setClick(false);
                footer_layout.setVisibility(View.GONE);
            }else {
                footer_layout.setVisibility(View.VISIBLE);
                setClick(true);
            }
        }else {
            footer_layout.setVisibility(View.GONE);
            setClick(false);
        }
//      使用单位管理人员显示签名的图片
        if(!TextUtils.isEmpty(bean.getSafetyOfficerId())){
            if (!TextUtils.isEmpty(safetyOfficerPhoto)) {
                Glide.with(getActivity()).load(MyApplication.curApp.getFileserver() +
                        safetyOfficerPhoto).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvsafetyOfficer);

            }
        }else {
            if(!TextUtils.isEmpty(safetyOfficerName)){
                mMsafetyOfficerIdEdit.setText(safetyOfficerName);
            }
        }
    }

    /**
     * Toggles every editable part of the form together: the opinion field and its clear icon, the
     * signature area and the signature image.
     */
    private void setClick(boolean click){
        cet_use_unit_option.setEnabled(click);
        cet_use_unit_option.setClearIconVisible(click);
        cd_safetyOfficer.setEnabled(click);
        mIvsafetyOfficer.setEnabled(click);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Local signature files are removed when the fragment is destroyed, so an unsubmitted
        // drawing does not outlive the screen.
        FileUtils.deleteFolderFile(signPath_s);
        FileUtils.deleteFolderFile(safetyOfficerSignTxt);
    }

    /**
     * The argument keys written here are the ones onCreate reads; "from" becomes operation, which
     * shows the footer when it equals "submit".
     */
    public static ManagerFragment newInstance( String type, String confirmId,
                                              String from) {

        ManagerFragment fragment = new ManagerFragment();
        Bundle args = new Bundle();

        args.putString("type", type);
        args.putString("confirmId", confirmId);
        args.putString("from", from);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The key setters take effect only after initData, which overwrites mRecordId and formId from
     * the intent and the arguments.
     */
    public void setmRecordId(String mRecordId){
        this.mRecordId = mRecordId;
    }
    public void setFormId(String formId){
        this.formId = formId;
    }
    public void setId(String id){
        this.id = id;
    }

    public LinearLayout getFooter_layout() {
        return footer_layout;
    }

    /**
     * Setting the status to the manager-complete value before getServerData makes it hide the
     * footer and lets setDataToView show the confirm time.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @Subscribe
    public void onEvent(SignPadBean signPadBean) {
        // Only events for this record are taken: the signId must equal mRecordId, which sign()
        // passed to the pad. A "sign3" event with a non-empty path replaces signPath_s and shows
        // the decoded bitmap.
        if (null != signPadBean && signPadBean.getSignId().equals(mRecordId)) {
            switch (signPadBean.getSignType()) {
                case "sign3":
                    signPath_s = signPadBean.getSignBitmapPath();
                    if (!TextUtils.isEmpty(signPath_s)) {
                        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(signPath_s);
                        mIvsafetyOfficer.setImageBitmap(bitmap);
                    }

                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }
}
