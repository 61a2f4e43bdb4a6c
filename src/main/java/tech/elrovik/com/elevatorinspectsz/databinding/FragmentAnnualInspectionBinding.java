/*
 * Binds the fragment_annual_inspection layout: a CoordinatorLayout root holding a floating action
 * button, an included no-data view and an EmptyRecyclerView. inflate inflates the layout and
 * passes the root to bind. bind finds each child by ID, passes the included view to
 * NoDataLayoutBinding.bind, and returns the binding only when all three are present.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;

public final class FragmentAnnualInspectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addBtn;

  /**
   * Holds the nested binding produced from the id_empty_view view, not the View itself.
   */
  @NonNull
  public final NoDataLayoutBinding idEmptyView;

  @NonNull
  public final EmptyRecyclerView rvList;

  private FragmentAnnualInspectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addBtn, @NonNull NoDataLayoutBinding idEmptyView,
      @NonNull EmptyRecyclerView rvList) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.idEmptyView = idEmptyView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnualInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnualInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For a non-null inflater the instrumentation helper inflates. Attachment is deferred so that
    // the layout root, not parent, is returned.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_annual_inspection, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_annual_inspection, parent, false);
    }

    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnualInspectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_btn;
      FloatingActionButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.id_empty_view;
      // Looked up as a plain View, since only the nested bind call works with it further.
      View idEmptyView = rootView.findViewById(id);
      if (idEmptyView == null) {
        break missingId;
      }
      // Bound before rv_list is looked up; the lookup order also decides which missing ID is
      // reported first.
      NoDataLayoutBinding binding_idEmptyView = NoDataLayoutBinding.bind(idEmptyView);

      id = R.id.rv_list;
      EmptyRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root.
      return new FragmentAnnualInspectionBinding((CoordinatorLayout) rootView, addBtn,
          binding_idEmptyView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
