/*
 * Gives typed access to the 17 views of the elevator_show_layout: a PDF button, text views for
 * times, fault type, conclusion, personnel and four maintenance types, three inner LinearLayouts
 * and a plain View divider. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves each child by id in a fixed order and creates the binding only when none is
 * missing; otherwise it throws a NullPointerException that names the first missing id. Several ids
 * are shared with elevator_layout, so lookups rely on each binding searching only beneath its own
 * root.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A view binding for the {@code elevator_show_layout.xml} layout file.
 */
public final class ElevatorShowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPDF;

  @NonNull
  public final TextView elevatorItemStartTimeTxt;

  @NonNull
  public final TextView elevatorNumberTxt;

  @NonNull
  public final LinearLayout llFaultType;

  @NonNull
  public final LinearLayout rlFileOrMonitoring;

  @NonNull
  public final LinearLayout timeLinearlayout;

  @NonNull
  public final TextView tvCompletionTime;

  @NonNull
  public final TextView tvFaultType;

  @NonNull
  public final TextView tvMaintenanceConclusion;

  @NonNull
  public final TextView tvMaintenancePersonnel;

  /**
   * Each of the four maintenance-type text views has its own id and is required separately, so all
   * four must exist in the layout even if some are left empty.
   */
  @NonNull
  public final TextView tvMaintenanceType1;

  @NonNull
  public final TextView tvMaintenanceType2;

  @NonNull
  public final TextView tvMaintenanceType3;

  @NonNull
  public final TextView tvMaintenanceType4;

  @NonNull
  public final TextView tvPaperless;

  @NonNull
  public final TextView tvSignTime;

  /**
   * Declared as View, so any widget with the v_line id matches.
   */
  @NonNull
  public final View vLine;

  /**
   * Reachable only from bind, which passes a non-null, already resolved view for every parameter.
   */
  private ElevatorShowLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPDF,
      @NonNull TextView elevatorItemStartTimeTxt, @NonNull TextView elevatorNumberTxt,
      @NonNull LinearLayout llFaultType, @NonNull LinearLayout rlFileOrMonitoring,
      @NonNull LinearLayout timeLinearlayout, @NonNull TextView tvCompletionTime,
      @NonNull TextView tvFaultType, @NonNull TextView tvMaintenanceConclusion,
      @NonNull TextView tvMaintenancePersonnel, @NonNull TextView tvMaintenanceType1,
      @NonNull TextView tvMaintenanceType2, @NonNull TextView tvMaintenanceType3,
      @NonNull TextView tvMaintenanceType4, @NonNull TextView tvPaperless,
      @NonNull TextView tvSignTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnPDF = btnPDF;
    this.elevatorItemStartTimeTxt = elevatorItemStartTimeTxt;
    this.elevatorNumberTxt = elevatorNumberTxt;
    this.llFaultType = llFaultType;
    this.rlFileOrMonitoring = rlFileOrMonitoring;
    this.timeLinearlayout = timeLinearlayout;
    this.tvCompletionTime = tvCompletionTime;
    this.tvFaultType = tvFaultType;
    this.tvMaintenanceConclusion = tvMaintenanceConclusion;
    this.tvMaintenancePersonnel = tvMaintenancePersonnel;
    this.tvMaintenanceType1 = tvMaintenanceType1;
    this.tvMaintenanceType2 = tvMaintenanceType2;
    this.tvMaintenanceType3 = tvMaintenanceType3;
    this.tvMaintenanceType4 = tvMaintenanceType4;
    this.tvPaperless = tvPaperless;
    this.tvSignTime = tvSignTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies instanceof, so the else branch handles every real call
    // and inflates through XMLParseInstrumentation.inflate.
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.elevator_show_layout, parent, false);
    }else {
      // The inflater never attaches here; parent only helps create layout params for the root.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.elevator_show_layout, parent, false);
    }
    // Done by hand after inflation; attachToParent true requires a non-null parent, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findViewById, so breaking out on a null result leaves
    // exactly that id for the message after the block.
    missingId: {
      // R.id.btn_PDF is the same constant that ElevatorLayoutBinding uses, but findViewById
      // searches only this root's subtree, so the two bindings never pick up each other's views.
      id = R.id.btn_PDF;
      Button btnPDF = rootView.findViewById(id);
      if (btnPDF == null) {
        break missingId;
      }

      id = R.id.elevator_item_start_time_txt;
      TextView elevatorItemStartTimeTxt = rootView.findViewById(id);
      if (elevatorItemStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_number_txt;
      TextView elevatorNumberTxt = rootView.findViewById(id);
      if (elevatorNumberTxt == null) {
        break missingId;
      }

      id = R.id.ll_fault_type;
      LinearLayout llFaultType = rootView.findViewById(id);
      if (llFaultType == null) {
        break missingId;
      }

      id = R.id.rl_file_or_monitoring;
      LinearLayout rlFileOrMonitoring = rootView.findViewById(id);
      if (rlFileOrMonitoring == null) {
        break missingId;
      }

      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = rootView.findViewById(id);
      if (timeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_completion_time;
      TextView tvCompletionTime = rootView.findViewById(id);
      if (tvCompletionTime == null) {
        break missingId;
      }

      id = R.id.tv_fault_type;
      TextView tvFaultType = rootView.findViewById(id);
      if (tvFaultType == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_conclusion;
      TextView tvMaintenanceConclusion = rootView.findViewById(id);
      if (tvMaintenanceConclusion == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_personnel;
      TextView tvMaintenancePersonnel = rootView.findViewById(id);
      if (tvMaintenancePersonnel == null) {
        break missingId;
      }

      // Checked in order 1 to 4; if type 3 and type 4 are both missing, only type 3 is reported.
      id = R.id.tv_maintenance_type_1;
      TextView tvMaintenanceType1 = rootView.findViewById(id);
      if (tvMaintenanceType1 == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type_2;
      TextView tvMaintenanceType2 = rootView.findViewById(id);
      if (tvMaintenanceType2 == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type_3;
      TextView tvMaintenanceType3 = rootView.findViewById(id);
      if (tvMaintenanceType3 == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type_4;
      TextView tvMaintenanceType4 = rootView.findViewById(id);
      if (tvMaintenanceType4 == null) {
        break missingId;
      }

      id = R.id.tv_paperless;
      TextView tvPaperless = rootView.findViewById(id);
      if (tvPaperless == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All 17 lookups have returned non-null here; the root cast is the only step left that can
      // fail.
      return new ElevatorShowLayoutBinding((RelativeLayout) rootView, btnPDF,
          elevatorItemStartTimeTxt, elevatorNumberTxt, llFaultType, rlFileOrMonitoring,
          timeLinearlayout, tvCompletionTime, tvFaultType, tvMaintenanceConclusion,
          tvMaintenancePersonnel, tvMaintenanceType1, tvMaintenanceType2, tvMaintenanceType3,
          tvMaintenanceType4, tvPaperless, tvSignTime, vLine);
    }
    // Example: if tv_sign_time is missing, the fifteen earlier lookups succeed, id holds
    // R.id.tv_sign_time, and the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
