/*
 * Binds the item_insurance_notice layout: a RelativeLayout root holding one LinearLayout and seven
 * TextViews. Inflating goes through the inflate overloads, which inflate the layout detached,
 * attach it if requested, and then call bind on the root. bind resolves all eight children in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException with that
 * view's resource name. Only when every lookup succeeds is a binding built, so every public field
 * of a returned instance is non-null.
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

public final class ItemInsuranceNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView elevatorItemStartTimeTxt;

  @NonNull
  public final TextView elevatorNumberTxt;

  @NonNull
  public final LinearLayout timeLinearlayout;

  @NonNull
  public final TextView tvClaimsPhone;

  @NonNull
  public final TextView tvInsuranceCompanyName;

  @NonNull
  public final TextView tvInsurancePolicyNumber;

  @NonNull
  public final TextView tvInsuranceTimeLimit;

  @NonNull
  public final TextView tvRegistrationCode;

  private ItemInsuranceNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView elevatorItemStartTimeTxt, @NonNull TextView elevatorNumberTxt,
      @NonNull LinearLayout timeLinearlayout, @NonNull TextView tvClaimsPhone,
      @NonNull TextView tvInsuranceCompanyName, @NonNull TextView tvInsurancePolicyNumber,
      @NonNull TextView tvInsuranceTimeLimit, @NonNull TextView tvRegistrationCode) {
    this.rootView = rootView;
    this.elevatorItemStartTimeTxt = elevatorItemStartTimeTxt;
    this.elevatorNumberTxt = elevatorNumberTxt;
    this.timeLinearlayout = timeLinearlayout;
    this.tvClaimsPhone = tvClaimsPhone;
    this.tvInsuranceCompanyName = tvInsuranceCompanyName;
    this.tvInsurancePolicyNumber = tvInsurancePolicyNumber;
    this.tvInsuranceTimeLimit = tvInsuranceTimeLimit;
    this.tvRegistrationCode = tvRegistrationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent with no attaching, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
        root =  inflater.inflate(R.layout.item_insurance_notice, parent, false);
    }else {
        // The root is inflated without being attached, so bind always receives the standalone
        // root. The attach step below is separate and optional.
        root =    XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_insurance_notice, parent, false);
    }
    // parent must be non-null when attachToParent is true, because addView would otherwise throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is elevator_item_start_time_txt, elevator_number_txt, time_linearlayout,
    // the four insurance fields, then tv_registration_code. For example, if only tv_claims_phone
    // is missing, three lookups succeed, id is R.id.tv_claims_phone, the last four views are never
    // searched, and the message names tv_claims_phone.
    missingId: {
      id = R.id.elevator_item_start_time_txt;
      TextView elevatorItemStartTimeTxt = rootView.findViewById(R.id.elevator_item_start_time_txt);
      if (elevatorItemStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_number_txt;
      TextView elevatorNumberTxt = rootView.findViewById(R.id.elevator_number_txt);
      if (elevatorNumberTxt == null) {
        break missingId;
      }

      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = rootView.findViewById(R.id.time_linearlayout);
      if (timeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_claims_phone;
      TextView tvClaimsPhone = rootView.findViewById(R.id.tv_claims_phone);
      if (tvClaimsPhone == null) {
        break missingId;
      }

      id = R.id.tv_insurance_company_name;
      TextView tvInsuranceCompanyName = rootView.findViewById(R.id.tv_insurance_company_name);
      if (tvInsuranceCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_policy_number;
      TextView tvInsurancePolicyNumber = rootView.findViewById(R.id.tv_insurance_policy_number);
      if (tvInsurancePolicyNumber == null) {
        break missingId;
      }

      id = R.id.tv_insurance_time_limit;
      TextView tvInsuranceTimeLimit = rootView.findViewById(R.id.tv_insurance_time_limit);
      if (tvInsuranceTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_registration_code;
      TextView tvRegistrationCode = rootView.findViewById(R.id.tv_registration_code);
      if (tvRegistrationCode == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, not the lookup order. Casting the root
      // to RelativeLayout throws ClassCastException for any other root type.
      return new ItemInsuranceNoticeBinding((RelativeLayout) rootView, elevatorItemStartTimeTxt,
          elevatorNumberTxt, timeLinearlayout, tvClaimsPhone, tvInsuranceCompanyName,
          tvInsurancePolicyNumber, tvInsuranceTimeLimit, tvRegistrationCode);
    }
    // Control reaches this line only by a break, so id always names the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
