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
 * Binding for the item_working_unit_node_top layout; each field holds a child view found once in
 * bind, so callers reach views without repeated lookups.
 */
public final class ItemWorkingUnitNodeTopBinding implements ViewBinding {
  /**
   * The root view of the binding - this LinearLayout is, as the name
   * implies, the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvCircle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemWorkingUnitNodeTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvCircle,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCircle = tvCircle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Use {@link #getRoot()} as a type-safe return value for {@link View#getRootView}.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingUnitNodeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout params of the root come from
    // defaults rather than a container.
    return inflate(inflater, null, false);
  }

  /**
   * The entry-point method into a binding for an inflated view.
   *
   * <p>The preferred entry-point to inflating bindings is the {@link #inflate(LayoutInflater)}. This
   * method is provided for integration within pre-existing view or binding hierarchies.
   *
   * <p><strong>Note:</strong> The root element in the layout must be a {@link LinearLayout}.
   */
  @NonNull
  public static ItemWorkingUnitNodeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // An object declared as LayoutInflater is always an instance of it, so this branch is never
    // taken and inflation always goes through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_working_unit_node_top, parent, false);
    }else{
      // Inflation always passes false for attaching; attaching is done below so that the returned
      // view is the inflated root, not the parent.
      root = (View) XMLParseInstrumentation.inflate((LayoutInflater)inflater,R.layout.item_working_unit_node_top, parent, false);
    }

    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingUnitNodeTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break carries the ID of the
    // first view not found into the error message.
    missingId: {
      id = R.id.tv_circle;
      ImageView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a LinearLayout.
      return new ItemWorkingUnitNodeTopBinding((LinearLayout) rootView, tvCircle, tvStatus, tvTime
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
