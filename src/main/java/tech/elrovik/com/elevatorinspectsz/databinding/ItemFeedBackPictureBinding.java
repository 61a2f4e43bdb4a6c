/*
 * Binds the item_feed_back_picture layout, two ImageViews and a TextView under a LinearLayout
 * root, to typed fields. inflate creates the tree, and bind looks up the three children. bind
 * builds the binding only when all three are present and otherwise throws a NullPointerException
 * with the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemFeedBackPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imPicture1;

  @NonNull
  public final ImageView imPictureCross1;

  @NonNull
  public final TextView tvUpStatus;

  private ItemFeedBackPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imPicture1, @NonNull ImageView imPictureCross1,
      @NonNull TextView tvUpStatus) {
    this.rootView = rootView;
    this.imPicture1 = imPicture1;
    this.imPictureCross1 = imPictureCross1;
    this.tvUpStatus = tvUpStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the returned view is the layout root that bind expects; the
    // instanceof check passes for any non-null inflater.
    View root = (inflater instanceof LayoutInflater)?XMLParseInstrumentation.inflate((LayoutInflater)(inflater), R.layout.item_feed_back_picture, parent, false):inflater.inflate(R.layout.item_feed_back_picture, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackPictureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so if both im_picture_1 and tv_up_status are absent, only
    // im_picture_1 is named.
    missingId: {
      id = R.id.im_picture_1;
      ImageView imPicture1 = rootView.findViewById(id);
      if (imPicture1 == null) {
        break missingId;
      }

      id = R.id.im_picture_cross_1;
      ImageView imPictureCross1 = rootView.findViewById(id);
      if (imPictureCross1 == null) {
        break missingId;
      }

      id = R.id.tv_up_status;
      TextView tvUpStatus = rootView.findViewById(id);
      if (tvUpStatus == null) {
        break missingId;
      }

      // The root cast is last, so a non-LinearLayout root fails with ClassCastException only after
      // all three ids were found.
      return new ItemFeedBackPictureBinding((LinearLayout) rootView, imPicture1, imPictureCross1,
          tvUpStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
