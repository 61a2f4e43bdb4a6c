/*
 * Wraps one inflated item_find_padrts_one layout and keeps typed references to its
 * ConstraintLayout root and five child views. The inflate overloads build the view tree,
 * optionally attach it, and then pass the root to bind. Code that already has an inflated view can
 * call bind directly. bind looks up each child once, so callers can read the public final fields
 * instead of calling findViewById again.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ExpandLayout;

public final class ItemFindPadrtsOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView recyclerviewTwo;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvName;

  private ItemFindPadrtsOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandLayout clContent, @NonNull ConstraintLayout clTitle,
      @NonNull RecyclerView recyclerviewTwo, @NonNull TextView tvInventory,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.recyclerviewTwo = recyclerviewTwo;
    this.tvInventory = tvInventory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindPadrtsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout parameters are not resolved against
    // any container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindPadrtsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
        root =  inflater.inflate(R.layout.item_find_padrts_one, parent, false);
    }else {
        // Inflation always passes false for attaching, so the only attach is the explicit addView
        // below. bind then runs on the same root whether or not it was attached.
        root =    XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_find_padrts_one, parent, false);
    }
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindPadrtsOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if tv_inventory is absent, the first three lookups succeed, id equals
    // R.id.tv_inventory, and the exception names that resource.
    missingId: {
      id = R.id.cl_content;
      ExpandLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(R.id.cl_title);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_two;
      RecyclerView recyclerviewTwo = rootView.findViewById(R.id.recyclerview_two);
      if (recyclerviewTwo == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = rootView.findViewById(R.id.tv_inventory);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when all five children were found.
      return new ItemFindPadrtsOneBinding((ConstraintLayout) rootView, clContent, clTitle,
          recyclerviewTwo, tvInventory, tvName);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
