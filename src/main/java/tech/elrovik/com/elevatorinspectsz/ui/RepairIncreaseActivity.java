/*
 * Shows a form for entering a new fault repair record, with text fields, two radio groups and
 * three date fields that share one date picker. Tapping a date field stores a code (1, 2 or 3) in
 * flag and opens the picker. onDateSet reads that code to pick the field that receives the chosen
 * date, then clears it to 0. Tapping the back image in the header finishes the activity. Each
 * lifecycle method wraps its super call in start and end trace calls.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * 功能：故障新增
 */
public class RepairIncreaseActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private ClearEditText mCompanyNameEdi;

    private ClearEditText mWorkNumberEdit;

    private ClearEditText mClientNameEdit;

    private ClearEditText mDeviceNumberEdit;

    private EditText mRepairTimeEdit;

    private EditText mArriveTimeEdit;

    private EditText mAccomplishTimeEdit;

    private ClearEditText mRemarkEdit;

    private ClearEditText mTrappedTimeEdit;

    private ClearEditText mRepairStateEdit;

    private ClearEditText mDealStateEdit;

    private ClearEditText mRepairsPersonEdit;

    private ClearEditText mUserSignEdit;

    private TextView mTitleTxt;

    private ImageView mBackImg;

    /**
     * A single dialog instance serves all three date fields; flag records which field the current
     * pick belongs to.
     */
    private DatePickerDialog mRepairPickerDialog;
    private Calendar mCalendar;
    private RadioGroup mLeftTypeRadioGroup;
    private RadioButton mElevatorBtn;
    private RadioButton mEscalatorBtn;
    //日期选择的标志
    private int flag = 0;
    private RadioGroup mTrappedRadioGroup;
    private RadioButton mConfirmBtn;
    private RadioButton mNoneBtn;
    private Button mSubmitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start and end trace calls bracket both the super call and the view setup, so the
        // traced span covers the whole creation.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run before initViews, because findViewById searches the inflated layout; without it
        // every lookup returns null and registering listeners throws.
        setContentView(R.layout.activity_repair_increase);
        initViews();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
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

    private void initViews() {
        mCalendar = Calendar.getInstance();
        // The picker opens on today's date. The month passed in is zero-based, which is why
        // onDateSet adds 1 before writing it out.
        mRepairPickerDialog = DatePickerDialog.newInstance(this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        // Limits the years that can be picked to 2010 through 2037.
        mRepairPickerDialog.setYearRange(2010, 2037);

        mCompanyNameEdi = (ClearEditText) findViewById(R.id.increase_companyNameEdit);
        mWorkNumberEdit = (ClearEditText) findViewById(R.id.increase_workNumberEdit);
        mClientNameEdit = (ClearEditText) findViewById(R.id.increase_clientNameEdit);
        mDeviceNumberEdit = (ClearEditText) findViewById(R.id.increase_deviceNumberEdit);
        mRepairTimeEdit = (EditText) findViewById(R.id.increase_repairTimeEdit);
        mArriveTimeEdit = (EditText) findViewById(R.id.increase_arriveTimeEdit);
        mAccomplishTimeEdit = (EditText) findViewById(R.id.increase_accomplishTimeEdit);
        mRemarkEdit = (ClearEditText) findViewById(R.id.increase_remarkEdit);
        mTrappedTimeEdit = (ClearEditText) findViewById(R.id.increase_trappedTimeEdit);
        mRepairStateEdit = (ClearEditText) findViewById(R.id.increase_repairStateEdit);
        mDealStateEdit = (ClearEditText) findViewById(R.id.increase_dealStateEdit);
        mRepairsPersonEdit = (ClearEditText) findViewById(R.id.increase_repairsPersonEdit);
        mUserSignEdit = (ClearEditText) findViewById(R.id.increase_userSignEdit);
        mTitleTxt = (TextView) findViewById(R.id.head_title_name);
        mBackImg = (ImageView) findViewById(R.id.head_back_btn);
        mLeftTypeRadioGroup = (RadioGroup) findViewById(R.id.increase_leftType_radioGroup);
        mElevatorBtn = (RadioButton) findViewById(R.id.increase_elevator_btn);
        mEscalatorBtn = (RadioButton) findViewById(R.id.increase_escalator_btn);
        mTrappedRadioGroup = (RadioGroup) findViewById(R.id.increase_trapped_radioGroup);
        mConfirmBtn = (RadioButton) findViewById(R.id.increase_confirm_btn);
        mNoneBtn = (RadioButton) findViewById(R.id.increase_none_btn);
        mSubmitBtn = (Button) findViewById(R.id.increase_submitBtn);


        mTitleTxt.setText(getString(R.string.equipmentManifest));

        // Called only after every view is found, since it dereferences those fields.
        registerListener();
    }

    private void registerListener() {
        mBackImg.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mRepairTimeEdit.setOnClickListener(this);
        mArriveTimeEdit.setOnClickListener(this);
        mAccomplishTimeEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is wrapped in enter and end trace calls. That includes ids with no matching
        // case, such as the submit button, which pass through without doing anything.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.head_back_btn:
                finish();
                break;

            case R.id.increase_repairTimeEdit:
                // Flag codes map to fields as 1 repair, 2 arrive and 3 accomplish. "lin" is the
                // fragment tag used to show the dialog.
                flag = 1;
                mRepairPickerDialog.show(getSupportFragmentManager(), "lin");
                break;

            case R.id.increase_arriveTimeEdit:
                flag = 2;
                mRepairPickerDialog.show(getSupportFragmentManager(), "lin");
                break;

            case R.id.increase_accomplishTimeEdit:
                flag = 3;
                mRepairPickerDialog.show(getSupportFragmentManager(), "lin");
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The date is written without zero padding. For example, year 2024, month 2 and day 5
        // become "2024-3-5". If flag is 0, no field is pending and nothing is written.
        if (flag == 1) {
            mRepairTimeEdit.setText(year + "-" + (month + 1) + "-" + day);
        } else if (flag == 2) {
            mArriveTimeEdit.setText(year + "-" + (month + 1) + "-" + day);
        } else if (flag == 3) {
            mAccomplishTimeEdit.setText(year + "-" + (month + 1) + "-" + day);
        }
        // Clearing flag means a later callback that was not preceded by a fresh tap changes no
        // field.
        flag = 0;
    }
}
