/*
 * Wraps an inflated item_maintenance_contract view tree in an object holding its root
 * RelativeLayout and three TextViews. The inflate methods build the tree, attach it to a parent
 * only when asked, and pass the root to bind. bind finds the three children by id and throws,
 * naming the first missing id, if any is absent.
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

public final class ItemMaintenanceContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContractEndDate;

  @NonNull
  public final TextView tvContractNo;

  @NonNull
  public final TextView tvContractStartDate;

  /**
   * Private, so only bind builds an instance, and only after all three lookups return non-null.
   */
  private ItemMaintenanceContractBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContractEndDate, @NonNull TextView tvContractNo,
      @NonNull TextView tvContractStartDate) {
    this.rootView = rootView;
    this.tvContractEndDate = tvContractEndDate;
    this.tvContractNo = tvContractNo;
    this.tvContractStartDate = tvContractStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root is built without layout params from a container.
   */
  @NonNull
  public static ItemMaintenanceContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater passes this test, so the instrumentation helper inflates; attaching is
    // left to the code below, and needs a non-null parent when requested.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_maintenance_contract, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_maintenance_contract,
          parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceContractBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return, and id keeps the value set just before it; e.g.
    // a missing tv_contract_no leaves id as R.id.tv_contract_no and tv_contract_start_date is
    // never searched.
    missingId: {
      id = R.id.tv_contract_end_date;
      TextView tvContractEndDate = rootView.findViewById(R.id.tv_contract_end_date);
      if (tvContractEndDate == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      TextView tvContractNo = rootView.findViewById(R.id.tv_contract_no);
      if (tvContractNo == null) {
        break missingId;
      }

      id = R.id.tv_contract_start_date;
      TextView tvContractStartDate = rootView.findViewById(R.id.tv_contract_start_date);
      if (tvContractStartDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new ItemMaintenanceContractBinding((RelativeLayout) rootView, tvContractEndDate,
          tvContractNo, tvContractStartDate);
    }
    // Reports the resource name of the first missing id in lookup order as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
