/*
 * Binds the fragment_contract layout: a CoordinatorLayout root with an included no-data view and
 * an EmptyRecyclerView. bind looks the two up in order and passes the included view to
 * NoDataLayoutBinding.bind. It returns the binding only when both exist; inflate just inflates the
 * layout and hands its root to bind.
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

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;

public final class FragmentContractBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the id_empty_view view rather than the View itself.
   */
  @NonNull
  public final NoDataLayoutBinding idEmptyView;

  @NonNull
  public final EmptyRecyclerView rvList;

  private FragmentContractBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NoDataLayoutBinding idEmptyView, @NonNull EmptyRecyclerView rvList) {
    this.rootView = rootView;
    this.idEmptyView = idEmptyView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater goes to the else branch, where the instrumentation helper inflates the
    // layout unattached.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.fragment_contract, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_contract, parent, false);
    }

    // parent must not be null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id_empty_view is checked first, so if both children are missing the exception names it
      // rather than rv_list.
      id = R.id.id_empty_view;
      View idEmptyView = rootView.findViewById(id);
      if (idEmptyView == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_idEmptyView = NoDataLayoutBinding.bind(idEmptyView);

      id = R.id.rv_list;
      EmptyRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new FragmentContractBinding((CoordinatorLayout) rootView, binding_idEmptyView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
