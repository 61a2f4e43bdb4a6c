/*
 * Inflates the toolbar_failure_report layout and binds its LinearLayout root, four radio buttons,
 * their radio group and a LinViewPager to final public fields. Either inflate overload feeds the
 * inflated root to bind, which casts the root, looks up six ids in a fixed order and calls the
 * private constructor only after all of them are found. The first id not found is turned into its
 * resource name in a NullPointerException. The root is stored twice, as the private rootView and
 * as the public mainLayout, so both fields point to the same object.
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

public final class ToolbarFailureReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind sets it by casting the root view itself.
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

  private ToolbarFailureReportBinding(@NonNull LinearLayout rootView,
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
  public static ToolbarFailureReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFailureReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation never attaches; the root is added below only when attachToParent is true, and then
    // parent must not be null.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.toolbar_failure_report, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.toolbar_failure_report, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ToolbarFailureReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rb_failure_report_basic;
      // findViewById searches the root and every descendant, so the radio buttons may be nested
      // inside top_group.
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

      // For example, if all four radio buttons are found but top_group is not, id equals
      // R.id.top_group when the block is left.
      id = R.id.top_group;
      RadioGroup topGroup = rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      // The last lookup; it must succeed before the constructor runs.
      id = R.id.viewPager;
      LinViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and mainLayout receive the same object.
      return new ToolbarFailureReportBinding((LinearLayout) rootView, mainLayout,
          rbFailureReportBasic, rbFailureReportContent, rbFailureReportPart, rbManagerTable,
          topGroup, viewPager);
    }
    // Reached only through a break, with id set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
