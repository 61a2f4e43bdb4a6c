/*
 * Shows an AlertDialog for editing an insurance record (company, policy number, phone and a date
 * chosen in a DatePickerDialog), prefilled from the InsuranceBean it is given. Confirm checks the
 * four fields in order, shows a toast for the first empty one and stays open; once all are filled
 * it writes them into the bean, passes the bean to the listener if one is set, and dismisses. The
 * bean is saved as JSON on state save and read back in onCreateDialog when the fragment is rebuilt
 * through the no-argument constructor. Each lifecycle override wraps the superclass call in
 * ActivityInfo start and end hooks.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import java.util.Calendar;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.InsuranceBean;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class InsuranceDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
    private TextView mCancel, mConfirm;
    private EditText mCompanyName,mInsurancePolicyNo,mPhoneNumber,mTimeLimit;
    private View view;
    private DialogListener dialogListener;
    MyApplication app = MyApplication.curApp;
    private Context context;
    private DatePickerDialog mRepairPickerDialog;
    private RequestParams mRequestParams;
    private Gson mGson;
    /**
     * Record shown and edited; when a listener is set, Confirm writes into this same object, so
     * the caller's instance changes.
     */
    InsuranceBean bean;

    /**
     * context serves the date picker and toasts; bean must be non-null, since onCreateDialog calls
     * its getters without a check.
     */
    public InsuranceDialogFragment(Context context, InsuranceBean bean){
        this.context = context;
        this.bean = bean;
    }

    /**
     * The system recreates the dialog through this constructor: onCreateDialog then reads bean back
     * from the saved state and takes the activity as context.
     */
    public InsuranceDialogFragment(){}

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String finalTime;
        // DatePicker months count from zero, hence month + 1; there is no zero padding, so the
        // third month and seventh day end in -3-7.
        finalTime = year + "-" + (month + 1) + "-" + day;
        mTimeLimit.setText(finalTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the layout's root parameters are not applied.
        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_insurance, null);
        // getDialog is already non-null here because DialogFragment builds its dialog before
        // asking for the view, and the title feature must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = this.view;
        ActivityInfo.endTraceFragment(getClass().getName());
        return rootView;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mGson = new Gson();
        // Restores only when bean is still null and saved state exists; a bean given to the
        // constructor takes precedence.
        if (bean == null && savedInstanceState != null) {
            bean = mGson.fromJson(savedInstanceState.getString("bean"), InsuranceBean.class);
        }
        // After recreation the two-argument constructor did not run, so the hosting activity
        // becomes the context.
        if (context == null) {
            context = getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_insurance, null);
        mCompanyName = view.findViewById(R.id.breakdown_arriveTime_edit);
        mInsurancePolicyNo = view.findViewById(R.id.breakdown_process_edit);
        mPhoneNumber = view.findViewById(R.id.et_fault_handling_process);
        mTimeLimit = view.findViewById(R.id.breakdown_accomplishTime_edit);
        // getContent turns null or empty bean values into empty text.
        mCompanyName.setText(getContent(bean.getInsuranceOrg()));
        mInsurancePolicyNo.setText(getContent(bean.getInsuranceNo()));
        mPhoneNumber.setText(getContent(bean.getInsuranceTel()));
        mCancel = view.findViewById(R.id.tv_cancel);
        mConfirm = view.findViewById(R.id.tv_confirm);

        Calendar currentTime = Calendar.getInstance();
        // The picker opens on today's date, whatever date the field already shows.
        mRepairPickerDialog = new DatePickerDialog(context, this,
                currentTime.get(Calendar.YEAR),currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH));
        // Keeps the text before the first space, so a stored date followed by a time shows only
        // the date; a value without a space stays whole, and a null date becomes empty because
        // splitting an empty string yields one empty element.
        String[] timeString = getContent(bean.getInsuranceDate()).split(" ");
        mTimeLimit.setText(getContent(timeString[0]));
        mTimeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, InsuranceDialogFragment.class);
                if (mRepairPickerDialog != null) {
                    mRepairPickerDialog.show();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, InsuranceDialogFragment.class);
                String breakdownCompany = getContent(mCompanyName.getText().toString());
                String breakdownNumber = getContent(mInsurancePolicyNo.getText().toString());
                String breakdownProcess = getContent(mPhoneNumber.getText().toString());
                String repairTimeLimit = getContent(mTimeLimit.getText().toString());

                // Checks stop at the first empty field and the dialog stays open; onClickEventEnd
                // runs before each return so every enter call gets its matching end.
                if ( TextUtils.isEmpty(breakdownCompany)) {
                    ToastUtils.showShort(context,getString(R.string.toast_tips_96));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if ( TextUtils.isEmpty(breakdownNumber)) {
                    ToastUtils.showShort(context,getString(R.string.toast_tips_97));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if ( TextUtils.isEmpty(breakdownProcess)) {
                    ToastUtils.showShort(context,getString(R.string.toast_tips_98));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if ( TextUtils.isEmpty(repairTimeLimit)) {
                    ToastUtils.showShort(context,getString(R.string.toast_tips_99));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The listener is not saved with the state, so after recreation it is null unless
                // set again; the bean then stays unchanged, yet the dialog still closes.
                if (dialogListener != null) {
                    bean.setInsuranceOrg(breakdownCompany);
                    bean.setInsuranceNo(breakdownNumber);
                    bean.setInsuranceTel(breakdownProcess);
                    bean.setInsuranceDate(repairTimeLimit);
                    dialogListener.onDialogListener(bean);
                }
                // Reached only once all four fields are filled.
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, InsuranceDialogFragment.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        builder.setView(view);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Sizes the window to its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    public void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    /**
     * Receives the updated bean when Confirm succeeds.
     */
    public interface DialogListener {
        public void onDialogListener(InsuranceBean bean);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key that onCreateDialog reads back; a null bean is stored as the JSON
        // null.
        outState.putString("bean", new Gson().toJson(bean));
    }


    /**
     * Maps null and empty to an empty string; any other string, spaces included, passes through
     * unchanged.
     */
    private String getContent(String content){

        return TextUtils.isEmpty(content)?"":content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
