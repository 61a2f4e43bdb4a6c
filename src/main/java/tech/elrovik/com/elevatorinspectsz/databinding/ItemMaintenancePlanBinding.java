/*
 * Wraps an inflated item_maintenance_plan view tree in an object holding its root LinearLayout and
 * fourteen typed children: six ImageViews, three LinearLayouts and five TextViews. Both inflate
 * methods build the tree from the layout resource, attach it to a parent only when asked, and pass
 * the root to bind. bind finds each child by id in declaration order and builds the object only
 * when all fourteen are present. Otherwise it throws with the resource name of the first missing
 * one. Several ids, such as ll_half_year and tv_time, match those in the file-plan binding, but
 * lookups stay within this root.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Final with a private constructor, so instances exist only through bind after every lookup
 * succeeded.
 */
public final class ItemMaintenancePlanBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; a layout with another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivSubtract1;

  @NonNull
  public final ImageView ivSubtract2;

  @NonNull
  public final ImageView ivSubtract3;

  @NonNull
  public final LinearLayout llHalfYear;

  @NonNull
  public final LinearLayout llQuarter;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final ImageView tvCircle;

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

  private ItemMaintenancePlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClean, @NonNull ImageView ivSubtract1, @NonNull ImageView ivSubtract2,
      @NonNull ImageView ivSubtract3, @NonNull LinearLayout llHalfYear,
      @NonNull LinearLayout llQuarter, @NonNull LinearLayout llYear, @NonNull ImageView tvCircle,
      @NonNull TextView tvHalfMonth, @NonNull TextView tvHalfYear, @NonNull TextView tvQuarter,
      @NonNull TextView tvTime, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClean = ivClean;
    this.ivSubtract1 = ivSubtract1;
    this.ivSubtract2 = ivSubtract2;
    this.ivSubtract3 = ivSubtract3;
    this.llHalfYear = llHalfYear;
    this.llQuarter = llQuarter;
    this.llYear = llYear;
    this.tvCircle = tvCircle;
    this.tvHalfMonth = tvHalfMonth;
    this.tvHalfYear = tvHalfYear;
    this.tvQuarter = tvQuarter;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  /**
   * Returns the root narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root is built without layout params from a container.
   */
  @NonNull
  public static ItemMaintenancePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenancePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater this test is true, so the instrumentation helper inflates; it is
    // never asked to attach, and a null inflater fails in the first branch.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_maintenance_plan, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_maintenance_plan, parent,
          false);
    }
    // Manual attach; parent must be non-null when attachToParent is true, and bind runs afterwards
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenancePlanBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block and bypasses the return, with id holding the
    // id just searched.
    missingId: {
      // Order sets which id is reported; e.g. if iv_subtract_2 and tv_quarter are both missing,
      // the first three lookups succeed, id stays R.id.iv_subtract_2, and tv_quarter is never
      // looked up.
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(R.id.iv_clean);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_subtract_1;
      ImageView ivSubtract1 = rootView.findViewById(R.id.iv_subtract_1);
      if (ivSubtract1 == null) {
        break missingId;
      }

      id = R.id.iv_subtract_2;
      ImageView ivSubtract2 = rootView.findViewById(R.id.iv_subtract_2);
      if (ivSubtract2 == null) {
        break missingId;
      }

      id = R.id.iv_subtract_3;
      ImageView ivSubtract3 = rootView.findViewById(R.id.iv_subtract_3);
      if (ivSubtract3 == null) {
        break missingId;
      }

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

      id = R.id.tv_circle;
      // Assigned to ImageView, so the view under tv_circle must be an ImageView or subclass, or
      // the assignment throws a ClassCastException.
      ImageView tvCircle = rootView.findViewById(R.id.tv_circle);
      if (tvCircle == null) {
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

      // Lookups are scoped to rootView, so ids shared with other layouts resolve to this tree's
      // views.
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

      // Throws a ClassCastException if the inflated root is not a LinearLayout, even with all
      // children present.
      return new ItemMaintenancePlanBinding((LinearLayout) rootView, ivAdd, ivClean, ivSubtract1,
          ivSubtract2, ivSubtract3, llHalfYear, llQuarter, llYear, tvCircle, tvHalfMonth, tvHalfYear,
          tvQuarter, tvTime, tvYear);
    }
    // Turns the failing int id into its resource name so the NullPointerException message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
