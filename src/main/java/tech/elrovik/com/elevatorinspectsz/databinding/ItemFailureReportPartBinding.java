/*
 * Binds the item_failure_report_part layout to eleven typed fields under a LinearLayout root:
 * seven EditTexts, three TextViews and one LinearLayout. Callers get a binding from inflate or by
 * passing an already inflated root to bind. Either way, bind runs the eleven lookups in field
 * order, and only a complete set reaches the private constructor. The fields are final, so a
 * binding keeps referring to the views found at bind time.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemFailureReportPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven of the eleven fields, this one included, are EditText. The lookup cast means the view
   * under each of those ids must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etPeriodUnit;

  @NonNull
  public final EditText etServicePeriod;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final EditText tvAccessoriesBrand;

  @NonNull
  public final EditText tvAccessoriesModel;

  @NonNull
  public final EditText tvAccessoriesName;

  @NonNull
  public final EditText tvAccessoriesNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseAccessoriesModel;

  @NonNull
  public final EditText tvDrawingNumber;

  @NonNull
  public final TextView tvReportPart;

  /**
   * bind passes arguments by position in the same order as the fields. Swapping two parameters of
   * the same type would still compile but attach views to the wrong fields.
   */
  private ItemFailureReportPartBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPeriodUnit, @NonNull EditText etServicePeriod,
      @NonNull LinearLayout llAdd, @NonNull EditText tvAccessoriesBrand,
      @NonNull EditText tvAccessoriesModel, @NonNull EditText tvAccessoriesName,
      @NonNull EditText tvAccessoriesNumber, @NonNull TextView tvCancel,
      @NonNull TextView tvChooseAccessoriesModel, @NonNull EditText tvDrawingNumber,
      @NonNull TextView tvReportPart) {
    this.rootView = rootView;
    this.etPeriodUnit = etPeriodUnit;
    this.etServicePeriod = etServicePeriod;
    this.llAdd = llAdd;
    this.tvAccessoriesBrand = tvAccessoriesBrand;
    this.tvAccessoriesModel = tvAccessoriesModel;
    this.tvAccessoriesName = tvAccessoriesName;
    this.tvAccessoriesNumber = tvAccessoriesNumber;
    this.tvCancel = tvCancel;
    this.tvChooseAccessoriesModel = tvChooseAccessoriesModel;
    this.tvDrawingNumber = tvDrawingNumber;
    this.tvReportPart = tvReportPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFailureReportPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view stays detached, and its root layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailureReportPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof test passes for any non-null inflater. Attach is always false here, so the
    // result is the layout root that bind expects.
    View root = (inflater instanceof LayoutInflater)?XMLParseInstrumentation.inflate((LayoutInflater)(inflater), R.layout.item_failure_report_part, parent, false):inflater.inflate(R.layout.item_failure_report_part, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailureReportPartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // When several views are missing, only the first in this order is named; for example, if both
    // et_period_unit and et_service_period are absent, the message names et_period_unit.
    missingId: {
      id = R.id.et_period_unit;
      EditText etPeriodUnit = rootView.findViewById(id);
      if (etPeriodUnit == null) {
        break missingId;
      }

      id = R.id.et_service_period;
      EditText etServicePeriod = rootView.findViewById(id);
      if (etServicePeriod == null) {
        break missingId;
      }

      // ll_add is also an id in item_failure_report_content. The search covers only this root's
      // tree, so the two layouts do not interfere.
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_accessories_brand;
      EditText tvAccessoriesBrand = rootView.findViewById(id);
      if (tvAccessoriesBrand == null) {
        break missingId;
      }

      id = R.id.tv_accessories_model;
      EditText tvAccessoriesModel = rootView.findViewById(id);
      if (tvAccessoriesModel == null) {
        break missingId;
      }

      id = R.id.tv_accessories_name;
      EditText tvAccessoriesName = rootView.findViewById(id);
      if (tvAccessoriesName == null) {
        break missingId;
      }

      id = R.id.tv_accessories_number;
      EditText tvAccessoriesNumber = rootView.findViewById(id);
      if (tvAccessoriesNumber == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_accessories_model;
      TextView tvChooseAccessoriesModel = rootView.findViewById(id);
      if (tvChooseAccessoriesModel == null) {
        break missingId;
      }

      id = R.id.tv_drawing_number;
      EditText tvDrawingNumber = rootView.findViewById(id);
      if (tvDrawingNumber == null) {
        break missingId;
      }

      id = R.id.tv_report_part;
      TextView tvReportPart = rootView.findViewById(id);
      if (tvReportPart == null) {
        break missingId;
      }

      // The root cast follows all eleven lookups, so a non-LinearLayout root fails with
      // ClassCastException only when every child was found.
      return new ItemFailureReportPartBinding((LinearLayout) rootView, etPeriodUnit,
          etServicePeriod, llAdd, tvAccessoriesBrand, tvAccessoriesModel, tvAccessoriesName,
          tvAccessoriesNumber, tvCancel, tvChooseAccessoriesModel, tvDrawingNumber, tvReportPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
