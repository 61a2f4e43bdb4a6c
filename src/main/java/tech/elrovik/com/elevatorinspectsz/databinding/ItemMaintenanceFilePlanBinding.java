/*
 * Wraps an inflated item_maintenance_file_plan view tree in an object holding its root
 * RelativeLayout, three LinearLayouts and five TextViews. Either inflate method builds the tree
 * from the layout resource, attaches it to a parent only on request, and calls bind with the root.
 * bind looks up the eight children by id in a fixed order and builds the object only when all are
 * found. Otherwise it throws, naming the first missing id. The object holds only these references.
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
 * Final with a private constructor, so every instance has passed each of bind's eight lookups.
 */
public final class ItemMaintenanceFilePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHalfYear;

  @NonNull
  public final LinearLayout llQuarter;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final TextView tvHalfMonth;

  @NonNull
  public final TextView tvHalfYear;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private ItemMaintenanceFilePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHalfYear, @NonNull LinearLayout llQuarter,
      @NonNull LinearLayout llYear, @NonNull TextView tvHalfMonth, @NonNull TextView tvHalfYear,
      @NonNull TextView tvQuarter, @NonNull TextView tvTime, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llHalfYear = llHalfYear;
    this.llQuarter = llQuarter;
    this.llYear = llYear;
    this.tvHalfMonth = tvHalfMonth;
    this.tvHalfYear = tvHalfYear;
    this.tvQuarter = tvQuarter;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  /**
   * Returns the root as RelativeLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root has no layout params from a container until
   * added somewhere.
   */
  @NonNull
  public static ItemMaintenanceFilePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceFilePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The declared parameter type makes this test true for any non-null inflater, so the
    // instrumentation helper handles inflation; a null inflater fails in the first branch.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_maintenance_file_plan, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_maintenance_file_plan,
          parent, false);
    }
    // addView needs a non-null parent here; bind then runs on the root whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceFilePlanBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block and skips the return, leaving id as the id that
    // was not found.
    missingId: {
      // Search order is fixed, so the reported id is the earliest missing one; e.g. with ll_year
      // and tv_year both absent, ll_year is reported and the tv_* lookups never run.
      id = R.id.ll_half_year;
      LinearLayout llHalfYear = rootView.findViewById(R.id.ll_half_year);
      if (llHalfYear == null) {
        break missingId;
      }

      id = R.id.ll_quarter;
      LinearLayout llQuarter = rootView.findViewById(R.id.ll_quarter);
      if (llQuarter == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = rootView.findViewById(R.id.ll_year);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.tv_half_month;
      TextView tvHalfMonth = rootView.findViewById(R.id.tv_half_month);
      if (tvHalfMonth == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      TextView tvHalfYear = rootView.findViewById(R.id.tv_half_year);
      if (tvHalfYear == null) {
        break missingId;
      }

      id = R.id.tv_quarter;
      TextView tvQuarter = rootView.findViewById(R.id.tv_quarter);
      if (tvQuarter == null) {
        break missingId;
      }

      // findViewById searches only within rootView and its descendants, so the same id used in
      // other layouts does not collide here.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(R.id.tv_year);
      if (tvYear == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or a ClassCastException is thrown after all lookups
      // have passed.
      return new ItemMaintenanceFilePlanBinding((RelativeLayout) rootView, llHalfYear, llQuarter,
          llYear, tvHalfMonth, tvHalfYear, tvQuarter, tvTime, tvYear);
    }
    // The resource name of the failing id becomes the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
