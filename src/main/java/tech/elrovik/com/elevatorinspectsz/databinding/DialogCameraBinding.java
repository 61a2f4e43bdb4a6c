/*
 * Binds the dialog_camera layout, whose LinearLayout root holds a RecyclerView and three
 * TextViews. Inflating the layout leads to bind, which finds each child by ID in field order. It
 * either returns a complete binding or throws, naming the first ID it could not find. bind may
 * also be called on a view inflated elsewhere, as long as that view is a LinearLayout containing
 * all four IDs.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class DialogCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvTakePicture;

  private DialogCameraBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvPhotoAlbum,
      @NonNull TextView tvTakePicture) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvTakePicture = tvTakePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. The root is attached, if at all, by the addView
    // call below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.dialog_camera, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // recycler_view is checked first. If it is missing, no further lookups run and recycler_view
      // is named, even when tv_take_picture is also absent.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      TextView tvPhotoAlbum = rootView.findViewById(R.id.tv_photo_album);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = rootView.findViewById(R.id.tv_take_picture);
      if (tvTakePicture == null) {
        break missingId;
      }

      // Reaching this line means all four children were non-null, so no field of the binding is
      // ever null. The cast throws ClassCastException for a root that is not a LinearLayout.
      return new DialogCameraBinding((LinearLayout) rootView, recyclerView, tvCancel, tvPhotoAlbum,
          tvTakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
