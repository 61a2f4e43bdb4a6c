/*
 * Binds the activity_base_recycle layout: a bottom button, a search row with an image button and a
 * custom edit text, a custom recycler view and a custom swipe-refresh view. inflate builds the
 * tree, optionally adds it to a parent, and hands it to bind. bind resolves all six views by id in
 * sequence and builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The layout entries must be of the exact custom
 * classes for the typed lookups to succeed.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public final class ActivityBaseRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final ImageView repairSearchBtn;

  @NonNull
  public final XEditText repairSearchEdit;

  @NonNull
  public final SwipeRefreshView swipeRefresh;

  /**
   * Private; only bind calls it, after all six lookups have returned non-null views.
   */
  private ActivityBaseRecycleBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
      @NonNull LinearLayout llSearch, @NonNull EmptyRecyclerView recyclerView,
      @NonNull ImageView repairSearchBtn, @NonNull XEditText repairSearchEdit,
      @NonNull SwipeRefreshView swipeRefresh) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.repairSearchBtn = repairSearchBtn;
    this.repairSearchEdit = repairSearchEdit;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater goes through the instrumented inflation
    if (!(inflater instanceof LayoutInflater)) {
      // Reached only when inflater is null, since instanceof is false only for null; the call then
      // throws NullPointerException.
      root = inflater.inflate(R.layout.activity_base_recycle, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_base_recycle, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRecycleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Checks run in this order: btn_bottom, ll_search, recycler_view, repair_search_btn,
    // repair_search_edit, swipe_refresh. If recycler_view is absent, id keeps R.id.recycler_view,
    // the last three lookups are skipped, and the message ends in id/recycler_view.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup result is cast to EmptyRecyclerView on assignment, so a plain RecyclerView
      // under this id throws ClassCastException rather than returning null.
      EmptyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repair_search_btn;
      ImageView repairSearchBtn = rootView.findViewById(id);
      if (repairSearchBtn == null) {
        break missingId;
      }

      id = R.id.repair_search_edit;
      XEditText repairSearchEdit = rootView.findViewById(id);
      if (repairSearchEdit == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshView swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivityBaseRecycleBinding((LinearLayout) rootView, btnBottom, llSearch,
          recyclerView, repairSearchBtn, repairSearchEdit, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
