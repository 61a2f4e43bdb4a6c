/*
 * Holds typed references to the views of the elevator_wy_layout resource, so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which builds the view tree
 * and hands its root to bind, or from bind directly on a tree that is already built. bind looks up
 * the twenty-four child IDs one after another in a fixed order and passes them all to the private
 * constructor, so every public field of a returned instance refers to a view that was found. The
 * root must be a RelativeLayout, because bind casts it to that type.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Instances never change after creation: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class ElevatorWyLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is filled from the view whose ID matches its name once underscores are
   * removed and the next letter is capitalised; for example, elevator_item_address_txt becomes
   * elevatorItemAddressTxt.
   */
  @NonNull
  public final Button btnPDF;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView elevatorIsComplete;

  @NonNull
  public final TextView elevatorIsQualified;

  @NonNull
  public final TextView elevatorItemAddressTxt;

  @NonNull
  public final TextView elevatorItemCompanyNameTxt;

  @NonNull
  public final TextView elevatorItemEndTimeTxt;

  @NonNull
  public final TextView elevatorItemNameTxt;

  @NonNull
  public final TextView elevatorItemStartTimeTxt;

  @NonNull
  public final TextView elevatorMaintenanceNumber;

  @NonNull
  public final TextView elevatorMaintypeTxt;

  @NonNull
  public final TextView elevatorNumberTxt;

  @NonNull
  public final ImageView ivHalfYearMaintenance;

  @NonNull
  public final ImageView ivQuarterMaintenance;

  @NonNull
  public final ImageView ivRoutineMaintenance;

  @NonNull
  public final ImageView ivYearMaintenance;

  @NonNull
  public final LinearLayout rlPDF;

  @NonNull
  public final LinearLayout timeLinearlayout;

  @NonNull
  public final TextView tvHalfYearMaintenanceNumber;

  @NonNull
  public final TextView tvPaperless;

  @NonNull
  public final TextView tvQuarterMaintenanceNumber;

  @NonNull
  public final TextView tvRoutineMaintenanceNum;

  @NonNull
  public final TextView tvYearMaintenanceNumber;

  @NonNull
  public final View vLine;

  /**
   * Private, so it can only be reached through bind after each lookup has returned non-null; it
   * stores the references without further checks.
   */
  private ElevatorWyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPDF,
      @NonNull CheckBox cbCheck, @NonNull TextView elevatorIsComplete,
      @NonNull TextView elevatorIsQualified, @NonNull TextView elevatorItemAddressTxt,
      @NonNull TextView elevatorItemCompanyNameTxt, @NonNull TextView elevatorItemEndTimeTxt,
      @NonNull TextView elevatorItemNameTxt, @NonNull TextView elevatorItemStartTimeTxt,
      @NonNull TextView elevatorMaintenanceNumber, @NonNull TextView elevatorMaintypeTxt,
      @NonNull TextView elevatorNumberTxt, @NonNull ImageView ivHalfYearMaintenance,
      @NonNull ImageView ivQuarterMaintenance, @NonNull ImageView ivRoutineMaintenance,
      @NonNull ImageView ivYearMaintenance, @NonNull LinearLayout rlPDF,
      @NonNull LinearLayout timeLinearlayout, @NonNull TextView tvHalfYearMaintenanceNumber,
      @NonNull TextView tvPaperless, @NonNull TextView tvQuarterMaintenanceNumber,
      @NonNull TextView tvRoutineMaintenanceNum, @NonNull TextView tvYearMaintenanceNumber,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnPDF = btnPDF;
    this.cbCheck = cbCheck;
    this.elevatorIsComplete = elevatorIsComplete;
    this.elevatorIsQualified = elevatorIsQualified;
    this.elevatorItemAddressTxt = elevatorItemAddressTxt;
    this.elevatorItemCompanyNameTxt = elevatorItemCompanyNameTxt;
    this.elevatorItemEndTimeTxt = elevatorItemEndTimeTxt;
    this.elevatorItemNameTxt = elevatorItemNameTxt;
    this.elevatorItemStartTimeTxt = elevatorItemStartTimeTxt;
    this.elevatorMaintenanceNumber = elevatorMaintenanceNumber;
    this.elevatorMaintypeTxt = elevatorMaintypeTxt;
    this.elevatorNumberTxt = elevatorNumberTxt;
    this.ivHalfYearMaintenance = ivHalfYearMaintenance;
    this.ivQuarterMaintenance = ivQuarterMaintenance;
    this.ivRoutineMaintenance = ivRoutineMaintenance;
    this.ivYearMaintenance = ivYearMaintenance;
    this.rlPDF = rlPDF;
    this.timeLinearlayout = timeLinearlayout;
    this.tvHalfYearMaintenanceNumber = tvHalfYearMaintenanceNumber;
    this.tvPaperless = tvPaperless;
    this.tvQuarterMaintenanceNumber = tvQuarterMaintenanceNumber;
    this.tvRoutineMaintenanceNum = tvRoutineMaintenanceNum;
    this.tvYearMaintenanceNumber = tvYearMaintenanceNumber;
    this.vLine = vLine;
  }

  /**
   * Returns the same view that bind received, with the covariant RelativeLayout return type
   * allowed by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so layout_ attributes on the root element are
   * not turned into layout parameters from a container.
   */
  @NonNull
  public static ElevatorWyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ElevatorWyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter is declared as LayoutInflater, so the instanceof test holds for any non-null
    // inflater and inflation goes through XMLParseInstrumentation.inflate. In both branches the
    // attach flag is false, which leaves attaching to the addView call below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.elevator_wy_layout, parent, false) : XMLParseInstrumentation.inflate((LayoutInflater)inflater,  R.layout.elevator_wy_layout, parent, false);
    // addView with no index puts the new root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing ID throws while the view is already in
    // parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so any tree containing these IDs can
   * be bound, not only one built by inflate.
   */
  @NonNull
  public static ElevatorWyLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so it still holds the last ID tried when a break skips
    // the return.
    int id;
    // Each break leaves this block with id naming the view that was not found; if no lookup fails,
    // the block returns and the throw below is never reached.
    missingId: {
      id = R.id.btn_PDF;
      // The generic findViewById result is cast to Button on assignment, so a view with this ID
      // but of another class throws ClassCastException here instead of the missing-ID error.
      Button btnPDF = rootView.findViewById(id);
      if (btnPDF == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.elevator_is_complete;
      TextView elevatorIsComplete = rootView.findViewById(id);
      if (elevatorIsComplete == null) {
        break missingId;
      }

      id = R.id.elevator_is_qualified;
      TextView elevatorIsQualified = rootView.findViewById(id);
      if (elevatorIsQualified == null) {
        break missingId;
      }

      id = R.id.elevator_item_address_txt;
      TextView elevatorItemAddressTxt = rootView.findViewById(id);
      if (elevatorItemAddressTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_company_name_txt;
      TextView elevatorItemCompanyNameTxt = rootView.findViewById(id);
      if (elevatorItemCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_end_time_txt;
      TextView elevatorItemEndTimeTxt = rootView.findViewById(id);
      if (elevatorItemEndTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_name_txt;
      TextView elevatorItemNameTxt = rootView.findViewById(id);
      if (elevatorItemNameTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_start_time_txt;
      TextView elevatorItemStartTimeTxt = rootView.findViewById(id);
      if (elevatorItemStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_maintenance_number;
      TextView elevatorMaintenanceNumber = rootView.findViewById(id);
      if (elevatorMaintenanceNumber == null) {
        break missingId;
      }

      id = R.id.elevator_maintype_txt;
      TextView elevatorMaintypeTxt = rootView.findViewById(id);
      if (elevatorMaintypeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_number_txt;
      TextView elevatorNumberTxt = rootView.findViewById(id);
      if (elevatorNumberTxt == null) {
        break missingId;
      }

      id = R.id.iv_half_year_maintenance;
      ImageView ivHalfYearMaintenance = rootView.findViewById(id);
      if (ivHalfYearMaintenance == null) {
        break missingId;
      }

      id = R.id.iv_quarter_maintenance;
      ImageView ivQuarterMaintenance = rootView.findViewById(id);
      if (ivQuarterMaintenance == null) {
        break missingId;
      }

      id = R.id.iv_routine_maintenance;
      ImageView ivRoutineMaintenance = rootView.findViewById(id);
      if (ivRoutineMaintenance == null) {
        break missingId;
      }

      id = R.id.iv_year_maintenance;
      ImageView ivYearMaintenance = rootView.findViewById(id);
      if (ivYearMaintenance == null) {
        break missingId;
      }

      id = R.id.rl_PDF;
      LinearLayout rlPDF = rootView.findViewById(id);
      if (rlPDF == null) {
        break missingId;
      }

      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = rootView.findViewById(id);
      if (timeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_half_year_maintenance_number;
      TextView tvHalfYearMaintenanceNumber = rootView.findViewById(id);
      if (tvHalfYearMaintenanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_paperless;
      TextView tvPaperless = rootView.findViewById(id);
      if (tvPaperless == null) {
        break missingId;
      }

      id = R.id.tv_quarter_maintenance_number;
      TextView tvQuarterMaintenanceNumber = rootView.findViewById(id);
      if (tvQuarterMaintenanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_routine_maintenance_num;
      TextView tvRoutineMaintenanceNum = rootView.findViewById(id);
      if (tvRoutineMaintenanceNum == null) {
        break missingId;
      }

      id = R.id.tv_year_maintenance_number;
      TextView tvYearMaintenanceNumber = rootView.findViewById(id);
      if (tvYearMaintenanceNumber == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Held as a plain View, so any view class with this ID is accepted without a cast failure.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twenty-four lookups succeed, so a root of
      // another type is detected only on this path, as a ClassCastException.
      return new ElevatorWyLayoutBinding((RelativeLayout) rootView, btnPDF, cbCheck,
          elevatorIsComplete, elevatorIsQualified, elevatorItemAddressTxt,
          elevatorItemCompanyNameTxt, elevatorItemEndTimeTxt, elevatorItemNameTxt,
          elevatorItemStartTimeTxt, elevatorMaintenanceNumber, elevatorMaintypeTxt,
          elevatorNumberTxt, ivHalfYearMaintenance, ivQuarterMaintenance, ivRoutineMaintenance,
          ivYearMaintenance, rlPDF, timeLinearlayout, tvHalfYearMaintenanceNumber, tvPaperless,
          tvQuarterMaintenanceNumber, tvRoutineMaintenanceNum, tvYearMaintenanceNumber, vLine);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, a missing
    // cb_check gives a name ending in id/cb_check. It is looked up only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; if btn_PDF and v_line were both
    // absent, the message would name btn_PDF.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
