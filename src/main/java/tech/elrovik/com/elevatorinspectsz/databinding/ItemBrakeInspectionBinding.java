/*
 * Binds the item_brake_inspection layout, a RelativeLayout root holding a Button, a LabeCardView,
 * two LinearLayouts, nine TextViews and a plain View, to final public fields. inflate builds the
 * tree through XMLParseInstrumentation.inflate, adds it to the parent only on request, and always
 * ends in bind; bind may also be called on a root built elsewhere. bind checks all fourteen ids in
 * declaration order and throws on the first absent one, so a built binding holds no null field.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.LabeCardView;

public final class ItemBrakeInspectionBinding implements ViewBinding {

  /**
   * getRoot hands back this view; bind supplies it by casting its argument to RelativeLayout,
   * which throws ClassCastException for any other root type.
   */
  private final RelativeLayout rootView;

  public final Button btnPDF;

  /**
   * findViewById is generic, so the view found under labelCardView is cast to LabeCardView on
   * assignment in bind and an element of another type throws ClassCastException there.
   */
  public final LabeCardView labelCardView;

  public final LinearLayout ll1;

  /**
   * Typed as LinearLayout, so the element with id rl_PDF must be a LinearLayout or a subclass for
   * bind to succeed.
   */
  public final LinearLayout rlPDF;

  public final TextView tvBrand;

  public final TextView tvConstructionPersonnel;

  public final TextView tvConstructionTime;

  public final TextView tvLadderNumber;

  public final TextView tvModel;

  public final TextView tvPaperless;

  public final TextView tvProjectName;

  public final TextView tvRegistrationCode;

  public final TextView tvState;

  /**
   * Typed as plain View, so any widget carrying the v_line id passes bind; only its presence is
   * checked.
   */
  public final View vLine;

  /**
   * Reached only from bind after all fourteen lookups returned non-null views; it copies them
   * without further checks.
   */
  private ItemBrakeInspectionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPDF,
      @NonNull LabeCardView labelCardView, @NonNull LinearLayout ll1, @NonNull LinearLayout rlPDF,
      @NonNull TextView tvBrand, @NonNull TextView tvConstructionPersonnel,
      @NonNull TextView tvConstructionTime, @NonNull TextView tvLadderNumber,
      @NonNull TextView tvModel, @NonNull TextView tvPaperless, @NonNull TextView tvProjectName,
      @NonNull TextView tvRegistrationCode, @NonNull TextView tvState, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnPDF = btnPDF;
    this.labelCardView = labelCardView;
    this.ll1 = ll1;
    this.rlPDF = rlPDF;
    this.tvBrand = tvBrand;
    this.tvConstructionPersonnel = tvConstructionPersonnel;
    this.tvConstructionTime = tvConstructionTime;
    this.tvLadderNumber = tvLadderNumber;
    this.tvModel = tvModel;
    this.tvPaperless = tvPaperless;
    this.tvProjectName = tvProjectName;
    this.tvRegistrationCode = tvRegistrationCode;
    this.tvState = tvState;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrakeInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is detached and its
    // layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrakeInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater is a LayoutInflater, so the call goes to
    // XMLParseInstrumentation.inflate with attachment always false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_brake_inspection, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_brake_inspection, parent,
          false);
    }
    // Adding the view here after inflating with the parent lets the root keep layout params built
    // for that parent; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrakeInspectionBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // btn_PDF is checked first and v_line last; when several are missing only the earliest in this
    // order is named, so supplying that one can expose the next missing id on the following call.
    missingId: {
      id = R.id.btn_PDF;
      Button btnPDF = rootView.findViewById(id);
      if (btnPDF == null) {
        break missingId;
      }

      id = R.id.labelCardView;
      LabeCardView labelCardView = rootView.findViewById(id);
      if (labelCardView == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_PDF;
      LinearLayout rlPDF = rootView.findViewById(id);
      if (rlPDF == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_construction_personnel;
      TextView tvConstructionPersonnel = rootView.findViewById(id);
      if (tvConstructionPersonnel == null) {
        break missingId;
      }

      id = R.id.tv_construction_time;
      TextView tvConstructionTime = rootView.findViewById(id);
      if (tvConstructionTime == null) {
        break missingId;
      }

      id = R.id.tv_ladder_number;
      TextView tvLadderNumber = rootView.findViewById(id);
      if (tvLadderNumber == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_paperless;
      TextView tvPaperless = rootView.findViewById(id);
      if (tvPaperless == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_registration_code;
      TextView tvRegistrationCode = rootView.findViewById(id);
      if (tvRegistrationCode == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast sits after the lookups, so a missing child is reported before a wrong root type
      // would be.
      return new ItemBrakeInspectionBinding((RelativeLayout) rootView, btnPDF, labelCardView, ll1,
          rlPDF, tvBrand, tvConstructionPersonnel, tvConstructionTime, tvLadderNumber, tvModel,
          tvPaperless, tvProjectName, tvRegistrationCode, tvState, vLine);
    }
    // getResourceName maps the int back to its package:type/entry name, so a missing tv_state
    // gives a message ending in id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
