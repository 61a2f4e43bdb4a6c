/*
 * Gives typed access to the views of the item_part layout, whose RelativeLayout root holds two
 * ImageViews and six TextViews. Both inflate methods end in bind, and bind can also be called on a
 * view inflated elsewhere. bind finds every child by id and throws if any is missing, so each
 * instance holds eight non-null child views plus the root.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imDrawingNo;

  @NonNull
  public final ImageView imModel;

  @NonNull
  public final TextView tvDrawingNo;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPartName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecipientsSingle;

  /**
   * Private, so bind is the only path to an instance and every field has been checked non-null
   * before it is stored.
   */
  private ItemPartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imDrawingNo,
      @NonNull ImageView imModel, @NonNull TextView tvDrawingNo, @NonNull TextView tvModel,
      @NonNull TextView tvNumber, @NonNull TextView tvPartName, @NonNull TextView tvPrice,
      @NonNull TextView tvRecipientsSingle) {
    this.rootView = rootView;
    this.imDrawingNo = imDrawingNo;
    this.imModel = imModel;
    this.tvDrawingNo = tvDrawingNo;
    this.tvModel = tvModel;
    this.tvNumber = tvNumber;
    this.tvPartName = tvPartName;
    this.tvPrice = tvPrice;
    this.tvRecipientsSingle = tvRecipientsSingle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate; attachToRoot stays false so the layout's own root comes
    // back, which bind later casts.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_part, parent, false);
    }else{
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_part, parent, false);
    }
    // Attaching happens here rather than during inflation; with attachToParent true a parent must
    // be given, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves the block with id still set to the searched id, so only the first
    // missing view is reported; if tv_model is absent, three lookups pass, the fourth breaks out,
    // and the message names tv_model.
    missingId: {
      id = R.id.im_drawing_no;
      ImageView imDrawingNo = rootView.findViewById(id);
      if (imDrawingNo == null) {
        break missingId;
      }

      id = R.id.im_model;
      ImageView imModel = rootView.findViewById(id);
      if (imModel == null) {
        break missingId;
      }

      id = R.id.tv_drawing_no;
      TextView tvDrawingNo = rootView.findViewById(id);
      if (tvDrawingNo == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_part_name;
      TextView tvPartName = rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recipients_single;
      TextView tvRecipientsSingle = rootView.findViewById(id);
      if (tvRecipientsSingle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown here, after all children were found.
      return new ItemPartBinding((RelativeLayout) rootView, imDrawingNo, imModel, tvDrawingNo,
          tvModel, tvNumber, tvPartName, tvPrice, tvRecipientsSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
