/*
 * Holds typed references to the three child views of the change_color_bar layout, whose root is a
 * RelativeLayout. Either inflate overload turns the layout into views, optionally adds the root to
 * a parent, and then hands the root to bind. bind looks up each child by ID and builds the
 * instance, and it can also be called directly on a view inflated elsewhere. The fields are final
 * and set once in the constructor, so an instance always refers to the same views.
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

public final class ChangeColorBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barNum;

  @NonNull
  public final ImageView ivItemHomePage;

  @NonNull
  public final TextView tvItemHomePage;

  private ChangeColorBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView barNum,
      @NonNull ImageView ivItemHomePage, @NonNull TextView tvItemHomePage) {
    this.rootView = rootView;
    this.barNum = barNum;
    this.ivItemHomePage = ivItemHomePage;
    this.tvItemHomePage = tvItemHomePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeColorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeColorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater passes the instanceof test, so the call goes to
    // XMLParseInstrumentation.inflate, and a null inflater would reach inflater.inflate and throw.
    // The parent is passed only so the root gets layout parameters from it, and attaching is left
    // to the next step.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.change_color_bar, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.change_color_bar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeColorBarBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    missingId: {
      id = R.id.bar_num;
      TextView barNum = rootView.findViewById(R.id.bar_num);
      if (barNum == null) {
        break missingId;
      }

      id = R.id.iv_item_home_page;
      ImageView ivItemHomePage = rootView.findViewById(R.id.iv_item_home_page);
      if (ivItemHomePage == null) {
        break missingId;
      }

      id = R.id.tv_item_home_page;
      TextView tvItemHomePage = rootView.findViewById(R.id.tv_item_home_page);
      if (tvItemHomePage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all three children were found.
      return new ChangeColorBarBinding((RelativeLayout) rootView, barNum, ivItemHomePage,
          tvItemHomePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
