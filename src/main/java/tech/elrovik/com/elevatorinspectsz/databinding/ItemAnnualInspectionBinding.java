/*
 * Wraps the item_annual_inspection layout: a RelativeLayout root holding two LinearLayouts and
 * eight TextViews, all looked up by id. inflate inflates the layout detached, attaches it on
 * request, and passes it to bind. bind checks the ten ids in a fixed order and throws on the first
 * one absent. Only after all ten are found does it cast the root and build the binding.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemAnnualInspectionBinding implements ViewBinding {
  /**
   * Separate from every field below, since each of those is found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNextInspectDate;

  @NonNull
  public final LinearLayout llNextInspectType;

  @NonNull
  public final TextView tvAnnualDate;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvInspectDetail;

  @NonNull
  public final TextView tvInspectMan;

  @NonNull
  public final TextView tvInspectResult;

  @NonNull
  public final TextView tvNextInspect2Date;

  @NonNull
  public final TextView tvNextInspectDate;

  @NonNull
  public final TextView tvNextInspectTypeDate;

  /**
   * Eight TextView parameters sit next to each other here, so the compiler cannot catch two of
   * them passed in the wrong order.
   */
  private ItemAnnualInspectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNextInspectDate, @NonNull LinearLayout llNextInspectType,
      @NonNull TextView tvAnnualDate, @NonNull TextView tvCompanyName,
      @NonNull TextView tvInspectDetail, @NonNull TextView tvInspectMan,
      @NonNull TextView tvInspectResult, @NonNull TextView tvNextInspect2Date,
      @NonNull TextView tvNextInspectDate, @NonNull TextView tvNextInspectTypeDate) {
    this.rootView = rootView;
    this.llNextInspectDate = llNextInspectDate;
    this.llNextInspectType = llNextInspectType;
    this.tvAnnualDate = tvAnnualDate;
    this.tvCompanyName = tvCompanyName;
    this.tvInspectDetail = tvInspectDetail;
    this.tvInspectMan = tvInspectMan;
    this.tvInspectResult = tvInspectResult;
    this.tvNextInspect2Date = tvNextInspect2Date;
    this.tvNextInspectDate = tvNextInspectDate;
    this.tvNextInspectTypeDate = tvNextInspectTypeDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnualInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnualInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is routed through the Welvilio monitoring hook.
    View root;
    // The declared type makes this test true only for null; every non-null inflater inflates
    // through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_annual_inspection, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater,
          R.layout.item_annual_inspection, parent, false);
    }
    // Attaching here, after inflating detached, keeps root as the inflated view. parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnualInspectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ten lookups run in the order written, and the first miss ends the block. For example, a
    // layout lacking both tv_inspect_man and tv_next_inspect_date reports tv_inspect_man, because
    // it is searched sixth and tv_next_inspect_date ninth.
    missingId: {
      id = R.id.ll_next_inspect_date;
      // The result is cast to LinearLayout on assignment. A view with this id of another type
      // throws ClassCastException rather than reaching the null check.
      LinearLayout llNextInspectDate = rootView.findViewById(id);
      if (llNextInspectDate == null) {
        break missingId;
      }

      id = R.id.ll_next_inspect_type;
      LinearLayout llNextInspectType = rootView.findViewById(id);
      if (llNextInspectType == null) {
        break missingId;
      }

      id = R.id.tv_annual_date;
      TextView tvAnnualDate = rootView.findViewById(id);
      if (tvAnnualDate == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_inspect_detail;
      TextView tvInspectDetail = rootView.findViewById(id);
      if (tvInspectDetail == null) {
        break missingId;
      }

      id = R.id.tv_inspect_man;
      TextView tvInspectMan = rootView.findViewById(id);
      if (tvInspectMan == null) {
        break missingId;
      }

      id = R.id.tv_inspect_result;
      TextView tvInspectResult = rootView.findViewById(id);
      if (tvInspectResult == null) {
        break missingId;
      }

      // tv_next_inspect_2_date and tv_next_inspect_date are separate ids, each looked up and
      // stored in its own field.
      id = R.id.tv_next_inspect_2_date;
      TextView tvNextInspect2Date = rootView.findViewById(id);
      if (tvNextInspect2Date == null) {
        break missingId;
      }

      id = R.id.tv_next_inspect_date;
      TextView tvNextInspectDate = rootView.findViewById(id);
      if (tvNextInspectDate == null) {
        break missingId;
      }

      id = R.id.tv_next_inspect_type_date;
      TextView tvNextInspectTypeDate = rootView.findViewById(id);
      if (tvNextInspectTypeDate == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Reordering them would
      // still compile, because most share the TextView type, but would put the wrong view in a
      // field.
      return new ItemAnnualInspectionBinding((RelativeLayout) rootView, llNextInspectDate,
          llNextInspectType, tvAnnualDate, tvCompanyName, tvInspectDetail, tvInspectMan,
          tvInspectResult, tvNextInspect2Date, tvNextInspectDate, tvNextInspectTypeDate);
    }
    // The message names only the first id missing in the order above, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
