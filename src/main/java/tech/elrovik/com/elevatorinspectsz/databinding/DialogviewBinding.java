/*
 * Binds the dialogview layout, a RelativeLayout root with a TextView and an ImageView. inflate
 * builds the tree and calls bind, which looks up dialog_txt and then img and throws at the first
 * one missing.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class DialogviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTxt;

  /**
   * dialogView is the same object as rootView, because bind assigns the root itself rather than
   * looking it up; this field makes the root reachable publicly.
   */
  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final ImageView img;

  private DialogviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogTxt,
      @NonNull RelativeLayout dialogView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.dialogTxt = dialogTxt;
    this.dialogView = dialogView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialogview, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialogview, parent, false);
    }
    // Inflation is always told not to attach, so the root is added here, before bind; a null
    // parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogviewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.dialog_txt;
      TextView dialogTxt = rootView.findViewById(id);
      if (dialogTxt == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is used directly, so this step cannot raise the
      // missing-view error, only ClassCastException if the root is not a RelativeLayout.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new DialogviewBinding((RelativeLayout) rootView, dialogTxt, dialogView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
