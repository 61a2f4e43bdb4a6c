/*
 * Holds typed references to the nine views of the item_contract_expire2 layout, one of which is a
 * custom LabeLinearView. inflate builds the view tree from that layout and hands the root to bind.
 * bind looks up each id in a fixed order and builds the binding only when all are found. Otherwise
 * the first missing id is reported by name in a NullPointerException.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.LabeLinearView;

public final class ItemContractExpire2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LabeLinearView, so a view with this id that is of another class fails the cast that
   * findViewById's generic result implies in bind.
   */
  @NonNull
  public final LabeLinearView labeLinearView;

  @NonNull
  public final LinearLayout llLastTimeMaintenance;

  @NonNull
  public final TextView maintenanceDwnbbhTxt;

  @NonNull
  public final TextView maintenanceItemAddressTxt;

  @NonNull
  public final TextView maintenanceItemCompanyNameTxt;

  @NonNull
  public final TextView maintenanceItemNameTxt;

  @NonNull
  public final TextView maintenanceLastTimeTxt;

  @NonNull
  public final TextView maintenanceNumberTxt;

  @NonNull
  public final TextView tvLastTimeMaintenance;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked for
   * null before this runs. Most arguments are TextViews, so their order must match the field order
   * exactly.
   */
  private ItemContractExpire2Binding(@NonNull LinearLayout rootView,
      @NonNull LabeLinearView labeLinearView, @NonNull LinearLayout llLastTimeMaintenance,
      @NonNull TextView maintenanceDwnbbhTxt, @NonNull TextView maintenanceItemAddressTxt,
      @NonNull TextView maintenanceItemCompanyNameTxt, @NonNull TextView maintenanceItemNameTxt,
      @NonNull TextView maintenanceLastTimeTxt, @NonNull TextView maintenanceNumberTxt,
      @NonNull TextView tvLastTimeMaintenance) {
    this.rootView = rootView;
    this.labeLinearView = labeLinearView;
    this.llLastTimeMaintenance = llLastTimeMaintenance;
    this.maintenanceDwnbbhTxt = maintenanceDwnbbhTxt;
    this.maintenanceItemAddressTxt = maintenanceItemAddressTxt;
    this.maintenanceItemCompanyNameTxt = maintenanceItemCompanyNameTxt;
    this.maintenanceItemNameTxt = maintenanceItemNameTxt;
    this.maintenanceLastTimeTxt = maintenanceLastTimeTxt;
    this.maintenanceNumberTxt = maintenanceNumberTxt;
    this.tvLastTimeMaintenance = tvLastTimeMaintenance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractExpire2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractExpire2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
root =     inflater.inflate(R.layout.item_contract_expire2, parent, false);
    }else{
    
    LayoutInflater _layoutInflater = (LayoutInflater) inflater;
    root = XMLParseInstrumentation.inflate(_layoutInflater, R.layout.item_contract_expire2, parent, false);
    }
    // Attaching comes before bind, so a bind failure leaves the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractExpire2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from labeLinearView to tv_last_time_maintenance, and the first null breaks out
    // with id set to that lookup. If both ll_last_time_maintenance and maintenance_number_txt are
    // missing, only ll_last_time_maintenance is reported.
    missingId: {
      id = R.id.labeLinearView;
      LabeLinearView labeLinearView = rootView.findViewById(id);
      if (labeLinearView == null) {
        break missingId;
      }

      id = R.id.ll_last_time_maintenance;
      LinearLayout llLastTimeMaintenance = rootView.findViewById(id);
      if (llLastTimeMaintenance == null) {
        break missingId;
      }

      id = R.id.maintenance_dwnbbh_txt;
      TextView maintenanceDwnbbhTxt = rootView.findViewById(id);
      if (maintenanceDwnbbhTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_item_address_txt;
      TextView maintenanceItemAddressTxt = rootView.findViewById(id);
      if (maintenanceItemAddressTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_item_company_name_txt;
      TextView maintenanceItemCompanyNameTxt = rootView.findViewById(id);
      if (maintenanceItemCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_item_name_txt;
      TextView maintenanceItemNameTxt = rootView.findViewById(id);
      if (maintenanceItemNameTxt == null) {
        break missingId;
      }

      // The resource entry keeps its mixed case, maintenance_lastTime_txt, while the field name is
      // maintenanceLastTimeTxt. A layout edit must keep that exact id.
      id = R.id.maintenance_lastTime_txt;
      TextView maintenanceLastTimeTxt = rootView.findViewById(id);
      if (maintenanceLastTimeTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_number_txt;
      TextView maintenanceNumberTxt = rootView.findViewById(id);
      if (maintenanceNumberTxt == null) {
        break missingId;
      }

      id = R.id.tv_last_time_maintenance;
      TextView tvLastTimeMaintenance = rootView.findViewById(id);
      if (tvLastTimeMaintenance == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout, or this
      // cast throws.
      return new ItemContractExpire2Binding((LinearLayout) rootView, labeLinearView,
          llLastTimeMaintenance, maintenanceDwnbbhTxt, maintenanceItemAddressTxt,
          maintenanceItemCompanyNameTxt, maintenanceItemNameTxt, maintenanceLastTimeTxt,
          maintenanceNumberTxt, tvLastTimeMaintenance);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
