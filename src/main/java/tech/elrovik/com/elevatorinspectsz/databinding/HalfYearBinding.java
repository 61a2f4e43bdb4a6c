/*
 * Wraps the half_year layout, a LinearLayout root with one PullToRefreshListView child. The
 * one-argument inflate delegates to the three-argument one, which hands the root to bind for the
 * single id lookup.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tech.elrovik.com.elevatorinspectsz.R;

public final class HalfYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView halfYearList;

  private HalfYearBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView halfYearList) {
    this.rootView = rootView;
    this.halfYearList = halfYearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView call below; passing true with a null parent fails
    // there.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.half_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfYearBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.half_year_list;
      // As the only required view, this id is always the one named when bind fails.
      PullToRefreshListView halfYearList = rootView.findViewById(id);
      if (halfYearList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new HalfYearBinding((LinearLayout) rootView, halfYearList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
