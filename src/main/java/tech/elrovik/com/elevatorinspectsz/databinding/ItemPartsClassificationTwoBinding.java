/*
 * Binds the item_parts_classification_two layout, whose ConstraintLayout root holds one TextView.
 * The inflate overloads build the tree and pass it to bind, which looks up tv_two_title and fails
 * if it is absent, so an instance always carries both views.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemPartsClassificationTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTwoTitle;

  private ItemPartsClassificationTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTwoTitle) {
    this.rootView = rootView;
    this.tvTwoTitle = tvTwoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartsClassificationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartsClassificationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_parts_classification_two, parent, false);
    }else{
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_parts_classification_two, parent, false);
    }
    // Done after inflation so the inflater returns the layout root; needs a non-null parent when
    // the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartsClassificationTwoBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // With one lookup, a break here always means tv_two_title was missing, and id still holds that
    // id for the message below.
    missingId: {
      id = R.id.tv_two_title;
      TextView tvTwoTitle = rootView.findViewById(id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      return new ItemPartsClassificationTwoBinding((ConstraintLayout) rootView, tvTwoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
