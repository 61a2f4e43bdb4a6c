/*
 * Binds the activity_task layout: a RadioGroup, five RadioButtons and a LinViewPager under a
 * LinearLayout root. inflate builds the view tree and hands its root to bind. bind resolves seven
 * IDs one by one and returns a holder only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first absent ID. The constructor is private, so bind is the
 * only way an instance is made.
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

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and the five buttons are stored as separate fields. The buttons are looked up from
   * the root, not from the group, so this binding does not check whether they sit inside it.
   */
  @NonNull
  public final RadioGroup footerGroup;

  @NonNull
  public final RadioButton taskEquipmentManifestBtn;

  @NonNull
  public final RadioButton taskHomeBtn;

  @NonNull
  public final RadioButton taskJianghuxuanshangBtn;

  @NonNull
  public final RadioButton taskMeBtn;

  @NonNull
  public final RadioButton taskRepairRecordsBtn;

  @NonNull
  public final LinViewPager taskViewpager;

  /**
   * Five parameters are RadioButtons. Their order must match the lookups in bind, because a swap
   * compiles but wires a listener or check state to the wrong button.
   */
  private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup footerGroup,
      @NonNull RadioButton taskEquipmentManifestBtn, @NonNull RadioButton taskHomeBtn,
      @NonNull RadioButton taskJianghuxuanshangBtn, @NonNull RadioButton taskMeBtn,
      @NonNull RadioButton taskRepairRecordsBtn, @NonNull LinViewPager taskViewpager) {
    this.rootView = rootView;
    this.footerGroup = footerGroup;
    this.taskEquipmentManifestBtn = taskEquipmentManifestBtn;
    this.taskHomeBtn = taskHomeBtn;
    this.taskJianghuxuanshangBtn = taskJianghuxuanshangBtn;
    this.taskMeBtn = taskMeBtn;
    this.taskRepairRecordsBtn = taskRepairRecordsBtn;
    this.taskViewpager = taskViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added below. Inflation itself always passes
   * false, so the returned holder's root is the layout's own top view.
   */
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
       root = inflater.inflate(R.layout.activity_task, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_task, parent, false);
    }

    // A true flag with a null parent calls addView on null, so a parent must be given whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block gives every failed lookup one exit. id keeps the last ID tried, so the
    // error names exactly the missing view.
    missingId: {
      id = R.id.footer_group;
      RadioGroup footerGroup = rootView.findViewById(id);
      if (footerGroup == null) {
        break missingId;
      }

      // This ID mixes camel case with underscores. The field name is derived from it, so renaming
      // the ID in the layout changes the field name as well.
      id = R.id.task_equipmentManifest_btn;
      RadioButton taskEquipmentManifestBtn = rootView.findViewById(id);
      if (taskEquipmentManifestBtn == null) {
        break missingId;
      }

      id = R.id.task_home_btn;
      RadioButton taskHomeBtn = rootView.findViewById(id);
      if (taskHomeBtn == null) {
        break missingId;
      }

      id = R.id.task_jianghuxuanshang_btn;
      RadioButton taskJianghuxuanshangBtn = rootView.findViewById(id);
      if (taskJianghuxuanshangBtn == null) {
        break missingId;
      }

      id = R.id.task_me_btn;
      RadioButton taskMeBtn = rootView.findViewById(id);
      if (taskMeBtn == null) {
        break missingId;
      }

      id = R.id.task_repair_records_btn;
      RadioButton taskRepairRecordsBtn = rootView.findViewById(id);
      if (taskRepairRecordsBtn == null) {
        break missingId;
      }

      // The pager is looked up last. If it and any button are missing, the button's ID is the one
      // reported.
      id = R.id.task_viewpager;
      LinViewPager taskViewpager = rootView.findViewById(id);
      if (taskViewpager == null) {
        break missingId;
      }

      // The root is cast without a check, so activity_task must have a LinearLayout as its top
      // element or this throws ClassCastException.
      return new ActivityTaskBinding((LinearLayout) rootView, footerGroup,
          taskEquipmentManifestBtn, taskHomeBtn, taskJianghuxuanshangBtn, taskMeBtn,
          taskRepairRecordsBtn, taskViewpager);
    }
    // Only a break reaches this point, so id here always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
