/*
 * Wraps one item_maintence_failure layout, rooted in a RelativeLayout, and exposes seventeen of
 * its child views as final fields. Ten of them are TextViews; the rest are two Buttons, a
 * LabeCardView, three LinearLayouts and a plain View. inflate builds the view tree and passes the
 * root to bind, which resolves every child by ID and constructs the object only if all seventeen
 * are found. Otherwise bind throws, naming the first absent ID in lookup order. Callers fill or
 * toggle the public fields directly, and getRoot returns the RelativeLayout for placing in a
 * container.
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
import tech.elrovik.com.elevatorinspectsz.view.LabeCardView;

public final class ItemMaintenceFailureBinding implements ViewBinding {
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
  public final TextView elevatorItemEndTimeTxt;

  @NonNull
  public final TextView elevatorItemIsTiringTxt;

  @NonNull
  public final TextView elevatorItemMalfunctionTxt;

  @NonNull
  public final TextView elevatorItemStartTimeTxt;

  @NonNull
  public final TextView elevatorMaintypeTxt;

  @NonNull
  public final TextView elevatorNumberTxt;

  /**
   * Looked up by the ID labelCardView and cast to LabeCardView, so that view in the layout must be
   * of this custom type or a subclass of it.
   */
  @NonNull
  public final LabeCardView labelCardView;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Held as a LinearLayout, so the view with ID rl_PDF must be a LinearLayout or subclass;
   * otherwise the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPDF;

  @NonNull
  public final LinearLayout timeLinearlayout;

  @NonNull
  public final TextView tvPaperless;

  /**
   * Kept as a plain View, so any widget type under v_line is accepted and its lookup needs no
   * cast.
   */
  @NonNull
  public final View vLine;

  private ItemMaintenceFailureBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheckInOut,
      @NonNull Button btnPDF, @NonNull TextView elevatorIsComplete,
      @NonNull TextView elevatorIsQualified, @NonNull TextView elevatorItemAddressTxt,
      @NonNull TextView elevatorItemEndTimeTxt, @NonNull TextView elevatorItemIsTiringTxt,
      @NonNull TextView elevatorItemMalfunctionTxt, @NonNull TextView elevatorItemStartTimeTxt,
      @NonNull TextView elevatorMaintypeTxt, @NonNull TextView elevatorNumberTxt,
      @NonNull LabeCardView labelCardView, @NonNull LinearLayout ll1, @NonNull LinearLayout rlPDF,
      @NonNull LinearLayout timeLinearlayout, @NonNull TextView tvPaperless, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCheckInOut = btnCheckInOut;
    this.btnPDF = btnPDF;
    this.elevatorIsComplete = elevatorIsComplete;
    this.elevatorIsQualified = elevatorIsQualified;
    this.elevatorItemAddressTxt = elevatorItemAddressTxt;
    this.elevatorItemEndTimeTxt = elevatorItemEndTimeTxt;
    this.elevatorItemIsTiringTxt = elevatorItemIsTiringTxt;
    this.elevatorItemMalfunctionTxt = elevatorItemMalfunctionTxt;
    this.elevatorItemStartTimeTxt = elevatorItemStartTimeTxt;
    this.elevatorMaintypeTxt = elevatorMaintypeTxt;
    this.elevatorNumberTxt = elevatorNumberTxt;
    this.labelCardView = labelCardView;
    this.ll1 = ll1;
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
  public static ItemMaintenceFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenceFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The layout is inflated with attach set to false on both branches, so the result is always
    // the layout's own RelativeLayout and not the parent. Attaching is left to the addView step
    // below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_maintence_failure, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_maintence_failure, parent, false);
    }
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a child is missing, bind throws, but the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMaintenceFailureBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      // The order of these lookups decides which ID the exception names when several views are
      // absent. For example, if both btn_PDF and v_line are missing, only btn_PDF is reported.
      id = R.id.btn_check_in_out;
      Button btnCheckInOut = (Button) rootView.findViewById(id);
      if (btnCheckInOut == null) {
        break missingId;
      }

      id = R.id.btn_PDF;
      Button btnPDF = (Button) rootView.findViewById(id);
      if (btnPDF == null) {
        break missingId;
      }

      id = R.id.elevator_is_complete;
      TextView elevatorIsComplete = (TextView) rootView.findViewById(id);
      if (elevatorIsComplete == null) {
        break missingId;
      }

      id = R.id.elevator_is_qualified;
      TextView elevatorIsQualified = (TextView) rootView.findViewById(id);
      if (elevatorIsQualified == null) {
        break missingId;
      }

      id = R.id.elevator_item_address_txt;
      TextView elevatorItemAddressTxt = (TextView) rootView.findViewById(id);
      if (elevatorItemAddressTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_end_time_txt;
      TextView elevatorItemEndTimeTxt = (TextView) rootView.findViewById(id);
      if (elevatorItemEndTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_is_tiring_txt;
      TextView elevatorItemIsTiringTxt = (TextView) rootView.findViewById(id);
      if (elevatorItemIsTiringTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_malfunction_txt;
      TextView elevatorItemMalfunctionTxt = (TextView) rootView.findViewById(id);
      if (elevatorItemMalfunctionTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_start_time_txt;
      TextView elevatorItemStartTimeTxt = (TextView) rootView.findViewById(id);
      if (elevatorItemStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_maintype_txt;
      TextView elevatorMaintypeTxt = (TextView) rootView.findViewById(id);
      if (elevatorMaintypeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_number_txt;
      TextView elevatorNumberTxt = (TextView) rootView.findViewById(id);
      if (elevatorNumberTxt == null) {
        break missingId;
      }

      id = R.id.labelCardView;
      LabeCardView labelCardView = (LabeCardView) rootView.findViewById(id);
      if (labelCardView == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_PDF;
      LinearLayout rlPDF = (LinearLayout) rootView.findViewById(id);
      if (rlPDF == null) {
        break missingId;
      }

      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = (LinearLayout) rootView.findViewById(id);
      if (timeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_paperless;
      TextView tvPaperless = (TextView) rootView.findViewById(id);
      if (tvPaperless == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast is needed because the field's type is View.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the view passed in to
      // be a RelativeLayout, otherwise a ClassCastException is thrown.
      return new ItemMaintenceFailureBinding((RelativeLayout) rootView, btnCheckInOut, btnPDF,
          elevatorIsComplete, elevatorIsQualified, elevatorItemAddressTxt, elevatorItemEndTimeTxt,
          elevatorItemIsTiringTxt, elevatorItemMalfunctionTxt, elevatorItemStartTimeTxt,
          elevatorMaintypeTxt, elevatorNumberTxt, labelCardView, ll1, rlPDF, timeLinearlayout,
          tvPaperless, vLine);
    }
    // id holds the ID of the first failed lookup, because each step assigns id before its
    // findViewById and breaks out straight after a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
