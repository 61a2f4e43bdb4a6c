/*
 * Wraps the item_emeigency_rescue layout so callers get its card root and thirteen child views as
 * typed fields instead of looking each one up. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds every child by id and only then calls the private constructor, so a
 * binding exists only when all thirteen views were found. A missing view ends bind with a
 * NullPointerException naming the id, and a root that is not a CardView fails the final cast.
 * getRoot hands back the same root that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemEmeigencyRescueBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; it is
   * the very view that was passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnMaterial;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMaintName;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRegistrationCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWorkOrderNumber;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field set here holds a
   * non-null view from the root's tree.
   */
  private ItemEmeigencyRescueBinding(@NonNull CardView rootView, @NonNull Button btnMaterial,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull TextView tvAddress, @NonNull TextView tvMaintName,
      @NonNull TextView tvMaterial, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvRegistrationCode, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvWorkOrderNumber) {
    this.rootView = rootView;
    this.btnMaterial = btnMaterial;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tvAddress = tvAddress;
    this.tvMaintName = tvMaintName;
    this.tvMaterial = tvMaterial;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRegistrationCode = tvRegistrationCode;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWorkOrderNumber = tvWorkOrderNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmeigencyRescueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_ attributes have no container to build params
    // from, so the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmeigencyRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test is true for any non-null inflater, so inflation goes through
    // XMLParseInstrumentation.inflate. Attach is passed as false so that the returned view is the
    // layout root itself rather than parent, which is what bind needs.
    View root = (inflater instanceof LayoutInflater)?XMLParseInstrumentation.inflate((LayoutInflater)(inflater), R.layout.item_emeigency_rescue, parent, false):inflater.inflate(R.layout.item_emeigency_rescue, parent, false);
    // Attaching is done by hand here instead; with attachToParent true the parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmeigencyRescueBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block with id still set and skips the return, so
    // reaching the code after it means one view was absent. findViewById also checks the root
    // itself, so a root carrying the id counts as found.
    missingId: {
      id = R.id.btn_material;
      Button btnMaterial = rootView.findViewById(id);
      if (btnMaterial == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_maint_name;
      TextView tvMaintName = rootView.findViewById(id);
      if (tvMaintName == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_registration_code;
      TextView tvRegistrationCode = rootView.findViewById(id);
      if (tvRegistrationCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_work_order_number;
      TextView tvWorkOrderNumber = rootView.findViewById(id);
      if (tvWorkOrderNumber == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemEmeigencyRescueBinding((CardView) rootView, btnMaterial, ll1, ll2, ll3, ll4,
          tvAddress, tvMaintName, tvMaterial, tvOrderStatus, tvRegistrationCode, tvTime, tvType,
          tvWorkOrderNumber);
    }
    // id still holds the lookup that failed, giving a name such as
    // "tech.elrovik.com.elevatorinspectsz:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
