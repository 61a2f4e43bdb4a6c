/*
 * Binds the item_q_a layout: a ConstraintLayout root containing a LinearLayout and a TextView.
 * Callers inflate the layout or pass an inflated view to bind, which checks both children by id
 * before building the instance, so neither field can be null.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemQABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llQA;

  @NonNull
  public final TextView tvName;

  private ItemQABinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llQA,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llQA = llQA;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQABinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_q_a, parent, false);
    }else{
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_q_a, parent, false);
    }
    // Attaching is separate from inflation, so the inflated view is always the layout root; a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQABinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // ll_q_a is searched first, so when both views are missing the message names ll_q_a; if only
    // tv_name is missing, ll_q_a is found and id holds tv_name when the block is left.
    missingId: {
      id = R.id.ll_q_a;
      LinearLayout llQA = rootView.findViewById(id);
      if (llQA == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemQABinding((ConstraintLayout) rootView, llQA, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
