/*
 * Wraps an inflated item_limit_layout view tree in an object that holds its root RelativeLayout
 * and twelve typed child views, so callers reach them without their own lookups. Either inflate
 * method builds the tree from the layout resource, attaches it to a parent only when asked, and
 * then hands the root to bind. bind finds each child by id in a fixed order and builds the object
 * only when all twelve are found. If any is absent, it reports the first missing one by its
 * resource name. The object stores references only and keeps no other state.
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
import tech.elrovik.com.elevatorinspectsz.view.LabeLinearView;

/**
 * Final, and its only constructor is private, so every instance comes from bind and has passed all
 * of bind's lookups.
 */
public final class ItemLimitLayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned as-is by getRoot; bind casts to RelativeLayout,
   * so any other root type fails there rather than here.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LabeLinearView labeLinearView;

  @NonNull
  public final LinearLayout timeLinearlayout;

  private ItemLimitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView elevatorIsComplete, @NonNull TextView elevatorIsQualified,
      @NonNull TextView elevatorItemAddressTxt, @NonNull TextView elevatorItemCompanyNameTxt,
      @NonNull TextView elevatorItemEndTimeTxt, @NonNull TextView elevatorItemNameTxt,
      @NonNull TextView elevatorItemStartTimeTxt, @NonNull TextView elevatorMaintenanceNumber,
      @NonNull TextView elevatorMaintypeTxt, @NonNull TextView elevatorNumberTxt,
      @NonNull LabeLinearView labeLinearView, @NonNull LinearLayout timeLinearlayout) {
    this.rootView = rootView;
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
    this.timeLinearlayout = timeLinearlayout;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is built without parent layout params; use the
   * three-argument form when the view goes into a known container.
   */
  @NonNull
  public static ItemLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done here by hand, so the returned
   * binding is the same whichever way attachToParent is set.
   */
  @NonNull
  public static ItemLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is declared LayoutInflater, so any non-null inflater passes this test and
    // inflation goes through the instrumentation helper; a null inflater takes the first branch
    // and fails on the inflate call.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_limit_layout, parent, false);
    } else {
      // parent is still passed so the root's layout params can be generated from it, even though
      // attaching is false.
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_limit_layout, parent, false);
    }
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing a required id throws even though the root
    // may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ItemLimitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, landing on the
    // error path below with id naming the view that was not found.
    missingId: {
      // id is set before each lookup so that, on a break, it holds the id that failed; e.g. if
      // elevator_item_end_time_txt is absent, four lookups succeed, id ends as
      // R.id.elevator_item_end_time_txt, and the six later views are never searched.
      id = R.id.elevator_is_complete;
      // findViewById searches rootView and its descendants and returns null when nothing matches;
      // a match of a different class fails with ClassCastException on this assignment instead.
      TextView elevatorIsComplete = rootView.findViewById(R.id.elevator_is_complete);
      if (elevatorIsComplete == null) {
        break missingId;
      }

      id = R.id.elevator_is_qualified;
      TextView elevatorIsQualified = rootView.findViewById(R.id.elevator_is_qualified);
      if (elevatorIsQualified == null) {
        break missingId;
      }

      id = R.id.elevator_item_address_txt;
      TextView elevatorItemAddressTxt = rootView.findViewById(R.id.elevator_item_address_txt);
      if (elevatorItemAddressTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_company_name_txt;
      TextView elevatorItemCompanyNameTxt = rootView.findViewById(R.id.elevator_item_company_name_txt);
      if (elevatorItemCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_end_time_txt;
      TextView elevatorItemEndTimeTxt = rootView.findViewById(R.id.elevator_item_end_time_txt);
      if (elevatorItemEndTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_name_txt;
      TextView elevatorItemNameTxt = rootView.findViewById(R.id.elevator_item_name_txt);
      if (elevatorItemNameTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_start_time_txt;
      TextView elevatorItemStartTimeTxt = rootView.findViewById(R.id.elevator_item_start_time_txt);
      if (elevatorItemStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_maintenance_number;
      TextView elevatorMaintenanceNumber = rootView.findViewById(R.id.elevator_maintenance_number);
      if (elevatorMaintenanceNumber == null) {
        break missingId;
      }

      id = R.id.elevator_maintype_txt;
      TextView elevatorMaintypeTxt = rootView.findViewById(R.id.elevator_maintype_txt);
      if (elevatorMaintypeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_number_txt;
      TextView elevatorNumberTxt = rootView.findViewById(R.id.elevator_number_txt);
      if (elevatorNumberTxt == null) {
        break missingId;
      }

      id = R.id.labeLinearView;
      // The result is assigned to LabeLinearView, so the view under this id must be of that class
      // or a subclass.
      LabeLinearView labeLinearView = rootView.findViewById(R.id.labeLinearView);
      if (labeLinearView == null) {
        break missingId;
      }

      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = rootView.findViewById(R.id.time_linearlayout);
      if (timeLinearlayout == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout, or a ClassCastException is thrown
      // here after every child was found.
      return new ItemLimitLayoutBinding((RelativeLayout) rootView, elevatorIsComplete,
          elevatorIsQualified, elevatorItemAddressTxt, elevatorItemCompanyNameTxt,
          elevatorItemEndTimeTxt, elevatorItemNameTxt, elevatorItemStartTimeTxt,
          elevatorMaintenanceNumber, elevatorMaintypeTxt, elevatorNumberTxt, labeLinearView,
          timeLinearlayout);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; only the
    // first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
