/*
 * Binds a short repair-record form: a LinearLayout root with an arrive-time text field and a
 * submit Button. The three-argument inflate builds the tree detached, adds it to the parent only
 * on request, and passes it to bind. bind finds both views or throws, naming the first one
 * missing.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

public final class ActivityRepairRecordsIncreaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same id constant increase_arriveTimeEdit is typed ClearEditText here but EditText in
   * ActivityRepairIncreaseBinding. R.id values are shared across layouts, so each binding relies
   * only on its own layout's element type.
   */
  @NonNull
  public final ClearEditText increaseArriveTimeEdit;

  @NonNull
  public final Button increaseSubmitBtn;

  private ActivityRepairRecordsIncreaseBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText increaseArriveTimeEdit, @NonNull Button increaseSubmitBtn) {
    this.rootView = rootView;
    this.increaseArriveTimeEdit = increaseArriveTimeEdit;
    this.increaseSubmitBtn = increaseSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairRecordsIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairRecordsIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater, being declared a LayoutInflater, passes the instanceof test and is
    // inflated through XMLParseInstrumentation instead of this line.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.activity_repair_records_increase, parent, false);
    } else {
      root = com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.activity_repair_records_increase, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairRecordsIncreaseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.increase_arriveTimeEdit;
      ClearEditText increaseArriveTimeEdit = rootView.findViewById(id);
      if (increaseArriveTimeEdit == null) {
        break missingId;
      }

      id = R.id.increase_submitBtn;
      Button increaseSubmitBtn = rootView.findViewById(id);
      if (increaseSubmitBtn == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type and runs only after both views are
      // found.
      return new ActivityRepairRecordsIncreaseBinding((LinearLayout) rootView, increaseArriveTimeEdit,
          increaseSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
