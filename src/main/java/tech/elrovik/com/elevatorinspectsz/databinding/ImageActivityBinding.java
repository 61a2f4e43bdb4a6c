/*
 * Wraps the image_activity layout: a RelativeLayout root holding one ZoomImageView with id
 * my_image. Both inflate overloads inflate the layout detached, attach it to the parent if asked,
 * and hand it to bind. bind throws if my_image is absent.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ZoomImageView;

public final class ImageActivityBinding implements ViewBinding {
  /**
   * The root and myImage are separate views here, since myImage is found by id beneath or at the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomImageView myImage;

  private ImageActivityBinding(@NonNull RelativeLayout rootView, @NonNull ZoomImageView myImage) {
    this.rootView = rootView;
    this.myImage = myImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is routed through the Welvilio monitoring hook.
    View root;
    // For any non-null inflater this test is false, because of its declared type, so inflation
    // goes through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.image_activity, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.image_activity,
          parent, false);
    }
    // parent must be non-null when attachToParent is true. Attaching here, after inflating
    // detached, keeps root as the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.my_image;
      // The generic findViewById result is cast to ZoomImageView on assignment. A view with id
      // my_image of another type throws ClassCastException here.
      ZoomImageView myImage = rootView.findViewById(id);
      if (myImage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ImageActivityBinding((RelativeLayout) rootView, myImage);
    }
    // my_image is the only id looked up, so whenever this line runs the message names my_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
