/*
 * Binds the item_failure_report_content layout to typed fields: a LinearLayout root holding one
 * LinearLayout, two TextViews and two EditTexts. inflate builds the tree and hands its root to
 * bind. bind looks up the five children in a fixed order and constructs the binding only once all
 * are found. The first absent child ends in a NullPointerException carrying its resource name.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemFailureReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReportConten;

  @NonNull
  public final EditText tvSurveyItem;

  @NonNull
  public final EditText tvSurveySituation;

  private ItemFailureReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull TextView tvCancel, @NonNull TextView tvReportConten,
      @NonNull EditText tvSurveyItem, @NonNull EditText tvSurveySituation) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.tvCancel = tvCancel;
    this.tvReportConten = tvReportConten;
    this.tvSurveyItem = tvSurveyItem;
    this.tvSurveySituation = tvSurveySituation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFailureReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailureReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the returned view is the layout root, not parent. parent only
    // supplies layout params, and only when it is non-null.
    View root = (inflater instanceof LayoutInflater)?XMLParseInstrumentation.inflate((LayoutInflater)(inflater), R.layout.item_failure_report_content, parent, false):inflater.inflate(R.layout.item_failure_report_content, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailureReportContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // findViewById's generic result is cast to each local's declared type, so a view of another
    // class under one of these ids throws ClassCastException instead of being reported as missing.
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report_conten;
      TextView tvReportConten = rootView.findViewById(id);
      if (tvReportConten == null) {
        break missingId;
      }

      id = R.id.tv_survey_item;
      EditText tvSurveyItem = rootView.findViewById(id);
      if (tvSurveyItem == null) {
        break missingId;
      }

      id = R.id.tv_survey_situation;
      EditText tvSurveySituation = rootView.findViewById(id);
      if (tvSurveySituation == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout passes every lookup and
      // then fails here with ClassCastException.
      return new ItemFailureReportContentBinding((LinearLayout) rootView, llAdd, tvCancel,
          tvReportConten, tvSurveyItem, tvSurveySituation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
