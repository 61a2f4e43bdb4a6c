/*
 * Binds R.layout.adapter_sort, which holds an ImageView, a plain View named lineView and a name
 * TextView under a LinearLayout root. inflate builds the tree and delegates to bind. bind checks
 * the three children in order and throws at the first missing one. Passing a parent to inflate
 * with attachToParent false lets the inflater take layout parameters from that parent without
 * adding the view to it.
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

public final class AdapterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Typed as View, so bind accepts any widget class that carries the line_view ID.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView name;

  private AdapterSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull View lineView, @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.lineView = lineView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
      // For a non-null inflater this test holds, so XMLParseInstrumentation.inflate builds the
      // view, without attaching it.
      if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.adapter_sort, parent, false);
      } else {
        root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.adapter_sort, parent, false);
      }
    
    // The root is added to parent only on request. This keeps bind's argument the layout root, and
    // it needs a non-null parent when the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSortBinding bind(@NonNull View rootView) {
    int id;
    // The order is img, line_view, then name. For example, if img is present and line_view is
    // missing, the message names line_view and name is never checked.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws a ClassCastException.
      return new AdapterSortBinding((LinearLayout) rootView, img, lineView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
