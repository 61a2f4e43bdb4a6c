/*
 * Wraps the spiner_window_layout view: a LinearLayout root and one ListView found by the id
 * listview, resolved in bind and held in a final field.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class SpinerWindowLayoutBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  private SpinerWindowLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The root is never attached during inflation; it is added below only when asked, and then
    // parent must be non-null.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.spiner_window_layout, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.spiner_window_layout, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before binding, so a missing view still throws after the root has joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static SpinerWindowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listview;
      // The only lookup here; null sends control to the exception below.
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new SpinerWindowLayoutBinding((LinearLayout) rootView, listview);
    }
    // Built from the id kept from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
