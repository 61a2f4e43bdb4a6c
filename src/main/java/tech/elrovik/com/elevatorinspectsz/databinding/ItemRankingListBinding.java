/*
 * Binds the item_ranking_list layout, a LinearLayout root with a custom CircleImageView and three
 * TextViews. Both inflate overloads end in bind, which resolves the four children in a fixed order
 * and throws on the first one missing, so a returned instance holds five non-null views.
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
import tech.elrovik.com.elevatorinspectsz.view.CircleImageView;

public final class ItemRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so bind needs the view under im_head to be that class; any other
   * view type makes the assignment throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvScore;

  private ItemRankingListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imHead,
      @NonNull TextView tvName, @NonNull TextView tvRanking, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.imHead = imHead;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Non-null inflaters always go to the else branch; attachToRoot is false in both branches so
    // bind receives the layout root, not the parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    }else{
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_ranking_list, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Example: if tv_score alone is missing, im_head, tv_name and tv_ranking are found, the fourth
    // check breaks out, and the message reports tv_score.
    missingId: {
      id = R.id.im_head;
      CircleImageView imHead = rootView.findViewById(id);
      if (imHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemRankingListBinding((LinearLayout) rootView, imHead, tvName, tvRanking,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
