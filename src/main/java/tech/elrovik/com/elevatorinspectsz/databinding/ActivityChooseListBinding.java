/*
 * Binds the list screen's layout. inflate builds R.layout.activity_choose_list, and bind fetches a
 * card view, a recycler view and an included footer. It wraps the footer in its own
 * ElevatorBasicFooterBinding, so callers reach the footer's children through footerLayout. Missing
 * views or wrong types end in exceptions rather than a binding with gaps.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvFooterFailureReport;

  /**
   * This holds a nested binding rather than a raw View, because the footer is an included layout
   * with its own child views.
   */
  @NonNull
  public final ElevatorBasicFooterBinding footerLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvFooterFailureReport, @NonNull ElevatorBasicFooterBinding footerLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cvFooterFailureReport = cvFooterFailureReport;
    this.footerLayout = footerLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater) ){
        root  = inflater.inflate(R.layout.activity_choose_list, parent, false);
    } else {
        root  = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.activity_choose_list, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_footer_failure_report;
      CardView cvFooterFailureReport = rootView.findViewById(id);
      if (cvFooterFailureReport == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      // The footer is first fetched as a plain View, since only its presence is checked here; its
      // children are resolved by the nested bind call below.
      View footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }
      // Any exception thrown by ElevatorBasicFooterBinding.bind propagates out of this method
      // before rv_list is looked up.
      ElevatorBasicFooterBinding binding_footerLayout = ElevatorBasicFooterBinding.bind(footerLayout);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityChooseListBinding((LinearLayout) rootView, cvFooterFailureReport,
          binding_footerLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named. For example, a missing
    // cv_footer_failure_report is reported even if rv_list is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
