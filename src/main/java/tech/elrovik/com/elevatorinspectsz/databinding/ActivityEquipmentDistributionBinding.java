/*
 * Gives typed access to the fifteen required child views of the activity_equipment_distribution
 * layout, whose top view is a CoordinatorLayout. Either inflate overload builds the tree,
 * optionally adds it to a parent, then calls bind. bind looks up the map view, the two buttons,
 * the image views, the list and the text views in a fixed order. It throws on the first one that
 * is missing, so a returned binding never holds a null field.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.CircleImageView;

public final class ActivityEquipmentDistributionBinding implements ViewBinding {
  /**
   * Declared as CoordinatorLayout, matching the cast in bind. getRoot returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final Button btnNavigation;

  /**
   * Typed with the app's own CircleImageView class. The view at this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CircleImageView headPortrait;

  @NonNull
  public final ImageView ivPhoneNumber;

  @NonNull
  public final ListView lvLocationNearby;

  @NonNull
  public final TextView maintenanceDwnbbhTxt;

  @NonNull
  public final TextView maintenanceItemAddressTxt;

  @NonNull
  public final TextView maintenanceItemCompanyNameTxt;

  @NonNull
  public final TextView maintenanceItemNameTxt;

  @NonNull
  public final TextView maintenanceNumberTxt;

  @NonNull
  public final Button request;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvMaintenanceUnit;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSendPeopleName;

  /**
   * Private, so only bind creates instances, and only after all fifteen lookups succeed. The
   * arguments are stored unchanged.
   */
  private ActivityEquipmentDistributionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView bmapView, @NonNull Button btnNavigation, @NonNull CircleImageView headPortrait,
      @NonNull ImageView ivPhoneNumber, @NonNull ListView lvLocationNearby,
      @NonNull TextView maintenanceDwnbbhTxt, @NonNull TextView maintenanceItemAddressTxt,
      @NonNull TextView maintenanceItemCompanyNameTxt, @NonNull TextView maintenanceItemNameTxt,
      @NonNull TextView maintenanceNumberTxt, @NonNull Button request, @NonNull TextView tvIdNo,
      @NonNull TextView tvMaintenanceUnit, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSendPeopleName) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnNavigation = btnNavigation;
    this.headPortrait = headPortrait;
    this.ivPhoneNumber = ivPhoneNumber;
    this.lvLocationNearby = lvLocationNearby;
    this.maintenanceDwnbbhTxt = maintenanceDwnbbhTxt;
    this.maintenanceItemAddressTxt = maintenanceItemAddressTxt;
    this.maintenanceItemCompanyNameTxt = maintenanceItemCompanyNameTxt;
    this.maintenanceItemNameTxt = maintenanceItemNameTxt;
    this.maintenanceNumberTxt = maintenanceNumberTxt;
    this.request = request;
    this.tvIdNo = tvIdNo;
    this.tvMaintenanceUnit = tvMaintenanceUnit;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSendPeopleName = tvSendPeopleName;
  }

  /**
   * Returns the CoordinatorLayout given to bind, narrowing the ViewBinding return type so no cast
   * is needed.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller receives a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      // Passing false keeps root as the layout's own top view rather than the parent. bind relies
      // on this when it casts root to CoordinatorLayout.
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_equipment_distribution, parent, false);
    } else {
      root = inflater.inflate(R.layout.activity_equipment_distribution, parent, false);
    }

    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException. The view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentDistributionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block lets the
    // error path name exactly the view that was not found.
    missingId: {
      id = R.id.bmapView;
      // findViewById takes its result type from the variable. A view at this ID of an unrelated
      // class throws ClassCastException here instead of being reported as missing.
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      Button btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      CircleImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.iv_phone_number;
      ImageView ivPhoneNumber = rootView.findViewById(id);
      if (ivPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lv_location_nearby;
      ListView lvLocationNearby = rootView.findViewById(id);
      if (lvLocationNearby == null) {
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

      id = R.id.maintenance_number_txt;
      TextView maintenanceNumberTxt = rootView.findViewById(id);
      if (maintenanceNumberTxt == null) {
        break missingId;
      }

      id = R.id.request;
      Button request = rootView.findViewById(id);
      if (request == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = rootView.findViewById(id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_unit;
      TextView tvMaintenanceUnit = rootView.findViewById(id);
      if (tvMaintenanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_people_name;
      TextView tvSendPeopleName = rootView.findViewById(id);
      if (tvSendPeopleName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. The cast throws ClassCastException if
      // the top view is not a CoordinatorLayout.
      return new ActivityEquipmentDistributionBinding((CoordinatorLayout) rootView, bmapView,
          btnNavigation, headPortrait, ivPhoneNumber, lvLocationNearby, maintenanceDwnbbhTxt,
          maintenanceItemAddressTxt, maintenanceItemCompanyNameTxt, maintenanceItemNameTxt,
          maintenanceNumberTxt, request, tvIdNo, tvMaintenanceUnit, tvPhoneNumber,
          tvSendPeopleName);
    }
    // For example, if tv_phone_number is absent, the message ends with
    // tech.elrovik.com.elevatorinspectsz:id/tv_phone_number. Only the first missing view is
    // reported, and later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
