/*
 * Binds R.layout.bottom_layout, a LinearLayout root holding the TextView tv_bottom. inflate
 * creates the tree and calls bind. bind either returns a binding with tvBottom set or throws with
 * the name of the missing ID.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottom;

  private BottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
      // A non-null inflater always passes this check, so XMLParseInstrumentation.inflate runs,
      // with attachment off.
      if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.bottom_layout, parent, false);
      } else {
        root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.bottom_layout, parent, false);
      }
    
    // Attaching after inflation keeps bind's argument the layout root. parent must not be null
    // when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup. If tv_bottom is absent, the break leaves R.id.tv_bottom in id for
    // the message.
    missingId: {
      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new BottomLayoutBinding((LinearLayout) rootView, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
