/*
 * Wraps one item_manager_list layout, rooted in a RelativeLayout, and exposes five child views:
 * two TextViews, two ImageViews and a nested RelativeLayout. inflate creates the view tree and
 * passes its root to bind. bind looks up each child by ID and builds the object only if all five
 * exist; otherwise it throws, naming the first missing ID.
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

public final class ItemManagerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView elevatorItemAddressTxt;

  @NonNull
  public final TextView elevatorItemMalfunctionTxt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Typed as a RelativeLayout, so the view with ID ll_item_address must be a RelativeLayout or
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout llItemAddress;

  private ItemManagerListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView elevatorItemAddressTxt, @NonNull TextView elevatorItemMalfunctionTxt,
      @NonNull ImageView iv, @NonNull ImageView ivMessage, @NonNull RelativeLayout llItemAddress) {
    this.rootView = rootView;
    this.elevatorItemAddressTxt = elevatorItemAddressTxt;
    this.elevatorItemMalfunctionTxt = elevatorItemMalfunctionTxt;
    this.iv = iv;
    this.ivMessage = ivMessage;
    this.llItemAddress = llItemAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches inflate with attach set to false, so the root handed to bind is the layout's
    // own RelativeLayout. Attaching is done separately below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_manager_list, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_manager_list, parent, false);
    }
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerListBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.elevator_item_address_txt;
      TextView elevatorItemAddressTxt = (TextView) rootView.findViewById(id);
      if (elevatorItemAddressTxt == null) {
        break missingId;
      }

      id = R.id.elevator_item_malfunction_txt;
      TextView elevatorItemMalfunctionTxt = (TextView) rootView.findViewById(id);
      if (elevatorItemMalfunctionTxt == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_item_address;
      RelativeLayout llItemAddress = (RelativeLayout) rootView.findViewById(id);
      if (llItemAddress == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root itself must be a
      // RelativeLayout, or the cast throws.
      return new ItemManagerListBinding((RelativeLayout) rootView, elevatorItemAddressTxt,
          elevatorItemMalfunctionTxt, iv, ivMessage, llItemAddress);
    }
    // For example, if the two text views are found but iv_message is not, id is R.id.iv_message
    // and its resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
