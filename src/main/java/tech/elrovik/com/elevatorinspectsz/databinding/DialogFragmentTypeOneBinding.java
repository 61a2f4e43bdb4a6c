/*
 * Gives typed access to the dialog_fragment_type_one layout. inflate creates the view tree from
 * the layout resource, and bind finds its only required child, the TextView tv_content, and stores
 * it with the LinearLayout root. Both references are final and non-null once an instance exists.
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

public final class DialogFragmentTypeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private DialogFragmentTypeOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.dialog_fragment_type_one, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.dialog_fragment_type_one, parent, false);
    }

    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTypeOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type fails
      // here with ClassCastException, even after tv_content was found.
      return new DialogFragmentTypeOneBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
