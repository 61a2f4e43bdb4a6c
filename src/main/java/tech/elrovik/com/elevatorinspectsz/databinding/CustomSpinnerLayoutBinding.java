/*
 * Connects the custom_spinner_layout tree, a RelativeLayout root with an ImageView and a TextView,
 * to a typed binding object. Inflation leads into bind, which looks up both children. Only when
 * both exist does it build the instance, with the root cast to RelativeLayout.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class CustomSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final TextView spinnerText;

  private CustomSpinnerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView spinnerIcon, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerIcon = spinnerIcon;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof check is true and its negation false, so
    // XMLParseInstrumentation.inflate does the work. Attaching is always deferred to the lines
    // that follow.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.custom_spinner_layout, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.custom_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    missingId: {
      // spinner_icon is checked before spinner_text, so when both are absent the message names
      // spinner_icon.
      id = R.id.spinner_icon;
      ImageView spinnerIcon = rootView.findViewById(R.id.spinner_icon);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      TextView spinnerText = rootView.findViewById(R.id.spinner_text);
      if (spinnerText == null) {
        break missingId;
      }

      return new CustomSpinnerLayoutBinding((RelativeLayout) rootView, spinnerIcon, spinnerText);
    }
    // Reached only through a break, while id still holds the ID of the view that was not found.
    // getResourceName turns that ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
