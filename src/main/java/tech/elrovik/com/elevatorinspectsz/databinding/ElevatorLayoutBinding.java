/*
 * Gives typed access to the 17 views of the elevator_layout row: two buttons, a set of text views,
 * a LabeLinearView, two inner LinearLayouts and a plain View. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each child in a fixed order and aborts with a
 * NullPointerException at the first one missing. Unlike the top-bar bindings, no field aliases the
 * root; the RelativeLayout root is reachable only through getRoot. The fields are public and
 * final, so callers read and update the views directly without ever re-resolving them.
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
import tech.elrovik.com.elevatorinspectsz.view.LabeLinearView;

/**
 * A view binding for the {@code elevator_layout.xml} layout file.
 */
public final class ElevatorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckInOut;

  @NonNull
  public final Button btnPDF;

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

  /**
   * Typed as the app's own LabeLinearView, so the view with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LabeLinearView labeLinearView;

  @NonNull
  public final LinearLayout rlPDF;

  @NonNull
  public final LinearLayout timeLinearlayout;

  @NonNull
  public final TextView tvPaperless;

  /**
   * Declared as plain View, so any widget carrying the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found and is
   * non-null.
   */
  private ElevatorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheckInOut,
      @NonNull Button btnPDF, @NonNull TextView elevatorIsComplete,
      @NonNull TextView elevatorIsQualified, @NonNull TextView elevatorItemAddressTxt,
      @NonNull TextView elevatorItemCompanyNameTxt, @NonNull TextView elevatorItemEndTimeTxt,
      @NonNull TextView elevatorItemNameTxt, @NonNull TextView elevatorItemStartTimeTxt,
      @NonNull TextView elevatorMaintenanceNumber, @NonNull TextView elevatorMaintypeTxt,
      @NonNull TextView elevatorNumberTxt, @NonNull LabeLinearView labeLinearView,
      @NonNull LinearLayout rlPDF, @NonNull LinearLayout timeLinearlayout,
      @NonNull TextView tvPaperless, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCheckInOut = btnCheckInOut;
    this.btnPDF = btnPDF;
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
    this.labeLinearView = labeLinearView;
    this.rlPDF = rlPDF;
    this.timeLinearlayout = timeLinearlayout;
    this.tvPaperless = tvPaperless;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater is a LayoutInflater, so the else branch runs and the layout is
    // inflated through XMLParseInstrumentation.inflate; the first branch is reached only with
    // null.
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.elevator_layout, parent, false);
    }else {
      // false stops the inflater from attaching the root itself; a supplied parent is used only to
      // generate layout params.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.elevator_layout, parent, false);
    }
    // Manual attachment keeps the flag's meaning; a true flag with a null parent throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so whichever lookup returns null leaves its own id here
    // when control breaks out of the labeled block.
    missingId: {
      // Lookups run in this order and stop at the first null; if both btn_PDF and v_line were
      // missing, only btn_PDF would be reported, because it is checked earlier.
      id = R.id.btn_check_in_out;
      Button btnCheckInOut = rootView.findViewById(id);
      if (btnCheckInOut == null) {
        break missingId;
      }

      id = R.id.btn_PDF;
      Button btnPDF = rootView.findViewById(id);
      if (btnPDF == null) {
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

      id = R.id.labeLinearView;
      LabeLinearView labeLinearView = rootView.findViewById(id);
      if (labeLinearView == null) {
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

      id = R.id.tv_paperless;
      TextView tvPaperless = rootView.findViewById(id);
      if (tvPaperless == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Returns the first match in the root or its descendants, so the cast-free View type accepts
      // whatever widget uses this id.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All 17 lookups have succeeded at this point; the root cast here is the last step that can
      // still fail.
      return new ElevatorLayoutBinding((RelativeLayout) rootView, btnCheckInOut, btnPDF,
          elevatorIsComplete, elevatorIsQualified, elevatorItemAddressTxt,
          elevatorItemCompanyNameTxt, elevatorItemEndTimeTxt, elevatorItemNameTxt,
          elevatorItemStartTimeTxt, elevatorMaintenanceNumber, elevatorMaintypeTxt,
          elevatorNumberTxt, labeLinearView, rlPDF, timeLinearlayout, tvPaperless, vLine);
    }
    // Example: if elevator_maintype_txt is absent, the ten lookups before it succeed, id holds
    // R.id.elevator_maintype_txt, and getResourceName turns it into the package:type/entry name
    // that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
