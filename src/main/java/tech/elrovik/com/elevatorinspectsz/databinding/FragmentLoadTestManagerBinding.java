/*
 * Binds fragment_load_test_manager, a LinearLayout-rooted layout, to final typed fields. The
 * layout has a ClearEditText, two EditTexts, an ImageView, two LinearLayouts and two TextViews.
 * inflate builds the view tree and hands it to bind. bind resolves every id before constructing
 * the binding and throws a NullPointerException naming the first id it cannot find.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

public final class FragmentLoadTestManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText, so the generic findViewById result in bind is cast to that class on
   * assignment. A view with this id of another class fails with ClassCastException rather than
   * being reported as missing.
   */
  @NonNull
  public final ClearEditText cetUseUnitOption;

  @NonNull
  public final EditText ctvManager;

  @NonNull
  public final EditText etOkDate;

  @NonNull
  public final ImageView ivManagerImg;

  @NonNull
  public final LinearLayout llManagerImg;

  @NonNull
  public final LinearLayout llOkDate;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvManagerImg;

  /**
   * Reached only through bind after every lookup passed its null check. It stores the references
   * unchanged.
   */
  private FragmentLoadTestManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetUseUnitOption, @NonNull EditText ctvManager,
      @NonNull EditText etOkDate, @NonNull ImageView ivManagerImg,
      @NonNull LinearLayout llManagerImg, @NonNull LinearLayout llOkDate,
      @NonNull TextView tvManager, @NonNull TextView tvManagerImg) {
    this.rootView = rootView;
    this.cetUseUnitOption = cetUseUnitOption;
    this.ctvManager = ctvManager;
    this.etOkDate = etOkDate;
    this.ivManagerImg = ivManagerImg;
    this.llManagerImg = llManagerImg;
    this.llOkDate = llOkDate;
    this.tvManager = tvManager;
    this.tvManagerImg = tvManagerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The caller is responsible for adding getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentLoadTestManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadTestManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // For any non-null inflater this instanceof test holds, so inflation runs in the else branch
    // with attach set to false.
    if(!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.fragment_load_test_manager, parent, false);
    } else{
      view = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_load_test_manager, parent, false);
    }
    // The detached view is attached here when requested. A null parent with a true flag throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentLoadTestManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Lookups follow field order, and the first null result ends the block with that id.
    missingId: {
      ClearEditText cetUseUnitOption = rootView.findViewById(R.id.cet_use_unit_option);
      if (cetUseUnitOption == null) {
        id = R.id.cet_use_unit_option;
        break missingId;
      }
      EditText ctvManager = rootView.findViewById(R.id.ctv_manager);
      if (ctvManager == null) {
        id = R.id.ctv_manager;
        break missingId;
      }
      EditText etOkDate = rootView.findViewById(R.id.et_ok_date);
      if (etOkDate == null) {
        id = R.id.et_ok_date;
        break missingId;
      }
      ImageView ivManagerImg = rootView.findViewById(R.id.iv_manager_img);
      if (ivManagerImg == null) {
        id = R.id.iv_manager_img;
        break missingId;
      }
      LinearLayout llManagerImg = rootView.findViewById(R.id.ll_manager_img);
      if (llManagerImg == null) {
        id = R.id.ll_manager_img;
        break missingId;
      }
      LinearLayout llOkDate = rootView.findViewById(R.id.ll_ok_date);
      if (llOkDate == null) {
        id = R.id.ll_ok_date;
        break missingId;
      }
      TextView tvManager = rootView.findViewById(R.id.tv_manager);
      if (tvManager == null) {
        id = R.id.tv_manager;
        break missingId;
      }
      TextView tvManagerImg = rootView.findViewById(R.id.tv_manager_img);
      if (tvManagerImg == null) {
        id = R.id.tv_manager_img;
        break missingId;
      }
      // The root is cast to LinearLayout only after all eight lookups succeeded. A root of another
      // type throws ClassCastException here.
      return new FragmentLoadTestManagerBinding((LinearLayout) rootView, cetUseUnitOption,
          ctvManager, etOkDate, ivManagerImg, llManagerImg, llOkDate, tvManager, tvManagerImg);
    }
    // Maps the missing id to its resource name so the thrown message names the view as declared in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
