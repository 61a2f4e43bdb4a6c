/*
 * Gives typed access to the activity_emeigency_rescue layout: an included header, a TabLayout and
 * a ViewPager2 under a LinearLayout root. inflate builds the tree and passes the top view to bind,
 * which checks the three children in order and throws on the first missing one. The header is
 * exposed through a nested HeadlayoutBinding instead of as a plain view.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.tabs.TabLayout;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityEmeigencyRescueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so the header's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final HeadlayoutBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityEmeigencyRescueBinding(@NonNull LinearLayout rootView,
      @NonNull HeadlayoutBinding header, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmeigencyRescueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmeigencyRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (inflater instanceof LayoutInflater) {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_emeigency_rescue, parent, false);
    } else {
      root = inflater.inflate(R.layout.activity_emeigency_rescue, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmeigencyRescueBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped right after it is found and before tabLayout is looked up. Any
      // exception thrown from HeadlayoutBinding.bind therefore propagates before the later lookups
      // run.
      HeadlayoutBinding binding_header = HeadlayoutBinding.bind(header);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A missing view among the three ends at the error path below, with id naming that view. A
      // top view that is not a LinearLayout throws ClassCastException here.
      return new ActivityEmeigencyRescueBinding((LinearLayout) rootView, binding_header, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
