/*
 * Binds the year layout by inflating it, finding its PullToRefreshListView by ID and keeping both
 * views, so callers reach the list through a field. Both inflate overloads end in bind, which also
 * works on a view inflated elsewhere. If year_list is absent, bind throws a NullPointerException
 * that names the missing ID.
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

public final class YearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView yearList;

  private YearBinding(@NonNull LinearLayout rootView, @NonNull PullToRefreshListView yearList) {
    this.rootView = rootView;
    this.yearList = yearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root's layout_* attributes get
   * no parent to build layout params from.
   */
  @NonNull
  public static YearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root;
	// A non-null inflater always passes the instanceof test, so inflation normally goes through
	// XMLParseInstrumentation.inflate with the same layout, parent and false flag.
	if (!(inflater instanceof LayoutInflater)) {
		root = inflater.inflate(R.layout.year, parent, false);
	} else {
		root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.year, parent, false);
	}
    // Inflating with false and then adding the view by hand keeps root as the inflated layout
    // rather than the parent. Parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path. The root must
    // itself be a LinearLayout, or the cast throws ClassCastException.
    missingId: {
      id = R.id.year_list;
      PullToRefreshListView yearList = rootView.findViewById(id);
      if (yearList == null) {
        break missingId;
      }

      return new YearBinding((LinearLayout) rootView, yearList);
    }
    // The readable resource name, not the raw int, goes into the exception message, so the failing
    // ID can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
