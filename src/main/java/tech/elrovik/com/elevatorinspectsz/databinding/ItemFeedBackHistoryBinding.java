/*
 * Binds the item_feed_back_history layout to fifteen typed fields under a LinearLayout root: an
 * ExpandLayout, a ConstraintLayout, two plain Views, a LinearLayout, two RecyclerViews and eight
 * TextViews. llContent is not searched for: bind takes the root itself for it, so llContent and
 * getRoot return the same object. inflate feeds bind, and bind feeds the private constructor. Any
 * absent child ends in a NullPointerException naming its id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ExpandLayout;

public final class ItemFeedBackHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExpandLayout, so the view under cl_content must be that class or a subclass for the
   * lookup cast to pass.
   */
  @NonNull
  public final ExpandLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * line1 holds the view with id line_1, and line11 holds the one with id line1; match them by the
   * lookups in bind, not by name.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line11;

  /**
   * The same object as rootView, assigned from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerViewBack;

  @NonNull
  public final RecyclerView recyclerViewMe;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvFeedBackContent;

  @NonNull
  public final TextView tvFeedBackName;

  @NonNull
  public final TextView tvFeedBackTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvResult;

  /**
   * rootView and llContent arrive from bind as the same reference.
   */
  private ItemFeedBackHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandLayout clContent, @NonNull ConstraintLayout clTitle, @NonNull View line1,
      @NonNull View line11, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerViewBack, @NonNull RecyclerView recyclerViewMe,
      @NonNull TextView tvFeedBack, @NonNull TextView tvFeedBackContent,
      @NonNull TextView tvFeedBackName, @NonNull TextView tvFeedBackTime,
      @NonNull TextView tvReply, @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTime,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.line1 = line1;
    this.line11 = line11;
    this.llContent = llContent;
    this.recyclerViewBack = recyclerViewBack;
    this.recyclerViewMe = recyclerViewMe;
    this.tvFeedBack = tvFeedBack;
    this.tvFeedBackContent = tvFeedBackContent;
    this.tvFeedBackName = tvFeedBackName;
    this.tvFeedBackTime = tvFeedBackTime;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test passes for any non-null inflater. Attach is always false, so bind
    // receives the layout root rather than parent.
    View root = (inflater instanceof LayoutInflater)?XMLParseInstrumentation.inflate((LayoutInflater)(inflater), R.layout.item_feed_back_history, parent, false):inflater.inflate(R.layout.item_feed_back_history, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow field order, and llContent is taken from the root in its slot rather than
    // searched.
    missingId: {
      id = R.id.cl_content;
      ExpandLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      // The root is cast here, mid-sequence. A root that is not a LinearLayout therefore throws
      // ClassCastException before recycler_view_back and the later ids are checked, and a missing
      // view among those is never reported.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.recycler_view_back;
      RecyclerView recyclerViewBack = rootView.findViewById(id);
      if (recyclerViewBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_me;
      RecyclerView recyclerViewMe = rootView.findViewById(id);
      if (recyclerViewMe == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_content;
      TextView tvFeedBackContent = rootView.findViewById(id);
      if (tvFeedBackContent == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_name;
      TextView tvFeedBackName = rootView.findViewById(id);
      if (tvFeedBackName == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_time;
      TextView tvFeedBackTime = rootView.findViewById(id);
      if (tvFeedBackTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast is repeated for the rootView argument; it cannot fail here because the same cast
      // on the same object already succeeded above.
      return new ItemFeedBackHistoryBinding((LinearLayout) rootView, clContent, clTitle, line1,
          line11, llContent, recyclerViewBack, recyclerViewMe, tvFeedBack, tvFeedBackContent,
          tvFeedBackName, tvFeedBackTime, tvReply, tvReplyContent, tvReplyTime, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
