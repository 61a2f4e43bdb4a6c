/*
 * Gives typed access to the views of the elevator_basic_tobar layout: four radio buttons, their
 * group, a card and a LinViewPager. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id and builds an instance only when every lookup
 * succeeds. The root view is exposed twice, through getRoot and as mainLayout, because bind casts
 * the same view for both. Instances are immutable once built, so their fields stay valid for the
 * life of that view tree.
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

/**
 * A view binding for the {@code elevator_basic_tobar.xml} layout file.
 */
public final class ElevatorBasicTobarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RadioButton rbBasicSituation;

  @NonNull
  public final RadioButton rbManagerTable;

  @NonNull
  public final RadioButton rbProjectTable;

  @NonNull
  public final RadioButton rbRecordTable;

  @NonNull
  public final RadioGroup topGroup;

  @NonNull
  public final CardView tvTop;

  @NonNull
  public final LinViewPager viewPager;

  private ElevatorBasicTobarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RadioButton rbBasicSituation,
      @NonNull RadioButton rbManagerTable, @NonNull RadioButton rbProjectTable,
      @NonNull RadioButton rbRecordTable, @NonNull RadioGroup topGroup, @NonNull CardView tvTop,
      @NonNull LinViewPager viewPager) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rbBasicSituation = rbBasicSituation;
    this.rbManagerTable = rbManagerTable;
    this.rbProjectTable = rbProjectTable;
    this.rbRecordTable = rbRecordTable;
    this.topGroup = topGroup;
    this.tvTop = tvTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorBasicTobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorBasicTobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // An instanceof test on a null reference is false, so a non-null inflater always takes the
    // else branch and inflates through XMLParseInstrumentation.inflate.
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.elevator_basic_tobar, parent, false);
    }else {
      // false is passed so the inflater itself never attaches the root; a non-null parent still
      // lets it build layout params for the root.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.elevator_basic_tobar, parent, false);
    }
    // Attachment happens here instead, after inflation; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorBasicTobarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id requested, so a break out of this labeled block leaves the
    // failing id for the message below; lookups stop at the first miss.
    missingId: {
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rb_basic_situation;
      RadioButton rbBasicSituation = rootView.findViewById(id);
      if (rbBasicSituation == null) {
        break missingId;
      }

      id = R.id.rb_manager_table;
      RadioButton rbManagerTable = rootView.findViewById(id);
      if (rbManagerTable == null) {
        break missingId;
      }

      id = R.id.rb_project_table;
      RadioButton rbProjectTable = rootView.findViewById(id);
      if (rbProjectTable == null) {
        break missingId;
      }

      id = R.id.rb_record_table;
      RadioButton rbRecordTable = rootView.findViewById(id);
      if (rbRecordTable == null) {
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

      return new ElevatorBasicTobarBinding((LinearLayout) rootView, mainLayout, rbBasicSituation,
          rbManagerTable, rbProjectTable, rbRecordTable, topGroup, tvTop, viewPager);
    }
    // Example: if rb_project_table is absent, the two earlier radio lookups succeed, id equals
    // R.id.rb_project_table at the break, and the message ends with its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
