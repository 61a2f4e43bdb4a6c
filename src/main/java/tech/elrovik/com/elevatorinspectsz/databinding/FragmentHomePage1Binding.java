/*
 * Binds the fragment_home_page_1 layout to one immutable object of typed view references. The
 * layout has a LinearLayout root holding a banner, an indicator, a view pager, a RecyclerView, six
 * LinearLayouts and five TextViews. Callers either inflate the layout, which then delegates to
 * bind, or pass an existing view tree to bind directly. bind resolves each id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a binding object exists
 * only when every view is present.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import net.lucode.hackware.magicindicator.MagicIndicator;

import tech.elrovik.com.elevatorinspectsz.R;

public final class FragmentHomePage1Binding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to LinearLayout by a cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set only by the private constructor. bind calls that
   * constructor only after null-checking each lookup, so none of these fields is null on a built
   * binding.
   */
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final LinearLayout homeEntrance;

  @NonNull
  public final LinearLayout llLimitTime;

  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final LinearLayout llNoSignature;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTomorrow;

  @NonNull
  public final MagicIndicator magicIndicator3;

  @NonNull
  public final RecyclerView rvRemind;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvMaintenance;

  @NonNull
  public final TextView tvNoSignature;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build a binding. It stores the references as given,
   * without checking them.
   */
  private FragmentHomePage1Binding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner banner, @NonNull LinearLayout homeEntrance,
      @NonNull LinearLayout llLimitTime, @NonNull LinearLayout llMaintenance,
      @NonNull LinearLayout llNoSignature, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llTomorrow, @NonNull MagicIndicator magicIndicator3,
      @NonNull RecyclerView rvRemind, @NonNull TextView tvLimitTime,
      @NonNull TextView tvMaintenance, @NonNull TextView tvNoSignature, @NonNull TextView tvToday,
      @NonNull TextView tvTomorrow, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.homeEntrance = homeEntrance;
    this.llLimitTime = llLimitTime;
    this.llMaintenance = llMaintenance;
    this.llNoSignature = llNoSignature;
    this.llToday = llToday;
    this.llTomorrow = llTomorrow;
    this.magicIndicator3 = magicIndicator3;
    this.rvRemind = rvRemind;
    this.tvLimitTime = tvLimitTime;
    this.tvMaintenance = tvMaintenance;
    this.tvNoSignature = tvNoSignature;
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
   * Shortcut for a view with no parent. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // A non-null inflater always satisfies instanceof LayoutInflater, so inflation takes the else
    // branch with the fragment_home_page_1 layout and a false attach flag.
    if(!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.fragment_home_page_1, parent, false);
    } else{
      view = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_home_page_1, parent, false);
    }
    // Attaching is done here rather than by the inflater. A true flag requires a non-null parent,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentHomePage1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Lookups run in field order. When several views are missing, only the first in this order is
    // reported; for example, with banner and viewPager both absent, the message names banner's id.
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
      LinearLayout llMaintenance = rootView.findViewById(R.id.ll_maintenance);
      if (llMaintenance == null) {
        id = R.id.ll_maintenance;
        break missingId;
      }
      LinearLayout llNoSignature = rootView.findViewById(R.id.ll_no_signature);
      if (llNoSignature == null) {
        id = R.id.ll_no_signature;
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
      RecyclerView rvRemind = rootView.findViewById(R.id.rv_remind);
      if (rvRemind == null) {
        id = R.id.rv_remind;
        break missingId;
      }
      TextView tvLimitTime = rootView.findViewById(R.id.tv_limit_time);
      if (tvLimitTime == null) {
        id = R.id.tv_limit_time;
        break missingId;
      }
      TextView tvMaintenance = rootView.findViewById(R.id.tv_maintenance);
      if (tvMaintenance == null) {
        id = R.id.tv_maintenance;
        break missingId;
      }
      TextView tvNoSignature = rootView.findViewById(R.id.tv_no_signature);
      if (tvNoSignature == null) {
        id = R.id.tv_no_signature;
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
      // The root is cast to LinearLayout only after every lookup succeeded. A root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new FragmentHomePage1Binding((LinearLayout) rootView, banner, homeEntrance,
          llLimitTime, llMaintenance, llNoSignature, llToday, llTomorrow, magicIndicator3,
          rvRemind, tvLimitTime, tvMaintenance, tvNoSignature, tvToday, tvTomorrow, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
