/*
 * Binds the item_picture layout, a ConstraintLayout root around a single ImageView. inflate builds
 * the tree and hands it to bind; bind can also wrap an existing view. Construction fails unless
 * im_picture is found under the given root.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imPicture;

  private ItemPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imPicture) {
    this.rootView = rootView;
    this.imPicture = imPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the else branch through XMLParseInstrumentation.inflate;
    // both branches pass attachToRoot false so the returned view is the layout root.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_picture, parent, false);
    }else{
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_picture, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_picture;
      ImageView imPicture = rootView.findViewById(id);
      if (imPicture == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; a view with this id under a different
      // root type throws ClassCastException here.
      return new ItemPictureBinding((ConstraintLayout) rootView, imPicture);
    }
    // Converts the id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
