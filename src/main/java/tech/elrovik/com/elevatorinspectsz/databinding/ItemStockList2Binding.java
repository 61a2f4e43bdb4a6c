/*
 * Binds the item_stock_list_2 layout, a LinearLayout root holding five EditText fields and one
 * TextView. inflate builds the view tree and bind resolves the six children in declaration order,
 * stopping at the first missing one. An instance therefore exists only when all six child views
 * are present, and its references never change.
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

public final class ItemStockList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same order bind looks them up, and that lookup order decides which
   * id is reported when several are missing.
   */
  @NonNull
  public final EditText etDownA;

  @NonNull
  public final EditText etDownV;

  @NonNull
  public final EditText etUpA;

  @NonNull
  public final EditText etUpV;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final TextView tvPercent;

  private ItemStockList2Binding(@NonNull LinearLayout rootView, @NonNull EditText etDownA,
      @NonNull EditText etDownV, @NonNull EditText etUpA, @NonNull EditText etUpV,
      @NonNull EditText etWeight, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.etDownA = etDownA;
    this.etDownV = etDownV;
    this.etUpA = etUpA;
    this.etUpV = etUpV;
    this.etWeight = etWeight;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always passes this check, so XMLParseInstrumentation.inflate does the
    // work; attachToRoot false keeps the layout root as the result.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_stock_list_2, parent, false);
    }else{
       root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_stock_list_2, parent, false);
    }
    // addView runs on parent, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockList2Binding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Worked case: if et_up_v is missing, et_down_a, et_down_v and et_up_a are found, the fourth
    // check breaks out, and the exception names et_up_v; et_weight and tv_percent are never
    // searched.
    missingId: {
      id = R.id.et_down_a;
      EditText etDownA = rootView.findViewById(id);
      if (etDownA == null) {
        break missingId;
      }

      id = R.id.et_down_v;
      EditText etDownV = rootView.findViewById(id);
      if (etDownV == null) {
        break missingId;
      }

      id = R.id.et_up_a;
      EditText etUpA = rootView.findViewById(id);
      if (etUpA == null) {
        break missingId;
      }

      id = R.id.et_up_v;
      EditText etUpV = rootView.findViewById(id);
      if (etUpV == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException follows even though
      // every child was found.
      return new ItemStockList2Binding((LinearLayout) rootView, etDownA, etDownV, etUpA, etUpV,
          etWeight, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
