/*
 * Binds the item_home_entrance_vp layout, whose root is itself a RecyclerView. No child views are
 * referenced, so the binding holds only that root. inflate builds and optionally attaches the
 * view, then bind checks it for null and casts it.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemHomeEntranceVpBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemHomeEntranceVpBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEntranceVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEntranceVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
        root =  inflater.inflate(R.layout.item_home_entrance_vp, parent, false);
    }else {
        root =    XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_home_entrance_vp, parent, false);
    }
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEntranceVpBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the layout's root is the RecyclerView, there is nothing to look up. A root of any
    // other type fails this cast with ClassCastException.
    return new ItemHomeEntranceVpBinding((RecyclerView) rootView);
  }
}
