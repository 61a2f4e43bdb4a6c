/*
 * Shows and submits the manager's part of a load test record: the name, the use unit's opinion, a
 * confirmation time and a handwritten signature. When the fragment is visible it fetches the
 * record by the host activity's load test id, setData fills the fields and views, and flag_2 stops
 * further fetches once one succeeds. Tapping the signature box opens SignPadActivity, and a
 * matching SignPadBean posted on the default EventBus gives onEvent the local image and text file
 * paths. upDataToserver posts these with the form fields, then on success posts an IsSubmitBean
 * and deletes the local files. initData must run before loadData, which uses mDialog and mGson.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.SignPadBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.LoadTestBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.SignatureUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * 管理人员
 */
public class LoadTestManagerFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener {
    /**
     * Shared by loadData and upDataToserver; each request builds a fresh instance and overwrites
     * this one.
     */
    private RequestParams mRequestParams;
    private Gson mGson;
    private DialogUtils mDialog;
    private LoadTestTZSB_Info loadTest;
    private Calendar mCalendar;
    private DatePickerDialog mRepairPickerDialog;
    private TimePickerDialog mTimePickerDialog;
    /**
     * Date text built by onDateSet and extended with the time by onTimeSet, which then resets it
     * to empty.
     */
    String mTime;
    private int timeflag;
    private TextView mManagerImg;
    private TextView mManager;
    private LinearLayout mLLManagerImg;
    private ImageView mIvManagerImg;
    private EditText mEtOkDate;
    private LinearLayout mLLOkDate;
    private ClearEditText cet_use_unit_option;

    private SignatureUtil mSignatureUtil;
    /**
     * Record id from the host activity's load test. It is sent with both load and submit, and it
     * is the sign id, so onEvent accepts only signatures made for this record.
     */
    private String id;
    /**
     * Filled by setData and possibly replaced by the matched safety list entry's id card; onClick
     * will not open the sign pad while it is empty.
     */
    private String sydwdm;
    private String tzsbbh;
    private String sbzcdm;
    private String safetyOfficerId;
    /**
     * Paired with safetyOfficerLocalPhoto: onEvent sets both together, and a successful submit and
     * onDestroy delete both together.
     */
    private String safetyOfficerSignTxt;
    private String safetyOfficerPhoto;
    /**
     * Path of the signature image from the sign pad. upDataToserver refuses to submit while it is
     * empty, and it is nulled after a successful submit.
     */
    private String safetyOfficerLocalPhoto;
    private String safetyOfficerName;
    /**
     * Taken from the server record, or the current time in milliseconds when that is empty; it is
     * also embedded in safetyOfficerSignInfo.
     */
    private String businessId;
    private String confirmTime;
    /**
     * Stays 0 until a load returns a SUCC code, then becomes 1. While it is 0, each time the
     * fragment becomes visible loadData runs again, so a failed load is retried on the next visit.
     */
    private int flag_2 = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(this.getActivity(), this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives SignPadBean posts for
        // the fragment's whole life. The cast requires the host to be a LoadTestBasicActivity; any
        // other host throws ClassCastException.
        EventBus.getDefault().register(this);
        loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
        ActivityInfo.endCreateFragment(this.getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        View fragmentView = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.fragment_load_test_manager, container, false):XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.fragment_load_test_manager, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return fragmentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. The local signature files are removed with the
        // fragment whether or not they were submitted.
        EventBus.getDefault().unregister(this);
        FileUtils.deleteFolderFile(safetyOfficerLocalPhoto);
        FileUtils.deleteFolderFile(safetyOfficerSignTxt);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            // initData must come before loadData because it creates the mDialog and mGson that
            // loadData uses.
            initView(view);
            initEvent();
            initData();
            // Covers a fragment that is already visible when its view is ready. An earlier
            // setUserVisibleHint call skips loading while mDialog is still null, so this is the
            // first point where a fetch can happen.
            if (getUserVisibleHint() && flag_2 == 0) {
                // id is reset first so that a missing load test sends an empty id rather than a
                // stale one.
                id = "";
                loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
                if (loadTest != null) {
                    id = loadTest.getId();
                }
                loadData(id);
            }
        }
    }

    /**
     * 绑定控件
     */
    private void initView(View view) {
        mManagerImg = view.findViewById(R.id.tv_manager_img);
        mManager = view.findViewById(R.id.ctv_manager);
        mLLManagerImg = view.findViewById(R.id.ll_manager_img);
        mIvManagerImg = view.findViewById(R.id.iv_manager_img);
        mEtOkDate = view.findViewById(R.id.et_ok_date);
        mLLOkDate = view.findViewById(R.id.ll_ok_date);
        cet_use_unit_option = view.findViewById(R.id.cet_use_unit_option);
    }

    /**
     * 绑定点击事件
     */
    private void initEvent() {
        mLLManagerImg.setOnClickListener(this);
        mIvManagerImg.setOnClickListener(this);
    }

    /**
     * 初始化
     */
    private void initData() {
        mGson = new Gson();

        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        mCalendar = Calendar.getInstance();
        mRepairPickerDialog = DatePickerDialog.newInstance(this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // The date picker opens on today's date with years limited to 2010 through 2037. The time
        // picker uses the 24-hour clock and starts from the same calendar snapshot.
        mRepairPickerDialog.setYearRange(2010, 2037);
        mTimePickerDialog = new TimePickerDialog(this.getContext(),this, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
    }

    public void loadData(String id) {

        if (NetUtils.isNetworkConnected(getActivity())) {
            // The loading dialog opened here is closed in onFinished, which runs after both
            // success and error.
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbLoadTest/getSydwInfo");
            mRequestParams.addBodyParameter("id", id);

            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {

                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<LoadTestTZSB_Info>>() {
                        }.getType();
                        Result listResult = (Result) (!(mGson instanceof Gson)?mGson.fromJson(result, type):GsonInstrumentation.fromJson((Gson) mGson, result, type));
                        // Success is any code that contains SUCC, and only then is flag_2 set.
                        // Only the first list element is applied, so an empty list leaves the
                        // views unchanged. Any other code shows the server's message.
                        if (listResult.getCode().contains("SUCC")) {
                            flag_2 = 1;
                            List<LoadTestTZSB_Info> list = listResult.getList();
                            if (list.size() > 0) {
                                setData(list.get(0));
                            }
                        } else {
                            ToastUtils.show(getActivity(), listResult.getMessage());
                        }

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onFinished() {
                    // Closes the loading dialog half a second after the request ends, and checks
                    // isDialogShow first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                    }, 500);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }
            });
        } else {
            ToastUtils.show(this.getActivity(), getString(R.string.notNet));
        }


    }

    public void upDataToserver(String status) {
        // Submission needs a manager name and a signature image. If either is missing, it stops
        // here with a toast before any dialog or request starts.
        if (TextUtils.isEmpty(mManager.getText().toString())) {
            ToastUtils.show(this.getActivity(), "管理人员不能为空");
            return;
        }
        if (TextUtils.isEmpty(safetyOfficerLocalPhoto)) {
            ToastUtils.show(this.getActivity(), "管理人员签名不能为空");
            return;
        }
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbLoadTest/submitSydwInfo");
            // getContent turns null fields into empty strings, so each of these parameters is sent
            // with a string value.
            mRequestParams.addBodyParameter("id", getContent(id));
            mRequestParams.addBodyParameter("status", status);
            mRequestParams.addBodyParameter("useUnitOption", getContent(cet_use_unit_option.getText().toString()));
            mRequestParams.addBodyParameter("safetyOfficerId", getContent(safetyOfficerId));
            mRequestParams.addBodyParameter("confirmTime", getContent(mEtOkDate.getText().toString()));
            mRequestParams.addBodyParameter("businessId", getContent(businessId));
            if (!TextUtils.isEmpty(safetyOfficerLocalPhoto)) {
                mRequestParams.addBodyParameter("safety_officer_photo", new File(safetyOfficerLocalPhoto));
                if (TextUtils.isEmpty(safetyOfficerSignTxt)) {
                    ToastUtils.show(this.getContext(), "安全管理人员签名文件为空，请重新签名");
                    return;
                }
                mRequestParams.addBodyParameter("safety_officer_sign_txt", new File(safetyOfficerSignTxt));
                // Four space-separated parts: the word Android, businessId, the literal 1 and the
                // current date string. For example, businessId B42 gives "Android B42 1 " followed
                // by the date.
                String safetyOfficerSignInfo = "Android" + " " + businessId + " " + "1" + " " + DateUtils.getCurDateStr();
                mRequestParams.addBodyParameter("safetyOfficerSignInfo", safetyOfficerSignInfo);
            }
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {

                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<LoadTestTZSB_Info>>() {
                        }.getType();
                        Result listResult = (Result) (!(mGson instanceof Gson)?mGson.fromJson(result, type):GsonInstrumentation.fromJson((Gson) mGson, result, type));
                        ToastUtils.show(getActivity(), listResult.getMessage());
                        // On success an IsSubmitBean with STATUS_MANAGER_COMPLETE is posted on the
                        // default EventBus. The uploaded local files are deleted and their paths
                        // nulled, so the empty-photo check blocks a second submit until the
                        // manager signs again.
                        if (listResult.getCode().contains("SUCC")) {

                            IsSubmitBean bean = new IsSubmitBean();
                            bean.setStatus(ParamConstant.STATUS_MANAGER_COMPLETE);
                            EventBus.getDefault().post(bean);
                            FileUtils.deleteFolderFile(safetyOfficerLocalPhoto);
                            FileUtils.deleteFolderFile(safetyOfficerSignTxt);
                            safetyOfficerLocalPhoto = null;
                            safetyOfficerSignTxt = null;
                        }

                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onFinished() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                    }, 500);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }
            });
        } else {
            ToastUtils.show(this.getActivity(), getString(R.string.notNet));
        }

    }

    private void setData(LoadTestTZSB_Info data) {
        safetyOfficerId = data.getSafetyOfficerId();
        safetyOfficerPhoto = data.getSafetyOfficerPhoto();
        businessId = data.getBusinessId();
        safetyOfficerName = data.getSafetyOfficerName();
        // A record with no businessId is given the current time in milliseconds, so the later sign
        // info always carries a value.
        if(TextUtils.isEmpty(businessId)){
            businessId = String.valueOf(System.currentTimeMillis());
        }
        // The confirmation row is made visible only when the server sent a confirm time.
        if (!TextUtils.isEmpty(data.getConfirmTime())) {
            mLLOkDate.setVisibility(View.VISIBLE);
            confirmTime = data.getConfirmTime();
            mEtOkDate.setText(DateUtils.getDate(confirmTime));
        }

        sydwdm = data.getSydwdm();
        tzsbbh = data.getTzsbbh();
        sbzcdm = data.getSbzcdm();
        cet_use_unit_option.setText(getContent(data.getUseUnitOption()));
        // Looks for safety list entries whose fid equals the record's safetyOfficerId. A match's
        // name overrides the record's name, and a non-empty id card replaces sydwdm. With several
        // matches, the last one wins.
        if (data.getSafetyList() != null) {
            List<FileManagerBean> list = data.getSafetyList();
            for (FileManagerBean item : list) {
                if (data.getSafetyOfficerId() != null && data.getSafetyOfficerId().equals(item.getFid())) {
                    safetyOfficerName = item.getName();
                    if (!TextUtils.isEmpty(item.getIdCard())) {
                        sydwdm = item.getIdCard();
                    }
                }

            }


        }
        if (!TextUtils.isEmpty(safetyOfficerName)) {
            mManager.setText(safetyOfficerName);
        }
        // The stored signature is loaded from the file server base plus its relative path and
        // cached on disk.
        if(!TextUtils.isEmpty(safetyOfficerPhoto)){

            Glide.with(getActivity()).load(MyApplication.curApp.getFileserver() + safetyOfficerPhoto)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvManagerImg);
        }

    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Appends two spaces and the unpadded time after the date, so hour 9 and minute 5 add "
        // 9:5".
        mTime = mTime + "  " + hour + ":" + minute;
        // The confirmation field takes the text only when timeflag is 2.
        if (timeflag == 2) {
            mEtOkDate.setText(mTime);
        }

        mTime = "";
        if (mRepairPickerDialog != null && mTimePickerDialog != null) {
            mRepairPickerDialog.dismiss();
            mTimePickerDialog.dismiss();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        mTime = "";
        // Calendar months start at 0, hence the +1: monthOfYear 0 and dayOfMonth 7 give month 1
        // and day 7 after the year. The time picker then opens so onTimeSet can complete the
        // string.
        mTime = String.valueOf(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        mTimePickerDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        // This can arrive before initData has run; mDialog being non-null shows that it has.
        // Loading happens only while flag_2 is 0.
        if (isVisibleToUser && flag_2 == 0 && mDialog != null && getActivity() != null) {
            id = "";
            loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
            if (loadTest != null) {
                id = loadTest.getId();
            }
            loadData(id);
        }
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int i = v.getId();
        if (i == R.id.iv_manager_img || i == R.id.ll_manager_img) {
            // Continues only when ButtonUtil.isFastClick returns true. Each early return calls
            // onClickEventEnd, so it stays paired with onClickEventEnter.
            if (!ButtonUtil.isFastClick()) {
                MethodInfo.onClickEventEnd();
                return;
            }
            // The sign pad opens only once setData has supplied sydwdm and a manager name is
            // shown.
            if (TextUtils.isEmpty(sydwdm)) {
                ToastUtils.show(this.getActivity(), "使用单位为空,请完善信息");
                MethodInfo.onClickEventEnd();
                return;
            }
            if (TextUtils.isEmpty(mManager.getText().toString())) {
                ToastUtils.show(this.getActivity(), "管理人员姓名为空");
                MethodInfo.onClickEventEnd();
                return;
            }
            sign(mManager.getText().toString());
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Opens the sign pad for the manager, keyed by the record id; the result comes back through
     * onEvent(SignPadBean).
     */
    private void sign(String userName) {
        SignPadBean signPadBean = new SignPadBean();
        signPadBean.setSignId(id);
        // The current signature path goes into the bean; it is null before the first signature.
        signPadBean.setSignBitmapPath(safetyOfficerLocalPhoto);
        // onEvent accepts a result only with this exact sign type and the same id.
        signPadBean.setSignType("sign_load_test_manager");
        signPadBean.setName(userName);
        Intent intent = new Intent(getActivity(), SignPadActivity.class);
        intent.putExtra(getString(R.string.sign_pad), signPadBean);
        getActivity().startActivity(intent);
    }

    /**
     * The pad's signature for this record: its picture, shown in the box, and beside it the signature's
     * text file (the signer's name) that submit sends as safety_officer_sign_txt.
     */
    @Subscribe
    public void onEvent(SignPadBean bean) {
        if (bean != null && TextUtils.equals(bean.getSignId(), id) && "sign_load_test_manager".equals(bean.getSignType())
                && !TextUtils.isEmpty(bean.getSignBitmapPath())) {
            safetyOfficerLocalPhoto = bean.getSignBitmapPath();
            safetyOfficerSignTxt = safetyOfficerLocalPhoto + ".txt";
            FileUtils.saveContent(bean.getName(), safetyOfficerSignTxt);
            mIvManagerImg.setImageBitmap(BitmapFactoryInstrumentation.decodeFile(safetyOfficerLocalPhoto));
        }
    }


    /**
     * Maps null to an empty string; any other value, including an empty one, passes through
     * unchanged.
     */
    public String getContent(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Like onPause, onResume and onStart below, this only wraps the super call in ActivityInfo
        // start and end calls.
        ActivityInfo.startOnHiddenChanged(this.getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(this.getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(this.getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(this.getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(this.getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(this.getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }
}
