/*
 * Builds an offline breakdown report by inflating the shared failure-report layout into this
 * activity's container and prefilling device fields from the serializable extra "item". The user
 * then picks the failure state, fault parts, report time and, when people are trapped, the
 * out-of-difficulty method. List picks come back from ChooseListActivity through onActivityResult
 * as string lists joined with commas. On save, the two required fields are checked, display texts
 * are turned into dictionary codes through myApplication's maps, and a FailureReportInfoBean is
 * saved locally. The activity finishes only when that save succeeds.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.Device_bean;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.databinding.ActivityBreakdownBinding;
import tech.elrovik.com.elevatorinspectsz.databinding.FragFailureReportBinding;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.DatePicker;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.TimePicker;

/**
 * 离线故障报修：无网络时为设备新建故障报修单，存为本地草稿（FailureReportInfoBean，flag 1），
 * 联网后由 NetworkStateService 上传到 saveFailureReportInfo。
 */
public class BreakdownActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request codes tell onActivityResult which field a ChooseListActivity result belongs to:
     * CHOOSE_REQUEST fills the failure state and RESULTDESC fills the fault parts.
     */
    private static final int CHOOSE_REQUEST = 1;
    private static final int RESULTDESC = 5;

    private ActivityBreakdownBinding binding;
    private FragFailureReportBinding form;
    // 使用单位代码不显示，保存时写入草稿
    private String useUnitCode = "";
    /**
     * Hold the wheel pickers' current date and time while the popup is open; datePopupWindow
     * resets both to now each time it opens.
     */
    private String selectDate;
    private String selectTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBreakdownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passing true attaches the form straight to fragmentContainer, so it shows without a
        // fragment transaction and form views can be used at once.
        form = FragFailureReportBinding.inflate(getLayoutInflater(), binding.fragmentContainer, true);
        initViews();
        setDevice(getIntent().getSerializableExtra("item"));
    }

    private void initViews() {
        TextView title = form.getRoot().findViewById(R.id.toolbar_title);
        title.setText(R.string.increase_breakdown);
        ImageView back = form.getRoot().findViewById(R.id.img_toolbar_back);
        back.setOnClickListener(this);

        // The report number and submit button are hidden, leaving the save button as the only
        // action, and that button only stores a local draft.
        form.breakdownNoEdit.setVisibility(View.GONE);
        form.footerLayout.btnSubmit.setVisibility(View.GONE);
        form.footerLayout.btnSave.setText(R.string.save);
        form.footerLayout.btnSave.setOnClickListener(this);
        // The default report time is now, in the same yyyy-MM-dd HH:mm format that the picker
        // writes back, so the required-time check passes without touching the field.
        form.breakdownRepairsTimeEdit.setText(DateUtils.getCurDateStr("yyyy-MM-dd HH:mm"));
        form.breakdownRepairsTimeEdit.setOnClickListener(this);
        form.breakdownFailureEdit.setOnClickListener(this);
        form.failurepartsEdit.setOnClickListener(this);
        form.cetOutDifficulty.setOnClickListener(this);
        // 默认未困人，困人相关的行隐藏
        form.breakdownCancelBtn.setChecked(true);
        showTrapped(false);
        // The listener is attached after the default check, so the initial hidden state comes from
        // the explicit showTrapped(false) call rather than from this callback.
        form.breakdownGroup.setOnCheckedChangeListener(this);
    }

    /**
     * 设备来自设备列表（TZSB_Info）或维保记录（Device_bean）
     */
    private void setDevice(Serializable item) {
        // Any other type, or a missing extra, leaves every device field empty and useUnitCode at
        // its empty default.
        if (item instanceof TZSB_Info) {
            TZSB_Info device = (TZSB_Info) item;
            useUnitCode = getContent(device.getSydwdm());
            form.breakdownManagerEdit.setText(getContent(device.getAqglry()));
            form.breakdownUnitEdit.setText(getContent(device.getWbdwdm()));
            form.breakdownUseUnitEdit.setText(getContent(device.getSydwmc()));
            form.breakdownInternalCodeEdit.setText(getContent(device.getDwnbbh()));
            form.breakdownEquipmentCodeEdit.setText(getContent(device.getSbzcdm()));
            form.breakdownEquipmentAreaEdit.setText(getContent(device.getSbsyqymc()));
            form.breakdownEquipmentAddressEdit.setText(getContent(device.getSbsydd()));
        } else if (item instanceof Device_bean) {
            Device_bean device = (Device_bean) item;
            useUnitCode = getContent(device.getSYDWDM());
            form.breakdownManagerEdit.setText(getContent(device.getAQGLRY()));
            form.breakdownUnitEdit.setText(getContent(device.getWBDWDM()));
            form.breakdownUseUnitEdit.setText(getContent(device.getSYDWMC()));
            form.breakdownInternalCodeEdit.setText(getContent(device.getDWNBBH()));
            form.breakdownEquipmentCodeEdit.setText(getContent(device.getSBZCDM()));
            // Device_bean gives the area through StrKit.findKey on equipment_area_map, while
            // TZSB_Info already supplies sbsyqymc. saveLocal turns the shown text back into a code
            // with findVals through getVals.
            form.breakdownEquipmentAreaEdit.setText(getContent(
                    StrKit.findKey(device.getSBSYQY(), myApplication.equipment_area_map)));
            form.breakdownEquipmentAddressEdit.setText(getContent(device.getSBSYDD()));
        }
        // These three fields are filled from the device, so their clear icons are hidden.
        form.breakdownUnitEdit.setClearIconVisible(false);
        form.breakdownEquipmentAreaEdit.setClearIconVisible(false);
        form.breakdownEquipmentAddressEdit.setClearIconVisible(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the confirm button means people are trapped; any other checked id hides the three
        // trapped rows.
        showTrapped(checkedId == R.id.breakdown_confirm_btn);
    }

    private void showTrapped(boolean trapped) {
        int visibility = trapped ? View.VISIBLE : View.GONE;
        form.cvBreakdownTrappedTime.setVisibility(visibility);
        form.cvCetOutDifficulty.setVisibility(visibility);
        form.cvCetTrappedNumber.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_toolbar_back) {
            finish();
        } else if (id == R.id.breakdown_repairsTime_edit) {
            datePopupWindow();
        } else if (id == R.id.breakdown_failure_edit) {
            // The picked failure states come back under CHOOSE_REQUEST and are joined into
            // breakdownFailureEdit.
            Intent intent = new Intent(this, ChooseListActivity.class);
            intent.putStringArrayListExtra("data", myApplication.failure_status_list);
            intent.putExtra("title", getString(R.string.failure_state));
            startActivityForResult(intent, CHOOSE_REQUEST);
        } else if (id == R.id.failureparts_edit) {
            // Fault parts come from failure_parts_list and return under RESULTDESC. Only this list
            // sends the extra type "0".
            Intent intent = new Intent(this, ChooseListActivity.class);
            intent.putStringArrayListExtra("data", myApplication.failure_parts_list);
            intent.putExtra("type", "0");
            intent.putExtra("title", getString(R.string.Location_of_failure));
            startActivityForResult(intent, RESULTDESC);
        } else if (id == R.id.cet_out_difficulty) {
            final ArrayList<String> list = myApplication.out_difficulty_list;
            // With an empty dictionary list, no dialog opens and the field keeps its text. A pick
            // writes the display text, which saveLocal later turns into a code.
            if (list.size() > 0) {
                new AlertDialog.Builder(this)
                        .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                form.cetOutDifficulty.setText(list.get(which));
                            }
                        })
                        .show();
            }
        } else if (id == R.id.btn_save) {
            // Failure state and report time are required. The first empty one shows its toast, and
            // nothing is saved.
            if (TextUtils.isEmpty(form.breakdownFailureEdit.getText().toString())) {
                ToastUtils.showShort(this, getString(R.string.toast_tips_50));
                return;
            }
            if (TextUtils.isEmpty(form.breakdownRepairsTimeEdit.getText().toString())) {
                ToastUtils.showShort(this, getString(R.string.toast_tips_51));
                return;
            }
            saveLocal();
        }
    }

    /**
     * 按 NetworkStateService 上传新增报修单时读取的字段保存草稿
     */
    private void saveLocal() {
        FailureReportInfoBean bean = new FailureReportInfoBean();
        // An empty formId and failureNo are stored as empty strings rather than null for a report
        // that exists only locally.
        bean.setFlag(1);
        bean.setNet(false);
        bean.setStatus(ParamConstant.STATUS_DRAFT);
        bean.setFormId("");
        bean.setFailureNo("");
        bean.setUseUnitCode(useUnitCode);
        // Trapped details are stored only when the confirm button is checked. Otherwise they are
        // set to empty strings, so text left in the hidden rows is not saved.
        if (form.breakdownGroup.getCheckedRadioButtonId() == R.id.breakdown_confirm_btn) {
            bean.setTrappedPeople("1");
            bean.setTrappedTime(getContent(form.breakdownTrappedTimeEdit.getText().toString()));
            bean.setTrappedNumber(getContent(form.cetTrappedNumber.getText().toString()));
            // Out-of-difficulty comes from a single-choice dialog, so findVals is applied to the
            // whole text instead of splitting it with getVals.
            bean.setOutDifficulty(getContent(StrKit.findVals(form.cetOutDifficulty.getText().toString(),
                    myApplication.out_difficulty_map)));
        } else {
            bean.setTrappedPeople("0");
            bean.setTrappedTime("");
            bean.setTrappedNumber("");
            bean.setOutDifficulty("");
        }
        bean.setMaintenUnitCode(getContent(form.breakdownUnitEdit.getText().toString()));
        bean.setUseUnitName(getContent(form.breakdownUseUnitEdit.getText().toString()));
        bean.setInternalCode(getContent(form.breakdownInternalCodeEdit.getText().toString()));
        bean.setDeviceCode(getContent(form.breakdownEquipmentCodeEdit.getText().toString()));
        // Area, failure state and fault parts are saved as dictionary codes; the other fields keep
        // the text as shown.
        bean.setDeviceArea(getVals(form.breakdownEquipmentAreaEdit.getText().toString(), myApplication.equipment_area_map));
        bean.setDeviceAddr(getContent(form.breakdownEquipmentAddressEdit.getText().toString()));
        bean.setReportTime(getContent(form.breakdownRepairsTimeEdit.getText().toString()));
        bean.setFailureStatus(getVals(form.breakdownFailureEdit.getText().toString(), myApplication.failure_status_map));
        bean.setFaultpart(getVals(form.failurepartsEdit.getText().toString(), myApplication.failure_parts_map));
        bean.setFailureStatusRemark(getContent(form.etEquipmentFailureDescription.getText().toString()));
        bean.setSafetyOfficer(getContent(form.breakdownManagerEdit.getText().toString()));
        // When save returns false, the activity stays open with the form intact, so saving can be
        // tried again.
        if (bean.save()) {
            ToastUtils.showShort(this, getString(R.string.toast_tips_2));
            finish();
        } else {
            ToastUtils.showShort(this, getString(R.string.toast_tips_3));
        }
    }

    /**
     * 报修时间选择，不能晚于当前时间
     */
    private void datePopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        DatePicker datePicker = view.findViewById(R.id.dp_f);
        TimePicker timePicker = view.findViewById(R.id.tp_f);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded, so
        // single-digit values stay one character long until the confirm handler reformats the
        // text.
        selectDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Values below 10 get a leading zero; for example, hour 9 and minute 5 give "09:05".
        selectTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
        datePicker.setOnChangeListener(new DatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day, int week) {
                selectDate = year + "-" + month + "-" + day;
            }
        });
        timePicker.setOnChangeListener(new TimePicker.OnChangeListener() {
            @Override
            public void onChange(int hour, int minute) {
                selectTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            }
        });
        // Passing true makes the popup focusable, so it takes touches and the back key dismisses
        // it.
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView ok = view.findViewById(R.id.tv_ok);
        ok.setText(R.string.confirm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = DateUtils.getCurDateStr("yyyy-MM-dd HH:mm");
                String picked = selectDate + " " + selectTime;
                // A result of -1 from DateUtils.compareDate rejects the pick with toast_tips_45
                // and leaves the popup open to choose again.
                if (DateUtils.compareDate(picked, date) == -1) {
                    ToastUtils.show(BreakdownActivity.this, getString(R.string.toast_tips_45));
                    return;
                }
                // 统一成 yyyy-MM-dd HH:mm
                Date pickedDate = DateUtils.str2Date(picked, "yyyy-MM-dd HH:mm");
                // When parsing works, padding is made uniform; for example, a day part "-3-5
                // 09:05" becomes "-03-05 09:05". If str2Date gives null, the raw picked text is
                // written unchanged.
                if (pickedDate != null) {
                    picked = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(pickedDate);
                }
                form.breakdownRepairsTimeEdit.setText(picked);
                pw.dismiss();
            }
        });
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data or without the "back" list, leaves both
        // fields untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> back = data.getStringArrayListExtra("back");
        if (back == null) {
            return;
        }
        // Several selections become one comma-separated string; for example, ["a","b"] gives
        // "a,b", which getVals later splits again on the same comma.
        String text = TextUtils.join(",", back);
        if (requestCode == CHOOSE_REQUEST) {
            form.breakdownFailureEdit.setText(text);
        } else if (requestCode == RESULTDESC) {
            form.failurepartsEdit.setText(text);
        }
    }

    /**
     * 逗号分隔的显示文字换成字典代码，如 "a,b" 得 findVals(a) + "," + findVals(b)
     */
    private String getVals(String text, Map<String, String> map) {
        // Empty text gives "". Each item is mapped on its own and joined in order, and an item
        // that findVals maps to null or empty becomes an empty slot, so the comma count matches
        // the input.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String[] split = text.split(",");
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            if (i > 0) {
                s.append(",");
            }
            s.append(getContent(StrKit.findVals(split[i], map)));
        }
        return s.toString();
    }

    /**
     * Turns null or empty into "", so the bean setters never receive null from here.
     */
    private String getContent(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
