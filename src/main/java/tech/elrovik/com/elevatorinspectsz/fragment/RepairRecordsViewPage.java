/*
 * Shows repair records in four tabs (half-month, quarter, half-year and year maintenance) using a
 * ViewPager, with a MagicIndicator tab strip above it, a search field, a search button and an add
 * button. The pager adapter creates each child RepairRecordsFragment on demand and keeps it in a
 * field, and that field is how the outer fragment reaches the page. The field flag holds the
 * selected page index, which the page-change listener updates. Text changes, both search triggers
 * and the add button all use flag to choose the tab they act on. onCreateView only inflates the
 * layout, and onActivityCreated then finds the views and wires them up.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * Implements both listener interfaces itself, so the XEditText left-drawable tap and the
 * add/search button clicks all arrive in this object.
 */
public class RepairRecordsViewPage extends Fragment implements XEditText.DrawableLeftListener, View.OnClickListener {
    private List<String> mStringList;
    /**
     * Being static, this value is shared by every instance; the only assignment in this class is
     * the reset to null in onDestroy.
     */
    public static String isSearch = null;
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    private XEditText mEditText;
    private ImageView mSearchBtn;
    private FloatingActionButton mAddBtn;
    /**
     * Index of the selected page, from 0 to 3, set in onPageSelected. It starts at 0, which
     * matches the pager's first page, and it is also sent as the maintenanceType extra.
     */
    private int flag = 0;
    private MyPagerAdapter myPagerAdapter;
    private DisplayMetrics dm;
    /**
     * Defaults to 1. It is passed to every child page in getItem, and a value of 2 hides the add
     * button.
     */
    private int type = 1;

    //一半月保养
    private RepairRecordsFragment oneFragment;
    //季度保养
    private RepairRecordsFragment twoFragment;
    //半年保养
    private RepairRecordsFragment threeFragment;
    //年保养
    private RepairRecordsFragment fourthFragment;

    /**
     * Tab titles in page order, filled in onActivityCreated once resources can be read from the
     * attached fragment.
     */
    private String[] CHANNELS;

    /**
     * Leaves type at 1; newInstance uses this constructor.
     */
    public RepairRecordsViewPage() {
    }

    /**
     * Sets the type that getItem passes to the child pages and that onActivityCreated checks
     * before hiding the add button.
     */
    public RepairRecordsViewPage(int type){
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // The layout is inflated with a null root, so the layout_* attributes on the root tag are
        // not resolved against the container. The inflate call is bracketed by the ActivityInfo
        // trace start and end calls.
        View view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.fragment_repair_records,
                null) : inflater.inflate(R.layout.fragment_repair_records,
                null);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This returns the view that onCreateView produced, so the findViewById calls below run on
        // the inflated layout.
        View view = getView();
        // The order here sets the indices 0 to 3 that flag, getItem and the search key strings all
        // rely on.
        CHANNELS = new String[]{getResources().getString(R.string.half_month_maintenance), getResources().getString(R.string.quarter_maintenance),
                getResources().getString(R.string.half_year_maintenance), getResources().getString(R.string.year_maintenance)};
        // Arrays.asList wraps CHANNELS in a fixed-size list; the tab strip reads its count and
        // titles from it.
        mStringList = Arrays.asList(CHANNELS);

        //手机虚拟按键显示问题
        setOverflowShowingAlways();

        mAddBtn = view.findViewById(R.id.repair_records_add_btn);
        mAddBtn.setOnClickListener(this);
        mEditText = view.findViewById(R.id.repair_records_et);
        // Only the fragment of the current tab is told whether the field is empty. For example, on
        // tab 2, deleting the last character calls threeFragment.setSearchIsEmpty(true).
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A page whose fragment is still null is skipped silently in both branches.
                if (editable.toString().isEmpty()) {
                    if (flag == 0 && oneFragment != null) {
                        oneFragment.setSearchIsEmpty(true);
                    } else if (flag == 1 && twoFragment != null) {
                        twoFragment.setSearchIsEmpty(true);
                    } else if (flag == 2 && threeFragment != null) {
                        threeFragment.setSearchIsEmpty(true);
                    } else if (flag == 3 && fourthFragment != null) {
                        fourthFragment.setSearchIsEmpty(true);
                    }
                } else {
                    if (flag == 0 && oneFragment != null) {
                        oneFragment.setSearchIsEmpty(false);
                    } else if (flag == 1 && twoFragment != null) {
                        twoFragment.setSearchIsEmpty(false);
                    } else if (flag == 2 && threeFragment != null) {
                        threeFragment.setSearchIsEmpty(false);
                    } else if (flag == 3 && fourthFragment != null) {
                        fourthFragment.setSearchIsEmpty(false);
                    }
                }
            }
        });

        mSearchBtn = view.findViewById(R.id.repair_records_search_btn);
        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        // The child fragment manager makes the four pages children of this fragment rather than of
        // the activity.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());

        dm = getResources().getDisplayMetrics();
        mViewPager = view.findViewById(R.id.pager);

        //设置缓存界面的个数
        mViewPager.setOffscreenPageLimit(4);
        magicIndicator = view.findViewById(R.id.tabs);

        // The offscreen limit of 4 is at least the page count, so once the pager lays out, all
        // four pages get created and stay attached. After that, the null checks on the cached
        // fragments no longer skip any tab.
        mViewPager.setAdapter(myPagerAdapter);

        // Only onPageSelected does work here; scroll progress is not used.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This fires for swipes and for title taps alike, because both end in a page
                // change.
                RepairRecordsViewPage.this.flag = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The add button is hidden when type is 2, and any other type keeps it visible.
        if (type == 2) {
            mAddBtn.setVisibility(View.GONE);
        }
        // This has to run after setAdapter, because initMagicIndicator binds the tab strip to the
        // already configured pager.
        initMagicIndicator();
    }

    /**
     * Builds the tab strip. Adjust mode spreads the titles evenly across the width, the count and
     * text come from mStringList, and each title tap moves the pager. ViewPagerHelper.bind then
     * forwards the pager's scroll events so the strip follows swipes.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mStringList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls between two titles.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.magic_indicator_selected));
                simplePagerTitleView.setText(mStringList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, RepairRecordsViewPage.class);
                        // index is captured as a final value, so each title always selects its own
                        // page.
                        mViewPager.setCurrentItem(index);
                        MethodInfo.onClickEventEnd();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.magic_indicator_selected));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider padding of 15 dp is converted to pixels for the current screen density
        // before use.
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 15));
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * The left drawable of the search field acts as a second search trigger, with the same
     * tab-to-key mapping as the search button. The keys passed to startSearchData are the same
     * strings getItem uses when it creates each page.
     */
    @Override
    public void onDrawableLeftClick(View view) {
        //点击搜索
        if (flag == 0 && oneFragment != null) {
            // Like the search button path, these calls do nothing if the current tab's fragment
            // has not been created yet.
            oneFragment.startSearchData(mEditText.getText().toString(), "halfmonth");
        } else if (flag == 1 && twoFragment != null) {
            twoFragment.startSearchData(mEditText.getText().toString(), "quarter");
        } else if (flag == 2 && threeFragment != null) {
            threeFragment.startSearchData(mEditText.getText().toString(), "halfyear");
        } else if (flag == 3 && fourthFragment != null) {
            fourthFragment.startSearchData(mEditText.getText().toString(), "year");
        }
    }

    @Override
    public void onClick(View view) {
        // The switch body is bracketed by MethodInfo enter and end calls, so any view id without a
        // case only passes through those two calls.
        MethodInfo.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.repair_records_add_btn:
                //增加按钮
                Intent intent = new Intent();
                // MaintenanceActivity receives the operation "back1" and the tab index. For
                // example, tapping add on the quarter tab sends maintenanceType 1.
                intent.putExtra("operation", "back1");
                intent.putExtra("maintenanceType", flag);
                intent.setClass(getActivity(), MaintenanceActivity.class);
                startActivity(intent);
                break;
            // Sends the current text of the search field to the fragment of the selected tab only.
            case R.id.repair_records_search_btn:
                //点击搜索
                if (flag == 0 && oneFragment != null) {
                    oneFragment.startSearchData(mEditText.getText().toString(), "halfmonth");
                } else if (flag == 1 && twoFragment != null) {
                    twoFragment.startSearchData(mEditText.getText().toString(), "quarter");
                } else if (flag == 2 && threeFragment != null) {
                    threeFragment.startSearchData(mEditText.getText().toString(), "halfyear");
                } else if (flag == 3 && fourthFragment != null) {
                    fourthFragment.startSearchData(mEditText.getText().toString(), "year");
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }


    /**
     * FragmentPagerAdapter calls getItem only when its fragment manager holds no fragment for a
     * position yet. Keeping each result in the outer fields is what lets the search and text
     * handlers reach the pages.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * These titles repeat CHANNELS in the same order, and getCount returns their length of 4.
         */
        private final String[] titles = {getResources().getString(R.string.half_month_maintenance), getResources().getString(R.string.quarter_maintenance), getResources().getString(R.string.half_year_maintenance),
                getResources().getString(R.string.year_maintenance)};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to 3 here, matching the titles array.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }


        /**
         * Each case creates its fragment at most once per outer instance and returns the cached
         * one after that. For example, i = 2 on first use calls newInstance("halfyear", type).
         */
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0: {
                    if (oneFragment == null) {
                        oneFragment = RepairRecordsFragment.newInstance("halfmonth", type);
                    }
                    return oneFragment;
                }
                case 1: {
                    if (twoFragment == null) {
                        twoFragment = RepairRecordsFragment.newInstance("quarter", type);
                    }
                    return twoFragment;
                }
                case 2: {
                    if (threeFragment == null) {
                        threeFragment = RepairRecordsFragment.newInstance("halfyear", type);
                    }
                    return threeFragment;
                }
                case 3: {
                    if (fourthFragment == null) {
                        fourthFragment = RepairRecordsFragment.newInstance("year", type);
                    }
                    return fourthFragment;
                }
                // Because getCount is 4, the pager only asks for positions 0 to 3.
                default:
                    return null;
            }
        }

    }

    /**
     * Stores main_type in the arguments under "mainType". It uses the no-arg constructor, so type
     * stays 1 and the add button stays visible.
     */
    public static RepairRecordsViewPage newInstance(String main_type) {
        RepairRecordsViewPage romoteRepairRecordsOnlineFragment = new RepairRecordsViewPage();
        Bundle bundle = new Bundle();
        bundle.putString("mainType", main_type);
        romoteRepairRecordsOnlineFragment.setArguments(bundle);
        return romoteRepairRecordsOnlineFragment;
    }

    /**
     * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey to false on the
     * config instance. This makes the framework treat the device as having no hardware menu key,
     * so the overflow menu is shown. Any exception, for example a missing field or a null parent
     * fragment, is caught and printed, so view setup carries on.
     */
    private void setOverflowShowingAlways() {
        try {
            ViewConfiguration config = ViewConfiguration.get(getParentFragment().getActivity());
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The static isSearch is cleared before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        isSearch = null;
        super.onDestroy();
    }

    /**
     * Each lifecycle override below wraps its super call between matching ActivityInfo start and
     * end calls.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(this.getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(this.getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden flag is passed unchanged to both trace calls and to the super call.
        ActivityInfo.startOnHiddenChanged(this.getActivity(),this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(this.getActivity(),this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(this.getActivity(),this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(this.getActivity(),this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(this.getActivity(),this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(this.getActivity(),this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(this.getActivity(),this);
        super.onStart();
        ActivityInfo.endOnStartFragment(this.getActivity(),this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility flag is passed to both trace calls as well as to the superclass.
        ActivityInfo.startUserVisibleHint(this.getActivity(),this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(),this, isVisibleToUser);
    }

}
