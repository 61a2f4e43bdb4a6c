/*
 * Binds the show_list layout's three child views, a pull-to-refresh list, a search button and a
 * search text field, to final fields next to its LinearLayout root. inflate produces the view and
 * hands it to bind; bind resolves each id, and the private constructor is used only once all three
 * are found. A missing id raises a NullPointerException naming it.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public final class ShowListBinding implements ViewBinding {
  /**
   * Returned from getRoot; the whole binding is built from this one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView repairList;

  @NonNull
  public final Button repairSearchBtn;

  @NonNull
  public final XEditText repairSearchEdit;

  private ShowListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView repairList, @NonNull Button repairSearchBtn,
      @NonNull XEditText repairSearchEdit) {
    this.rootView = rootView;
    this.repairList = repairList;
    this.repairSearchBtn = repairSearchBtn;
    this.repairSearchEdit = repairSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation does not attach; when attachToParent is true the root is added below, and that
    // needs a non-null parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.show_list, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.show_list, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.repair_list;
      // The search covers the root and all its descendants.
      PullToRefreshListView repairList = rootView.findViewById(id);
      if (repairList == null) {
        break missingId;
      }

      id = R.id.repair_search_btn;
      Button repairSearchBtn = rootView.findViewById(id);
      if (repairSearchBtn == null) {
        break missingId;
      }

      // For example, with repair_list and repair_search_btn present but repair_search_edit absent,
      // the block is left with id equal to R.id.repair_search_edit.
      id = R.id.repair_search_edit;
      XEditText repairSearchEdit = rootView.findViewById(id);
      if (repairSearchEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ShowListBinding((LinearLayout) rootView, repairList, repairSearchBtn,
          repairSearchEdit);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
