/*
 * Binds the maintenance_layout row: a LinearLayout root holding two buttons, a checkbox, a
 * LabeLinearView, several TextViews, two LinearLayout containers and a plain View. inflate turns
 * R.layout.maintenance_layout into a view tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up all sixteen children in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws a NullPointerException naming the first missing id, so callers
 * can use every field without null checks.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.LabeLinearView;

/**
 * Immutable holder: every field is final, non-null and assigned once in the private constructor.
 */
public final class MaintenanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnElevatorFile;

  @NonNull
  public final Button btnRealTimeMonitoring;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LabeLinearView labeLinearView;

  /**
   * Looked up under R.id.ll_last_time_maintenance and kept as a container, separate from the
   * tvLastTimeMaintenance text.
   */
  @NonNull
  public final LinearLayout llLastTimeMaintenance;

  /**
   * Bound from R.id.maintenance_dwnbbh_txt; the field name follows that id as it stands.
   */
  @NonNull
  public final TextView maintenanceDwnbbhTxt;

  @NonNull
  public final TextView maintenanceItemAddressTxt;

  @NonNull
  public final TextView maintenanceItemCompanyNameTxt;

  @NonNull
  public final TextView maintenanceItemNameTxt;

  @NonNull
  public final TextView maintenanceLastTimeTxt;

  @NonNull
  public final TextView maintenanceNumberTxt;

  /**
   * Typed as LinearLayout, so the view with R.id.rl_file_or_monitoring must be a LinearLayout or
   * its subclass, otherwise the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlFileOrMonitoring;

  @NonNull
  public final TextView tvLastTimeMaintenance;

  @NonNull
  public final TextView tvPaperless;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View, so any view type under R.id.v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, passing the sixteen views in the order they were found, after the root.
   */
  private MaintenanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnElevatorFile, @NonNull Button btnRealTimeMonitoring,
      @NonNull CheckBox cbCheck, @NonNull LabeLinearView labeLinearView,
      @NonNull LinearLayout llLastTimeMaintenance, @NonNull TextView maintenanceDwnbbhTxt,
      @NonNull TextView maintenanceItemAddressTxt, @NonNull TextView maintenanceItemCompanyNameTxt,
      @NonNull TextView maintenanceItemNameTxt, @NonNull TextView maintenanceLastTimeTxt,
      @NonNull TextView maintenanceNumberTxt, @NonNull LinearLayout rlFileOrMonitoring,
      @NonNull TextView tvLastTimeMaintenance, @NonNull TextView tvPaperless,
      @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnElevatorFile = btnElevatorFile;
    this.btnRealTimeMonitoring = btnRealTimeMonitoring;
    this.cbCheck = cbCheck;
    this.labeLinearView = labeLinearView;
    this.llLastTimeMaintenance = llLastTimeMaintenance;
    this.maintenanceDwnbbhTxt = maintenanceDwnbbhTxt;
    this.maintenanceItemAddressTxt = maintenanceItemAddressTxt;
    this.maintenanceItemCompanyNameTxt = maintenanceItemCompanyNameTxt;
    this.maintenanceItemNameTxt = maintenanceItemNameTxt;
    this.maintenanceLastTimeTxt = maintenanceLastTimeTxt;
    this.maintenanceNumberTxt = maintenanceNumberTxt;
    this.rlFileOrMonitoring = rlFileOrMonitoring;
    this.tvLastTimeMaintenance = tvLastTimeMaintenance;
    this.tvPaperless = tvPaperless;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and false, so no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null LayoutInflater always passes instanceof, so inflation goes through
    // XMLParseInstrumentation.inflate with the given parent and false.
    if(!(inflater instanceof LayoutInflater))
      {
        root = inflater.inflate(R.layout.maintenance_layout, parent, false);
      }
    else
      {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.maintenance_layout, parent, false);
      }
    // The only place the root is attached; true with a null parent throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Sixteen lookups follow, each of which sets id before searching; for example, if cb_check
      // is absent, the two buttons are found, the third step breaks, and the message names
      // cb_check.
      id = R.id.btn_elevator_file;
      Button btnElevatorFile = rootView.findViewById(id);
      if (btnElevatorFile == null) {
        break missingId;
      }

      id = R.id.btn_real_time_monitoring;
      Button btnRealTimeMonitoring = rootView.findViewById(id);
      if (btnRealTimeMonitoring == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids here.
      id = R.id.labeLinearView;
      LabeLinearView labeLinearView = rootView.findViewById(id);
      if (labeLinearView == null) {
        break missingId;
      }

      id = R.id.ll_last_time_maintenance;
      LinearLayout llLastTimeMaintenance = rootView.findViewById(id);
      if (llLastTimeMaintenance == null) {
        break missingId;
      }

      id = R.id.maintenance_dwnbbh_txt;
      TextView maintenanceDwnbbhTxt = rootView.findViewById(id);
      if (maintenanceDwnbbhTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_item_address_txt;
      TextView maintenanceItemAddressTxt = rootView.findViewById(id);
      if (maintenanceItemAddressTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_item_company_name_txt;
      TextView maintenanceItemCompanyNameTxt = rootView.findViewById(id);
      if (maintenanceItemCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_item_name_txt;
      TextView maintenanceItemNameTxt = rootView.findViewById(id);
      if (maintenanceItemNameTxt == null) {
        break missingId;
      }

      // Note the mixed-case id maintenance_lastTime_txt; it is bound to maintenanceLastTimeTxt.
      id = R.id.maintenance_lastTime_txt;
      TextView maintenanceLastTimeTxt = rootView.findViewById(id);
      if (maintenanceLastTimeTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_number_txt;
      TextView maintenanceNumberTxt = rootView.findViewById(id);
      if (maintenanceNumberTxt == null) {
        break missingId;
      }

      id = R.id.rl_file_or_monitoring;
      LinearLayout rlFileOrMonitoring = rootView.findViewById(id);
      if (rlFileOrMonitoring == null) {
        break missingId;
      }

      id = R.id.tv_last_time_maintenance;
      TextView tvLastTimeMaintenance = rootView.findViewById(id);
      if (tvLastTimeMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_paperless;
      TextView tvPaperless = rootView.findViewById(id);
      if (tvPaperless == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as View, so only absence can fail this step; a type mismatch cannot.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast, not looked up; a maintenance_layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new MaintenanceLayoutBinding((LinearLayout) rootView, btnElevatorFile,
          btnRealTimeMonitoring, cbCheck, labeLinearView, llLastTimeMaintenance,
          maintenanceDwnbbhTxt, maintenanceItemAddressTxt, maintenanceItemCompanyNameTxt,
          maintenanceItemNameTxt, maintenanceLastTimeTxt, maintenanceNumberTxt, rlFileOrMonitoring,
          tvLastTimeMaintenance, tvPaperless, tvTime, vLine);
    }
    // id is the one whose lookup just returned null; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
