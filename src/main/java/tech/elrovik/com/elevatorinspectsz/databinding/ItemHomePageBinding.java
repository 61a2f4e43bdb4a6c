/*
 * Binds the item_home_page layout, whose root is a BottomBarView. llItem exposes that same root
 * view under a second name, so no child lookup by ID is needed. inflate creates and optionally
 * attaches the view, and bind validates it and wraps it.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.BottomBarView;

public final class ItemHomePageBinding implements ViewBinding {
  @NonNull
  private final BottomBarView rootView;

  @NonNull
  public final BottomBarView llItem;

  private ItemHomePageBinding(@NonNull BottomBarView rootView, @NonNull BottomBarView llItem) {
    this.rootView = rootView;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public BottomBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
        root =  inflater.inflate(R.layout.item_home_page, parent, false);
    }else {
        root =    XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_home_page, parent, false);
    }
    if (attachToParent) {
      // Attaching requires a non-null parent. Otherwise addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than inside the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llItem and rootView refer to the same object, so getRoot() and llItem return one view. A
    // change made through either reference shows on both.
    BottomBarView llItem = (BottomBarView) rootView;

    return new ItemHomePageBinding((BottomBarView) rootView, llItem);
  }
}
