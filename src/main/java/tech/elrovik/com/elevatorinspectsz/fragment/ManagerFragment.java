/*
 * Shows and submits the use-unit part of a maintenance record or a failure report: an opinion
 * text, the safety officer's name and a handwritten signature image. initData reads the host
 * activity's intent extras, dealRole picks either a record id or a form id from them, and
 * getServerData fetches the server copy and hands it to setDataToView, which fills the views and
 * decides whether the footer and inputs are enabled. Tapping the signature area opens
 * SignPadActivity, and the image path comes back through the EventBus SignPadBean handler into
 * signPath_s. Submitting posts the opinion, status and signature to an endpoint chosen by
 * whichever id is set, then fetches again. EventBus registration starts in onCreate and ends in
 * onDestroy, which also deletes the signature file.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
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
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.ManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.SignPadBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbIncreaseResult;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.utils.AppManager;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

public class ManagerFragment extends BaseFragment implements View.OnClickListener {
    private ImageView mIvsafetyOfficer;
    private Button mSaveBtn;
    private Button mSubmitBtn;
    /**
     * Shared instance handed out by getInstance; fragments made by newInstance are separate
     * objects and never stored here.
     */
    private static ManagerFragment instance;
    /**
     * Read in initView and compared with the maintenance_role string in initEvent and
     * setDataToView, so initView must run before either of them.
     */
    private String role;
    /**
     * Taken from the record or report in dealRole, then replaced by IsSubmitBean events and after
     * a successful submit; setDataToView reads it to decide whether to show the confirm date.
     */
    private String status;
    private WbRecordSz mWbRecordSz;
    /**
     * Never null after initData, because a missing extra becomes an empty string; it doubles as
     * the sign id that SignPadBean events must match.
     */
    private String mRecordId;
    private String recordIds;
    private String useCode;
    private TZSB_Info mDeviceInfo;
    private TextView mMsafetyOfficerIdEdit;
    private String safetyOfficerName;
    private String safetyOfficerPhoto;
    private ClearEditText cet_use_unit_option;
    private RelativeLayout cd_safetyOfficer;
    private LinearLayout footer_layout;
    private LinearLayout mLlOkDate;
    private TextView tvOkDate;
    private View view_ok;
    private RequestParams mRequestParams;
    private Gson mGson;
    private DialogUtils mDialogUtils;
    /**
     * Insertion-ordered map from server field name to input view; in this class only the opinion
     * field is added.
     */
    private final Map<String, EditText> mRecordTableMap = new LinkedHashMap<>();
    /**
     * Local path of a newly drawn signature; non-empty means there is an image to upload, and the
     * file is deleted after a successful submit and in onDestroy.
     */
    private String signPath_s;
    private TextView mTvsafetyOfficer;
    /**
     * Filled from server data; the value "0" blocks both opening the sign pad and submitting.
     */
    private String safetyOfficerId;
    /**
     * Business id from the server or from an IsSubmitBean event; it becomes part of the signature
     * info string sent on submit.
     */
    private String serialNumber;
    private String idCard, safetycerName;
    /**
     * Failure report id; it is only used when mRecordId is empty, because record id is checked
     * first everywhere.
     */
    private String formId;
    private BreakDownReportItem breakDownReportItem;
    private String type;
    private String confirmId;
    private String operation;
    /**
     * Use-unit code that must be non-empty before the sign pad can open; it is set from useCode
     * when there is no device info, or from each bean shown by setDataToView.
     */
    private String sydwdm;

    /**
     * Lazily creates one shared fragment; the second null check inside the synchronized block
     * stops two threads that both passed the first check from each creating one.
     */
    public static ManagerFragment getInstance() {//对外提供的获取实例的方法
        if (instance == null) {
            synchronized (ManagerFragment.class) {//同步监听
                if (instance == null) {
                    instance = new ManagerFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Registering here, before any view exists, lets this fragment receive sign pad and submit
     * events for as long as it is alive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // The keys match those written by newInstance; the "from" argument is kept as operation.
        Bundle bundle = getArguments();
        if (bundle != null) {
            confirmId = bundle.getString("confirmId");
            type = bundle.getString("type");
            operation = bundle.getString("from");
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.manager_table;
    }

    /**
     * isLoad comes from BaseFragment. The order matters: initView sets the views and role,
     * initEvent needs both, and initData ends in dealRole, which touches footer_layout and starts
     * the server fetch.
     */
    @Override
    protected void lazyLoad() {
        if (!isLoad) {
            initView(getContentView());
            initEvent();
            initData();
        }

    }

    private void initView(View view) {
        if (view == null) return;
        mSaveBtn = view.findViewById(R.id.btn_save);
        // Only submit is offered here; the save button stays hidden.
        mSaveBtn.setVisibility(View.GONE);
        mSubmitBtn = view.findViewById(R.id.btn_submit);
        footer_layout = view.findViewById(R.id.footer_layout);
        mLlOkDate = view.findViewById(R.id.ll_ok_date);
        tvOkDate = view.findViewById(R.id.tv_ok_date);
        view_ok = view.findViewById(R.id.view_ok);
        cet_use_unit_option = view.findViewById(R.id.cet_use_unit_option);//使用单位填写
        mRecordTableMap.put("useUnitOption", cet_use_unit_option);
        mMsafetyOfficerIdEdit = view.findViewById(R.id.safetyOfficerId_edit);//安全管理员
        mMsafetyOfficerIdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the name field loses focus, the signature label becomes the typed name plus
                // the signature suffix, or the default manager text plus the suffix if the field
                // is blank; typing "A" gives "A" followed by the signature string.
                if (!hasFocus) {
                    String userName = TextUtils.isEmpty(mMsafetyOfficerIdEdit.getText().toString()) ? getString(R.string.manager) : mMsafetyOfficerIdEdit.getText().toString();
                    if (mTvsafetyOfficer != null) {
                        mTvsafetyOfficer.setText(userName + getString(R.string.signature));
                    }

                }
            }
        });
        cd_safetyOfficer = view.findViewById(R.id.cd_safetyOfficer);
        mTvsafetyOfficer = view.findViewById(R.id.tv_safetyOfficer);
        mIvsafetyOfficer = view.findViewById(R.id.iv_safetyOfficer);

        role = MyApplication.curApp.getPersonal().getRole(getContext());
    }

    private void initEvent() {
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: a name is entered; either a new signature exists or
                // the server already has a photo; the officer id is not "0"; a network is
                // available. Only the dialog's confirm button calls upDataToserver.
                if (ButtonUtil.isFastClick()) {
                    //判断安全管理员验证人是否为空
                    if (TextUtils.isEmpty(mMsafetyOfficerIdEdit.getText().toString())) {
                        ToastUtils.show(getActivity(), getString(R.string.safetyofficer_is_not_null));
                        return;
                    }
                    //判断安全管理员签名状态
                    if (TextUtils.isEmpty(signPath_s)) {
                        if (TextUtils.isEmpty(safetyOfficerPhoto)) {
                            ToastUtils.show(getActivity(), getString(R.string.safetyofficer_signature_is_not_null));
                            return;
                        }
                    }
                    if ("0".equals(safetyOfficerId)) {
                        ToastUtils.show(getContext(), getString(R.string.toast_tips_10));
                        return;
                    }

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
                }
            }
        });

        // Only roles other than maintenance get click handlers on the signature area, so
        // maintenance users can never open the sign pad.
        if (!role.equals(getString(R.string.maintenance_role))) {
            //安全管理员
            mIvsafetyOfficer.setOnClickListener(this);
            cd_safetyOfficer.setOnClickListener(this);
        }
    }

    private void initData() {
        // An empty string rather than null lets later isEmpty checks fall through to the form id
        // path.
        mRecordId = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("recordId")) ? ""
                : getActivity().getIntent().getStringExtra("recordId");
        mDeviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("deviceInfo");
        mWbRecordSz = (WbRecordSz) getActivity().getIntent().getSerializableExtra("WbRecord");
        breakDownReportItem = (BreakDownReportItem) getActivity().getIntent().getSerializableExtra("modify");
        // Gson and the dialog helper must exist before dealRole, because getServerData, called at
        // its end, uses both.
        mGson = new Gson();
        mDialogUtils = new DialogUtils(getActivity());
        mDialogUtils.setOnBackKeyListener();
        dealRole();

    }

    private void dealRole() {
        // A maintenance record takes precedence over a failure report; only the report branch
        // supplies formId.
        if (mWbRecordSz != null) {
            useCode = mWbRecordSz.getUseUnitCode();
            status = mWbRecordSz.getStatus();
            if (!TextUtils.isEmpty(mWbRecordSz.getSafetyOfficerId())) {
                safetyOfficerName = mWbRecordSz.getSafetyOfficer();
            }
            if (status != null) {
                if (status.equals(ParamConstant.STATUS_COMPLETE)) {
                    footer_layout.setVisibility(View.VISIBLE);
                    setClick(true);
                } else if (status.equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
                    footer_layout.setVisibility(View.GONE);
                    setClick(false);
                }
            }
        } else if (breakDownReportItem != null) {
            formId = breakDownReportItem.getFormId();
            status = breakDownReportItem.getStatus();
            safetyOfficerName = breakDownReportItem.getSafetyOfficer();
            if (status != null) {
                if (status.equals(ParamConstant.STATUS_COMPLETE)) {
                    footer_layout.setVisibility(View.VISIBLE);
                    setClick(true);
                } else if (status.equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
                    footer_layout.setVisibility(View.GONE);
                    setClick(false);
                }
            }
        }

        // If the device names a safety officer, a local bean with that officer id and use-unit
        // code is shown at once, before the server replies. With device info but no officer,
        // sydwdm stays unset until server data arrives.
        if (mDeviceInfo != null) {
            ManagerBean managerBean = new ManagerBean();
            if (!TextUtils.isEmpty(mDeviceInfo.getAqglry())) {
                managerBean.setSafetyOfficerId(mDeviceInfo.getAqglry());
                managerBean.setUseUnitCode(mDeviceInfo.getSydwdm());
                setDataToView(managerBean);
            }

        } else {
            sydwdm = useCode;
        }
        // Whatever the status branches chose, the footer is hidden and inputs disabled here;
        // setDataToView enables them again once server data confirms the state.
        footer_layout.setVisibility(View.GONE);
        setClick(false);
        cet_use_unit_option.setHint("");
        getServerData();

    }


    private void upDataToserver() {
        mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
        // The record id is checked before the form id, the same order getServerData uses.
        if (!TextUtils.isEmpty(mRecordId)) {
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP()
                    + "/elmt/maintenanceRecordSz/submitSydwInfo");
            mRequestParams.addBodyParameter("recordId", mRecordId);
        } else if (!TextUtils.isEmpty(formId)) {
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP()
                    + "/elmt/failureReport/submitSydwInfo");
            mRequestParams.addBodyParameter("formId", formId);
        }

        // The status sent is the manager-complete constant, which marks the use-unit step as done.
        mRequestParams.addBodyParameter("status", ParamConstant.STATUS_MANAGER_COMPLETE);
        mRequestParams.addBodyParameter("useUnitOption", cet_use_unit_option.getText().toString());//使用单位意见
        // The signature file and its info string are attached only when a new signature was drawn;
        // otherwise only id, status and opinion are posted.
        if (!TextUtils.isEmpty(signPath_s)) {
            mRequestParams.addBodyParameter("safety_officer_photo", new File(signPath_s));
            // Built as "Android v", version name, space, serial number, " 1 ", then the current
            // date string; version 2.3 and serial B7 give "Android v2.3 B7 1 " followed by the
            // date.
            String verision = "Android v" + AppManager.getAppVersionName(getContext()) + " " + serialNumber + " 1 " + DateUtils.getCurDateStr();
            mRequestParams.addBodyParameter("safetyOfficerSignInfo", verision);// SafetyOfficerSignInfo
        }

        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    Type type = new TypeToken<WbIncreaseResult>() {
                    }.getType();
                    WbIncreaseResult wbIncreaseResult = GsonInstrumentation.fromJson(mGson, data, type);
                    // The server message is shown whether or not the call succeeded; success is
                    // detected by the code containing "SUCC".
                    Toast.makeText(getActivity(), wbIncreaseResult.getMessage(), Toast.LENGTH_SHORT).show();
                    if (wbIncreaseResult.getCode().contains("SUCC")) {
                        // On success the activity is marked submitted, the form is locked, an
                        // IsSubmitBean with manager-complete status is broadcast (this fragment's
                        // own handler also receives it), and the signature file is deleted.
                        IsSubmitBean bean = new IsSubmitBean();
                        if (getActivity() instanceof ElevatorBasicActivity) {
                            ((ElevatorBasicActivity) getActivity()).setSubmit(true);
                        }
                        footer_layout.setVisibility(View.GONE);
                        setClick(false);
                        bean.setStatus(ParamConstant.STATUS_MANAGER_COMPLETE);
                        EventBus.getDefault().post(bean);
                        FileUtils.deleteFolderFile(signPath_s);
                        // status is set before the refetch because setDataToView shows the confirm
                        // date only when status is manager complete.
                        status = ParamConstant.STATUS_MANAGER_COMPLETE;
                        getServerData();
                    }
                }
            }

            @Override
            public void onError(Throwable err, boolean isOnCallback) {
                super.onError(err, isOnCallback);
            }

            // Runs after success, error or cancel, so the loading dialog opened at the start of
            // the submit is always closed.
            @Override
            public void onFinished() {
                if (mDialogUtils.isDialogShow()) {
                    mDialogUtils.closeDialog();
                }
            }


            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    public void getServerData() {
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
            // The URL depends on role: maintenance users hit the main host, safety managers hit
            // the basic host's A1 (record) or A2 (report) path.
            if (!TextUtils.isEmpty(mRecordId)) {
                String url = "";
                if (PersonUtil.INSTANCE.isMaintenanceRole(getContext())) {
                    url = MyApplication.curApp.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/getSydwInfo";
                } else if (PersonUtil.INSTANCE.isSafetyManager(getContext())) {
                    url = MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getSydwInfoA1";
                }
                mRequestParams = RequestParamsCustom.createRequestParams(url);
                mRequestParams.addBodyParameter("recordId", mRecordId);
            } else if (!TextUtils.isEmpty(formId)) {
                String url = "";
                if (PersonUtil.INSTANCE.isMaintenanceRole(getContext())) {
                    url = MyApplication.curApp.getLOCALHOST_IP() + "/elmt/failureReport/getSydwInfo";
                } else if (PersonUtil.INSTANCE.isSafetyManager(getContext())) {
                    url = MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getSydwInfoA2";
                }
                mRequestParams = RequestParamsCustom.createRequestParams(url);
                mRequestParams.addBodyParameter("formId", formId);

            } else {
                // With neither id there is nothing to fetch, so the dialog just opened is closed
                // and no request is sent.
                if (mDialogUtils.isDialogShow()) {
                    mDialogUtils.closeDialog();
                }
                return;
            }
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String data) {
                    if (!TextUtils.isEmpty(data)) {
                        Type type = new TypeToken<Result<ManagerBean>>() {
                        }.getType();
                        Result<ManagerBean> result = GsonInstrumentation.fromJson(mGson, data, type);
                        if (result.getCode().contains("SUCC")) {
                            // Only the first bean in the list is shown; an empty list leaves the
                            // views as they are.
                            List<ManagerBean> managerBeans = result.getList();
                            if (managerBeans.size() > 0) {
                                ManagerBean bean = managerBeans.get(0);
                                setDataToView(bean);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable err, boolean isOnCallback) {
                    super.onError(err, isOnCallback);
                }

                @Override
                public void onFinished() {
                    if (mDialogUtils.isDialogShow()) {
                        mDialogUtils.closeDialog();
                    }
                }


                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }
            });
        } else {
            // Offline, only a toast appears and the views keep whatever they already showed.
            ToastUtils.show(getActivity(), getString(R.string.notNet));
        }
    }

    /**
     * Copies the bean into fields and views, then decides whether editing is allowed; the final
     * state is set by the last matching block below.
     */
    public void setDataToView(ManagerBean bean) {
        if (bean == null) return;
        safetyOfficerId = bean.getSafetyOfficerId();
        serialNumber = bean.getBusinessId();
        sydwdm = bean.getUseUnitCode();
        cet_use_unit_option.setText(bean.getUseUnitOption());
        safetyOfficerPhoto = bean.getSafetyOfficerPhoto();
        mMsafetyOfficerIdEdit.setText(bean.getSafetyOfficerName());
        safetycerName = bean.getSafetyOfficerName();
        // Net result: footer and inputs are enabled only when the bean's status is complete and it
        // names a safety officer; every other case locks them.
        if (ParamConstant.STATUS_COMPLETE.equals(bean.getStatus())) {
            footer_layout.setVisibility(View.VISIBLE);
            setClick(true);
            if (TextUtils.isEmpty(bean.getSafetyOfficerId())) {
                setClick(false);
                footer_layout.setVisibility(View.GONE);
            } else {
                footer_layout.setVisibility(View.VISIBLE);
                setClick(true);
            }
        } else {
            footer_layout.setVisibility(View.GONE);
            setClick(false);
        }
        // Uses this fragment's status, not the bean's, so the confirm date appears only after the
        // step is known to be manager complete.
        if (!TextUtils.isEmpty(bean.getConfirmTime()) && ParamConstant.STATUS_MANAGER_COMPLETE.equals(status)) {
            mLlOkDate.setVisibility(View.VISIBLE);
            tvOkDate.setText(bean.getConfirmTime());
            view_ok.setVisibility(View.VISIBLE);
        }

        // With an officer id, the label uses the server name and the photo is loaded from the file
        // server base plus the returned relative path, cached on disk.
        if (!TextUtils.isEmpty(bean.getSafetyOfficerId())) {
            //设置下载好的图片
            mTvsafetyOfficer.setText(safetycerName + getResources().getString(R.string.signature));
            if (!TextUtils.isEmpty(safetyOfficerPhoto)) {
                Glide.with(getActivity()).load(MyApplication.curApp.getFileserver() + safetyOfficerPhoto).
                        diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvsafetyOfficer);

            }
        } else {
            //如果之前输过安全管理员姓名，没有签名就跳回这里，携带之前的输入
            if (!TextUtils.isEmpty(safetyOfficerName)) {
                mMsafetyOfficerIdEdit.setText(safetyOfficerName);
            }
        }

        // Runs last, so the maintenance role always ends up with a locked form whatever the status
        // checks above decided.
        if (role.equals(getString(R.string.maintenance_role))) {
            footer_layout.setVisibility(View.GONE);
            setClick(false);
            cet_use_unit_option.setHint("");
        }
    }

    /**
     * Toggles the opinion field, its clear icon and both signature targets; the name field and the
     * submit button are left unchanged.
     */
    private void setClick(boolean isClick) {
        cet_use_unit_option.setEnabled(isClick);
        cet_use_unit_option.setClearIconVisible(isClick);
        cd_safetyOfficer.setEnabled(isClick);
        mIvsafetyOfficer.setEnabled(isClick);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes any signature that was drawn but never submitted.
        FileUtils.deleteFolderFile(signPath_s);
    }

    public LinearLayout getFooter_layout() {
        return footer_layout;
    }

    /**
     * Before opening the sign pad it requires a use-unit code, a typed name and an officer id
     * other than "0", in that order.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cd_safetyOfficer:
            case R.id.iv_safetyOfficer:
                if (ButtonUtil.isFastClick()) {
                    if (TextUtils.isEmpty(sydwdm)) {
                        ToastUtils.show(getActivity(), getString(R.string.toast_tips_12));
                        return;
                    }

                    if (TextUtils.isEmpty(mMsafetyOfficerIdEdit.getText().toString())) {
                        ToastUtils.show(getActivity(), getString(R.string.toast_tips_13));
                        return;
                    }

                    if ("0".equals(safetyOfficerId)) {
                        ToastUtils.show(getContext(), getString(R.string.toast_tips_10));
                        return;
                    }

                    sign(mMsafetyOfficerIdEdit.getText().toString());
                }

                break;
        }
    }

    /**
     * The request carries mRecordId as sign id, the current image path, type "sign3" and the typed
     * name. The activity is started without a result callback, and the drawn image comes back only
     * through onEvent(SignPadBean).
     */
    private void sign(String userName) {
        SignPadBean signPadBean = new SignPadBean();
        signPadBean.setSignId(mRecordId);
        signPadBean.setSignBitmapPath(signPath_s);
        signPadBean.setSignType("sign3");
        signPadBean.setName(userName);
        Intent intent = new Intent(getActivity(), SignPadActivity.class);
        intent.putExtra(getString(R.string.sign_pad), signPadBean);
        getActivity().startActivity(intent);
    }


    /**
     * Each call gives a new fragment whose arguments onCreate reads back; the shared instance is
     * not touched.
     */
    public static ManagerFragment newInstance(String type, String confirmId, String from) {
        ManagerFragment managerFragment = new ManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("confirmId", confirmId);
        bundle.putString("from", from);
        managerFragment.setArguments(bundle);
        return managerFragment;
    }

    /**
     * Accepts only events whose sign id equals mRecordId and whose type is "sign3". For a failure
     * report both ids are empty strings, so they still match.
     */
    @Subscribe
    public void onEvent(SignPadBean bean) {
        if (bean != null && bean.getSignId().equals(mRecordId)) {
            switch (bean.getSignType()) {
                case "sign3":
                    signPath_s = bean.getSignBitmapPath();
                    if (!TextUtils.isEmpty(signPath_s)) {
                        // Decodes the saved file and shows it as a preview in place of any server
                        // photo.
                        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(signPath_s);
                        mIvsafetyOfficer.setImageBitmap(bitmap);
                    }
                    break;
            }
        }

    }

    /**
     * Adopts a form id only if none is set yet, always takes the new status, and picks up the
     * business id only for the complete status.
     */
    @Subscribe
    public void onEvent(IsSubmitBean isSubmitBean) {
        if (isSubmitBean != null) {
            if (TextUtils.isEmpty(formId)) {
                formId = isSubmitBean.getFormId();
            }
            status = isSubmitBean.getStatus();
            if (isSubmitBean.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
                serialNumber = isSubmitBean.getBusinessId();
            }
        }
    }
}
