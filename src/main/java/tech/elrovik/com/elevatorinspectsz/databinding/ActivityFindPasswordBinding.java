/*
 * Binds the activity_find_password layout: inflate builds the view tree, and bind resolves
 * fourteen ids into typed fields, one of which is a nested Headlayout2Binding for the toolbar
 * subtree. Field names do not always match ids: view1 is read from R.id.view5, and view2 to view4
 * come from view_2 to view_4. bind checks each id in turn and throws with the resource name of the
 * first one that is absent, so a returned binding has every field set.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Holds the nested header binding built from the view found at R.id.toolbar, not that View
   * itself.
   */
  @NonNull
  public final Headlayout2Binding toolbar;

  @NonNull
  public final TextView tvGetVerificationCode;

  /**
   * Typed as EditText, like tvPhoneNumber below, to match the lookups in bind; the layout must
   * declare editable views at those ids.
   */
  @NonNull
  public final EditText tvLoginName;

  @NonNull
  public final EditText tvPhoneNumber;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only bind calls this, after all fourteen lookups have returned non-null views.
   */
  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFindPassword, @NonNull EditText etPassword,
      @NonNull EditText etVerificationCode, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull Headlayout2Binding toolbar,
      @NonNull TextView tvGetVerificationCode, @NonNull EditText tvLoginName,
      @NonNull EditText tvPhoneNumber, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.btnFindPassword = btnFindPassword;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvLoginName = tvLoginName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because the declared type is already LayoutInflater, any non-null inflater goes to the else
    // branch and XMLParseInstrumentation.inflate.
    if(!((inflater) instanceof LayoutInflater)){
            root=inflater.inflate(R.layout.activity_find_password,parent,false) ;
        }else{
            root = XMLParseInstrumentation.inflate((LayoutInflater)inflater,R.layout.activity_find_password,parent,false);
        }
    // Attaching is done here instead of during inflation; a null parent with attachToParent true
    // makes this call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left on the missing view, and the code
    // after the block reports it. If btn_find_password is absent, nothing after it is looked up
    // and the message names that id.
    missingId: {
      id = R.id.btn_find_password;
      Button btnFindPassword = rootView.findViewById(id);
      if (btnFindPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The null check above ensures the nested bind only receives a found view.
      Headlayout2Binding binding_toolbar = Headlayout2Binding.bind(toolbar);

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_login_name;
      EditText tvLoginName = rootView.findViewById(id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      EditText tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // view1 is filled from R.id.view5, so renaming either the field or the id means checking the
      // other.
      id = R.id.view5;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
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

      // The cast requires a LinearLayout root; a different root type throws a ClassCastException
      // here.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, btnFindPassword, etPassword,
          etVerificationCode, textView8, textView9, binding_toolbar, tvGetVerificationCode,
          tvLoginName, tvPhoneNumber, view, view1, view2, view3, view4);
    }
    // Turns the int id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
