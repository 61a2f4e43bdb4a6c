/*
 * Wraps an inflated item_annual_inspection_notice layout, with a RelativeLayout root, and keeps
 * final references to its eight TextViews and one LinearLayout so callers read them as fields
 * instead of calling findViewById each time. Callers either pass a LayoutInflater to inflate,
 * which builds the tree and hands its root to bind, or pass an already built root straight to
 * bind. bind looks up every child once, in a fixed order, and calls the private constructor only
 * when all nine were found, so no public field of a built instance is null.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemAnnualInspectionNoticeBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout only after every lookup
   * succeeds, so a root of another type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView elevatorItemStartTimeTxt;

  public final TextView elevatorNumberTxt;

  public final LinearLayout timeLinearlayout;

  public final TextView tvInspectDate;

  public final TextView tvInspectMan;

  public final TextView tvInspectOrg;

  public final TextView tvInspectResult;

  public final TextView tvInsuranceTimeLimit;

  public final TextView tvSbzcdm;

  /**
   * Private, so bind is the only caller; it only stores views that bind has already checked for
   * null.
   */
  private ItemAnnualInspectionNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView elevatorItemStartTimeTxt, @NonNull TextView elevatorNumberTxt,
      @NonNull LinearLayout timeLinearlayout, @NonNull TextView tvInspectDate,
      @NonNull TextView tvInspectMan, @NonNull TextView tvInspectOrg,
      @NonNull TextView tvInspectResult, @NonNull TextView tvInsuranceTimeLimit,
      @NonNull TextView tvSbzcdm) {
    this.rootView = rootView;
    this.elevatorItemStartTimeTxt = elevatorItemStartTimeTxt;
    this.elevatorNumberTxt = elevatorNumberTxt;
    this.timeLinearlayout = timeLinearlayout;
    this.tvInspectDate = tvInspectDate;
    this.tvInspectMan = tvInspectMan;
    this.tvInspectOrg = tvInspectOrg;
    this.tvInspectResult = tvInspectResult;
    this.tvInsuranceTimeLimit = tvInsuranceTimeLimit;
    this.tvSbzcdm = tvSbzcdm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnualInspectionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnualInspectionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes instanceof LayoutInflater, so the else branch runs and
    // XMLParseInstrumentation.inflate receives the layout, the parent and false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_annual_inspection_notice, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_annual_inspection_notice,
          parent, false);
    }
    // Inflation itself never attaches, so the parent only lends its layout params there and
    // attaching happens here; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflated root, so a layout lacking a required id fails at this point
    // rather than later at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemAnnualInspectionNoticeBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // Lookup order decides which id gets reported: if tv_inspectMan and tv_sbzcdm were both
    // absent, the break fires at tv_inspectMan, id still holds that value, and only that name
    // appears in the message.
    missingId: {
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

      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = rootView.findViewById(id);
      if (timeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_inspectDate;
      TextView tvInspectDate = rootView.findViewById(id);
      if (tvInspectDate == null) {
        break missingId;
      }

      id = R.id.tv_inspectMan;
      TextView tvInspectMan = rootView.findViewById(id);
      if (tvInspectMan == null) {
        break missingId;
      }

      id = R.id.tv_inspectOrg;
      TextView tvInspectOrg = rootView.findViewById(id);
      if (tvInspectOrg == null) {
        break missingId;
      }

      id = R.id.tv_inspectResult;
      TextView tvInspectResult = rootView.findViewById(id);
      if (tvInspectResult == null) {
        break missingId;
      }

      id = R.id.tv_insurance_time_limit;
      TextView tvInsuranceTimeLimit = rootView.findViewById(id);
      if (tvInsuranceTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_sbzcdm;
      TextView tvSbzcdm = rootView.findViewById(id);
      if (tvSbzcdm == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so a matching id nested at any
      // depth satisfies a lookup.
      return new ItemAnnualInspectionNoticeBinding((RelativeLayout) rootView,
          elevatorItemStartTimeTxt, elevatorNumberTxt, timeLinearlayout, tvInspectDate, tvInspectMan,
          tvInspectOrg, tvInspectResult, tvInsuranceTimeLimit, tvSbzcdm);
    }
    // id holds the value assigned just before the failed lookup; getResourceName turns it into the
    // package:type/entry form, so a missing tv_sbzcdm yields a message ending in id/tv_sbzcdm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
