/*
 * Binds the item_parts_classification_one layout, a ConstraintLayout root holding a LinearLayout,
 * a TextView, an ImageView, a RecyclerView and a custom ExpandLayout. Inflation and binding run in
 * that order: inflate builds the view tree, then bind resolves the five children by id. An
 * instance exists only if all five were found, and its references never change afterwards.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ExpandLayout;

public final class ItemPartsClassificationOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the result of findViewById to this type, so the view under cl_content must be an
   * ExpandLayout; any other view type makes that assignment throw ClassCastException.
   */
  @NonNull
  public final ExpandLayout clContent;

  @NonNull
  public final ImageView imJiantou;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerviewTwo;

  @NonNull
  public final TextView tvName;

  private ItemPartsClassificationOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandLayout clContent, @NonNull ImageView imJiantou, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerviewTwo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imJiantou = imJiantou;
    this.llTitle = llTitle;
    this.recyclerviewTwo = recyclerviewTwo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartsClassificationOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent and no attaching, so the caller adds getRoot to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartsClassificationOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater is a LayoutInflater, so the else branch handles real calls, still with
    // attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_parts_classification_one, parent, false);
    }else{
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_parts_classification_one, parent, false);
    }
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartsClassificationOneBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null stops the chain; if recyclerview_two is
    // missing, three lookups succeed, tv_name is never searched, and the exception names
    // recyclerview_two.
    missingId: {
      id = R.id.cl_content;
      ExpandLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.im_jiantou;
      ImageView imJiantou = rootView.findViewById(id);
      if (imJiantou == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_two;
      RecyclerView recyclerviewTwo = rootView.findViewById(id);
      if (recyclerviewTwo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPartsClassificationOneBinding((ConstraintLayout) rootView, clContent, imJiantou,
          llTitle, recyclerviewTwo, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
