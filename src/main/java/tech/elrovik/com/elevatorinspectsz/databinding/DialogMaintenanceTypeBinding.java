/*
 * Holds typed references to the views of the dialog_maintenance_type layout: a RelativeLayout root
 * with two buttons, a footer LinearLayout and a RecyclerView. Callers either inflate the layout,
 * which then passes the new root to bind, or hand bind a root inflated elsewhere. bind looks each
 * required id up under the root and stops at the first one absent, so a constructed binding has
 * every field non-null.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Every field is final and set once in the private constructor, which only bind calls.
 */
public final class DialogMaintenanceTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView rvList;

  private DialogMaintenanceTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSubmit, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.footerLayout = footerLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_maintenance_type, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_maintenance_type, parent, false);
    }
    // The inflate call above always receives false for attaching, so attachment happens only here,
    // before bind runs on root. Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceTypeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new DialogMaintenanceTypeBinding((RelativeLayout) rootView, btnSave, btnSubmit,
          footerLayout, rvList);
    }
    // Reached only by break, with id holding the first lookup that failed. For example, if
    // btn_save exists but btn_submit does not, the message names btn_submit, and rv_list is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
