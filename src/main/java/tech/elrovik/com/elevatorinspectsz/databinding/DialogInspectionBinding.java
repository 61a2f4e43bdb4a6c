/*
 * Wraps the dialog_inspection layout, a LinearLayout root with fourteen required children of
 * several widget types. inflate turns the layout resource into a view tree, optionally adds it to
 * a parent, and passes it to bind. bind resolves each child by ID in declaration order. The
 * resulting holder exposes every child as a final public field, so callers can read inputs and
 * attach listeners without further lookups. If any ID is absent, bind throws a
 * NullPointerException carrying that view's resource name and produces no holder.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class DialogInspectionBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot. bind casts
   * it to LinearLayout at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton breakdownCancelBtn;

  @NonNull
  public final RadioButton breakdownConfirmBtn;

  /**
   * Looked up by its own ID, separately from the two RadioButtons above, so all three IDs must be
   * present in the layout.
   */
  @NonNull
  public final RadioGroup breakdownGroup;

  @NonNull
  public final EditText etInspectDate;

  @NonNull
  public final EditText etInspectDetail;

  @NonNull
  public final EditText etInspectMan;

  @NonNull
  public final EditText etInspectOrg;

  @NonNull
  public final EditText etNextInspectDate;

  @NonNull
  public final EditText etNextInspectDate2;

  @NonNull
  public final LinearLayout llNextInspectDate;

  @NonNull
  public final LinearLayout llNextInspectType;

  @NonNull
  public final Spinner spNextInspectTypeDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes every view already resolved by bind and performs no checks of its own.
   */
  private DialogInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton breakdownCancelBtn, @NonNull RadioButton breakdownConfirmBtn,
      @NonNull RadioGroup breakdownGroup, @NonNull EditText etInspectDate,
      @NonNull EditText etInspectDetail, @NonNull EditText etInspectMan,
      @NonNull EditText etInspectOrg, @NonNull EditText etNextInspectDate,
      @NonNull EditText etNextInspectDate2, @NonNull LinearLayout llNextInspectDate,
      @NonNull LinearLayout llNextInspectType, @NonNull Spinner spNextInspectTypeDate,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.breakdownCancelBtn = breakdownCancelBtn;
    this.breakdownConfirmBtn = breakdownConfirmBtn;
    this.breakdownGroup = breakdownGroup;
    this.etInspectDate = etInspectDate;
    this.etInspectDetail = etInspectDetail;
    this.etInspectMan = etInspectMan;
    this.etInspectOrg = etInspectOrg;
    this.etNextInspectDate = etNextInspectDate;
    this.etNextInspectDate2 = etNextInspectDate2;
    this.llNextInspectDate = llNextInspectDate;
    this.llNextInspectType = llNextInspectType;
    this.spNextInspectTypeDate = spNextInspectTypeDate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID is fixed to dialog_inspection. Both branches pass false for attaching, so
    // whether to attach is decided afterwards.
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_inspection, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_inspection, parent, false);
    }

    // With attachToParent true the caller must supply a parent, otherwise this addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspectionBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. It is declared outside the labeled block so the error path
    // after it can still read the last value assigned.
    int id;
    missingId: {
      id = R.id.breakdown_cancel_btn;
      RadioButton breakdownCancelBtn = rootView.findViewById(id);
      if (breakdownCancelBtn == null) {
        break missingId;
      }

      id = R.id.breakdown_confirm_btn;
      RadioButton breakdownConfirmBtn = rootView.findViewById(id);
      if (breakdownConfirmBtn == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // in the layout rather than directly under the root.
      id = R.id.breakdown_group;
      RadioGroup breakdownGroup = rootView.findViewById(id);
      if (breakdownGroup == null) {
        break missingId;
      }

      id = R.id.et_inspect_date;
      EditText etInspectDate = rootView.findViewById(id);
      if (etInspectDate == null) {
        break missingId;
      }

      id = R.id.et_inspect_detail;
      EditText etInspectDetail = rootView.findViewById(id);
      if (etInspectDetail == null) {
        break missingId;
      }

      id = R.id.et_inspect_man;
      EditText etInspectMan = rootView.findViewById(id);
      if (etInspectMan == null) {
        break missingId;
      }

      id = R.id.et_inspect_org;
      EditText etInspectOrg = rootView.findViewById(id);
      if (etInspectOrg == null) {
        break missingId;
      }

      id = R.id.et_next_inspect_date;
      EditText etNextInspectDate = rootView.findViewById(id);
      if (etNextInspectDate == null) {
        break missingId;
      }

      id = R.id.et_next_inspect_date_2;
      EditText etNextInspectDate2 = rootView.findViewById(id);
      if (etNextInspectDate2 == null) {
        break missingId;
      }

      id = R.id.ll_next_inspect_date;
      LinearLayout llNextInspectDate = rootView.findViewById(id);
      if (llNextInspectDate == null) {
        break missingId;
      }

      id = R.id.ll_next_inspect_type;
      LinearLayout llNextInspectType = rootView.findViewById(id);
      if (llNextInspectType == null) {
        break missingId;
      }

      id = R.id.sp_next_inspect_type_date;
      Spinner spNextInspectTypeDate = rootView.findViewById(id);
      if (spNextInspectTypeDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fourteen IDs resolved. If
      // only tv_confirm were missing, id would be R.id.tv_confirm when the block breaks, and the
      // message would name it.
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogInspectionBinding((LinearLayout) rootView, breakdownCancelBtn,
          breakdownConfirmBtn, breakdownGroup, etInspectDate, etInspectDetail, etInspectMan,
          etInspectOrg, etNextInspectDate, etNextInspectDate2, llNextInspectDate, llNextInspectType,
          spNextInspectTypeDate, tvCancel, tvConfirm);
    }
    // Only the first missing ID is reported. A layout lacking both et_inspect_man and tv_cancel
    // gives a message naming et_inspect_man, because that ID is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
