/*
 * Binds the custom_tab layout, a LinearLayout root with a single TextView, so callers reach the
 * text view as a field rather than by ID. inflate creates the views and calls bind, and bind
 * accepts any root that contains tabTextView.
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabTextView;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.custom_tab, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // The lookup searches rootView and its descendants. A null result stops here with a
    // NullPointerException naming tabTextView.
    TextView tabTextView = rootView.findViewById(R.id.tabTextView);
    if (tabTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tabTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout. Otherwise ClassCastException is thrown,
    // even after the child lookup succeeded.
    return new CustomTabBinding((LinearLayout) rootView, tabTextView);
  }
}
