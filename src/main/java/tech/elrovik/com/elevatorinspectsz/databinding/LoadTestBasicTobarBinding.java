/*
 * Binds load_test_basic_tobar, whose root must be a LinearLayout, to typed fields for five
 * RadioButtons, a RadioGroup, a CardView and a LinViewPager. inflate builds the tree, optionally
 * adds it to a parent, and passes it to bind. bind looks each view up by id and throws a
 * NullPointerException naming the first one it cannot find. The root is exposed twice, through
 * getRoot() and through mainLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

public final class LoadTestBasicTobarBinding implements ViewBinding {
  /**
   * The root view of the binding - this LinearLayout is, as the name
   * implies, the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up an id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RadioButton rbBalanceCoefficient;

  @NonNull
  public final RadioButton rbBasicSituation;

  @NonNull
  public final RadioButton rbInspectionConclusion;

  @NonNull
  public final RadioButton rbManagerTab;

  @NonNull
  public final RadioButton rbTestProject;

  /**
   * Found by the id top_group; bind does not check which views sit inside it.
   */
  @NonNull
  public final RadioGroup topGroup;

  @NonNull
  public final CardView tvTop;

  /**
   * LinViewPager from the app's view package; a view of another class at the id viewPager makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinViewPager viewPager;

  /**
   * Called only from bind, after all eight lookups returned a view, so no argument is null.
   */
  private LoadTestBasicTobarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RadioButton rbBalanceCoefficient,
      @NonNull RadioButton rbBasicSituation, @NonNull RadioButton rbInspectionConclusion,
      @NonNull RadioButton rbManagerTab, @NonNull RadioButton rbTestProject,
      @NonNull RadioGroup topGroup, @NonNull CardView tvTop, @NonNull LinViewPager viewPager) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rbBalanceCoefficient = rbBalanceCoefficient;
    this.rbBasicSituation = rbBasicSituation;
    this.rbInspectionConclusion = rbInspectionConclusion;
    this.rbManagerTab = rbManagerTab;
    this.rbTestProject = rbTestProject;
    this.topGroup = topGroup;
    this.tvTop = tvTop;
    this.viewPager = viewPager;
  }

  /**
   * Use {@link #getRoot()} as a type-safe return value for {@link View#getRootView}.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadTestBasicTobarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The entry-point method into a binding for an inflated view.
   *
   * <p>The preferred entry-point to inflating bindings is the {@link #inflate(LayoutInflater)}. This
   * method is provided for integration within pre-existing view or binding hierarchies.
   *
   * <p><strong>Note:</strong> The root element in the layout must be a {@link LinearLayout}.
   */
  @NonNull
  public static LoadTestBasicTobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof  LayoutInflater)){
      root = inflater.inflate(R.layout.load_test_basic_tobar, parent, false);
    }else{
      // Delegates inflation to XMLParseInstrumentation.inflate with the layout id and parent and
      // casts the result to View; attachment is passed as false.
      root = (View) XMLParseInstrumentation.inflate((LayoutInflater)inflater,R.layout.load_test_basic_tobar, parent, false);
    }
    // Attaches separately so that bind receives the layout's own root and not the parent. A true
    // flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadTestBasicTobarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every id is present, and the later cast of the same object at
    // the constructor call cannot fail.
    LinearLayout mainLayout = (LinearLayout) rootView;

    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If rb_manager_tab and viewPager are
      // both absent, only rb_manager_tab is reported.
      id = R.id.rb_balance_coefficient;
      RadioButton rbBalanceCoefficient = rootView.findViewById(id);
      if (rbBalanceCoefficient == null) {
        break missingId;
      }

      id = R.id.rb_basic_situation;
      RadioButton rbBasicSituation = rootView.findViewById(id);
      if (rbBasicSituation == null) {
        break missingId;
      }

      id = R.id.rb_inspection_conclusion;
      RadioButton rbInspectionConclusion = rootView.findViewById(id);
      if (rbInspectionConclusion == null) {
        break missingId;
      }

      id = R.id.rb_manager_tab;
      RadioButton rbManagerTab = rootView.findViewById(id);
      if (rbManagerTab == null) {
        break missingId;
      }

      id = R.id.rb_test_project;
      RadioButton rbTestProject = rootView.findViewById(id);
      if (rbTestProject == null) {
        break missingId;
      }

      id = R.id.top_group;
      RadioGroup topGroup = rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.tv_top;
      CardView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LinViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LoadTestBasicTobarBinding((LinearLayout) rootView, mainLayout, rbBalanceCoefficient,
          rbBasicSituation, rbInspectionConclusion, rbManagerTab, rbTestProject, topGroup, tvTop,
          viewPager);
    }
    // getResourceName gives the full name, such as
    // tech.elrovik.com.elevatorinspectsz:id/rb_manager_tab, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
