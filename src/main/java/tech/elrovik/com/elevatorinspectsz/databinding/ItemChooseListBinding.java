/*
 * Binds the item_choose_list layout, whose root is a ConstraintLayout holding one CheckBox and one
 * TextView, to final fields. inflate creates the tree and forwards it to bind; bind looks up both
 * children and throws NullPointerException naming the first one absent.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemChooseListBinding implements ViewBinding {

  /**
   * bind casts its argument to ConstraintLayout to fill this, so handing bind a root of another
   * type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CheckBox countryViewCheckbox;

  public final TextView countryViewTitle;

  private ItemChooseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox countryViewCheckbox, @NonNull TextView countryViewTitle) {
    this.rootView = rootView;
    this.countryViewCheckbox = countryViewCheckbox;
    this.countryViewTitle = countryViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, suited to callers that add the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_choose_list, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_choose_list, parent, false);
    }
    // Inflation passes false for attachment, so this is the only place the root joins the parent;
    // a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseListBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // country_view_checkbox is checked before country_view_title, so if both are missing the
    // message names only the checkbox.
    missingId: {
      id = R.id.country_view_checkbox;
      CheckBox countryViewCheckbox = rootView.findViewById(id);
      if (countryViewCheckbox == null) {
        break missingId;
      }

      id = R.id.country_view_title;
      TextView countryViewTitle = rootView.findViewById(id);
      if (countryViewTitle == null) {
        break missingId;
      }

      // Both children exist at this point, since each null lookup broke out of the block before
      // reaching here.
      return new ItemChooseListBinding((ConstraintLayout) rootView, countryViewCheckbox,
          countryViewTitle);
    }
    // Converts the last assigned id to its resource name, giving a message like one ending in
    // id/country_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
