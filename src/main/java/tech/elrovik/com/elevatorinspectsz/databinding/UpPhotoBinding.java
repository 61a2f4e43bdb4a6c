/*
 * Gives typed access to the views of the up_photo layout: a button, three RecyclerViews, seven
 * TextViews and a nested binding for the title header. Both inflate overloads build the view tree
 * and end in bind, which also works on a tree inflated elsewhere. bind finds each required view by
 * id in a fixed order and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class UpPhotoBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUp;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * Nested binding for the included header rather than the header view itself.
   */
  @NonNull
  public final Headlayout2Binding title;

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

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private UpPhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnUp,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull Headlayout2Binding title,
      @NonNull TextView tvUpPicture11, @NonNull TextView tvUpPicture12,
      @NonNull TextView tvUpPicture13, @NonNull TextView tvUpPicture21,
      @NonNull TextView tvUpPicture22, @NonNull TextView tvUpPicture31,
      @NonNull TextView tvUpPicture32) {
    this.rootView = rootView;
    this.btnUp = btnUp;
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
  public static UpPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // For any non-null inflater the instanceof test holds, so inflation goes through
    // XMLParseInstrumentation.inflate with attachment off; attaching is done separately below.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.up_photo,parent,false):inflater.inflate(R.layout.up_photo, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; bind
    // still gets the inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id at the first
    // missing view and skips later lookups; if only recycler_view_2 is absent, id holds
    // R.id.recycler_view_2 on exit.
    missingId: {
      id = R.id.btn_up;
      Button btnUp = rootView.findViewById(id);
      if (btnUp == null) {
        break missingId;
      }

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
      // The title is found as a plain View and handed to Headlayout2Binding.bind to bind the
      // included header's own children.
      Headlayout2Binding binding_title = Headlayout2Binding.bind(title);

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

      // Reached only when all twelve lookups succeeded, so no argument is null.
      return new UpPhotoBinding((LinearLayout) rootView, btnUp, recyclerView1, recyclerView2,
          recyclerView3, binding_title, tvUpPicture11, tvUpPicture12, tvUpPicture13, tvUpPicture21,
          tvUpPicture22, tvUpPicture31, tvUpPicture32);
    }
    // Turns the failing numeric id into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
