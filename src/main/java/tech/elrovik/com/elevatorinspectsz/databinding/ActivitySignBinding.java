/*
 * Binds the activity_sign layout: a MapView, a button, many TextViews, two LinearLayouts and one
 * included footer. inflate produces the tree and passes its root to bind. bind resolves twenty-one
 * IDs one after another and stops at the first one that is absent. The footer is different from
 * the other views. Its view is found by ID and then handed to ElevatorBasicFooterBinding.bind, so
 * this holder keeps a nested binding object for it instead of a raw view. The constructor is
 * private, so bind is the only way to get an instance, and every field is filled.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final Button btnMaintenanceRecord;

  @NonNull
  public final TextView cetMaintenanceType1;

  @NonNull
  public final TextView cetMaintenanceType2;

  @NonNull
  public final TextView cetMaintenanceType3;

  @NonNull
  public final TextView cetMaintenanceType4;

  /**
   * This field holds a binding and not a view. Reach the footer's own children through it, and its
   * root view through its getRoot().
   */
  @NonNull
  public final ElevatorBasicFooterBinding footerLayout;

  @NonNull
  public final LinearLayout llEtMaintenanceType;

  @NonNull
  public final LinearLayout signChangePositionLayout;

  @NonNull
  public final TextView signCurrentPositionTxt;

  @NonNull
  public final TextView signDateTxt;

  @NonNull
  public final TextView signDeviceCompanyTxt;

  @NonNull
  public final TextView signDeviceNameTxt;

  @NonNull
  public final TextView signDeviceNumberTxt;

  @NonNull
  public final TextView signDevicePositionTxt;

  @NonNull
  public final TextView signDistanceTxt;

  @NonNull
  public final TextView signTimeTxt;

  @NonNull
  public final TextView signWeekTxt;

  @NonNull
  public final TextView siteFineTuning;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvPaperless;

  /**
   * Parameters follow the lookup order in bind. Many of them are TextViews, so swapping two
   * arguments would compile but wire the wrong widgets.
   */
  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull Button btnMaintenanceRecord, @NonNull TextView cetMaintenanceType1,
      @NonNull TextView cetMaintenanceType2, @NonNull TextView cetMaintenanceType3,
      @NonNull TextView cetMaintenanceType4, @NonNull ElevatorBasicFooterBinding footerLayout,
      @NonNull LinearLayout llEtMaintenanceType, @NonNull LinearLayout signChangePositionLayout,
      @NonNull TextView signCurrentPositionTxt, @NonNull TextView signDateTxt,
      @NonNull TextView signDeviceCompanyTxt, @NonNull TextView signDeviceNameTxt,
      @NonNull TextView signDeviceNumberTxt, @NonNull TextView signDevicePositionTxt,
      @NonNull TextView signDistanceTxt, @NonNull TextView signTimeTxt,
      @NonNull TextView signWeekTxt, @NonNull TextView siteFineTuning, @NonNull TextView text,
      @NonNull TextView tvPaperless) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnMaintenanceRecord = btnMaintenanceRecord;
    this.cetMaintenanceType1 = cetMaintenanceType1;
    this.cetMaintenanceType2 = cetMaintenanceType2;
    this.cetMaintenanceType3 = cetMaintenanceType3;
    this.cetMaintenanceType4 = cetMaintenanceType4;
    this.footerLayout = footerLayout;
    this.llEtMaintenanceType = llEtMaintenanceType;
    this.signChangePositionLayout = signChangePositionLayout;
    this.signCurrentPositionTxt = signCurrentPositionTxt;
    this.signDateTxt = signDateTxt;
    this.signDeviceCompanyTxt = signDeviceCompanyTxt;
    this.signDeviceNameTxt = signDeviceNameTxt;
    this.signDeviceNumberTxt = signDeviceNumberTxt;
    this.signDevicePositionTxt = signDevicePositionTxt;
    this.signDistanceTxt = signDistanceTxt;
    this.signTimeTxt = signTimeTxt;
    this.signWeekTxt = signWeekTxt;
    this.siteFineTuning = siteFineTuning;
    this.text = text;
    this.tvPaperless = tvPaperless;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout parameters during inflation, because attach is always false
   * here. The manual addView below is the only place the tree joins the parent, which keeps the
   * returned root equal to the layout's top view.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
       root = inflater.inflate(R.layout.activity_sign, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_sign, parent, false);
    }

    // attachToParent true with a null parent calls addView on null, so callers pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order, and id is overwritten before each one. When a break leaves the
    // block, id therefore names the view that failed. For example, if sign_date_txt is absent, the
    // map, button, four maintenance-type texts, footer and two layouts resolve first, and the
    // error reports sign_date_txt.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btn_maintenance_record;
      Button btnMaintenanceRecord = rootView.findViewById(id);
      if (btnMaintenanceRecord == null) {
        break missingId;
      }

      id = R.id.cet_maintenance_type_1;
      TextView cetMaintenanceType1 = rootView.findViewById(id);
      if (cetMaintenanceType1 == null) {
        break missingId;
      }

      id = R.id.cet_maintenance_type_2;
      TextView cetMaintenanceType2 = rootView.findViewById(id);
      if (cetMaintenanceType2 == null) {
        break missingId;
      }

      id = R.id.cet_maintenance_type_3;
      TextView cetMaintenanceType3 = rootView.findViewById(id);
      if (cetMaintenanceType3 == null) {
        break missingId;
      }

      id = R.id.cet_maintenance_type_4;
      TextView cetMaintenanceType4 = rootView.findViewById(id);
      if (cetMaintenanceType4 == null) {
        break missingId;
      }

      // The footer is fetched as a plain View because only its existence is checked here. Its
      // children are resolved by the nested binding on the next statement.
      id = R.id.footer_layout;
      View footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any failure it raises propagates from
      // here and is not reported by the missing-ID message of this method.
      ElevatorBasicFooterBinding binding_footerLayout = ElevatorBasicFooterBinding.bind(footerLayout);

      id = R.id.ll_et_maintenance_type;
      LinearLayout llEtMaintenanceType = rootView.findViewById(id);
      if (llEtMaintenanceType == null) {
        break missingId;
      }

      id = R.id.sign_changePosition_layout;
      LinearLayout signChangePositionLayout = rootView.findViewById(id);
      if (signChangePositionLayout == null) {
        break missingId;
      }

      id = R.id.sign_currentPosition_txt;
      TextView signCurrentPositionTxt = rootView.findViewById(id);
      if (signCurrentPositionTxt == null) {
        break missingId;
      }

      id = R.id.sign_date_txt;
      TextView signDateTxt = rootView.findViewById(id);
      if (signDateTxt == null) {
        break missingId;
      }

      id = R.id.sign_deviceCompany_txt;
      TextView signDeviceCompanyTxt = rootView.findViewById(id);
      if (signDeviceCompanyTxt == null) {
        break missingId;
      }

      id = R.id.sign_deviceName_txt;
      TextView signDeviceNameTxt = rootView.findViewById(id);
      if (signDeviceNameTxt == null) {
        break missingId;
      }

      id = R.id.sign_deviceNumber_txt;
      TextView signDeviceNumberTxt = rootView.findViewById(id);
      if (signDeviceNumberTxt == null) {
        break missingId;
      }

      id = R.id.sign_devicePosition_txt;
      TextView signDevicePositionTxt = rootView.findViewById(id);
      if (signDevicePositionTxt == null) {
        break missingId;
      }

      id = R.id.sign_distance_txt;
      TextView signDistanceTxt = rootView.findViewById(id);
      if (signDistanceTxt == null) {
        break missingId;
      }

      id = R.id.sign_time_txt;
      TextView signTimeTxt = rootView.findViewById(id);
      if (signTimeTxt == null) {
        break missingId;
      }

      id = R.id.sign_week_txt;
      TextView signWeekTxt = rootView.findViewById(id);
      if (signWeekTxt == null) {
        break missingId;
      }

      id = R.id.site_fine_tuning;
      TextView siteFineTuning = rootView.findViewById(id);
      if (siteFineTuning == null) {
        break missingId;
      }

      // The ID is literally named text. The field keeps the same name, so search for R.id.text
      // when changing the layout.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_paperless;
      TextView tvPaperless = rootView.findViewById(id);
      if (tvPaperless == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check. A layout whose top element is any other
      // type makes this throw ClassCastException after all the lookups have succeeded.
      return new ActivitySignBinding((LinearLayout) rootView, bmapView, btnMaintenanceRecord,
          cetMaintenanceType1, cetMaintenanceType2, cetMaintenanceType3, cetMaintenanceType4,
          binding_footerLayout, llEtMaintenanceType, signChangePositionLayout,
          signCurrentPositionTxt, signDateTxt, signDeviceCompanyTxt, signDeviceNameTxt,
          signDeviceNumberTxt, signDevicePositionTxt, signDistanceTxt, signTimeTxt, signWeekTxt,
          siteFineTuning, text, tvPaperless);
    }
    // This is reached only through a break, so id always holds a looked-up ID that returned null,
    // never an unassigned value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
