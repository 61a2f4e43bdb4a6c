/*
 * Binds fragment_home_page_wy, a LinearLayout-rooted layout, to final typed fields. The layout has
 * a banner, an indicator, a view pager, four LinearLayouts and three TextViews. inflate produces
 * the view tree and passes it to bind. bind looks up each id, stops at the first missing one with
 * a NullPointerException naming it, and otherwise builds the binding through the private
 * constructor.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import net.lucode.hackware.magicindicator.MagicIndicator;

import tech.elrovik.com.elevatorinspectsz.R;

public final class FragmentHomePageWyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor from a lookup that bind has already null-checked, so it and every
   * other public view field are non-null on any built binding.
   */
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final LinearLayout homeEntrance;

  @NonNull
  public final LinearLayout llLimitTime;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTomorrow;

  @NonNull
  public final MagicIndicator magicIndicator3;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind. It stores the references as given.
   */
  private FragmentHomePageWyBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner banner, @NonNull LinearLayout homeEntrance,
      @NonNull LinearLayout llLimitTime, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llTomorrow, @NonNull MagicIndicator magicIndicator3,
      @NonNull TextView tvLimitTime, @NonNull TextView tvToday, @NonNull TextView tvTomorrow,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.homeEntrance = homeEntrance;
    this.llLimitTime = llLimitTime;
    this.llToday = llToday;
    this.llTomorrow = llTomorrow;
    this.magicIndicator3 = magicIndicator3;
    this.tvLimitTime = tvLimitTime;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is not in any container until the
   * caller adds it.
   */
  @NonNull
  public static FragmentHomePageWyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageWyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // With a non-null inflater this test is always true, so the layout is inflated in the else
    // branch with attach set to false.
    if(!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.fragment_home_page_wy, parent, false);
    } else{
      view = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_home_page_wy, parent, false);
    }
    // Adds the detached view to parent when asked. A true flag with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentHomePageWyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Ids are checked in the same order as the fields are declared, so the first null lookup
    // decides which id the exception reports.
    missingId: {
      ConvenientBanner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        id = R.id.banner;
        break missingId;
      }
      LinearLayout homeEntrance = rootView.findViewById(R.id.home_entrance);
      if (homeEntrance == null) {
        id = R.id.home_entrance;
        break missingId;
      }
      LinearLayout llLimitTime = rootView.findViewById(R.id.ll_limit_time);
      if (llLimitTime == null) {
        id = R.id.ll_limit_time;
        break missingId;
      }
      LinearLayout llToday = rootView.findViewById(R.id.ll_today);
      if (llToday == null) {
        id = R.id.ll_today;
        break missingId;
      }
      LinearLayout llTomorrow = rootView.findViewById(R.id.ll_tomorrow);
      if (llTomorrow == null) {
        id = R.id.ll_tomorrow;
        break missingId;
      }
      MagicIndicator magicIndicator3 = rootView.findViewById(R.id.magic_indicator3);
      if (magicIndicator3 == null) {
        id = R.id.magic_indicator3;
        break missingId;
      }
      TextView tvLimitTime = rootView.findViewById(R.id.tv_limit_time);
      if (tvLimitTime == null) {
        id = R.id.tv_limit_time;
        break missingId;
      }
      TextView tvToday = rootView.findViewById(R.id.tv_today);
      if (tvToday == null) {
        id = R.id.tv_today;
        break missingId;
      }
      TextView tvTomorrow = rootView.findViewById(R.id.tv_tomorrow);
      if (tvTomorrow == null) {
        id = R.id.tv_tomorrow;
        break missingId;
      }
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      // The cast to LinearLayout happens only after all ten lookups succeeded. A differently
      // rooted layout fails here with ClassCastException.
      return new FragmentHomePageWyBinding((LinearLayout) rootView, banner, homeEntrance,
          llLimitTime, llToday, llTomorrow, magicIndicator3, tvLimitTime, tvToday, tvTomorrow,
          viewPager);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view by
    // its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
