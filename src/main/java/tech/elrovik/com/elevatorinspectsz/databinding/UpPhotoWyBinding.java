/*
 * Binds the views of the up_photo_wy layout: three RecyclerViews, seven TextViews and a nested
 * HeadlayoutWyBinding for the title header, with no button. Callers get an instance from either
 * inflate overload, which inflates and then calls bind, or from bind directly on an existing tree.
 * bind checks the eleven required ids one after another and throws on the first one it cannot
 * find, so a returned binding always has every field set.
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

public final class UpPhotoWyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, which throws if the layout
   * root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * Holds the header's own binding, built from the view with the title id.
   */
  @NonNull
  public final HeadlayoutWyBinding title;

  @NonNull
  public final TextView tvUpPicture11;

  @NonNull
  public final TextView tvUpPicture12;

  @NonNull
  public final TextView tvUpPicture13;

  @NonNull
  public final TextView tvUpPicture21;

  @NonNull
  public final TextView tvUpPicture22;

  @NonNull
  public final TextView tvUpPicture31;

  @NonNull
  public final TextView tvUpPicture32;

  private UpPhotoWyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull HeadlayoutWyBinding title, @NonNull TextView tvUpPicture11,
      @NonNull TextView tvUpPicture12, @NonNull TextView tvUpPicture13,
      @NonNull TextView tvUpPicture21, @NonNull TextView tvUpPicture22,
      @NonNull TextView tvUpPicture31, @NonNull TextView tvUpPicture32) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.title = title;
    this.tvUpPicture11 = tvUpPicture11;
    this.tvUpPicture12 = tvUpPicture12;
    this.tvUpPicture13 = tvUpPicture13;
    this.tvUpPicture21 = tvUpPicture21;
    this.tvUpPicture22 = tvUpPicture22;
    this.tvUpPicture31 = tvUpPicture31;
    this.tvUpPicture32 = tvUpPicture32;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpPhotoWyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root unattached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpPhotoWyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null inflater the instanceof test always holds, so the XMLParseInstrumentation
    // path runs, always with attachment off.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.up_photo_wy,parent,false):inflater.inflate(R.layout.up_photo_wy, parent, false);
    // parent must be non-null here, as addView is invoked on it; the returned binding wraps the
    // inflated root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpPhotoWyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup; because id is assigned before each
    // findViewById, it then names that view, e.g. a layout lacking tv_up_picture_2_1 leaves id at
    // R.id.tv_up_picture_2_1 and never looks up the later TextViews.
    missingId: {
      id = R.id.recycler_view_1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // HeadlayoutWyBinding.bind receives the title view found above and binds the children of the
      // included header.
      HeadlayoutWyBinding binding_title = HeadlayoutWyBinding.bind(title);

      id = R.id.tv_up_picture_1_1;
      TextView tvUpPicture11 = rootView.findViewById(id);
      if (tvUpPicture11 == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_1_2;
      TextView tvUpPicture12 = rootView.findViewById(id);
      if (tvUpPicture12 == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_1_3;
      TextView tvUpPicture13 = rootView.findViewById(id);
      if (tvUpPicture13 == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_2_1;
      TextView tvUpPicture21 = rootView.findViewById(id);
      if (tvUpPicture21 == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_2_2;
      TextView tvUpPicture22 = rootView.findViewById(id);
      if (tvUpPicture22 == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_3_1;
      TextView tvUpPicture31 = rootView.findViewById(id);
      if (tvUpPicture31 == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_3_2;
      TextView tvUpPicture32 = rootView.findViewById(id);
      if (tvUpPicture32 == null) {
        break missingId;
      }

      // Only reached with all eleven references non-null.
      return new UpPhotoWyBinding((LinearLayout) rootView, recyclerView1, recyclerView2,
          recyclerView3, binding_title, tvUpPicture11, tvUpPicture12, tvUpPicture13, tvUpPicture21,
          tvUpPicture22, tvUpPicture31, tvUpPicture32);
    }
    // Looks up the resource name of the failing id so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
