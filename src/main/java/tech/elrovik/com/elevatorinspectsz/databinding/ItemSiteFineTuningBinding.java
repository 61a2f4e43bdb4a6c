/*
 * Binds the item_site_fine_tuning layout, a LinearLayout root with one ImageView and two
 * TextViews. inflate produces the view tree and passes it to bind, which finds the three children
 * by id, image first, and throws on the first one it cannot find. The instance's references never
 * change once built.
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

public final class ItemSiteFineTuningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  private ItemSiteFineTuningBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView textAddress, @NonNull TextView textName) {
    this.rootView = rootView;
    this.image = image;
    this.textAddress = textAddress;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteFineTuningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteFineTuningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes the instanceof test, so the else branch runs; attachToRoot is
    // false in both so the layout root is returned.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_site_fine_tuning, parent, false);
    }else{
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_site_fine_tuning, parent, false);
    }
    // Attaching is done manually here; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteFineTuningBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // If text_address and text_name are both missing, the block is left at text_address, so only
    // that id appears in the message.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new ItemSiteFineTuningBinding((LinearLayout) rootView, image, textAddress, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
