/*
 * Wraps the choose_item_layout view tree, a LinearLayout root with one required TextView, as a
 * typed binding. The inflate overloads build the views and delegate to bind, which is also the
 * entry point for a view inflated elsewhere.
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

public final class ChooseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChooseTxt;

  private ChooseItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemChooseTxt) {
    this.rootView = rootView;
    this.itemChooseTxt = itemChooseTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the declared type is already LayoutInflater, the check only fails for null, so a
    // real inflater always goes through XMLParseInstrumentation.inflate with attach set to false.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.choose_item_layout, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.choose_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseItemLayoutBinding bind(@NonNull View rootView) {
    // With only one child there is no running ID, so a failed lookup reports R.id.item_choose_txt
    // directly and no binding is created.
    TextView itemChooseTxt = rootView.findViewById(R.id.item_choose_txt);
    if (itemChooseTxt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_choose_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ChooseItemLayoutBinding((LinearLayout) rootView, itemChooseTxt);
  }
}
