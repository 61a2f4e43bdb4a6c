/*
 * Shows a read-only fault report whose form rows are filled from a FailureReportInfoBean.
 * onCreateView inflates the layout. onActivityCreated then runs initViews, which binds every field
 * and registers most TextViews in mContentMap under form keys. A caller later passes the bean to
 * assignment. Coded values in the bean (failure status, fault parts, out difficulty) become
 * display text through StrKit.findKey, using lookup maps held on MyApplication.curApp, which
 * onCreate captures. assignment dereferences the bound views without null checks, so it must run
 * only after initViews has completed. Each lifecycle override is wrapped in matching ActivityInfo
 * start/end calls around the super call.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.LinkedHashMap;
import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;

public class FailureReportFragment extends Fragment{
    public static final String ARGUMENT2 = "argument2";
    public static final String ARGUMENT3 = "argument3";
    private LinearLayout footer_layout;
    private TextView mReportNoEdit;//报告单号
    private TextView mMaintenanceCompanyEdit;//维保单位
    private TextView mUseCompanyCodeEdit;//使用单位
    private TextView mInternalCodeEdit;//编号
    private TextView mSafetyNameEdit;//安全管理员
    private TextView mEquipmentCodeEdit;//设备识别代码
    private TextView mAreaEdit;//区域
    private TextView mAddressEdit;//地址
    private TextView mFailurePartsEdit;//故障部位
    private TextView mBreakdownStatusEdit;//故障状态
    private TextView mEquipmentFailureDescription;//故障状态描述
    private TextView mRepairTimeEdit;//报修时间
    private TextView mTrapTimeEdit;//困人时间
    private RadioButton mBreakdowmConfirm;//困人-确认
    private RadioButton mBreakdowmCancel;//困人-取消
    private LinearLayout mCvTrapTime;
    private LinearLayout mCvOutDifficulty;
    private LinearLayout mCvTrappedNumber;
    TextView cet_out_difficulty;
    TextView cet_trapped_number;

    /**
     * Ordered map from a form key to the TextView that shows that value, filled in initViews.
     * LinkedHashMap keeps insertion order, so iterating it follows the order in which initViews
     * registers the fields.
     */
    private Map<String, TextView> mContentMap = new LinkedHashMap<String, TextView>();
    /**
     * Taken from the static MyApplication.curApp in onCreate; assignment reads its lookup maps, so
     * it must be non-null before assignment runs.
     */
    private MyApplication myApplication;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        myApplication = MyApplication.curApp;
        ActivityInfo.endCreateFragment(getActivity(), this);
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            // No message code is handled here; messages only reach the superclass.
            switch (msg.what) {
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // attachToRoot is false; the container attaches the returned view itself.
        View root = XMLParseInstrumentation.inflate(inflater, R.layout.frag_failure_report_wy, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view built in onCreateView; if that was null, initViews is skipped
        // and the view fields stay null.
        View view = getView();
        if (view!=null){
            initViews(view);
        }

    }
    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initViews(View view) {
        mCvTrapTime=view.findViewById(R.id.cv_breakdown_trapped_time);
        mCvOutDifficulty = view.findViewById(R.id.cv_cet_out_difficulty);
        mCvTrappedNumber = view.findViewById(R.id.cv_cet_trapped_number);
        mReportNoEdit = (TextView) view.findViewById(R.id.breakdown_no_edit);
        // The report-number row is hidden here, yet assignment still writes into it.
        mReportNoEdit.setVisibility(View.GONE);
        mFailurePartsEdit = (TextView) view.findViewById(R.id.failureparts_edit);
        mMaintenanceCompanyEdit = (TextView) view.findViewById(R.id.breakdown_unit_edit);
        mContentMap.put("maintenUnitCode", mMaintenanceCompanyEdit);
        mUseCompanyCodeEdit = (TextView) view.findViewById(R.id.breakdown_useUnit_edit);
        mContentMap.put("maintenanceUnitName", mUseCompanyCodeEdit);
        mInternalCodeEdit = (TextView) view.findViewById(R.id.breakdown_internalCode_edit);
        mContentMap.put("internalCode", mInternalCodeEdit);
        mSafetyNameEdit = (TextView) view.findViewById(R.id.breakdown_manager_edit);
        mContentMap.put("safetyOfficer", mSafetyNameEdit);
        mEquipmentCodeEdit = (TextView) view.findViewById(R.id.breakdown_equipmentCode_edit);
        mContentMap.put("deviceCode", mEquipmentCodeEdit);
        mAreaEdit = (TextView) view.findViewById(R.id.breakdown_equipmentArea_edit);
        mContentMap.put("deviceArea", mAreaEdit);
        mAddressEdit = (TextView) view.findViewById(R.id.breakdown_equipmentAddress_edit);
        mContentMap.put("deviceAddr", mAddressEdit);
        mBreakdownStatusEdit = (TextView) view.findViewById(R.id.breakdown_failure_edit);
        mEquipmentFailureDescription=view.findViewById(R.id.et_equipment_failure_description);
        mContentMap.put("failureStatusRemark",mEquipmentFailureDescription);
        mRepairTimeEdit = (TextView) view.findViewById(R.id.breakdown_repairsTime_edit);
        mContentMap.put("reportTime", mRepairTimeEdit);
        mTrapTimeEdit = (TextView) view.findViewById(R.id.breakdown_trappedTime_edit);
        mContentMap.put("trappedTime", mTrapTimeEdit);
        mBreakdowmConfirm = (RadioButton) view.findViewById(R.id.breakdown_confirm_btn);
        mBreakdowmCancel = (RadioButton) view.findViewById(R.id.breakdown_cancel_btn);

        // setCompoundDrawables draws a drawable with the bounds it already has, so each icon needs
        // explicit bounds (80x80 px here). Without them it would have zero size and not show.
        Drawable drawable = getResources().getDrawable(R.drawable.rb_conform_selector);
        drawable.setBounds(0,0,80,80);
        mBreakdowmConfirm.setCompoundDrawables(drawable,null,null,null);
        Drawable drawable2= getResources().getDrawable(R.drawable.rb_not_conform_selector);
        drawable2.setBounds(0,0,80,80);
        mBreakdowmCancel.setCompoundDrawables(drawable2,null,null,null);

        // The out-difficulty view is not put into mContentMap; only the trapped-number view is.
        cet_out_difficulty=view.findViewById(R.id.cet_out_difficulty);
        cet_trapped_number=view.findViewById(R.id.cet_trapped_number);
        mContentMap.put("trappedNumber",cet_trapped_number);
    }

    /**
     * Copies every bean field into its view. getContent turns null into "", so setText never
     * receives null. Code lists are translated element by element into display keys, and the
     * trapped-people flag decides which radio button is checked and which trap rows are shown.
     */
    public void assignment(FailureReportInfoBean failureReportInfoBean){
        mReportNoEdit.setText(getContent(failureReportInfoBean.getFailureNo()));
        mMaintenanceCompanyEdit.setText(getContent(failureReportInfoBean.getMaintenUnitCode()));
        mUseCompanyCodeEdit.setText(getContent(failureReportInfoBean.getMaintenUnitName()));
        mInternalCodeEdit.setText(getContent(failureReportInfoBean.getInternalCode()));
        mEquipmentCodeEdit.setText(getContent(failureReportInfoBean.getDeviceCode()));
        mAreaEdit.setText(getContent(failureReportInfoBean.getDeviceArea()));
        mAddressEdit.setText(getContent(failureReportInfoBean.getDeviceAddr()));
        mRepairTimeEdit.setText(getContent(failureReportInfoBean.getReportTime()));
        mTrapTimeEdit.setText(getContent(failureReportInfoBean.getTrappedTime()));
        cet_trapped_number.setText(getContent(failureReportInfoBean.getTrappedNumber()));
        // Only a non-empty code is translated and set; otherwise the view keeps whatever text it
        // had.
        if (!TextUtils.isEmpty(failureReportInfoBean.getOutDifficulty())){
            cet_out_difficulty.setText(StrKit.findKey(failureReportInfoBean.getOutDifficulty(),myApplication.out_difficulty_map));
        }
        // failureStatus is a comma-separated list of codes, and each code is looked up separately.
        // For "2,5", the result is findKey("2") + "," + findKey("5"), with no trailing comma.
        String[] ss = failureReportInfoBean.getFailureStatus().split(",");
        String unit = "";
        String unit2 = "";
        for (int i = 0; i < ss.length; i++) {
            // The last element gets no separator, so n codes produce n-1 commas.
            if (i == ss.length - 1) {
                unit2 += StrKit.findKey(ss[i], myApplication.failure_status_map);
            } else {
                unit2 += StrKit.findKey(ss[i], myApplication.failure_status_map)+",";
            }
        }

        // Fault parts use the same comma-join as the status. When the field is null or empty, the
        // fault-parts view is left unchanged.
        if (failureReportInfoBean.getFaultpart() != null&& !TextUtils.isEmpty(failureReportInfoBean.getFaultpart())) {
            String[] ff = failureReportInfoBean.getFaultpart().split(",");
            for (int i = 0; i < ff.length; i++) {
                if (i == ff.length - 1) {
                    unit += StrKit.findKey(ff[i], myApplication.failure_parts_map);
                } else {
                    unit += StrKit.findKey(ff[i], myApplication.failure_parts_map)+",";
                }
            }
            // A translation that comes out empty does not overwrite the view's current text.
            if (!TextUtils.isEmpty(unit)) {
                mFailurePartsEdit.setText(unit);
            }
        }
        // Unlike fault parts, the status text is set every time, even when it is empty.
        mBreakdownStatusEdit.setText(unit2);
        mEquipmentFailureDescription.setText(getContent(failureReportInfoBean.getFailureStatusRemark()));
        mSafetyNameEdit.setText(getContent(failureReportInfoBean.getSafetyOfficer()));
        // "0" checks the cancel button and hides the trap-time, out-difficulty and trapped-number
        // rows. Any other non-empty value checks confirm and shows all three rows. An empty value
        // leaves the radios and row visibility as they were.
        if (!TextUtils.isEmpty(failureReportInfoBean.getTrappedPeople())) {
            if (failureReportInfoBean.getTrappedPeople().equals("0")) {
                mBreakdowmCancel.setChecked(true);
                mCvOutDifficulty.setVisibility(View.GONE);
                mCvTrapTime.setVisibility(View.GONE);
                mCvTrappedNumber.setVisibility(View.GONE);
            } else {
                mBreakdowmConfirm.setChecked(true);
                mCvOutDifficulty.setVisibility(View.VISIBLE);
                mCvTrapTime.setVisibility(View.VISIBLE);
                mCvTrappedNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns "" for null or empty input and the string unchanged otherwise.
     */
    private String getContent(String str) {
        if (TextUtils.isEmpty(str)||str==null) {
            return "";
        }
        return str;
    }
    /**
     * Reverse of the findKey loops in assignment: it splits the view's text on commas and maps
     * each piece through StrKit.findVals. For "A,B" it returns findVals("A") + "," +
     * findVals("B"). Empty text still makes one findVals("") call, because "".split(",") yields
     * [""].
     */
    private String getVals(TextView editText, Map<String, String> mMap) {
        String s = editText.getText().toString();
        String[] ss=s.split(",");
        String unit="";
        for (int i = 0; i < ss.length; i++) {
            if (i==ss.length-1){
            unit+=StrKit.findVals(ss[i], mMap);
            }else {
                unit+=StrKit.findVals(ss[i], mMap)+",";
            }
        }
        return unit;
    }
    /**
     * Stores the item under ARGUMENT2; the other overload uses ARGUMENT3 for a TZSB_Info.
     */
    public static FailureReportFragment newInstance(BreakDownReportItem mModofyBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT2, mModofyBean);
        FailureReportFragment fragment = new FailureReportFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static FailureReportFragment newInstance(TZSB_Info mModofyBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT3, mModofyBean);
        FailureReportFragment fragment = new FailureReportFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private void registerListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }
}
