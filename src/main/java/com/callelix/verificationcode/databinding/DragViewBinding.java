/*
 * Binds the seven children of the drag_view layout: a content frame, two images, a SeekBar, two
 * tip texts and a plain View. Inflation goes through either inflate overload into bind, or bind is
 * called directly on an existing tree. bind resolves the ids one after another and throws
 * NullPointerException naming the first absent one. All references are final and are never
 * reassigned after construction. The cast to LinearLayout means the layout root must be of that
 * class.
 */
package com.callelix.verificationcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.callelix.verificationcode.R;
import com.callelix.verificationcode.widget.DiyStyleTextView;

public final class DragViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dragFlContent;

  @NonNull
  public final ImageView dragIvBlock;

  @NonNull
  public final ImageView dragIvCover;

  @NonNull
  public final SeekBar dragSb;

  @NonNull
  public final DiyStyleTextView dragTvTips;

  @NonNull
  public final TextView dragTvTips2;

  @NonNull
  public final View dragVFlash;

  private DragViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dragFlContent,
      @NonNull ImageView dragIvBlock, @NonNull ImageView dragIvCover, @NonNull SeekBar dragSb,
      @NonNull DiyStyleTextView dragTvTips, @NonNull TextView dragTvTips2,
      @NonNull View dragVFlash) {
    this.rootView = rootView;
    this.dragFlContent = dragFlContent;
    this.dragIvBlock = dragIvBlock;
    this.dragIvCover = dragIvCover;
    this.dragSb = dragSb;
    this.dragTvTips = dragTvTips;
    this.dragTvTips2 = dragTvTips2;
    this.dragVFlash = dragVFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root joins the parent only through addView
    // below, so attachToParent true with a null parent fails with NullPointerException.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragViewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error names: with drag_iv_block and drag_sb both
      // missing, the message names drag_iv_block.
      id = R.id.drag_fl_content;
      FrameLayout dragFlContent = rootView.findViewById(id);
      if (dragFlContent == null) {
        break missingId;
      }

      id = R.id.drag_iv_block;
      ImageView dragIvBlock = rootView.findViewById(id);
      if (dragIvBlock == null) {
        break missingId;
      }

      id = R.id.drag_iv_cover;
      ImageView dragIvCover = rootView.findViewById(id);
      if (dragIvCover == null) {
        break missingId;
      }

      id = R.id.drag_sb;
      SeekBar dragSb = rootView.findViewById(id);
      if (dragSb == null) {
        break missingId;
      }

      id = R.id.drag_tv_tips;
      // findViewById is generic, so the type comes from this assignment; a view with this id but
      // of another class throws ClassCastException here instead of breaking out.
      DiyStyleTextView dragTvTips = rootView.findViewById(id);
      if (dragTvTips == null) {
        break missingId;
      }

      id = R.id.drag_tv_tips2;
      TextView dragTvTips2 = rootView.findViewById(id);
      if (dragTvTips2 == null) {
        break missingId;
      }

      id = R.id.drag_v_flash;
      // Declared as plain View, so a view of any class under this id is accepted.
      View dragVFlash = rootView.findViewById(id);
      if (dragVFlash == null) {
        break missingId;
      }

      // Reached only after all seven ids resolved; a root that is not a LinearLayout fails at this
      // cast.
      return new DragViewBinding((LinearLayout) rootView, dragFlContent, dragIvBlock, dragIvCover,
          dragSb, dragTvTips, dragTvTips2, dragVFlash);
    }
    // Turns the id of the failed lookup into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
