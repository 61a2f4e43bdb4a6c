/*
 * Shows one person record (name, ID card, phone numbers, certificate number, issuing authority,
 * validity dates) for the id passed in the "mainType" argument. After the activity is created it
 * binds the views, then POSTs to the wbSafetyOfficer mobileget endpoint. It displays the first
 * bean of a successful result. The add button opens FileManagerDialogFragment on the current bean,
 * unless the personal AllowAppSafe setting is "0". Confirming that dialog triggers a fresh load
 * from the server rather than a save. mData holds the shown bean and is the object the dialog
 * edits.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class FileManagerFragment extends Fragment {
    private TZSB_Info deviceInfo;
    private FloatingActionButton mAdd;
    private DialogUtils mDialog;
    private RequestParams mRequestParams;
    private TextView name, idCard, mobile, tel, certificateNo, certificateAuthority, effectiveDate, expirationDate;
    /**
     * Starts as an empty bean carrying only fid and is replaced by the server's first list item
     * once a load succeeds.
     */
    private FileManagerBean mData;
    private Gson mGson;
    /**
     * Record id from the arguments; an empty or absent value means no request is ever sent.
     */
    private String fid;
    private int flag = 0;
    private FileManagerBean dataToView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
			fid = bundle.getString("mainType");
        }
        ActivityInfo.endCreateFragment(getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.fragment_manager_file, container, false);
        } else {
            view = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.fragment_manager_file, container, false);
        }
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            initView(view);
            initEvent();
            initData();
        }
    }

    private void initView(View view) {
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        mGson = new Gson();
        name = (TextView) view.findViewById(R.id.tv_maneger_name);
        idCard = (TextView) view.findViewById(R.id.tv_id_card);
        mobile = (TextView) view.findViewById(R.id.tv_phone_number);
        tel = (TextView) view.findViewById(R.id.tv_tell);
        certificateNo = (TextView) view.findViewById(R.id.tv_certificateNo);
        certificateAuthority = (TextView) view.findViewById(R.id.tv_certificate_authority);
        effectiveDate = (TextView) view.findViewById(R.id.tv_effective_date);
        expirationDate = (TextView) view.findViewById(R.id.tv_expiration_date);
        mAdd = (FloatingActionButton) view.findViewById(R.id.add_btn);
        // The add button starts hidden, and this class never shows it again.
        mAdd.setVisibility(View.GONE);
    }

    private void initEvent() {
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FileManagerFragment.class);
                // Only the exact string "0" blocks editing. A null or any other value opens the
                // dialog, since the literal's equals handles null.
                if("0".equals(MyApplication.curApp.getPersonal().getAllowAppSafe())){
                    ToastUtils.show(getContext(), getString(R.string.toast_tips_95));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                showDialog(mData);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initData() {
        // A fresh bean is created even offline, so the dialog always has a non-null object to
        // edit.
        mData = new FileManagerBean();
        if (NetUtils.isNetworkConnected(getActivity())) {
            if (!TextUtils.isEmpty(fid)) {
                mData.setFid(fid);
                loadData(fid);
            }
        } else {
            ToastUtils.show(getActivity(), getString(R.string.notNet));
        }
    }

    private void loadData(String fid) {
        // The loading dialog opened here is closed in onFinished, which runs after success, error
        // or cancellation.
        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
        // The URL is the configured host, then the fixed path, then fid appended as the last
        // segment.
        mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP()
                + "/elmt/wbSafetyOfficer/mobileget/" + fid);
        x.http().post(mRequestParams, new CustomCommonCallback<String>() {

            @Override
            public void onDecrypSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // A TypeToken keeps the generic Result<FileManagerBean> type, so the list
                    // elements parse as FileManagerBean rather than maps.
                    Type classType = new TypeToken<Result<FileManagerBean>>() {
                    }.getType();
                    Result<FileManagerBean> result;
                    if (!(mGson instanceof Gson)) {
                        result = mGson.fromJson(s, classType);
                    } else {
                        result = (Result<FileManagerBean>) GsonInstrumentation.fromJson((Gson) mGson, s, classType);
                    }
                    // The server message is toasted for every non-empty reply, whether or not the
                    // code reports success.
                    ToastUtils.show(getActivity(), result.getMessage());
                    // Any code containing "SUCC" counts as success. Only the first list element is
                    // used, and an empty list or null first item leaves the view unchanged.
                    if (result.getCode().contains("SUCC")) {
                        List<FileManagerBean> list = result.getList();
                        if (list != null && (list.size() > 0)) {
                            if (list.get(0) == null) {
                                return;
                            }
                            flag = 1;
                            // After this swap the dialog edits the server bean, so its fid comes
                            // from the response rather than from initData.
                            mData = list.get(0);
                            setDataToView(mData);
                        }
                    }


                }
            }

            // Errors fall through to CustomCommonCallback; nothing is shown on screen here.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // The guard keeps closeDialog from running when the loading dialog is no longer
                // showing.
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * Same formatting as the dialog: blank for empty text fields, DateUtils.getDate for both
     * dates.
     */
    public void setDataToView(FileManagerBean data) {
        name.setText(getContent(data.getName()));
        idCard.setText(getContent(data.getIdCard()));
        mobile.setText(getContent(data.getMobile()));
        tel.setText(getContent(data.getTel()));
        certificateNo.setText(getContent(data.getCertificateNo()));
        certificateAuthority.setText(getContent(data.getCertificateAuthority()));
        effectiveDate.setText(DateUtils.getDate(data.getEffectiveDate()));
        expirationDate.setText(DateUtils.getDate(data.getExpirationDate()));

    }

    /**
     * The listener is set right after show(). The fragment transaction commits asynchronously, so
     * it is in place before Confirm can be pressed.
     */
    private void showDialog(FileManagerBean mData) {
        FileManagerDialogFragment fileManagerDialogFragment = new FileManagerDialogFragment(getContext(), mData);
        fileManagerDialogFragment.show(getFragmentManager(), "管理人员");
        fileManagerDialogFragment.setDialogListener(new FileManagerDialogFragment.DialogListener() {
            @Override
            public void onDialogListener(FileManagerBean bean) {
                // The edited bean is not used; the record is fetched again with the same fid, so
                // the screen shows whatever the server returns.
                loadData(fid);
            }
        });
    }

    /**
     * Pair with onCreate: the id goes in under "mainType", the key onCreate reads back into fid.
     */
    public static FileManagerFragment newInstance(String fid) {
        FileManagerFragment f = new FileManagerFragment();
        Bundle args = new Bundle();
        args.putString("mainType",fid);
        f.setArguments(args);
        return f;
    }

    /**
     * Maps null or empty to "" before text is set.
     */
    private String getContent(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        return str;
    }

    /**
     * These overrides only wrap the super call between ActivityInfo start and end calls.
     */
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

}
