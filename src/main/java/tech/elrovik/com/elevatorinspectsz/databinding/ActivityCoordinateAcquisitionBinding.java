/*
 * Binds the coordinate-acquisition screen. inflate builds
 * R.layout.activity_coordinate_acquisition, and bind resolves eleven required views: a MapView, a
 * pin ImageView, a ListView, seven TextViews and a request button. It stores them with the
 * LinearLayout root in final fields. A caller gets either all eleven references or a
 * NullPointerException naming the first missing id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityCoordinateAcquisitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is spelled R.id.bmapView in camelCase, unlike the snake_case ids of the other views, so
   * the layout must keep that exact spelling.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView ivPin;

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

  /**
   * The field takes its name directly from the id R.id.request.
   */
  @NonNull
  public final Button request;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  /**
   * Seven parameters are TextView, so the compiler cannot catch two of them passed in swapped
   * order; bind's argument list must follow this parameter order exactly, or text would be written
   * to the wrong view.
   */
  private ActivityCoordinateAcquisitionBinding(@NonNull LinearLayout rootView,
      @NonNull MapView bmapView, @NonNull ImageView ivPin, @NonNull ListView lvLocationNearby,
      @NonNull TextView maintenanceDwnbbhTxt, @NonNull TextView maintenanceItemAddressTxt,
      @NonNull TextView maintenanceItemCompanyNameTxt, @NonNull TextView maintenanceItemNameTxt,
      @NonNull TextView maintenanceNumberTxt, @NonNull Button request,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.ivPin = ivPin;
    this.lvLocationNearby = lvLocationNearby;
    this.maintenanceDwnbbhTxt = maintenanceDwnbbhTxt;
    this.maintenanceItemAddressTxt = maintenanceItemAddressTxt;
    this.maintenanceItemCompanyNameTxt = maintenanceItemCompanyNameTxt;
    this.maintenanceItemNameTxt = maintenanceItemNameTxt;
    this.maintenanceNumberTxt = maintenanceNumberTxt;
    this.request = request;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoordinateAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot() into its window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoordinateAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater) ){
        root  = inflater.inflate(R.layout.activity_coordinate_acquisition, parent, false);
    } else {
        root  = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.activity_coordinate_acquisition, parent, false);
    }
    // Attaching is done with addView after inflation, so bind always receives the layout's own
    // root. A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoordinateAcquisitionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. The order runs from
    // bmapView to tv_distance. For example, if only tv_distance is absent, ten lookups succeed
    // before binding fails on the eleventh.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = rootView.findViewById(id);
      if (ivPin == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails with ClassCastException at this
      // cast, after all eleven lookups have passed.
      return new ActivityCoordinateAcquisitionBinding((LinearLayout) rootView, bmapView, ivPin,
          lvLocationNearby, maintenanceDwnbbhTxt, maintenanceItemAddressTxt,
          maintenanceItemCompanyNameTxt, maintenanceItemNameTxt, maintenanceNumberTxt, request,
          tvAddress, tvDistance);
    }
    // getResourceName turns the int id into a readable name, so the message shows the missing
    // view's resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
