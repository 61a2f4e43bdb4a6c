/*
 * Wraps the headlayout layout, whose RelativeLayout root holds two buttons, a back image, a title,
 * add and more text views, and a QR scan image. inflate produces a detached view, attaches it only
 * on request, and passes it to bind. bind looks up each child by id in a fixed order and throws
 * naming the first one it cannot find. The head field gets no lookup of its own: it is the root
 * itself.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class HeadlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView headAddBtn;

  @NonNull
  public final ImageView headBackImg;

  @NonNull
  public final TextView headMoreBtn;

  @NonNull
  public final TextView headTitleName;

  @NonNull
  public final ImageView ivQrcodeScan;

  private HeadlayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull RelativeLayout head, @NonNull TextView headAddBtn,
      @NonNull ImageView headBackImg, @NonNull TextView headMoreBtn,
      @NonNull TextView headTitleName, @NonNull ImageView ivQrcodeScan) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.head = head;
    this.headAddBtn = headAddBtn;
    this.headBackImg = headBackImg;
    this.headMoreBtn = headMoreBtn;
    this.headTitleName = headTitleName;
    this.ivQrcodeScan = ivQrcodeScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is routed through the Welvilio monitoring hook.
    View root;
    // Since the declared type is LayoutInflater, only a null inflater fails this test; every other
    // inflater inflates through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.headlayout, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.headlayout,
          parent, false);
    }
    // Adding the view here keeps root as the inflated layout root that bind casts to
    // RelativeLayout. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On each miss, the break leaves id holding the id just searched for, so the code after the
    // block can name it. Lookups stop at the first miss.
    missingId: {
      id = R.id.btn_1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a RelativeLayout, ClassCastException is thrown
      // at this point, before the remaining children are checked.
      RelativeLayout head = (RelativeLayout) rootView;

      id = R.id.head_add_btn;
      TextView headAddBtn = rootView.findViewById(id);
      if (headAddBtn == null) {
        break missingId;
      }

      id = R.id.head_back_img;
      ImageView headBackImg = rootView.findViewById(id);
      if (headBackImg == null) {
        break missingId;
      }

      id = R.id.head_more_btn;
      TextView headMoreBtn = rootView.findViewById(id);
      if (headMoreBtn == null) {
        break missingId;
      }

      id = R.id.head_title_name;
      TextView headTitleName = rootView.findViewById(id);
      if (headTitleName == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_scan;
      ImageView ivQrcodeScan = rootView.findViewById(id);
      if (ivQrcodeScan == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, so a swap would compile but bind the wrong view.
      return new HeadlayoutBinding((RelativeLayout) rootView, btn1, btn2, head, headAddBtn,
          headBackImg, headMoreBtn, headTitleName, ivQrcodeScan);
    }
    // getResourceName gives the full resource name. A layout lacking head_back_img, for example,
    // passes btn_1, btn_2 and head_add_btn, breaks with id set to R.id.head_back_img, and the
    // message ends in "id/head_back_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
