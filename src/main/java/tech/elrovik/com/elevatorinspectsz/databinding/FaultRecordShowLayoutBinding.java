/*
 * Gives typed access to the fourteen views of the fault_record_show_layout resource: eleven
 * TextViews and three LinearLayouts under a RelativeLayout root. inflate builds the tree, adds it
 * to a parent if asked, and passes the root to bind. bind looks up each ID in turn and, once all
 * are found, hands them to the private constructor. A missing ID ends the lookups early and
 * produces a NullPointerException carrying that ID's resource name, so a returned instance never
 * holds a null field.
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

/**
 * Several IDs here, such as elevator_item_start_time_txt, elevator_number_txt and
 * time_linearlayout, are also looked up by ElevatorWyLayoutBinding; each binding searches only the
 * tree it is given, so the two do not interfere.
 */
public final class FaultRecordShowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView elevatorItemStartTimeTxt;

  @NonNull
  public final TextView elevatorNumberTxt;

  @NonNull
  public final LinearLayout llNumberOfTrapped;

  @NonNull
  public final LinearLayout llTiringTime;

  @NonNull
  public final LinearLayout timeLinearlayout;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvCompletionTime;

  @NonNull
  public final TextView tvDealType;

  @NonNull
  public final TextView tvFaultType;

  @NonNull
  public final TextView tvIsTiriedPeople;

  @NonNull
  public final TextView tvMaintenancePersonnel;

  @NonNull
  public final TextView tvNumberOfTrapped;

  @NonNull
  public final TextView tvTiringTime;

  @NonNull
  public final TextView tvWarrantyTime;

  /**
   * Takes views that bind has already checked; because it is private, no code outside this class
   * can pass it unchecked references.
   */
  private FaultRecordShowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView elevatorItemStartTimeTxt, @NonNull TextView elevatorNumberTxt,
      @NonNull LinearLayout llNumberOfTrapped, @NonNull LinearLayout llTiringTime,
      @NonNull LinearLayout timeLinearlayout, @NonNull TextView tvArriveTime,
      @NonNull TextView tvCompletionTime, @NonNull TextView tvDealType,
      @NonNull TextView tvFaultType, @NonNull TextView tvIsTiriedPeople,
      @NonNull TextView tvMaintenancePersonnel, @NonNull TextView tvNumberOfTrapped,
      @NonNull TextView tvTiringTime, @NonNull TextView tvWarrantyTime) {
    this.rootView = rootView;
    this.elevatorItemStartTimeTxt = elevatorItemStartTimeTxt;
    this.elevatorNumberTxt = elevatorNumberTxt;
    this.llNumberOfTrapped = llNumberOfTrapped;
    this.llTiringTime = llTiringTime;
    this.timeLinearlayout = timeLinearlayout;
    this.tvArriveTime = tvArriveTime;
    this.tvCompletionTime = tvCompletionTime;
    this.tvDealType = tvDealType;
    this.tvFaultType = tvFaultType;
    this.tvIsTiriedPeople = tvIsTiriedPeople;
    this.tvMaintenancePersonnel = tvMaintenancePersonnel;
    this.tvNumberOfTrapped = tvNumberOfTrapped;
    this.tvTiringTime = tvTiringTime;
    this.tvWarrantyTime = tvWarrantyTime;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout because bind has already cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaultRecordShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaultRecordShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a non-null inflater the instanceof check passes, so XMLParseInstrumentation.inflate
    // produces the tree; the false flag leaves attaching to the step below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.fault_record_show_layout, parent, false) : XMLParseInstrumentation.inflate((LayoutInflater)inflater,  R.layout.fault_record_show_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaultRecordShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, which skips the constructor
    // call at its end.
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

      // LinearLayout results are cast on assignment, so a view of a different class at this ID
      // throws ClassCastException instead of being reported as missing.
      id = R.id.ll_number_of_trapped;
      LinearLayout llNumberOfTrapped = rootView.findViewById(id);
      if (llNumberOfTrapped == null) {
        break missingId;
      }

      id = R.id.ll_tiring_time;
      LinearLayout llTiringTime = rootView.findViewById(id);
      if (llTiringTime == null) {
        break missingId;
      }

      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = rootView.findViewById(id);
      if (timeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = rootView.findViewById(id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_completion_time;
      TextView tvCompletionTime = rootView.findViewById(id);
      if (tvCompletionTime == null) {
        break missingId;
      }

      id = R.id.tv_deal_type;
      TextView tvDealType = rootView.findViewById(id);
      if (tvDealType == null) {
        break missingId;
      }

      id = R.id.tv_fault_type;
      TextView tvFaultType = rootView.findViewById(id);
      if (tvFaultType == null) {
        break missingId;
      }

      id = R.id.tv_is_tiried_people;
      TextView tvIsTiriedPeople = rootView.findViewById(id);
      if (tvIsTiriedPeople == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_personnel;
      TextView tvMaintenancePersonnel = rootView.findViewById(id);
      if (tvMaintenancePersonnel == null) {
        break missingId;
      }

      id = R.id.tv_number_of_trapped;
      TextView tvNumberOfTrapped = rootView.findViewById(id);
      if (tvNumberOfTrapped == null) {
        break missingId;
      }

      id = R.id.tv_tiring_time;
      TextView tvTiringTime = rootView.findViewById(id);
      if (tvTiringTime == null) {
        break missingId;
      }

      id = R.id.tv_warranty_time;
      TextView tvWarrantyTime = rootView.findViewById(id);
      if (tvWarrantyTime == null) {
        break missingId;
      }

      // The cast of the root comes last, after all fourteen lookups, so the root's class is
      // checked only when every ID was found.
      return new FaultRecordShowLayoutBinding((RelativeLayout) rootView, elevatorItemStartTimeTxt,
          elevatorNumberTxt, llNumberOfTrapped, llTiringTime, timeLinearlayout, tvArriveTime,
          tvCompletionTime, tvDealType, tvFaultType, tvIsTiriedPeople, tvMaintenancePersonnel,
          tvNumberOfTrapped, tvTiringTime, tvWarrantyTime);
    }
    // Example: if tv_fault_type is absent, the lookups stop there, and the message is the fixed
    // prefix followed by a resource name ending in id/tv_fault_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
