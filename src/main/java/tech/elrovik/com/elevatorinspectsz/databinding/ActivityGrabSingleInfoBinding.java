/*
 * Binds the activity_grab_single_info layout. The inflate overloads build the view tree, and bind
 * resolves eleven ids, giving one CircleImageView, one ImageView and nine TextViews, then calls
 * the private constructor. There is no nested header binding here, so every field comes from a
 * single findViewById on the root. If an id is missing, bind throws with the name of the first one
 * it fails to find, so a returned binding has all fields set.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.CircleImageView;

public final class ActivityGrabSingleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the view found at head_portrait to a CircleImageView variable, so the layout must
   * use that class there. Any other view class causes a ClassCastException during binding.
   */
  @NonNull
  public final CircleImageView headPortrait;

  @NonNull
  public final ImageView ivPhoneNumber;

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
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvMaintenanceUnit;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSendPeopleName;

  /**
   * Only bind calls this, once every one of the eleven lookups has returned a view.
   */
  private ActivityGrabSingleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headPortrait, @NonNull ImageView ivPhoneNumber,
      @NonNull TextView maintenanceDwnbbhTxt, @NonNull TextView maintenanceItemAddressTxt,
      @NonNull TextView maintenanceItemCompanyNameTxt, @NonNull TextView maintenanceItemNameTxt,
      @NonNull TextView maintenanceNumberTxt, @NonNull TextView tvIdNo,
      @NonNull TextView tvMaintenanceUnit, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSendPeopleName) {
    this.rootView = rootView;
    this.headPortrait = headPortrait;
    this.ivPhoneNumber = ivPhoneNumber;
    this.maintenanceDwnbbhTxt = maintenanceDwnbbhTxt;
    this.maintenanceItemAddressTxt = maintenanceItemAddressTxt;
    this.maintenanceItemCompanyNameTxt = maintenanceItemCompanyNameTxt;
    this.maintenanceItemNameTxt = maintenanceItemNameTxt;
    this.maintenanceNumberTxt = maintenanceNumberTxt;
    this.tvIdNo = tvIdNo;
    this.tvMaintenanceUnit = tvMaintenanceUnit;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSendPeopleName = tvSendPeopleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrabSingleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabSingleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // With the parameter declared as LayoutInflater, this test is false for any non-null inflater,
    // so the else branch inflates through XMLParseInstrumentation.inflate.
    if(!((inflater) instanceof LayoutInflater)){
            root=inflater.inflate(R.layout.activity_grab_single_info,parent,false) ;
        }else{
            root = XMLParseInstrumentation.inflate((LayoutInflater)inflater,R.layout.activity_grab_single_info,parent,false);
        }
    // Both inflation calls pass false, so attaching happens only here; parent must not be null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrabSingleInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, and the code
    // after the block turns it into the exception. Lookups stop at the first failure; for example,
    // a missing iv_phone_number is reported even if later ids are also absent.
    missingId: {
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

      // R.id values are shared across layouts, but findViewById searches only the subtree under
      // this root, so the id resolves to this layout's TextView.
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

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException even
      // though all lookups succeeded.
      return new ActivityGrabSingleInfoBinding((LinearLayout) rootView, headPortrait, ivPhoneNumber,
          maintenanceDwnbbhTxt, maintenanceItemAddressTxt, maintenanceItemCompanyNameTxt,
          maintenanceItemNameTxt, maintenanceNumberTxt, tvIdNo, tvMaintenanceUnit, tvPhoneNumber,
          tvSendPeopleName);
    }
    // Converts the int id left by the break into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
