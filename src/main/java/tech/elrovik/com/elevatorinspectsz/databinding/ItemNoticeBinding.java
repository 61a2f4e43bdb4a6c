/*
 * Wraps an item_notice layout rooted in a RelativeLayout and exposes its time and title TextViews.
 * inflate creates the views and passes the root to bind. bind looks up both children and builds
 * the object, or throws naming tv_time or tv_title, whichever is missing first.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Both branches inflate with attach set to false, so bind always receives the layout's own
    // root; attaching happens below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_notice, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_notice, parent, false);
    }
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a RelativeLayout, otherwise a
      // ClassCastException is thrown.
      return new ItemNoticeBinding((RelativeLayout) rootView, tvTime, tvTitle);
    }
    // If tv_time is present but tv_title is not, id is R.id.tv_title and its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
