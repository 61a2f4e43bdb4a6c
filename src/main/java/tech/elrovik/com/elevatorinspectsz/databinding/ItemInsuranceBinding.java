/*
 * Binds the item_insurance layout, a RelativeLayout root with four TextViews. The inflate
 * overloads inflate the layout detached, attach it only on request, and pass the root to bind.
 * bind finds each TextView by ID in a fixed order and returns a binding only when all four exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemInsuranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClaimsPhone;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvInsurancePolicyNo;

  @NonNull
  public final TextView tvInsuranceTimeLimit;

  private ItemInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClaimsPhone, @NonNull TextView tvCompanyName,
      @NonNull TextView tvInsurancePolicyNo, @NonNull TextView tvInsuranceTimeLimit) {
    this.rootView = rootView;
    this.tvClaimsPhone = tvClaimsPhone;
    this.tvCompanyName = tvCompanyName;
    this.tvInsurancePolicyNo = tvInsurancePolicyNo;
    this.tvInsuranceTimeLimit = tvInsuranceTimeLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching turned off, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
        root =  inflater.inflate(R.layout.item_insurance, parent, false);
    }else {
        // Inflation never attaches at this point. The addView below is the single place where the
        // root joins parent.
        root =    XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_insurance, parent, false);
    }
    // parent is nullable in general but must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the failed ID. For
    // example, if tv_insurance_policy_no is absent, the first two lookups pass, id holds
    // R.id.tv_insurance_policy_no, and tv_insurance_time_limit is not searched.
    missingId: {
      id = R.id.tv_claims_phone;
      TextView tvClaimsPhone = rootView.findViewById(R.id.tv_claims_phone);
      if (tvClaimsPhone == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(R.id.tv_company_name);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_policy_no;
      TextView tvInsurancePolicyNo = rootView.findViewById(R.id.tv_insurance_policy_no);
      if (tvInsurancePolicyNo == null) {
        break missingId;
      }

      id = R.id.tv_insurance_time_limit;
      TextView tvInsuranceTimeLimit = rootView.findViewById(R.id.tv_insurance_time_limit);
      if (tvInsuranceTimeLimit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other type throws
      // ClassCastException after all lookups have succeeded.
      return new ItemInsuranceBinding((RelativeLayout) rootView, tvClaimsPhone, tvCompanyName,
          tvInsurancePolicyNo, tvInsuranceTimeLimit);
    }
    // getResourceName gives the readable resource name for the ID held at the break, which feeds
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
