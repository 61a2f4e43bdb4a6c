/*
 * Gives typed access to the views of the activity_elevator_file layout, so callers do not have to
 * call findViewById repeatedly. Both inflate overloads build the view tree and pass its top view
 * to bind. bind looks up twenty-one required children in a fixed order and hands them to the
 * private constructor. If any lookup returns null, bind throws rather than returning a partly
 * filled binding, so every field of a returned instance is non-null. The top view must be a
 * LinearLayout, because bind casts it without checking.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityElevatorFileBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. It is kept private, while the child
   * views below are public final fields that are set once in the constructor and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final TextView tvAnnualInspection;

  @NonNull
  public final TextView tvBasicSituation;

  @NonNull
  public final TextView tvFault;

  @NonNull
  public final TextView tvLoadTest;

  @NonNull
  public final TextView tvMaintenancePlan;

  @NonNull
  public final TextView tvMaintenanceRecord;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvParts;

  @NonNull
  public final TextView tvRemoteMonitoring;

  @NonNull
  public final TextView tvSpeedLimiterYearlyCheck;

  /**
   * These ten fields are declared only as View, so bind accepts any widget class found at each ID.
   * A caller that needs a more specific type must cast the field itself.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view13;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view8;

  /**
   * Private, so instances come only from bind after every argument has been found. The constructor
   * stores the references as given and does not check them again.
   */
  private ActivityElevatorFileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull TextView tvAnnualInspection,
      @NonNull TextView tvBasicSituation, @NonNull TextView tvFault, @NonNull TextView tvLoadTest,
      @NonNull TextView tvMaintenancePlan, @NonNull TextView tvMaintenanceRecord,
      @NonNull TextView tvManager, @NonNull TextView tvParts,
      @NonNull TextView tvRemoteMonitoring, @NonNull TextView tvSpeedLimiterYearlyCheck,
      @NonNull View view1, @NonNull View view10, @NonNull View view11, @NonNull View view13,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view8) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.tvAnnualInspection = tvAnnualInspection;
    this.tvBasicSituation = tvBasicSituation;
    this.tvFault = tvFault;
    this.tvLoadTest = tvLoadTest;
    this.tvMaintenancePlan = tvMaintenancePlan;
    this.tvMaintenanceRecord = tvMaintenanceRecord;
    this.tvManager = tvManager;
    this.tvParts = tvParts;
    this.tvRemoteMonitoring = tvRemoteMonitoring;
    this.tvSpeedLimiterYearlyCheck = tvSpeedLimiterYearlyCheck;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view13 = view13;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view8 = view8;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   * It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      // Inflation always passes false for attaching, so root is the layout's own top view, which
      // is the view bind later casts. When a parent is given, it is still passed into the inflate
      // call.
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_elevator_file, parent, false);
    } else {
      root = inflater.inflate(R.layout.activity_elevator_file, parent, false);
    }

    // Attaching happens here rather than in the inflater. Calling with attachToParent true and a
    // null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. A missing view therefore throws only after root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorFileBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks to the shared error path with id still holding the ID that
    // failed. Reaching the return means all twenty-one lookups succeeded, in the order written
    // here.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = rootView.findViewById(id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.tv_annual_inspection;
      TextView tvAnnualInspection = rootView.findViewById(id);
      if (tvAnnualInspection == null) {
        break missingId;
      }

      id = R.id.tv_basic_situation;
      TextView tvBasicSituation = rootView.findViewById(id);
      if (tvBasicSituation == null) {
        break missingId;
      }

      id = R.id.tv_fault;
      TextView tvFault = rootView.findViewById(id);
      if (tvFault == null) {
        break missingId;
      }

      id = R.id.tv_load_test;
      TextView tvLoadTest = rootView.findViewById(id);
      if (tvLoadTest == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_plan;
      TextView tvMaintenancePlan = rootView.findViewById(id);
      if (tvMaintenancePlan == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_record;
      TextView tvMaintenanceRecord = rootView.findViewById(id);
      if (tvMaintenanceRecord == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_parts;
      TextView tvParts = rootView.findViewById(id);
      if (tvParts == null) {
        break missingId;
      }

      id = R.id.tv_remote_monitoring;
      TextView tvRemoteMonitoring = rootView.findViewById(id);
      if (tvRemoteMonitoring == null) {
        break missingId;
      }

      id = R.id.tv_speed_limiter_yearly_check;
      TextView tvSpeedLimiterYearlyCheck = rootView.findViewById(id);
      if (tvSpeedLimiterYearlyCheck == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the top view is not a LinearLayout, even when every
      // child was found.
      return new ActivityElevatorFileBinding((LinearLayout) rootView, flFragment,
          tvAnnualInspection, tvBasicSituation, tvFault, tvLoadTest, tvMaintenancePlan,
          tvMaintenanceRecord, tvManager, tvParts, tvRemoteMonitoring, tvSpeedLimiterYearlyCheck,
          view1, view10, view11, view13, view2, view3, view4, view5, view6, view8);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing tv_fault yields the message text tech.elrovik.com.elevatorinspectsz:id/tv_fault. An
    // ID unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
