/*
 * Binds the item_common_problems layout, a LinearLayout root with two TextViews, to final fields.
 * inflate builds the tree and passes it to bind, which finds both TextViews by integer id or
 * throws NullPointerException naming the first one not found.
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

public final class ItemCommonProblemsBinding implements ViewBinding {

  /**
   * Filled from bind's argument by a cast to LinearLayout, so the inflated root must be a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView tvContent;

  public final TextView tvTitle;

  private ItemCommonProblemsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_common_problems, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_common_problems, parent,
          false);
    }
    // Inflation always passes false, so adding to the parent happens only here and needs a
    // non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProblemsBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      // The ids here are integer literals rather than R.id fields; lookups succeed only while
      // these values match the ids in the inflated tree, and tvContent is checked before tvTitle.
      id = 2131297684;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131297880;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when both literal ids resolved to views in the tree under the root.
      return new ItemCommonProblemsBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    // The failure message uses whatever name the Resources table maps the literal id to; an id
    // with no entry makes getResourceName throw Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
