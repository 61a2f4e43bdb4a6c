/*
 * Gives typed access to the two required children of the frag_failure_report_part_wy layout.
 * inflate inflates the layout and hands the new root to bind. bind can also be called on a view
 * inflated elsewhere, and it throws rather than returning a partly filled binding.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class FragFailureReportPartWyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ListView lvBasic;

  private FragFailureReportPartWyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull ListView lvBasic) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.lvBasic = lvBasic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFailureReportPartWyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFailureReportPartWyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // For any non-null inflater the instanceof test is true, so this negated branch is skipped and
    // the instrumentation helper inflates the layout, always with attachment off.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.frag_failure_report_part_wy, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.frag_failure_report_part_wy, parent, false);
    }

    // Attaching is done here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFailureReportPartWyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id names the first missing child, for example
    // ll_add before lv_basic.
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.lv_basic;
      ListView lvBasic = rootView.findViewById(id);
      if (lvBasic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragFailureReportPartWyBinding((LinearLayout) rootView, llAdd, lvBasic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
