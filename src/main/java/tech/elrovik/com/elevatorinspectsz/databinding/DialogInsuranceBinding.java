/*
 * Binds the dialog_insurance layout to a holder of four EditTexts and two TextViews under a
 * LinearLayout root. inflate builds the tree and may add it to a parent, then bind resolves the
 * six children by ID and passes them with the root to the private constructor. Lookups stop at the
 * first absent ID and raise a NullPointerException carrying its resource name.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class DialogInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText breakdownAccomplishTimeEdit;

  @NonNull
  public final EditText breakdownArriveTimeEdit;

  @NonNull
  public final EditText breakdownProcessEdit;

  @NonNull
  public final EditText etFaultHandlingProcess;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText breakdownAccomplishTimeEdit, @NonNull EditText breakdownArriveTimeEdit,
      @NonNull EditText breakdownProcessEdit, @NonNull EditText etFaultHandlingProcess,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.breakdownAccomplishTimeEdit = breakdownAccomplishTimeEdit;
    this.breakdownArriveTimeEdit = breakdownArriveTimeEdit;
    this.breakdownProcessEdit = breakdownProcessEdit;
    this.etFaultHandlingProcess = etFaultHandlingProcess;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_insurance, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_insurance, parent, false);
    }

    // This is the only line that attaches the root. A true flag with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource names here mix underscores and camel case, as in breakdown_accomplishTime_edit.
      // They must match the layout's IDs exactly, since the R.id constants come from those names.
      id = R.id.breakdown_accomplishTime_edit;
      EditText breakdownAccomplishTimeEdit = rootView.findViewById(id);
      if (breakdownAccomplishTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_arriveTime_edit;
      EditText breakdownArriveTimeEdit = rootView.findViewById(id);
      if (breakdownArriveTimeEdit == null) {
        break missingId;
      }

      id = R.id.breakdown_process_edit;
      EditText breakdownProcessEdit = rootView.findViewById(id);
      if (breakdownProcessEdit == null) {
        break missingId;
      }

      id = R.id.et_fault_handling_process;
      EditText etFaultHandlingProcess = rootView.findViewById(id);
      if (etFaultHandlingProcess == null) {
        break missingId;
      }

      // tv_cancel and tv_confirm are the same ID constants the inspection binding uses.
      // findViewById only searches within rootView, so a view from another inflated layout is
      // never picked up.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogInsuranceBinding((LinearLayout) rootView, breakdownAccomplishTimeEdit,
          breakdownArriveTimeEdit, breakdownProcessEdit, etFaultHandlingProcess, tvCancel,
          tvConfirm);
    }
    // Reached only through a break. id then holds the ID of the first view not found, and
    // getResourceName converts it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
