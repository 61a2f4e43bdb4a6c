/*
 * Binds the item_historical layout: a RelativeLayout root holding one LinearLayout and five
 * TextViews. The two inflate overloads inflate the layout, attach it only on request, and then
 * hand the root to bind. bind resolves all six children in a fixed order and builds the binding
 * only if every one exists. A missing view ends the call with a NullPointerException that names
 * the absent ID.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemHistoricalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout timeLinearlayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ItemHistoricalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout timeLinearlayout, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvPeopleName, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.timeLinearlayout = timeLinearlayout;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvPeopleName = tvPeopleName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form is the no-parent, no-attach case, and it returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
        root =  inflater.inflate(R.layout.item_historical, parent, false);
    }else {
        // The layout is inflated detached. Attaching, if asked for, happens in a separate step so
        // that bind always sees the same root view.
        root =    XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_historical, parent, false);
    }
    // A true attachToParent requires a non-null parent, because a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first child that is not found. For example, if tv_state is missing, the
    // first four lookups pass, id holds R.id.tv_state, tv_time is never searched, and the
    // exception reports tv_state.
    missingId: {
      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = rootView.findViewById(R.id.time_linearlayout);
      if (timeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(R.id.tv_company_name);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_people_name;
      TextView tvPeopleName = rootView.findViewById(R.id.tv_people_name);
      if (tvPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // All six children were found at this point. The root must also be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ItemHistoricalBinding((RelativeLayout) rootView, timeLinearlayout, tvAddress,
          tvCompanyName, tvPeopleName, tvState, tvTime);
    }
    // id is the last ID assigned before the break, which is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
