/*
 * Gives typed access to the upload button and the RecyclerView of R.layout.activity_up_picture,
 * whose root is a LinearLayout. inflate creates the view tree and hands its root to bind. bind can
 * also be called alone on a root inflated elsewhere, and it either returns a fully populated
 * binding or throws.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityUpPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUp;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUpPictureBinding(@NonNull LinearLayout rootView, @NonNull Button btnUp,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnUp = btnUp;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
      // A non-null inflater always passes this check, so the XMLParseInstrumentation path is the
      // one taken. Passing false keeps the inflater from attaching the view, which leaves that to
      // the step below.
      if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.activity_up_picture, parent, false);
      } else {
        root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_up_picture, parent, false);
      }
    
    // Adding the root here, rather than through the inflater, keeps root pointing at the layout
    // itself. A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpPictureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_up, then recycler_view. Whichever is null first leaves its
    // ID in id, which the code after this block turns into the exception message.
    missingId: {
      id = R.id.btn_up;
      Button btnUp = rootView.findViewById(id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. A different root type raises a
      // ClassCastException here.
      return new ActivityUpPictureBinding((LinearLayout) rootView, btnUp, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
