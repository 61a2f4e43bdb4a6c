/*
 * Wraps the headlayout_wy layout: a RelativeLayout root with ten children looked up by id. These
 * are two buttons, a head layout, a back image, a title, add and more text views, a right-hand
 * text view and two more text views. inflate inflates the layout detached, optionally attaches it,
 * then calls bind. bind searches the ids in the listed order and throws with the name of the first
 * one missing.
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

public final class HeadlayoutWyBinding implements ViewBinding {
  /**
   * Unlike HeadlayoutBinding, this is not necessarily the same object as head, because head is
   * found by its own id.
   */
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
  public final TextView tvRight;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  private HeadlayoutWyBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull RelativeLayout head, @NonNull TextView headAddBtn,
      @NonNull ImageView headBackImg, @NonNull TextView headMoreBtn,
      @NonNull TextView headTitleName, @NonNull TextView tvRight, @NonNull TextView tvText1,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.head = head;
    this.headAddBtn = headAddBtn;
    this.headBackImg = headBackImg;
    this.headMoreBtn = headMoreBtn;
    this.headTitleName = headTitleName;
    this.tvRight = tvRight;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlayoutWyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlayoutWyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is routed through the Welvilio monitoring hook.
    View root;
    // This test is true only for a null inflater, because inflater is declared as LayoutInflater;
    // all other inflaters use XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.headlayout_wy, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.headlayout_wy,
          parent, false);
    }
    // Attaching after inflation keeps root as the layout's own root for bind's cast. parent must
    // be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlayoutWyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break carries the failing id out of
    // the block. For instance, if only tv_right is absent, the first seven lookups succeed and id
    // ends as R.id.tv_right.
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

      // findViewById also checks the view it is called on. This succeeds whether the root or one
      // of its descendants carries the id head, and fails only when neither does.
      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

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

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed. A non-RelativeLayout root therefore
      // throws ClassCastException only for a layout that has every required child.
      return new HeadlayoutWyBinding((RelativeLayout) rootView, btn1, btn2, head, headAddBtn,
          headBackImg, headMoreBtn, headTitleName, tvRight, tvText1, tvText2);
    }
    // The message names the first id missing in lookup order, not every missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
