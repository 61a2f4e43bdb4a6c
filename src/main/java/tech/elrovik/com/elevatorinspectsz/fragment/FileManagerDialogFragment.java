/*
 * Shows one FileManagerBean as an editable form in an AlertDialog: name, ID card, mobile, phone,
 * certificate number, issuing authority and two dates. onCreateDialog fills the form from the bean
 * and wires one shared DatePickerDialog to both date fields. Confirm writes every field back into
 * that same bean and passes it to the DialogListener. The bean arrives through the two-argument
 * constructor. When the system recreates the fragment through the no-argument one, the JSON copy
 * made in onSaveInstanceState restores it. The listener is not saved, so a recreated dialog has
 * none.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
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
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;

/**
 * The lint check is silenced because data comes in through a constructor; only the bean survives
 * recreation, via the saved instance state.
 */
@SuppressLint("ValidFragment")
public class FileManagerDialogFragment extends DialogFragment {
    private DialogUtils mDialog;
    private View view;
    private RequestParams mRequestParams;
    private Gson mGson;
    private EditText name, idCard, mobile, tel, certificateNo, certificateAuthority, effectiveDate, expirationDate;
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;
    /**
     * Selects the field the shared date picker writes to: 1 is the effective date, 2 the
     * expiration date. The starting -1 matches no case, so onDateSet changes nothing until a date
     * field has been tapped.
     */
    private int type = -1;
    /**
     * Edited in place. Confirm overwrites its fields, so a caller holding the same reference sees
     * the edits, unless the bean was rebuilt from saved state.
     */
    FileManagerBean bean;
    private TextView mCancel, mConfirm;
    /**
     * Set through setDialogListener after construction; it stays null after recreation.
     */
    private DialogListener dialogListener;
    MyApplication app = MyApplication.curApp;
    /**
     * Used only to build the DatePickerDialog; onCreateDialog falls back to the host activity when
     * it is null.
     */
    private Context context;


    /**
     * Invoked by Confirm with the updated bean, just before the dialog dismisses itself.
     */
    public interface DialogListener {
        public void onDialogListener(FileManagerBean bean);
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public FileManagerDialogFragment(Context context, FileManagerBean bean) {
        this.bean = bean;
        this.context = context;
    }

    public FileManagerDialogFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        // For any non-null inflater the instanceof test holds, so the layout is inflated through
        // XMLParseInstrumentation.inflate.
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.dialog_manager, null);
        } else {
            view = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.dialog_manager, null);
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);/*去掉dialog的标题，需要在setContentView()之前*/
        getDialog().setCancelable(false);/*不能通过back键关闭dialog*/
        getDialog().setCanceledOnTouchOutside(false);/*不能通过点击外部关闭dialog*/
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mGson = new Gson();
        // The bean is null only when the no-argument constructor was used; the JSON that
        // onSaveInstanceState stored under "bean" rebuilds it.
        if (bean == null && savedInstanceState != null) {
            bean = mGson.fromJson(savedInstanceState.getString("bean"), FileManagerBean.class);
        }
        if (context == null) {
            context = getActivity();
        }
        // Today's date seeds the picker. One picker instance serves both date fields, so it
        // reopens on the date it last held.
        calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        int month = calendar.get(calendar.MONTH);
        int day = calendar.get(calendar.DAY_OF_MONTH);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.dialog_manager, null);
        } else {
            view = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.dialog_manager, null);
        }
        name = (EditText) view.findViewById(R.id.et_name);
        idCard = (EditText) view.findViewById(R.id.et_id_card);
        mobile = (EditText) view.findViewById(R.id.et_mobile);
        tel = (EditText) view.findViewById(R.id.et_tel);
        certificateNo = (EditText) view.findViewById(R.id.et_certificateNo);
        certificateAuthority = (EditText) view.findViewById(R.id.et_certificateAuthority);
        effectiveDate = (EditText) view.findViewById(R.id.et_effectiveDate);
        expirationDate = (EditText) view.findViewById(R.id.et_expirationDate);
        mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Empty or null text values show as blank, and the stored dates pass through
        // DateUtils.getDate for display.
        name.setText(getContent(bean.getName()));
        idCard.setText(getContent(bean.getIdCard()));
        mobile.setText(getContent(bean.getMobile()));
        tel.setText(getContent(bean.getTel()));
        certificateNo.setText(getContent(bean.getCertificateNo()));
        certificateAuthority.setText(getContent(bean.getCertificateAuthority()));
        effectiveDate.setText(DateUtils.getDate(bean.getEffectiveDate()));
        expirationDate.setText(DateUtils.getDate(bean.getExpirationDate()));
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month + 1. Month 0, day 7 gives
                // "year-1-7", without zero padding.
                String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                switch (type) {
                    case 1:
                        effectiveDate.setText(date);
                        break;
                    case 2:
                        expirationDate.setText(date);
                        break;
                }
            }
        }, year, month, day);
        // Tapping a date field records which field it was in type before opening the shared
        // picker, so onDateSet knows where to write.
        effectiveDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FileManagerDialogFragment.class);
                type = 1;
                datePickerDialog.show();
                MethodInfo.onClickEventEnd();
            }
        });
        expirationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FileManagerDialogFragment.class);
                type = 2;
                datePickerDialog.show();
                MethodInfo.onClickEventEnd();
            }
        });
        // Limits typed ID card characters to those in the wordAndNum string resource. getInputType
        // reports the password text variation to the keyboard.
        idCard.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numbers = (getStringData(R.string.wordAndNum)).toCharArray();
                return numbers;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, FileManagerDialogFragment.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Confirm copies the form back into the bean, hands it to the listener and closes the
        // dialog. The dates go back as shown, which DateUtils.getDate reads unchanged.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, FileManagerDialogFragment.class);
                // Every field is copied back, empty ones included, so clearing a field stores an
                // empty string rather than keeping the old value.
                bean.setName(name.getText().toString());
                bean.setIdCard(idCard.getText().toString());
                bean.setMobile(mobile.getText().toString());
                bean.setTel(tel.getText().toString());
                bean.setCertificateNo(certificateNo.getText().toString());
                bean.setCertificateAuthority(certificateAuthority.getText().toString());
                bean.setEffectiveDate(effectiveDate.getText().toString());
                bean.setExpirationDate(expirationDate.getText().toString());
                // With no listener, which is the case after recreation, Confirm only updates the
                // bean and closes.
                if (dialogListener != null) {
                    dialogListener.onDialogListener(bean);
                }
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        // The window layout is set after super.onStart, which shows the dialog, so the
        // wrap-content size applies to the window as displayed.
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // size the dialog to its content
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }


    /**
     * Turns null or empty into "" so each form field gets a non-null string.
     */
    private String getContent(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        return str;
    }

    /**
     * Needs the fragment attached to read resources; the ID card key listener calls it while the
     * dialog is on screen.
     */
    public String getStringData(int id) {
        return getResources().getString(id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson stores the bean, with any unconfirmed edits left out, as JSON under the same "bean"
        // key that onCreateDialog reads.
        outState.putString("bean", new Gson().toJson(bean));
    }

    /**
     * Each lifecycle override below wraps the super call between matching ActivityInfo start and
     * end calls and adds no behaviour of its own.
     */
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
