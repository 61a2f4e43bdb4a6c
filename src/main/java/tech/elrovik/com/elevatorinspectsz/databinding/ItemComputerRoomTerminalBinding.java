/*
 * Holds typed references to the views of the item_computer_room_terminal layout so callers can use
 * them without repeated id lookups. Either inflate method builds the view tree from that layout
 * and passes its root to bind. bind can also be called directly on a view that was inflated
 * elsewhere. bind finds thirty-nine view ids under the root in a fixed order and calls the private
 * constructor only when every one is present. The first id that cannot be found ends the search
 * and is reported by resource name in a NullPointerException, so a half-filled binding is never
 * returned.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Instances cannot change once built, since every field is final. Each public field refers to a
 * view found by findViewById, which searches the root and its descendants.
 */
public final class ItemComputerRoomTerminalBinding implements ViewBinding {
  /**
   * Holds the root of the bound layout. bind casts the view it is given to LinearLayout, so a root
   * of any other type fails there with a ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine numbered groups follow the same pattern. An ImageButton, a RelativeLayout rlN, a
   * tvCapsulesPamasN TextView and a tvImCapsulesPamasNLeft TextView share one digit, and their ids
   * follow suit, such as im_capsules_pamas_1, rl_1, tv_capsules_pamas_1 and
   * tv_im_capsules_pamas_1_left.
   */
  @NonNull
  public final ImageButton imCapsulesPamas1;

  @NonNull
  public final ImageButton imCapsulesPamas2;

  @NonNull
  public final ImageButton imCapsulesPamas3;

  @NonNull
  public final ImageButton imCapsulesPamas4;

  @NonNull
  public final ImageButton imCapsulesPamas5;

  @NonNull
  public final ImageButton imCapsulesPamas6;

  @NonNull
  public final ImageButton imCapsulesPamas7;

  @NonNull
  public final ImageButton imCapsulesPamas8;

  @NonNull
  public final ImageButton imCapsulesPamas9;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final RelativeLayout rl9;

  @NonNull
  public final TextView tvCapsulesPamas1;

  @NonNull
  public final TextView tvCapsulesPamas2;

  @NonNull
  public final TextView tvCapsulesPamas3;

  @NonNull
  public final TextView tvCapsulesPamas4;

  @NonNull
  public final TextView tvCapsulesPamas5;

  @NonNull
  public final TextView tvCapsulesPamas6;

  @NonNull
  public final TextView tvCapsulesPamas7;

  @NonNull
  public final TextView tvCapsulesPamas8;

  @NonNull
  public final TextView tvCapsulesPamas9;

  @NonNull
  public final TextView tvImCapsulesPamas1Left;

  @NonNull
  public final TextView tvImCapsulesPamas2Left;

  @NonNull
  public final TextView tvImCapsulesPamas3Left;

  @NonNull
  public final TextView tvImCapsulesPamas4Left;

  @NonNull
  public final TextView tvImCapsulesPamas5Left;

  @NonNull
  public final TextView tvImCapsulesPamas6Left;

  @NonNull
  public final TextView tvImCapsulesPamas7Left;

  @NonNull
  public final TextView tvImCapsulesPamas8Left;

  @NonNull
  public final TextView tvImCapsulesPamas9Left;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemComputerRoomTerminalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imCapsulesPamas1, @NonNull ImageButton imCapsulesPamas2,
      @NonNull ImageButton imCapsulesPamas3, @NonNull ImageButton imCapsulesPamas4,
      @NonNull ImageButton imCapsulesPamas5, @NonNull ImageButton imCapsulesPamas6,
      @NonNull ImageButton imCapsulesPamas7, @NonNull ImageButton imCapsulesPamas8,
      @NonNull ImageButton imCapsulesPamas9, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl8, @NonNull RelativeLayout rl9,
      @NonNull TextView tvCapsulesPamas1, @NonNull TextView tvCapsulesPamas2,
      @NonNull TextView tvCapsulesPamas3, @NonNull TextView tvCapsulesPamas4,
      @NonNull TextView tvCapsulesPamas5, @NonNull TextView tvCapsulesPamas6,
      @NonNull TextView tvCapsulesPamas7, @NonNull TextView tvCapsulesPamas8,
      @NonNull TextView tvCapsulesPamas9, @NonNull TextView tvImCapsulesPamas1Left,
      @NonNull TextView tvImCapsulesPamas2Left, @NonNull TextView tvImCapsulesPamas3Left,
      @NonNull TextView tvImCapsulesPamas4Left, @NonNull TextView tvImCapsulesPamas5Left,
      @NonNull TextView tvImCapsulesPamas6Left, @NonNull TextView tvImCapsulesPamas7Left,
      @NonNull TextView tvImCapsulesPamas8Left, @NonNull TextView tvImCapsulesPamas9Left,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imCapsulesPamas1 = imCapsulesPamas1;
    this.imCapsulesPamas2 = imCapsulesPamas2;
    this.imCapsulesPamas3 = imCapsulesPamas3;
    this.imCapsulesPamas4 = imCapsulesPamas4;
    this.imCapsulesPamas5 = imCapsulesPamas5;
    this.imCapsulesPamas6 = imCapsulesPamas6;
    this.imCapsulesPamas7 = imCapsulesPamas7;
    this.imCapsulesPamas8 = imCapsulesPamas8;
    this.imCapsulesPamas9 = imCapsulesPamas9;
    this.llContent = llContent;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
    this.tvCapsulesPamas1 = tvCapsulesPamas1;
    this.tvCapsulesPamas2 = tvCapsulesPamas2;
    this.tvCapsulesPamas3 = tvCapsulesPamas3;
    this.tvCapsulesPamas4 = tvCapsulesPamas4;
    this.tvCapsulesPamas5 = tvCapsulesPamas5;
    this.tvCapsulesPamas6 = tvCapsulesPamas6;
    this.tvCapsulesPamas7 = tvCapsulesPamas7;
    this.tvCapsulesPamas8 = tvCapsulesPamas8;
    this.tvCapsulesPamas9 = tvCapsulesPamas9;
    this.tvImCapsulesPamas1Left = tvImCapsulesPamas1Left;
    this.tvImCapsulesPamas2Left = tvImCapsulesPamas2Left;
    this.tvImCapsulesPamas3Left = tvImCapsulesPamas3Left;
    this.tvImCapsulesPamas4Left = tvImCapsulesPamas4Left;
    this.tvImCapsulesPamas5Left = tvImCapsulesPamas5Left;
    this.tvImCapsulesPamas6Left = tvImCapsulesPamas6Left;
    this.tvImCapsulesPamas7Left = tvImCapsulesPamas7Left;
    this.tvImCapsulesPamas8Left = tvImCapsulesPamas8Left;
    this.tvImCapsulesPamas9Left = tvImCapsulesPamas9Left;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComputerRoomTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComputerRoomTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate with the same layout id, parent and false attach flag.
    if (!(inflater instanceof LayoutInflater)) {
root =     inflater.inflate(R.layout.item_computer_room_terminal, parent, false);
    }else{
    
    LayoutInflater _layoutInflater = (LayoutInflater) inflater;
    root = XMLParseInstrumentation.inflate(_layoutInflater, R.layout.item_computer_room_terminal, parent, false);
    }
    // Attaching happens before bind. If bind then throws because a view is missing, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComputerRoomTerminalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId jumps straight to the error path after the block, with id still holding the
    // lookup that failed. The return inside the block is reached only when all thirty-nine views
    // were found.
    missingId: {
      // The order of lookups decides which id gets reported. For example, if both rl_3 and
      // tv_title are absent, the nine buttons, ll_content, rl_1 and rl_2 are found first, the rl_3
      // check breaks, and the message names rl_3 alone.
      id = R.id.im_capsules_pamas_1;
      ImageButton imCapsulesPamas1 = rootView.findViewById(id);
      if (imCapsulesPamas1 == null) {
        break missingId;
      }

      id = R.id.im_capsules_pamas_2;
      ImageButton imCapsulesPamas2 = rootView.findViewById(id);
      if (imCapsulesPamas2 == null) {
        break missingId;
      }

      id = R.id.im_capsules_pamas_3;
      ImageButton imCapsulesPamas3 = rootView.findViewById(id);
      if (imCapsulesPamas3 == null) {
        break missingId;
      }

      id = R.id.im_capsules_pamas_4;
      ImageButton imCapsulesPamas4 = rootView.findViewById(id);
      if (imCapsulesPamas4 == null) {
        break missingId;
      }

      id = R.id.im_capsules_pamas_5;
      ImageButton imCapsulesPamas5 = rootView.findViewById(id);
      if (imCapsulesPamas5 == null) {
        break missingId;
      }

      id = R.id.im_capsules_pamas_6;
      ImageButton imCapsulesPamas6 = rootView.findViewById(id);
      if (imCapsulesPamas6 == null) {
        break missingId;
      }

      id = R.id.im_capsules_pamas_7;
      ImageButton imCapsulesPamas7 = rootView.findViewById(id);
      if (imCapsulesPamas7 == null) {
        break missingId;
      }

      id = R.id.im_capsules_pamas_8;
      ImageButton imCapsulesPamas8 = rootView.findViewById(id);
      if (imCapsulesPamas8 == null) {
        break missingId;
      }

      id = R.id.im_capsules_pamas_9;
      ImageButton imCapsulesPamas9 = rootView.findViewById(id);
      if (imCapsulesPamas9 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_5;
      RelativeLayout rl5 = rootView.findViewById(id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl_6;
      RelativeLayout rl6 = rootView.findViewById(id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl_7;
      RelativeLayout rl7 = rootView.findViewById(id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rl_8;
      RelativeLayout rl8 = rootView.findViewById(id);
      if (rl8 == null) {
        break missingId;
      }

      id = R.id.rl_9;
      RelativeLayout rl9 = rootView.findViewById(id);
      if (rl9 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_1;
      TextView tvCapsulesPamas1 = rootView.findViewById(id);
      if (tvCapsulesPamas1 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_2;
      TextView tvCapsulesPamas2 = rootView.findViewById(id);
      if (tvCapsulesPamas2 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_3;
      TextView tvCapsulesPamas3 = rootView.findViewById(id);
      if (tvCapsulesPamas3 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_4;
      TextView tvCapsulesPamas4 = rootView.findViewById(id);
      if (tvCapsulesPamas4 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_5;
      TextView tvCapsulesPamas5 = rootView.findViewById(id);
      if (tvCapsulesPamas5 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_6;
      TextView tvCapsulesPamas6 = rootView.findViewById(id);
      if (tvCapsulesPamas6 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_7;
      TextView tvCapsulesPamas7 = rootView.findViewById(id);
      if (tvCapsulesPamas7 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_8;
      TextView tvCapsulesPamas8 = rootView.findViewById(id);
      if (tvCapsulesPamas8 == null) {
        break missingId;
      }

      id = R.id.tv_capsules_pamas_9;
      TextView tvCapsulesPamas9 = rootView.findViewById(id);
      if (tvCapsulesPamas9 == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_1_left;
      TextView tvImCapsulesPamas1Left = rootView.findViewById(id);
      if (tvImCapsulesPamas1Left == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_2_left;
      TextView tvImCapsulesPamas2Left = rootView.findViewById(id);
      if (tvImCapsulesPamas2Left == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_3_left;
      TextView tvImCapsulesPamas3Left = rootView.findViewById(id);
      if (tvImCapsulesPamas3Left == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_4_left;
      TextView tvImCapsulesPamas4Left = rootView.findViewById(id);
      if (tvImCapsulesPamas4Left == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_5_left;
      TextView tvImCapsulesPamas5Left = rootView.findViewById(id);
      if (tvImCapsulesPamas5Left == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_6_left;
      TextView tvImCapsulesPamas6Left = rootView.findViewById(id);
      if (tvImCapsulesPamas6Left == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_7_left;
      TextView tvImCapsulesPamas7Left = rootView.findViewById(id);
      if (tvImCapsulesPamas7Left == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_8_left;
      TextView tvImCapsulesPamas8Left = rootView.findViewById(id);
      if (tvImCapsulesPamas8Left == null) {
        break missingId;
      }

      id = R.id.tv_im_capsules_pamas_9_left;
      TextView tvImCapsulesPamas9Left = rootView.findViewById(id);
      if (tvImCapsulesPamas9Left == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups have succeeded, so a wrongly
      // typed root is detected only when every id exists.
      return new ItemComputerRoomTerminalBinding((LinearLayout) rootView, imCapsulesPamas1,
          imCapsulesPamas2, imCapsulesPamas3, imCapsulesPamas4, imCapsulesPamas5, imCapsulesPamas6,
          imCapsulesPamas7, imCapsulesPamas8, imCapsulesPamas9, llContent, rl1, rl2, rl3, rl4, rl5,
          rl6, rl7, rl8, rl9, tvCapsulesPamas1, tvCapsulesPamas2, tvCapsulesPamas3,
          tvCapsulesPamas4, tvCapsulesPamas5, tvCapsulesPamas6, tvCapsulesPamas7, tvCapsulesPamas8,
          tvCapsulesPamas9, tvImCapsulesPamas1Left, tvImCapsulesPamas2Left,
          tvImCapsulesPamas3Left, tvImCapsulesPamas4Left, tvImCapsulesPamas5Left,
          tvImCapsulesPamas6Left, tvImCapsulesPamas7Left, tvImCapsulesPamas8Left,
          tvImCapsulesPamas9Left, tvNumber, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry. The message appends that name after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
