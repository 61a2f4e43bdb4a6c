/*
 * Binds the wheel_view layout, a LinearLayout holding the app's own DatePicker and TimePicker plus
 * two TextViews. Either inflate overload inflates the layout and hands it to bind, which also
 * accepts a tree inflated elsewhere. bind requires dp_f, tp_f, tv_cancel and tv_ok in that order
 * and throws on the first one missing.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.DatePicker;
import tech.elrovik.com.elevatorinspectsz.view.wheelview.TimePicker;

public final class WheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A DatePicker from the app's wheelview package, not android.widget.DatePicker.
   */
  @NonNull
  public final DatePicker dpF;

  @NonNull
  public final TimePicker tpF;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private WheelViewBinding(@NonNull LinearLayout rootView, @NonNull DatePicker dpF,
      @NonNull TimePicker tpF, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.dpF = dpF;
    this.tpF = tpF;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always takes the XMLParseInstrumentation branch, with no attachment
    // during inflation; attachToParent true requires a non-null parent.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.wheel_view,parent,false):inflater.inflate(R.layout.wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so with dp_f and tp_f present but tv_cancel absent, the
    // break leaves id at R.id.tv_cancel and tv_ok is never searched.
    missingId: {
      id = R.id.dp_f;
      DatePicker dpF = rootView.findViewById(id);
      if (dpF == null) {
        break missingId;
      }

      id = R.id.tp_f;
      TimePicker tpF = rootView.findViewById(id);
      if (tpF == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new WheelViewBinding((LinearLayout) rootView, dpF, tpF, tvCancel, tvOk);
    }
    // Resolves the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
