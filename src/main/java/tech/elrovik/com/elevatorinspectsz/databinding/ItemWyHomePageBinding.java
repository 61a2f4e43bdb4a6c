package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Binding for the item_wy_home_page layout; all three child views are required and checked in
 * bind.
 */
public final class ItemWyHomePageBinding implements ViewBinding {
  /**
   * The root view of the binding - this LinearLayout is, as the name
   * implies, the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imItem;

  @NonNull
  public final LinearLayout llHomePage;

  @NonNull
  public final TextView tvTitle;

  private ItemWyHomePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imItem,
      @NonNull LinearLayout llHomePage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imItem = imItem;
    this.llHomePage = llHomePage;
    this.tvTitle = tvTitle;
  }

  /**
   * Use {@link #getRoot()} as a type-safe return value for {@link View#getRootView}.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWyHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The entry-point method into a binding for an inflated view.
   *
   * <p>The preferred entry-point to inflating bindings is the {@link #inflate(LayoutInflater)}. This
   * method is provided for integration within pre-existing view or binding hierarchies.
   *
   * <p><strong>Note:</strong> The root element in the layout must be a {@link LinearLayout}.
   */
  @NonNull
  public static ItemWyHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Always false for a LayoutInflater argument, so the XMLParseInstrumentation path below is the
    // one that runs.
    if(!(inflater instanceof  LayoutInflater)){
      root = inflater.inflate(R.layout.item_wy_home_page, parent, false);
    }else{
      root = (View) XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_wy_home_page, parent, false);
    }

    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; inflation itself never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWyHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first missing view; id then names that view in the
    // thrown exception.
    missingId: {
      id = R.id.im_item;
      ImageView imItem = rootView.findViewById(id);
      if (imItem == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      LinearLayout llHomePage = rootView.findViewById(id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or the cast fails.
      return new ItemWyHomePageBinding((LinearLayout) rootView, imItem, llHomePage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
