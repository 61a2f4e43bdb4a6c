/*
 * Hosts three RepairRecordsWyFragment tabs in a ViewPager with a MagicIndicator title bar and one
 * shared search box. newInstance stores mainType in the arguments and onCreate reads it back.
 * getItem then passes mainType to each tab through setStatus, together with a tab code from "a1"
 * to "a3". Selecting a page updates flag and, unless mainType is "2", posts a TypeBean with the
 * page index on the default EventBus. The search button sends the typed text to the tab chosen by
 * flag and calls its loadData. The lifecycle overrides wrap each super call in start and end
 * instrumentation calls.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.TypeBean;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public class RepairRecordsWyViewPage extends Fragment implements View.OnClickListener, XEditText.DrawableLeftListener {

    private FloatingActionButton mAddBtn;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Static, so every instance shares it; the only write shown here sets it back to null in
     * onDestroy.
     */
    public static String isSearch;
    private ViewPager mViewPager;
    private ImageView mSearchBtn;
    private TextView mTvRight;
    private XEditText mEditText;
    private DisplayMetrics dm;
    private String mainType;
    /**
     * Each tab stays null until getItem creates it, and onClick skips a null tab, so searching on
     * a tab that was never built does nothing.
     */
    private RepairRecordsWyFragment oneFragment, twoFragment, threeFragment;
    /**
     * CHANNELS and the adapter's titles hold the same three strings in the same order. The
     * indicator counts titles from mStringList while the pager counts from titles, so both lists
     * must change together.
     */
    private String[] CHANNELS;
    private List<String> mStringList;
    private MagicIndicator magicIndicator;
    /**
     * flag holds the selected tab index (0 to 2) and picks which tab the search targets. It
     * follows the selected tab for every mainType, "2" included.
     */
    private int flag = 0;

    /**
     * @param savedInstanceState onCreate 方法
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        /** ActivityInfo modify start **/
        ActivityInfo.startCreateFragment(this.getActivity(), this);
        super.onCreate(savedInstanceState);
        // 获取返回的数据
        Bundle bundle = getArguments();
        // With no arguments mainType stays null, and the tabs then receive null through setStatus.
        if (bundle != null) {
            mainType = bundle.getString("mainType");
        }
        /** ActivityInfo modify end **/
        ActivityInfo.endCreateFragment(this.getActivity(), this);
    }

    /**
     * @param inflater
     * @param container
     * @param savedInstanceState onCreateView生命周期
     * @return
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /** WelvilioInfo modify start **/
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // The layout is inflated without a parent, so the fragment manager attaches the returned
        // view itself.
        View inflate = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_repair_records, null);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return inflate;
        /** WelvilioInfo modify end **/
    }

    /**
     * @param savedInstanceState onActivityCreated 生命周期
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        View view = getView();
        CHANNELS = new String[]{getResources().getString(R.string.maintenance_record_2), getResources().getString(R.string.breakdown_maintenance), getResources().getString(R.string.load_test_2)};
        // Arrays.asList returns a fixed-size list backed by CHANNELS, which is enough because the
        // tab count never changes.
        mStringList = Arrays.asList(CHANNELS);
        // 始终显示溢出菜单按钮
        setOverflowShowingAlways();
        // 添加按钮
        mAddBtn = (FloatingActionButton) view.findViewById(R.id.repair_records_add_btn);
        // The add button is hidden, and its click branch in onClick does nothing.
        mAddBtn.setVisibility(View.GONE);
        mAddBtn.setOnClickListener(this);
        // 表资索搜
        mEditText = (XEditText) view.findViewById(R.id.materialListTa_xet_name);
        mSearchBtn = (ImageView) view.findViewById(R.id.materialList_searchbtn);
        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        //fragment的适配器
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        dm = getResources().getDisplayMetrics();
        // 创建缓存页卡
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        // The limit of 3 covers all three pages, so once created every tab stays attached, and the
        // cached tab fields keep pointing at live fragments that a search can reload.
        mViewPager.setOffscreenPageLimit(3);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.tabs);
        mViewPager.setAdapter(myPagerAdapter);
        // 页卡滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // flag follows the tab for every mainType; with mainType "2", switching tabs
                // posts no TypeBean.
                flag = arg0;
                if (mainType.equals("2")) {
                    return;
                } else {
                    // The posted index matches the page; selecting the second tab, for example,
                    // posts a TypeBean with AType 1.
                    TypeBean typeBean = new TypeBean();
                    typeBean.setAType(arg0);
                    EventBus.getDefault().post(typeBean);
                }
            }
        });
        // Runs last because the navigator adapter reads mStringList and the binding needs
        // mViewPager with its adapter already set.
        initMagicIndicator();
    }


    @SuppressLint("ResourceAsColor")
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three titles evenly across the full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mStringList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.radioButton_selector));
                colorTransitionPagerTitleView.setText(mStringList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, RepairRecordsWyViewPage.class);
                        // Changing the pager item fires onPageSelected, so a title tap updates
                        // flag and posts the TypeBean just like a swipe does.
                        mViewPager.setCurrentItem(index);
                        MethodInfo.onClickEventEnd();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.radioButton_selector));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 15 dp is converted to pixels for the current screen density before it is used as the
        // divider padding.
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 15));
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline and title colours follow a swipe.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }


    /**
     * @param v onClick点击事件
     */
    @Override
    public void onClick(View v) {
        /** OnClickInfo modify start **/
        MethodInfo.onClickEventEnter(v, this);

        /** OnClickInfo modify end **/
        switch (v.getId()) {
            // The search text is read at click time and applied only to the tab chosen by flag,
            // for example flag 1 sends it to twoFragment. The other tabs keep their previous
            // search content until the user searches on them.
            case R.id.materialList_searchbtn:
                if (flag == 0) {
                    if (oneFragment != null) {
                        oneFragment.setSearchContent(mEditText.getText().toString());
                        oneFragment.loadData();
                    }
                } else if (flag == 1) {
                    if (twoFragment != null) {
                        twoFragment.setSearchContent(mEditText.getText().toString());
                        twoFragment.loadData();
                    }
                } else if (flag == 2) {
                    if (threeFragment != null) {
                        threeFragment.setSearchContent(mEditText.getText().toString());
                        threeFragment.loadData();
                    }
                }
                break;
            case R.id.repair_records_add_btn:
                break;
        }
        /** OnClickInfo modify start **/
        MethodInfo.onClickEventEnd();
        /** OnClickInfo modify end **/
    }


    /**
     * 切换适配器
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The titles are built when the adapter is constructed in onActivityCreated, once
         * resources are reachable through the outer fragment.
         */
        private final String[] titles = {getResources().getString(R.string.maintenance_record_2), getResources().getString(R.string.breakdown_maintenance), getResources().getString(R.string.load_test_2)};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab is created once and cached in the outer fields. FragmentPagerAdapter calls
            // getItem only for a position it has no fragment for yet.
            switch (position) {
                case 0:
                    if (oneFragment == null) {
                        oneFragment = RepairRecordsWyFragment.newInstance("a1");
                        oneFragment.setStatus(mainType);
                    }
                    return oneFragment;
                case 1:
                    if (twoFragment == null) {
                        twoFragment = RepairRecordsWyFragment.newInstance("a2");
                        twoFragment.setStatus(mainType);
                    }
                    return twoFragment;
                case 2:
                    if (threeFragment == null) {
                        threeFragment = RepairRecordsWyFragment.newInstance("a3");
                        threeFragment.setStatus(mainType);
                    }
                    return threeFragment;
                default:
                    break;

            }
            // getCount is 3, so the pager asks only for positions 0 to 2 and this null is not
            // reached through the pager.
            return null;
        }
    }


    /**
     * @param mainType 设置传递的参数，确定此页面来源位置
     * @return
     */
    public static RepairRecordsWyViewPage newInstance(String mainType) {
        // The value goes into the arguments Bundle rather than a field, so it is restored when the
        // system recreates the fragment and onCreate reads it again.
        RepairRecordsWyViewPage repairRecordsViewPage = new RepairRecordsWyViewPage();
        Bundle bundle = new Bundle();
        bundle.putString("mainType", mainType);
        repairRecordsViewPage.setArguments(bundle);
        return repairRecordsViewPage;
    }

    /**
     * 始终显示溢出菜单按钮
     */
    private void setOverflowShowingAlways() {
        try {
            // true if a permanent menu key is present, false otherwise.
            ViewConfiguration config = ViewConfiguration.get(getParentFragment().getActivity());
            // The private platform field is reached through reflection. A missing field or a
            // refused access also ends in the catch block, which only prints the stack trace.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onDrawableLeftClick
     */
    @Override
    public void onDrawableLeftClick(View v) {

    }


    /**
     * onDestroy 生命周期
     */
    @Override
    public void onDestroy() {
        // Clearing the static value here keeps the next instance from seeing the search state left
        // by this one.
        isSearch = null;

        super.onDestroy();

    }

    /**
     * @param hidden onHiddenChanged 生命周起
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        /** ActivityInfo modify start **/
        ActivityInfo.startOnHiddenChanged(this.getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        /** ActivityInfo modify end **/
        ActivityInfo.endOnHiddenChanged(this.getActivity(), this, hidden);
    }


    /**
     * onPause 生命周期
     */
    @Override
    public void onPause() {
        /** ActivityInfo modify start **/
        ActivityInfo.startOnPauseFragment(this.getActivity(), this);
        super.onPause();
        /** ActivityInfo modify end **/
        ActivityInfo.endOnPauseFragment(this.getActivity(), this);
    }

    /**
     * onResume 生命周期
     */
    @Override
    public void onResume() {
        /** ActivityInfo modify start **/
        ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();
        /** ActivityInfo modify end **/
        ActivityInfo.endOnResumeFragment(this.getActivity(), this);
    }


    /**
     * onStart 生命周期
     */
    @Override
    public void onStart() {
        /** ActivityInfo modify start **/
        ActivityInfo.startOnStartFragment(this.getActivity(), this);
        super.onStart();
        /** ActivityInfo modify end **/
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        /** ActivityInfo modify start **/
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        /** ActivityInfo modify end **/
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }

}
