/*
 * Binds the manager_table layout, a LinearLayout root holding safety-officer controls, a
 * ClearEditText, a date row and several TextViews. inflate builds the tree from
 * R.layout.manager_table, attaches it only when asked, and passes it to bind. bind finds ten
 * children by id in a fixed order and uses the root itself as the content container. Any missing
 * child stops binding with a NullPointerException naming its id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * Every field is final and non-null; a binding is only created after all ten lookups succeed.
 */
public final class ManagerTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under R.id.cd_safetyOfficer must be one, or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout cdSafetyOfficer;

  @NonNull
  public final ClearEditText cetUseUnitOption;

  @NonNull
  public final LinearLayout cvSafetyOfficerId;

  @NonNull
  public final ImageView ivSafetyOfficer;

  /**
   * Holds the same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOkDate;

  @NonNull
  public final TextView safetyOfficerIdEdit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvOkDate;

  @NonNull
  public final TextView tvSafetyOfficer;

  /**
   * Declared as a plain View, so any view type under R.id.view_ok is accepted.
   */
  @NonNull
  public final View viewOk;

  /**
   * Receives the root twice: once as rootView and again as llContent.
   */
  private ManagerTableBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cdSafetyOfficer, @NonNull ClearEditText cetUseUnitOption,
      @NonNull LinearLayout cvSafetyOfficerId, @NonNull ImageView ivSafetyOfficer,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOkDate,
      @NonNull TextView safetyOfficerIdEdit, @NonNull TextView textView, @NonNull TextView tvOkDate,
      @NonNull TextView tvSafetyOfficer, @NonNull View viewOk) {
    this.rootView = rootView;
    this.cdSafetyOfficer = cdSafetyOfficer;
    this.cetUseUnitOption = cetUseUnitOption;
    this.cvSafetyOfficerId = cvSafetyOfficerId;
    this.ivSafetyOfficer = ivSafetyOfficer;
    this.llContent = llContent;
    this.llOkDate = llOkDate;
    this.safetyOfficerIdEdit = safetyOfficerIdEdit;
    this.textView = textView;
    this.tvOkDate = tvOkDate;
    this.tvSafetyOfficer = tvSafetyOfficer;
    this.viewOk = viewOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies instanceof here, so R.layout.manager_table is inflated
    // through XMLParseInstrumentation.inflate.
    if(!(inflater instanceof LayoutInflater))
      {
        root = inflater.inflate(R.layout.manager_table, parent, false);
      }
    else
      {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.manager_table, parent, false);
      }
    // Attaching happens only here; passing true with a null parent throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerTableBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ten id lookups run in this order, and the first null stops the block; for example, with
      // cd_safetyOfficer present and cet_use_unit_option missing, the message names
      // cet_use_unit_option.
      id = R.id.cd_safetyOfficer;
      RelativeLayout cdSafetyOfficer = rootView.findViewById(id);
      if (cdSafetyOfficer == null) {
        break missingId;
      }

      id = R.id.cet_use_unit_option;
      ClearEditText cetUseUnitOption = rootView.findViewById(id);
      if (cetUseUnitOption == null) {
        break missingId;
      }

      id = R.id.cv_safetyOfficerId;
      LinearLayout cvSafetyOfficerId = rootView.findViewById(id);
      if (cvSafetyOfficerId == null) {
        break missingId;
      }

      id = R.id.iv_safetyOfficer;
      ImageView ivSafetyOfficer = rootView.findViewById(id);
      if (ivSafetyOfficer == null) {
        break missingId;
      }

      // The root layout itself is the content container.
      LinearLayout llContent = (LinearLayout) rootView;

      // No id is set for llContent, so id moves straight from iv_safetyOfficer to ll_ok_date; the
      // root alias can never be the reason for a failure.
      id = R.id.ll_ok_date;
      LinearLayout llOkDate = rootView.findViewById(id);
      if (llOkDate == null) {
        break missingId;
      }

      id = R.id.safetyOfficerId_edit;
      TextView safetyOfficerIdEdit = rootView.findViewById(id);
      if (safetyOfficerIdEdit == null) {
        break missingId;
      }

      // Looks up the view with the id textView; its field takes the same name.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_ok_date;
      TextView tvOkDate = rootView.findViewById(id);
      if (tvOkDate == null) {
        break missingId;
      }

      id = R.id.tv_safetyOfficer;
      TextView tvSafetyOfficer = rootView.findViewById(id);
      if (tvSafetyOfficer == null) {
        break missingId;
      }

      id = R.id.view_ok;
      View viewOk = rootView.findViewById(id);
      if (viewOk == null) {
        break missingId;
      }

      // The root is cast again here for rootView, the same cast already used for llContent above;
      // a non-LinearLayout root throws ClassCastException at that first cast.
      return new ManagerTableBinding((LinearLayout) rootView, cdSafetyOfficer, cetUseUnitOption,
          cvSafetyOfficerId, ivSafetyOfficer, llContent, llOkDate, safetyOfficerIdEdit, textView,
          tvOkDate, tvSafetyOfficer, viewOk);
    }
    // id is the last id tried, whose lookup returned null, resolved to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
