/*
 * Binds the contact_list_layout tree, a RelativeLayout root holding a RecyclerView, a TextView and
 * a SideBarView from this app's view package. inflate produces the views and defers to bind. bind
 * checks all three children in a fixed order before any instance exists, so a binding never holds
 * a null field. Callers that already have the view from another source can call bind directly.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.SideBarView;

public final class ContactListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLetterShow;

  @NonNull
  public final SideBarView viewSidebar;

  private ContactListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLetterShow,
      @NonNull SideBarView viewSidebar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLetterShow = tvLetterShow;
    this.viewSidebar = viewSidebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. The inflater never attaches
    // the root itself, which leaves attachment to the explicit addView below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.contact_list_layout, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.contact_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Lookups run in field order, so only the first missing view is reported. If recycler_view
      // is present but tv_letter_show is absent, the message names tv_letter_show even when
      // view_sidebar is also missing.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_letter_show;
      TextView tvLetterShow = rootView.findViewById(R.id.tv_letter_show);
      if (tvLetterShow == null) {
        break missingId;
      }

      id = R.id.view_sidebar;
      SideBarView viewSidebar = rootView.findViewById(R.id.view_sidebar);
      if (viewSidebar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a RelativeLayout.
      return new ContactListLayoutBinding((RelativeLayout) rootView, recyclerView, tvLetterShow,
          viewSidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
