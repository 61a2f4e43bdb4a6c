/*
 * Gives typed access to the activity_fault_early_warring layout, a LinearLayout root with one
 * required ViewPager child. inflate builds the tree and attaches it only on request, then bind
 * looks up the pager. bind either returns a binding with a non-null pager or throws, naming the
 * missing ID.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityFaultEarlyWarringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2. A view of a different class at this ID fails
   * the typed lookup in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager pager;

  private ActivityFaultEarlyWarringBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultEarlyWarringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultEarlyWarringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Passing false keeps root as the LinearLayout top view that bind casts. Any attaching is done
    // separately below.
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_fault_early_warring, parent, false);
    } else {
      root = inflater.inflate(R.layout.activity_fault_early_warring, parent, false);
    }

    // attachToParent true requires a non-null parent. The tree is added before bind runs, so a
    // missing pager throws after the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultEarlyWarringBinding bind(@NonNull View rootView) {
    int id;
    // If pager is absent, the message ends with tech.elrovik.com.elevatorinspectsz:id/pager.
    // Otherwise the root is cast to LinearLayout, which throws ClassCastException for any other
    // root type.
    missingId: {
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityFaultEarlyWarringBinding((LinearLayout) rootView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
