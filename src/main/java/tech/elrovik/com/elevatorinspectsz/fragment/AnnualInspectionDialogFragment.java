/*
 * Shows a form dialog for viewing and editing an annual inspection record held in an
 * AnnualInspectionBean: organisation, inspector, inspection date, two follow-up dates, a
 * two-choice result, detail text and, for one inspection type, a plan-date type picked from a
 * spinner. onCreateDialog builds the form, fills it from the bean and wires the listeners. One
 * DatePickerDialog serves three date fields, and dateType records which field onDateSet writes to.
 * On confirm the inputs are checked in a fixed order, copied into the same bean and passed to the
 * DialogListener before the dialog closes. The bean and inspectType are kept across recreation as
 * JSON and a string in the saved state.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.HintSpinnerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.AnnualInspectionBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * Lifecycle overrides and click handlers open and close with paired tracing calls around their
 * real work, so every exit path, early returns included, calls the matching end call.
 */
public class AnnualInspectionDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the target of the next picked date: 1 is the inspection date, 2 the first
     * next-inspection field and 3 the second. It is set just before the shared picker is shown and
     * stays 0 until the first date field is clicked.
     */
    private int dateType;
    private EditText mInspectOrg;
    private EditText mInspectMan;
    private EditText mInspectDate;
    private EditText mNextinspectDate;
    private EditText mNextinspectDate2;
    private Spinner mNextinspectDateType;
    private RadioButton mBreakdowmConfirm;
    private RadioButton mBreakdowmCancel;
    private EditText mInspectDetail;
    /**
     * Created once per dialog and shared by all three date fields, so dateType alone decides where
     * a picked date lands.
     */
    private DatePickerDialog mRepairPickerDialog;
    private LinearLayout llNextinspectDate;
    private LinearLayout llNextinspectType;
    private TextView mCancel;
    private TextView mConfirm;
    private View view;
    /**
     * Optional. When it is null, confirm still validates and closes the dialog but does not write
     * the inputs into the bean.
     */
    private DialogListener dialogListener;
    private RequestParams mRequestParams;
    private Gson mGson;
    MyApplication app = MyApplication.curApp;
    /**
     * Edited in place and handed back through the listener, so the caller sees the same instance
     * it passed in. The spinner listener writes the plan-date type into it as soon as a choice is
     * made.
     */
    AnnualInspectionBean bean;
    /**
     * Comes from the constructor, or from the activity when the fragment is recreated through the
     * no-argument constructor.
     */
    private Context context;
    /**
     * Compared only with ParamConstant.INSPECTTYPE1, which turns on the extra rows and the extra
     * checks on confirm.
     */
    private String inspectType;

    /**
     * Holds two labels in the order that matches the codes "0" and "1" stored in the bean; the
     * adapter shows a hint in front of them, so spinner positions run one higher.
     */
    List<String> inspectDateTypeList;
    private HintSpinnerAdapter customSpinnerAdapter;

    /**
     * The system recreates the dialog through this constructor: onCreateDialog then reads bean and
     * inspectType back from the saved state and takes the activity as context.
     */
    public AnnualInspectionDialogFragment(){}

    /**
     * The bean is not copied, so the dialog's edits reach the caller's object.
     */
    public AnnualInspectionDialogFragment(Context context,AnnualInspectionBean bean,String inspectType){
        this.bean = bean;
        this.context = context;
        this.inspectType = inspectType;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar months come in from 0, hence the +1, and no zero padding is added: month index
        // 2 with day 7 gives text ending in -3-7.
        String date = year +"-"+(month+1)+"-"+dayOfMonth;
        // Any other dateType, such as the initial 0, leaves every field unchanged.
        switch (dateType) {
            case 1:
                mInspectDate.setText(date);
                break;
            case 2:
                mNextinspectDate.setText(date);
                break;
            case 3:
                mNextinspectDate2.setText(date);
                break;

            default:
                break;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with a null root, so the layout's own root parameters are not applied here.
        view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_inspection, (ViewGroup)null) : inflater.inflate(R.layout.dialog_inspection, (ViewGroup)null);
        // Removes the title bar from the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflatedView = view;
        // The end trace call is made before the return so it is paired with the start call.
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endTraceFragment(getClass().getName());
        return inflatedView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mGson = new Gson();
        // Restores only after recreation. A bean given to the constructor wins over the saved
        // copy, and both values come from onSaveInstanceState.
        if (bean == null && savedInstanceState != null) {
            bean = mGson.fromJson(savedInstanceState.getString("bean"), AnnualInspectionBean.class);
            inspectType = savedInstanceState.getString("inspectType");
        }
        // The activity fallback covers the no-argument constructor, where context is never set.
        if (context == null) {
            context = getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater =getActivity().getLayoutInflater();
        // This inflated form is the one given to the AlertDialog builder further down, and all the
        // field references below point into it.
        view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_inspection, (ViewGroup)null) : inflater.inflate(R.layout.dialog_inspection, (ViewGroup)null);
        mInspectOrg = (EditText) view.findViewById(R.id.et_inspect_org);
        mInspectMan = (EditText) view.findViewById(R.id.et_inspect_man);
        mInspectDate = (EditText) view.findViewById(R.id.et_inspect_date);
        mNextinspectDate = (EditText) view.findViewById(R.id.et_next_inspect_date);
        llNextinspectDate = (LinearLayout) view.findViewById(R.id.ll_next_inspect_date);
        llNextinspectType = (LinearLayout) view.findViewById(R.id.ll_next_inspect_type);
        mNextinspectDate2 = (EditText) view.findViewById(R.id.et_next_inspect_date_2);
        mNextinspectDateType = (Spinner) view.findViewById(R.id.sp_next_inspect_type_date);
        mBreakdowmConfirm = (RadioButton) view.findViewById(R.id.breakdown_confirm_btn);
        mBreakdowmCancel = (RadioButton) view.findViewById(R.id.breakdown_cancel_btn);
        mInspectDetail = (EditText) view.findViewById(R.id.et_inspect_detail);
        // The first label becomes spinner position 1 and code "0", the second becomes position 2
        // and code "1".
        inspectDateTypeList = new ArrayList<>(Arrays.asList(getString(R.string.regular_checks),getString(R.string.self_tests)));


        mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        Calendar calendar = Calendar.getInstance();
        // For this type both extra rows are shown; for any other type their visibility stays as
        // the layout sets it.
        if(ParamConstant.INSPECTTYPE1.equals(inspectType)){
            llNextinspectType.setVisibility(View.VISIBLE);
            llNextinspectDate.setVisibility(View.VISIBLE);
        }
        // The picker opens on today's date. Calendar.MONTH is 0-based, which is what
        // DatePickerDialog expects.
        mRepairPickerDialog = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        //初始化数据
        mInspectOrg.setText(getContent(bean.getInspectOrg()));
        mInspectMan.setText(getContent(bean.getInspectMan()));
        // Keeps only the text before the first space, so a value holding a date and a time shows
        // just the date. A null or empty value becomes "", and "".split(" ") still yields one
        // element, so index 0 is always valid.
        String[] inspectDateParts = getContent(bean.getInspectDate()).split(" ");
        mInspectDate.setText(getContent(inspectDateParts[0]));
        String[] selfDateParts = getContent(bean.getSelfInspectDate()).split(" ");
        mNextinspectDate.setText(getContent(selfDateParts[0]));
        String[] regularDateParts = getContent(bean.getRegularInspectDate()).split(" ");
        mNextinspectDate2.setText(getContent(regularDateParts[0]));
        // "1" checks the first radio button and "2" the second; null or any other value leaves
        // both unchecked, and confirm then refuses to save.
        if(bean.getInspectResult()!=null){
            if(bean.getInspectResult().equals("1")){
                mBreakdowmConfirm.setChecked(true);
            }else if(bean.getInspectResult().equals("2")){
                mBreakdowmCancel.setChecked(true);
            }
        }
        mInspectDetail.setText(getContent(bean.getInspectDetail()));

        // The adapter is given a hint text in addition to the two labels; this code treats
        // position 0 as the hint slot.
        customSpinnerAdapter = new HintSpinnerAdapter(context, android.R.layout.simple_spinner_item, inspectDateTypeList, "请选择检验检测计划时间");
        customSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mNextinspectDateType.setAdapter(customSpinnerAdapter);
        // Maps the stored code to a spinner position: "0" to 1, "1" to 2 and null to the hint at
        // 0. Any other non-null code makes no selection call.
        if(bean.getInspectDateType()!=null){
            if(bean.getInspectDateType().equals("0")){
                customSpinnerAdapter.setSelection(mNextinspectDateType, 1);
            }else if(bean.getInspectDateType().equals("1")){
                customSpinnerAdapter.setSelection(mNextinspectDateType, 2);
            }
        }else{
            customSpinnerAdapter.setSelection(mNextinspectDateType, 0);
        }

        mNextinspectDateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                /* Api Start */
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onItemSelectedEnter(parent, position, AnnualInspectionDialogFragment.class);
                // Position 0 is the hint, so it writes nothing. Otherwise position minus one is
                // the code, e.g. position 2 stores "1".
                if (position>0) {
                    switch (position-1) {
                        case 0:
                            bean.setInspectDateType("0");
                            break;
                        case 1:
                            bean.setInspectDateType("1");
                            break;

                        default:
                            break;
                    }
                    // Once a real label is chosen the hint is hidden; it is shown again only
                    // through onNothingSelected.
                    customSpinnerAdapter.hideHint();
                }
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onItemSelectedEnd();
                /* Api End*/
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                customSpinnerAdapter.showHint();
            }
        });


        mInspectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Api Start */
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnter(v, AnnualInspectionDialogFragment.class);
                // dateType must be set before show() so that onDateSet writes into this field.
                if (mRepairPickerDialog!=null) {
                    dateType = 1;
                    mRepairPickerDialog.show();
                }
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                /* Api End*/
            }
        });
        mNextinspectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Api Start */
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnter(v, AnnualInspectionDialogFragment.class);
                if (mRepairPickerDialog!=null) {
                    dateType = 2;
                    mRepairPickerDialog.show();
                }
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                /* Api End*/
            }
        });
        mNextinspectDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Api Start */
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnter(v, AnnualInspectionDialogFragment.class);
                if (mRepairPickerDialog!=null) {
                    dateType = 3;
                    mRepairPickerDialog.show();
                }
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                /* Api End*/
            }
        });


        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Api Start */
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnter(v, AnnualInspectionDialogFragment.class);
                // Blank fields read as "", so the TextUtils.isEmpty checks below treat them as
                // missing.
                String org = getContent(mInspectOrg.getText().toString());
                String man = getContent(mInspectMan.getText().toString());
                String date = getContent(mInspectDate.getText().toString());
                String nextDate = getContent(mNextinspectDate.getText().toString());
                String nextDate2 = getContent(mNextinspectDate2.getText().toString());
                // Stays "" when neither radio button is checked, which the last check rejects.
                String result = "";
                if(mBreakdowmConfirm.isChecked()){
                    result = "1";
                }else if(mBreakdowmCancel.isChecked()){
                    result = "2";
                }
                String detail = getContent(mInspectDetail.getText().toString());

                // Checks run in a fixed order and stop at the first failure with one toast:
                // organisation, inspector, inspection date, second next-inspection date, the two
                // type-only checks, then the result.
                if (TextUtils.isEmpty(org)) {
                    ToastUtils.showShort(context, getString(R.string.toast_tips_84));
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                    return;
                }
                if (TextUtils.isEmpty(man)) {
                    ToastUtils.showShort(context, getString(R.string.toast_tips_83));
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                    return;
                }
                if (TextUtils.isEmpty(date)) {
                    ToastUtils.showShort(context, getString(R.string.toast_tips_85));
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                    return;
                }

                // The second next-inspection date is required for every inspection type.
                if (TextUtils.isEmpty(nextDate2)) {
                    ToastUtils.showShort(context, getString(R.string.toast_tips_86));
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                    return;
                }

                // The first next-inspection date and the plan-date type are required only for
                // INSPECTTYPE1, the type whose rows were made visible.
                if(ParamConstant.INSPECTTYPE1.equals(inspectType)){
                    if (TextUtils.isEmpty(nextDate)) {
                        ToastUtils.showShort(context, getString(R.string.toast_tips_86_2));
                        com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                        return;
                    }
                    // Reads the type from the bean, where the spinner listener stored it, and not
                    // from the spinner itself.
                    if (TextUtils.isEmpty(bean.getInspectDateType())) {
                        ToastUtils.showShort(context, getString(R.string.toast_tips_86_3));
                        com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                        return;
                    }
                }


                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort(context, getString(R.string.toast_tips_87));
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                    return;
                }


                // Fields are copied only after every check has passed, so a rejected confirm
                // leaves the bean as it was, apart from a spinner choice already stored.
                if (dialogListener!=null) {
                    bean.setInspectOrg(org);
                    bean.setInspectMan(man);
                    bean.setInspectDate(date);
                    // The second next-inspection field fills both the next-inspection date and the
                    // regular date, while the first field fills the self-inspection date,
                    // mirroring how the fields were loaded.
                    bean.setNextInspectDate(nextDate2);
                    bean.setRegularInspectDate(nextDate2);
                    bean.setSelfInspectDate(nextDate);
                    bean.setInspectResult(result);
                    bean.setInspectDetail(detail);
                    dialogListener.onDialogListener(bean);
                }
                // Closes the dialog whether or not a listener was notified.
                dismiss();
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                /* Api End*/
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Api Start */
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnter(v, AnnualInspectionDialogFragment.class);
                // Text edits are dropped, but a spinner choice made before cancelling remains in
                // the bean.
                dismiss();
                    com.welvilio.sdk.agent.engine.external.MethodInfo.onClickEventEnd();
                /* Api End*/
            }
        });


        builder.setView(view);

        // This dialog is what DialogFragment shows, with the form set as its content view.
        AlertDialog dialog=builder.create();
        return dialog;
    }

    @Override
    public void onStart() {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // Runs after super.onStart so the window already exists when its size is set to wrap
        // content in both directions.
        Dialog dialog = getDialog();
        if (dialog !=null)
        {
            // 获取屏幕密度
            DisplayMetrics metric = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endOnStartFragment(getActivity(), this);
    }


    /**
     * Set this before the user confirms; the listener is not saved in the bundle, so it has to be
     * set again after recreation.
     */
    public void setDialogListener(DialogListener dialogListener){
        this.dialogListener = dialogListener;
    }

    /**
     * Receives the same bean instance the dialog was given, already filled with the confirmed
     * inputs.
     */
    public interface DialogListener {
        void  onDialogListener(AnnualInspectionBean bean);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is stored as Gson JSON and read back into AnnualInspectionBean in
        // onCreateDialog.
        outState.putString("bean", new Gson().toJson(bean));
        outState.putString("inspectType", inspectType);
    }

    /**
     * Returns the given text, or an empty string when it is null or empty.
     */
    private String getContent(String str){
        return TextUtils.isEmpty(str)?"":str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds only the tracing calls around the default creation step.
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endCreateFragment(getActivity(), this);
    }

    public void onHiddenChanged(boolean hidden) {
        // Passes the hidden flag both to the tracing calls and to the default handling.
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    public void onPause() {
        // Wraps the default pause handling in tracing calls.
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    public void onResume() {
        // Wraps the default resume handling in tracing calls.
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility flag to the tracing calls and to the default handling unchanged.
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

}
