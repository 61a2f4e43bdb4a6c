/*
 * Holds the inflated ranking screen: a LinearLayout root with a RecyclerView for the list, plus
 * text views for the champion name, champion score and own score. inflate builds the view tree
 * detached, attaches it only when asked, and passes it to bind. bind resolves the four children in
 * declaration order and either returns the binding or throws, naming the first missing id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are set once in the constructor, so a binding keeps the views found at
   * bind time; a freshly inflated tree needs a new binding from inflate or bind.
   */
  @NonNull
  public final RecyclerView rvRankingList;

  @NonNull
  public final TextView tvChampionName;

  @NonNull
  public final TextView tvChampionScore;

  @NonNull
  public final TextView tvMyScore;

  private ActivityRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRankingList, @NonNull TextView tvChampionName,
      @NonNull TextView tvChampionScore, @NonNull TextView tvMyScore) {
    this.rootView = rootView;
    this.rvRankingList = rvRankingList;
    this.tvChampionName = tvChampionName;
    this.tvChampionScore = tvChampionScore;
    this.tvMyScore = tvMyScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.activity_ranking_list, parent, false);
    } else {
      root = com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.activity_ranking_list, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Each successful lookup falls through to the next; the return inside the block is the only
    // way to skip the throw that follows it.
    missingId: {
      id = R.id.rv_ranking_list;
      RecyclerView rvRankingList = rootView.findViewById(id);
      if (rvRankingList == null) {
        break missingId;
      }

      id = R.id.tv_champion_name;
      TextView tvChampionName = rootView.findViewById(id);
      if (tvChampionName == null) {
        break missingId;
      }

      id = R.id.tv_champion_score;
      TextView tvChampionScore = rootView.findViewById(id);
      if (tvChampionScore == null) {
        break missingId;
      }

      id = R.id.tv_my_score;
      TextView tvMyScore = rootView.findViewById(id);
      if (tvMyScore == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout and happens only after
      // all four lookups succeed.
      return new ActivityRankingListBinding((LinearLayout) rootView, rvRankingList, tvChampionName,
          tvChampionScore, tvMyScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
