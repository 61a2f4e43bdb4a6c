/*
 * Turns the toolbar_failure_report_wy layout, or a view already inflated from it, into an object
 * holding its LinearLayout root, four radio buttons, a radio group and a LinViewPager. inflate
 * creates the view and passes it to bind, which casts the root first, then resolves six ids one
 * after another and builds the instance through the private constructor only once all six are
 * found. A missing id ends binding with a NullPointerException naming it. The root is stored both
 * as the private rootView and as the public mainLayout, so both fields refer to the same view.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

public final class ToolbarFailureReportWyBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root by a cast in bind and never found by id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RadioButton rbFailureReportBasic;

  @NonNull
  public final RadioButton rbFailureReportContent;

  @NonNull
  public final RadioButton rbFailureReportPart;

  @NonNull
  public final RadioButton rbManagerTable;

  @NonNull
  public final RadioGroup topGroup;

  @NonNull
  public final LinViewPager viewPager;

  private ToolbarFailureReportWyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RadioButton rbFailureReportBasic,
      @NonNull RadioButton rbFailureReportContent, @NonNull RadioButton rbFailureReportPart,
      @NonNull RadioButton rbManagerTable, @NonNull RadioGroup topGroup,
      @NonNull LinViewPager viewPager) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rbFailureReportBasic = rbFailureReportBasic;
    this.rbFailureReportContent = rbFailureReportContent;
    this.rbFailureReportPart = rbFailureReportPart;
    this.rbManagerTable = rbManagerTable;
    this.topGroup = topGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFailureReportWyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFailureReportWyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The layout is inflated detached; attaching happens below only when asked, and parent must be
    // non-null in that case.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.toolbar_failure_report_wy, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.toolbar_failure_report_wy, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching comes first, a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ToolbarFailureReportWyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id check, so a root of another type throws ClassCastException
      // before any missing-view check.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rb_failure_report_basic;
      // The lookup covers the root's whole subtree, so views nested inside top_group are found
      // too.
      RadioButton rbFailureReportBasic = rootView.findViewById(id);
      if (rbFailureReportBasic == null) {
        break missingId;
      }

      id = R.id.rb_failure_report_content;
      RadioButton rbFailureReportContent = rootView.findViewById(id);
      if (rbFailureReportContent == null) {
        break missingId;
      }

      id = R.id.rb_failure_report_part;
      RadioButton rbFailureReportPart = rootView.findViewById(id);
      if (rbFailureReportPart == null) {
        break missingId;
      }

      id = R.id.rb_manager_table;
      RadioButton rbManagerTable = rootView.findViewById(id);
      if (rbManagerTable == null) {
        break missingId;
      }

      // For example, if the four radio buttons resolve but top_group does not, the block is left
      // with id equal to R.id.top_group.
      id = R.id.top_group;
      RadioGroup topGroup = rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      // The final required view; only after it is found does the constructor run.
      id = R.id.viewPager;
      LinViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root object is passed for rootView and for mainLayout.
      return new ToolbarFailureReportWyBinding((LinearLayout) rootView, mainLayout,
          rbFailureReportBasic, rbFailureReportContent, rbFailureReportPart, rbManagerTable,
          topGroup, viewPager);
    }
    // id still holds the value from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
