/*
 * Turns the search_head_layout resource, or a view already inflated from it, into an object
 * holding four typed child views and the LinearLayout root. Control flows from either inflate
 * overload into bind, which checks each id in turn and only then calls the private constructor, so
 * no instance exists with a missing view. The first id not found ends binding with a
 * NullPointerException carrying its resource name.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public final class SearchHeadLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; the four view fields are public and final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView equipmentList;

  @NonNull
  public final ImageView equipmentSearchBtn;

  @NonNull
  public final XEditText equipmentSearchEdit;

  @NonNull
  public final LinearLayout llSearch;

  private SearchHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView equipmentList, @NonNull ImageView equipmentSearchBtn,
      @NonNull XEditText equipmentSearchEdit, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.equipmentList = equipmentList;
    this.equipmentSearchBtn = equipmentSearchBtn;
    this.equipmentSearchEdit = equipmentSearchEdit;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The layout is always inflated detached; addView below attaches it only on request, so parent
    // cannot be null in that case.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.search_head_layout, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.search_head_layout, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    // bind needs the root view, which is why it gets root and not parent.
    return bind(root);
  }

  @NonNull
  public static SearchHeadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.equipment_list;
      // Lookups run in this fixed order, and that order decides which id the message names when
      // more than one is missing.
      PullToRefreshListView equipmentList = rootView.findViewById(id);
      if (equipmentList == null) {
        break missingId;
      }

      id = R.id.equipment_search_btn;
      ImageView equipmentSearchBtn = rootView.findViewById(id);
      if (equipmentSearchBtn == null) {
        break missingId;
      }

      id = R.id.equipment_search_edit;
      XEditText equipmentSearchEdit = rootView.findViewById(id);
      if (equipmentSearchEdit == null) {
        break missingId;
      }

      // If the first three views are found but ll_search is not, id is R.id.ll_search when the
      // break happens.
      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // succeeded.
      return new SearchHeadLayoutBinding((LinearLayout) rootView, equipmentList, equipmentSearchBtn,
          equipmentSearchEdit, llSearch);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
