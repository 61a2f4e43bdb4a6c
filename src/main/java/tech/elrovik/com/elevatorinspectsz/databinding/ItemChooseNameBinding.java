/*
 * Binds the item_choose_name layout, a LinearLayout root containing a MyCheckBox, a nested
 * LinearLayout and two TextViews, to final public fields. inflate produces the tree and always
 * passes it to bind; bind finds the four children in order and either builds the binding or throws
 * NullPointerException for the first id it cannot find.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.MyCheckBox;

public final class ItemChooseNameBinding implements ViewBinding {

  /**
   * Both root and ll1 are LinearLayouts, but this one is the view bind received and casts, while
   * ll1 is a child found under the ll_1 id.
   */
  private final LinearLayout rootView;

  /**
   * Assigned from findViewById under the check id; an element of another type there throws
   * ClassCastException in bind.
   */
  public final MyCheckBox check;

  public final LinearLayout ll1;

  public final TextView text;

  public final TextView tip;

  private ItemChooseNameBinding(@NonNull LinearLayout rootView, @NonNull MyCheckBox check,
      @NonNull LinearLayout ll1, @NonNull TextView text, @NonNull TextView tip) {
    this.rootView = rootView;
    this.check = check;
    this.ll1 = ll1;
    this.text = text;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller owns attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test holds, so XMLParseInstrumentation.inflate is
    // the call that builds the tree.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_choose_name, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_choose_name, parent, false);
    }
    // Attachment is done by hand after inflating with the parent; passing true with a null parent
    // throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseNameBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // Lookup runs check, ll_1, text, tip; with text and tip both missing the break happens at text
    // and tip is never looked up.
    missingId: {
      id = R.id.check;
      MyCheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Casting to LinearLayout comes after all four lookups, so a root of another type fails with
      // ClassCastException only once every child is present.
      return new ItemChooseNameBinding((LinearLayout) rootView, check, ll1, text, tip);
    }
    // The name reported is whatever getResourceName returns for the id in hand, for example a
    // string ending in id/tip when only tip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
