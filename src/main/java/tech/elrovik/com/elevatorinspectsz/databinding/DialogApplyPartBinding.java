/*
 * Provides typed fields for the dialog_apply_part layout: an EditText, TextViews with IDs
 * tv_cancel and tv_confirm, and a title TextView, all under a LinearLayout root. The inflate
 * overloads produce the view tree and pass its root to bind. bind looks up the four children in a
 * fixed order and builds the binding only if every one is present. All fields are final and
 * assigned once, so the same views are returned for the life of the instance.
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

public final class DialogApplyPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPartNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle1;

  private DialogApplyPartBinding(@NonNull LinearLayout rootView, @NonNull EditText etPartNumber,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.etPartNumber = etPartNumber;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always takes the XMLParseInstrumentation.inflate branch, since the
    // instanceof test on a LayoutInflater parameter is only false for null.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.dialog_apply_part, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_apply_part, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, or the call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyPartBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    missingId: {
      id = R.id.et_part_number;
      // The order et_part_number, tv_cancel, tv_confirm, tv_title_1 decides which ID is reported.
      // If tv_cancel and tv_title_1 are both absent, the block is left at tv_cancel and that name
      // appears in the message.
      EditText etPartNumber = rootView.findViewById(R.id.et_part_number);
      if (etPartNumber == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(R.id.tv_title_1);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new DialogApplyPartBinding((LinearLayout) rootView, etPartNumber, tvCancel, tvConfirm,
          tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
