/*
 * Binds the fragment_repair_records layout: a CoordinatorLayout root with a ViewPager, a
 * FloatingActionButton, an ImageView, an XEditText and a MagicIndicator. inflate produces the view
 * tree, adds it to the parent only when asked, and delegates to bind. bind looks up the five
 * children by id in a fixed order and builds the binding only if all are present; otherwise it
 * throws NullPointerException naming the first absent id. Every child field is public and final,
 * while the root is reached through getRoot.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * {@link ViewBinding} class for layout file {@code fragment_repair_records.xml}.
 */
public final class FragmentRepairRecordsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FloatingActionButton repairRecordsAddBtn;

  @NonNull
  public final ImageView repairSearchBtn;

  @NonNull
  public final XEditText repairSearchEdit;

  @NonNull
  public final MagicIndicator tabs;

  private FragmentRepairRecordsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager pager, @NonNull FloatingActionButton repairRecordsAddBtn,
      @NonNull ImageView repairSearchBtn, @NonNull XEditText repairSearchEdit,
      @NonNull MagicIndicator tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.repairRecordsAddBtn = repairRecordsAddBtn;
    this.repairSearchBtn = repairSearchBtn;
    this.repairSearchEdit = repairSearchEdit;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
    // Because the parameter type is LayoutInflater, this test is false only for null, so any
    // non-null inflater uses XMLParseInstrumentation. Both calls pass attachToRoot false.
    if(!(inflater instanceof LayoutInflater))
       root = inflater.inflate(R.layout.fragment_repair_records, parent, false);
    else
       root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_repair_records, parent, false);
    // Adding the view by hand keeps root as the layout's own top view instead of the parent. A
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairRecordsBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names: pager is checked first and tabs last, so a
      // layout lacking both reports pager.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.repair_records_add_btn;
      FloatingActionButton repairRecordsAddBtn = rootView.findViewById(id);
      if (repairRecordsAddBtn == null) {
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

      id = R.id.tabs;
      MagicIndicator tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // When the given view is not a CoordinatorLayout, this cast fails with ClassCastException
      // rather than the missing-view error.
      return new FragmentRepairRecordsBinding((CoordinatorLayout) rootView, pager,
          repairRecordsAddBtn, repairSearchBtn, repairSearchEdit, tabs);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no entry in this
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
