/*
 * Binds the elevator_basic_footer layout: two buttons inside a LinearLayout root. inflate builds
 * the tree and calls bind. bind looks up btn_save then btn_submit and throws at the first missing
 * one.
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

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ElevatorBasicFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  /**
   * footerLayout and getRoot return the same LinearLayout, since bind assigns the root itself to
   * this field.
   */
  @NonNull
  public final LinearLayout footerLayout;

  private ElevatorBasicFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSubmit, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorBasicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorBasicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.elevator_basic_footer, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.elevator_basic_footer, parent, false);
    }
    // Inflation always receives false for attaching, so the root is added to the parent only here;
    // attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorBasicFooterBinding bind(@NonNull View rootView) {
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

      // Unlike the buttons, this is not looked up and id is not updated, so this step cannot
      // produce the missing-view error.
      LinearLayout footerLayout = (LinearLayout) rootView;

      return new ElevatorBasicFooterBinding((LinearLayout) rootView, btnSave, btnSubmit,
          footerLayout);
    }
    // Example: if btn_save is found but btn_submit is not, id still holds btn_submit when the
    // block is left, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
