/*
 * Wraps an inflated item_maintain_score view tree in an object that holds its root CardView, four
 * LinearLayouts and seven TextViews. Both inflate methods build the tree from the layout resource,
 * attach it to a parent only on request, and pass the root to bind. bind looks up each child by id
 * in a fixed order, builds the object only when all eleven are found, and otherwise throws with
 * the resource name of the first one missing.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Final with a private constructor, so instances are made only by bind after every lookup
 * succeeds.
 */
public final class ItemMaintainScoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView tvDecisionNumber;

  @NonNull
  public final TextView tvMaintName;

  @NonNull
  public final TextView tvReviewNumber;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreFacts;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemMaintainScoreBinding(@NonNull CardView rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull TextView tvDecisionNumber, @NonNull TextView tvMaintName,
      @NonNull TextView tvReviewNumber, @NonNull TextView tvScore, @NonNull TextView tvScoreFacts,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tvDecisionNumber = tvDecisionNumber;
    this.tvMaintName = tvMaintName;
    this.tvReviewNumber = tvReviewNumber;
    this.tvScore = tvScore;
    this.tvScoreFacts = tvScoreFacts;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root typed as CardView, matching the cast made in bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemMaintainScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintainScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater is a LayoutInflater here, so the instrumentation helper does the
    // inflating; the inflater itself is never asked to attach.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_maintain_score, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_maintain_score, parent,
          false);
    }
    // Attaching is done manually, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintainScoreBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, skipping the return and falling through to
    // the error path with id still set to that lookup's id.
    missingId: {
      // Lookups run in this order, so a layout lacking both ll_3 and tv_time reports ll_3, since
      // the search stops at the first miss.
      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(R.id.ll_1);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(R.id.ll_2);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(R.id.ll_3);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(R.id.ll_4);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.tv_decision_number;
      TextView tvDecisionNumber = rootView.findViewById(R.id.tv_decision_number);
      if (tvDecisionNumber == null) {
        break missingId;
      }

      id = R.id.tv_maint_name;
      TextView tvMaintName = rootView.findViewById(R.id.tv_maint_name);
      if (tvMaintName == null) {
        break missingId;
      }

      id = R.id.tv_review_number;
      TextView tvReviewNumber = rootView.findViewById(R.id.tv_review_number);
      if (tvReviewNumber == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_facts;
      TextView tvScoreFacts = rootView.findViewById(R.id.tv_score_facts);
      if (tvScoreFacts == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Fails with ClassCastException when the inflated root is not a CardView, even when all
      // children were found.
      return new ItemMaintainScoreBinding((CardView) rootView, ll1, ll2, ll3, ll4, tvDecisionNumber,
          tvMaintName, tvReviewNumber, tvScore, tvScoreFacts, tvStatus, tvTime);
    }
    // Converts the failing int id into its resource name so the exception message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
