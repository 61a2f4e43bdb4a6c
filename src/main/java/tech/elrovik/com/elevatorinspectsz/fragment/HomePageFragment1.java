/*
 * Drives the home screen: a picture banner, a row of four reminder counters, five maintenance
 * statistic tiles and a two-page grid of twelve function entrances. onActivityCreated builds the
 * item lists before the views, because the grid's page count and adapters are derived from
 * oneData. onResume then restarts the banner and posts the reminder, superscript and statistics
 * requests, whose callbacks write counts into fixed list positions and refresh the adapters. Grid
 * taps are routed by comparing each item's label with string resources, and lead either to
 * activities or to web pages whose URL ends with the authorization value. The scan entrances ask
 * for the camera, set flag and start the QR capture screen; onActivityResult reads flag to decide
 * where the scanned device goes, after looking it up online or, without a network, carrying only
 * the extracted code.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.azhon.appupdate.utils.ScreenUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.CagegoryViewPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.EntranceAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BannerBean;
import tech.elrovik.com.elevatorinspectsz.bean.HomePageItem;
import tech.elrovik.com.elevatorinspectsz.bean.HomeStatBean;
import tech.elrovik.com.elevatorinspectsz.bean.ListHomeStatBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.RemindBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Bean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.BreakdownActivity;
import tech.elrovik.com.elevatorinspectsz.ui.CoordinateAcquisitionActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.EmergencyRescueListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FaultEarlyWarningActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.ui.LoadTestActivity;
import tech.elrovik.com.elevatorinspectsz.ui.LoadWebActivity;
import tech.elrovik.com.elevatorinspectsz.ui.MaintainScoreListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.ui.RankingListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ShowListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignActivity;
import tech.elrovik.com.elevatorinspectsz.ui.WebActivity;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ScaleCircleNavigator;

public class HomePageFragment1 extends Fragment {
    /**
     * Entrances per grid page. With the four columns set in initHomeEnteance this makes two rows.
     * It also divides oneData.size() to give the page count: 12 items / 8 = 1.5, rounded up to 2.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 8;
    private ConvenientBanner mBanner;
    /**
     * Drawable ids for the fallback banner. iniBanner fills it, and LocalBanner shows it when
     * there is no network or the slide list comes back empty.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();
    /**
     * Full image URLs built from the slide response. The list is cleared before each refill, so a
     * repeated success does not duplicate pages.
     */
    private ArrayList<String> netImages = new ArrayList<>();
    /**
     * Shared by both banner setups. It is true by default and set to false when the network banner
     * has one image or fewer; the same value also hides the page dots.
     */
    private boolean mCanLoop = true;
    private RecyclerAdapter mRemindAdapter;
    /**
     * Grid entrances in display order, built once by setListData. The superscript callback writes
     * counts into fixed positions 0, 1, 2, 4 and 5, so inserting or reordering items here changes
     * which entrance gets which badge.
     */
    private List<HomePageItem> oneData = new ArrayList<>();
    /**
     * Four reminder items in the order contract, annual inspection, speed limiter, load test. The
     * click positions in initRemind and the a1/a2/a8/a4 mapping in remindRequest both rely on this
     * order.
     */
    private List<HomePageItem> mRemindData = new ArrayList<>();
    /**
     * Replaced by the list from each successful statistics response, then pushed to the tiles by
     * setDataToHomeStat.
     */
    private ArrayList<HomeStatBean> homeStats = new ArrayList<>();

    /**
     * Created in initData, which runs before any request is posted, because every response
     * callback parses with it.
     */
    private Gson mGson;
    /**
     * User profile, read once in onCreate. When its main mode is "1", the scan entrance skips the
     * type dialog and scans straight into maintenance mode.
     */
    private PersonalBean personal;
    /**
     * Scan mode shared between the code that starts the scanner and onActivityResult: 1 for
     * maintenance, 2 for repair, 3 for coordinate capture. It must still hold the chosen value
     * when the scan result comes back.
     */
    private int flag;
    /**
     * Display width in pixels, captured in onCreate. Each reminder item is sized to a quarter of
     * it.
     */
    private int screenWidth;

    private RecyclerView mRemindView;
    private LinearLayout llLimitTime;
    private LinearLayout llToday;
    private LinearLayout llTomorrow;
    private LinearLayout llMaintenance;
    private LinearLayout llNoSignature;
    private TextView tvLimitTime;
    private TextView tvToday;
    private TextView tvTomorrow;
    private TextView tvMaintenance;
    private TextView tvNoSignature;
    private String title;
    private ViewPager mViewPager;
    private RecyclerView recyclerViewOne;
    private RecyclerView recyclerViewTwo;
    private EntranceAdapter entranceAdapterOne;
    private EntranceAdapter entranceAdapterTwo;

    private MagicIndicator magicIndicator;
    private MyFragmentPagerAdapter myPagerAdapter;
    /**
     * Container around the entrance pager. initHomeEnteance makes it 70 px taller than the pager
     * itself.
     */
    private LinearLayout homeEntranceLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The creation work is wrapped in a start/end pair of ActivityInfo hooks, as in the other
        // lifecycle overrides of this fragment.
        ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(savedInstanceState);
        // myApplication must be set here, before onActivityCreated, because initView and every
        // request read server addresses, maps and the authorization value from it.
        myApplication = (MyApplication) getActivity().getApplication();
        DisplayMetrics dm = new DisplayMetrics();
        // Window metrics are in pixels. For example, a 1080 px wide display gives 270 px wide
        // reminder items.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels; // 获取屏幕宽带
        personal = myApplication.getPersonal();
        ActivityInfo.endCreateFragment(getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout through XMLParseInstrumentation between ActivityInfo trace hooks. No
        // view is wired here; that happens in onActivityCreated.
        ActivityInfo.startTraceFragment(getClass().getName());
        View inflate;
        if(!(inflater instanceof LayoutInflater)){
            inflate=inflater.inflate(R.layout.fragment_home_page_1, container, false);
        }else{
            inflate=XMLParseInstrumentation.inflate((LayoutInflater)inflater,R.layout.fragment_home_page_1, container, false);
        }
        ActivityInfo.endTraceFragment(getClass().getName());
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // The order matters. initView builds the grid from the lists that initData fills, and the
        // requests it starts parse with the mGson that initData creates.
        if (view != null) {
            initData();
            initView(view);
        }
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(),this);
        super.onResume();
        // The banner turns every 5000 ms while the fragment is resumed, and onPause stops it.
        // mBanner is set in initView, which runs in onActivityCreated before the first onResume.
        mBanner.startTurning(5000);
        // Counts are fetched again on every resume, so badges and tiles pick up changes made in
        // the screens opened from here.
        remindRequest();
        // halfmonth is the same mainType the tile clicks pass to MaintenanceActivity, so the
        // counts and the lists they open use the same scope.
        request("halfmonth");
        ActivityInfo.endOnResumeFragment(getActivity(),this);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(),this);
        super.onPause();
        // Stops auto-turning so the banner does not keep paging while the fragment is paused.
        mBanner.stopTurning();
        ActivityInfo.endOnPauseFragment(getActivity(),this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the parser and both item lists. It must run before initView, because
     * initHomeEnteance sizes the pager and builds its adapters from oneData.
     */
    private void initData() {
        mGson = new Gson();
        setListData();
    }

    /**
     * 获取首页顶部统计数据
     */
    private void request(String mainType) {
        // Fetches the statistic counts for mainType. Without a network it does nothing and shows
        // no message, so the tiles keep their previous text.
        if (NetUtils.isNetworkConnected(getActivity())) {
            RequestParams params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/listHomeStat");
            params.addBodyParameter("mainType", mainType);
            x.http().post(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        LogUtils.i("首页", result);
                        Type type = new TypeToken<ListHomeStatBean>() {
                        }.getType();
                        ListHomeStatBean statBean = mGson.fromJson(result, type);
                        // Only a code containing SUCC is applied; any other code leaves the tiles
                        // as they were.
                        if (statBean.getCode().contains("SUCC")) {
                            // An empty list keeps the old homeStats rather than blanking the
                            // tiles.
                            if (statBean.getList().size() > 0) {
                                homeStats = statBean.getList();
                                if (homeStats != null && homeStats.size() > 0) {
                                    setDataToHomeStat(homeStats);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Matches each entry's statType to a tile: 1 limit time, 2 today, 3 tomorrow, 4 the tile that
     * opens fault early warning, 5 unsigned. Unknown types are skipped. A type missing from the
     * response leaves its tile unchanged, and if a type appears twice the later entry wins.
     */
    private void setDataToHomeStat(ArrayList<HomeStatBean> homeStats) {
        for (HomeStatBean bean : homeStats) {
            if ("1".equals(bean.getStatType())) {
                tvLimitTime.setText(bean.getSbcount());
            } else if ("2".equals(bean.getStatType())) {//今日到期
                tvToday.setText(bean.getSbcount());
            } else if ("3".equals(bean.getStatType())) {//明日到期
                tvTomorrow.setText(bean.getSbcount());
            } else if ("4".equals(bean.getStatType())) {
                tvMaintenance.setText(bean.getSbcount());
            } else if ("5".equals(bean.getStatType())) {//7日未签字
                tvNoSignature.setText(bean.getSbcount());
            }
        }
    }

    /**
     * 获取首页提醒小红点数据
     */
    private void remindRequest() {
        // Posts two independent requests whose callbacks may arrive in either order. The first
        // writes only mRemindData and the second only oneData, so the order does not affect the
        // result. Without a network a toast is shown, unlike request and iniBanner, which stay
        // silent.
        if (NetUtils.isNetworkConnected(getContext())) {
            RequestParams params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/homeRemind");
            x.http().post(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<RemindBean>>() {
                        }.getType();
                        Result<RemindBean> remind = mGson.fromJson(result, type);
                        if (remind.getCode().contains("SUCC")) {
                            List<RemindBean> list = remind.getList();
                            for (RemindBean remindBean : list) {
                                // Entries with an empty count are skipped, so the previous number
                                // stays on the badge.
                                if (!TextUtils.isEmpty(remindBean.getCount())) {
                                    // Type codes map to mRemindData positions. a4 goes to index 3
                                    // (load test) and a8 to index 2 (speed limiter), matching the
                                    // order in which setListData adds them.
                                    if (remindBean.getType().equals("a1")) {
                                        mRemindData.get(0).setNumber(remindBean.getCount());
                                    } else if (remindBean.getType().equals("a2")) {
                                        mRemindData.get(1).setNumber(remindBean.getCount());
                                    } else if (remindBean.getType().equals("a4")) {
                                        mRemindData.get(3).setNumber(remindBean.getCount());
                                    } else if (remindBean.getType().equals("a8")) {
                                        mRemindData.get(2).setNumber(remindBean.getCount());
                                    }
                                }
                            }
                            // Both callbacks refresh both adapters, so whichever response arrives
                            // last redraws the reminders and the first grid page.
                            mRemindAdapter.notifyDataSetChanged();
                            entranceAdapterOne.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });

            // Superscript counts for the grid entrances, parsed with the same Result<RemindBean>
            // shape as the reminder response.
            RequestParams params1 = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/homeSuperscript");
            x.http().post(params1, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<RemindBean>>() {
                        }.getType();
                        Result<RemindBean> remind = mGson.fromJson(result, type);
                        if (remind.getCode().contains("SUCC")) {
                            List<RemindBean> list = remind.getList();
                            for (RemindBean remindBean : list) {
                                if (!TextUtils.isEmpty(remindBean.getCount())) {
                                    // Positions follow oneData's order: a10 → 0 (maintenance), a5
                                    // → 1 (maintenance plan), a6 → 2 (home_title_1), a7 → 4
                                    // (elevator file), a11 → 5 (maintenance_gai). All of these are
                                    // below 8, so they sit on the first grid page, which
                                    // entranceAdapterOne covers.
                                    if (remindBean.getType().equals("a5")) {
                                        oneData.get(1).setNumber(remindBean.getCount());
                                    } else if (remindBean.getType().equals("a6")) {
                                        oneData.get(2).setNumber(remindBean.getCount());
                                    } else if (remindBean.getType().equals("a7")) {
                                        oneData.get(4).setNumber(remindBean.getCount());
                                    } else if ("a10".equals(remindBean.getType())){
                                        oneData.get(0).setNumber(remindBean.getCount());
                                    } else if ("a11".equals(remindBean.getType())){
                                        oneData.get(5).setNumber(remindBean.getCount());
                                    }
                                }
                            }
                            mRemindAdapter.notifyDataSetChanged();
                            entranceAdapterOne.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            ToastUtils.show(getContext(), getString(R.string.notNet));
        }
    }

    /**
     * Two circles match the two grid pages built in initHomeEnteance (12 entrances / 8 per page,
     * rounded up). Clicking a circle moves the pager, and ViewPagerHelper.bind keeps the selected
     * circle in step with swipes.
     */
    private void initMagicIndicator() {
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(getContext());
        //需要和viewpager对应
        circleNavigator.setCircleCount(2);
        circleNavigator.setNormalCircleColor(getResources().getColor(R.color.magic_indicator_normal));
        circleNavigator.setSelectedCircleColor(getResources().getColor(R.color.magic_indicator_selected));
        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 给我的服务列表填充数据
     */
    private void setListData() {
        // The index i only fixes the display order. Every branch except i == 9 adds its item, so
        // oneData ends with 12 entries, and i values 10 to 12 land at positions 9 to 11. Each
        // item's pageIndex is stored separately from its position.
        for (int i = 0; i < 13; i++) {
            HomePageItem item = new HomePageItem();

            if (i == 2) {
                item.setImage(R.drawable.maintenance_of_quality);
                item.setText(getString(R.string.home_title_1));
                item.setPageIndex(1);
                oneData.add(item);
            } else if (i == 0) { // 规范作业
                item.setImage(R.drawable.maintenance);
                item.setText(getString(R.string.maintenance));
                item.setPageIndex(1);
                oneData.add(item);
            } else if (i == 8) { // 限速器
                item.setImage(R.drawable.speed_limiter_report);
                item.setText(getString(R.string.home_title_8));
                item.setPageIndex(2);
                oneData.add(item);
            } else if (i == 9) { // 故障预警
                item.setImage(R.drawable.fault_complaints);
                item.setText(getString(R.string.home_title_4));
                item.setPageIndex(2);
            }  else if(i == 7){ //安全管理员
                item.setImage(R.drawable.manager);
                item.setText(getString(R.string.safety_namager));
                item.setPageIndex(1);
                oneData.add(item);
            }else if (i == 3) { // 扫码
                item.setImage(R.drawable.sweep_code);
                item.setText(getString(R.string.home_title_6));
                item.setPageIndex(2);
                oneData.add(item);
            } else if (i == 1) {//维保计划
                item.setImage(R.drawable.maintenance_plan);
                item.setText(getString(R.string.maintenance_plan));
                item.setPageIndex(1);
                oneData.add(item);
            } else if (i == 4) {//电梯档案
                item.setImage(R.drawable.elevator_file);
                item.setText(getString(R.string.elevator_file));
                item.setPageIndex(1);
                oneData.add(item);
            } else if (i == 6) {
                item.setImage(R.drawable.loadtest);
                item.setText(getString(R.string.load_test_2));
                item.setPageIndex(1);
                oneData.add(item);
            } else if (i == 10) { // 125+
                item.setImage(R.drawable.loadtest125);
                item.setText(getString(R.string.home_title_7));
                item.setPageIndex(2);
                oneData.add(item);
            } else if (i == 5) {
                item.setImage(R.drawable.maintenance_gai);
                item.setText(getString(R.string.maintenance_gai));
                item.setPageIndex(1);
                oneData.add(item);
            } else if (i == 11) {
                item.setImage(R.drawable.emergency_rescue);
                item.setText(getString(R.string.home_title_5));
                item.setPageIndex(2);
                oneData.add(item);
            } else if (i == 12) {
                item.setImage(R.drawable.maintain_score);
                item.setText(getString(R.string.home_title_14));
                item.setPageIndex(2);
                oneData.add(item);
            }
        }
        // Adds four reminders in i order 0 to 3, giving the positions contract, annual inspection,
        // speed limiter (i == 2) and load test (i == 3). remindRequest and the click switch in
        // initRemind assume this order.
        for (int i = 0; i < 4; i++) {
            HomePageItem item = new HomePageItem();
            if (i == 0) {
                item.setImage(R.mipmap.home_contract);
                item.setText(getString(R.string.contract_expires));
                mRemindData.add(item);
            } else if (i == 1) {
                item.setImage(R.mipmap.home_annual_inspection);
                item.setText(getString(R.string.annual_inspection));
                mRemindData.add(item);
            } else if (i == 3) {
                item.setImage(R.mipmap.home_load);
                item.setText(getString(R.string.load_test));
                mRemindData.add(item);
            } else if (i == 2) {
                item.setImage(R.mipmap.home_speed_limiter);
                item.setText(getString(R.string.speed_limiter));
                mRemindData.add(item);
            }
        }
    }

    private void initView(View view) {
        mBanner = (ConvenientBanner) view.findViewById(R.id.banner);
        mViewPager = view.findViewById(R.id.vp);
        magicIndicator = view.findViewById(R.id.magic_indicator3);
        mRemindView = view.findViewById(R.id.rv_remind);
        llLimitTime = view.findViewById(R.id.ll_limit_time);
        llToday = view.findViewById(R.id.ll_today);
        llTomorrow = view.findViewById(R.id.ll_tomorrow);
        llMaintenance = view.findViewById(R.id.ll_maintenance);
        llNoSignature = view.findViewById(R.id.ll_no_signature);
        tvLimitTime = view.findViewById(R.id.tv_limit_time);
        tvToday = view.findViewById(R.id.tv_today);
        tvTomorrow = view.findViewById(R.id.tv_tomorrow);
        tvMaintenance = view.findViewById(R.id.tv_maintenance);
        tvNoSignature = view.findViewById(R.id.tv_no_signature);
        homeEntranceLayout = view.findViewById(R.id.home_entrance);

        // initHomeEnteance comes last and creates entranceAdapterOne, which both reminder
        // callbacks refresh. Those callbacks are only posted from onResume, after this has run.
        initEvent();
        iniBanner();
        initMagicIndicator();
        initRemind();
        initHomeEnteance();
    }

    private void initEvent() {
        // The tiles open MaintenanceActivity with mainType halfmonth and a dateType code: 01 limit
        // time, 02 today, 03 tomorrow, 04 unsigned within seven days, which also passes a title.
        // The maintenance tile opens fault early warning instead. Unlike the grid and reminders,
        // these clicks have no fast-click guard.
        llLimitTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaintenanceActivity.class);
                intent.putExtra("mainType", "halfmonth");
                intent.putExtra("dateType", "01");
                getActivity().startActivity(intent);
            }
        });
        llToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaintenanceActivity.class);
                intent.putExtra("mainType", "halfmonth");
                intent.putExtra("dateType", "02");
                getActivity().startActivity(intent);
            }
        });
        llTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaintenanceActivity.class);
                intent.putExtra("mainType", "halfmonth");
                intent.putExtra("dateType", "03");
                getActivity().startActivity(intent);
            }
        });
        llNoSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaintenanceActivity.class);
                intent.putExtra("mainType", "halfmonth");
                intent.putExtra("dateType", "04");
                intent.putExtra("title", getString(R.string.unconfirmed_7_days));
                getActivity().startActivity(intent);
            }
        });
        llMaintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FaultEarlyWarningActivity.class));
            }
        });
    }

    private void initRemind() {
        mRemindAdapter = new RecyclerAdapter<HomePageItem>(getActivity(), mRemindData, R.layout.item_remind) {
            @Override
            public void convert(RecycleHolder holder, HomePageItem homePageItem, int position) {
                View view = holder.findView(R.id.cl_item);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Each item is a quarter of the screen width, so the four reminders fill one row
                // of the horizontal list. For example, 1080 px gives 270 px per item.
                params.width = screenWidth / 4;
                view.setLayoutParams(params);
                holder.setText(R.id.tv_number, homePageItem.getNumber());
                holder.setText(R.id.tv_content, homePageItem.getText());
            }
        };
        mRemindAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Navigation happens only when ButtonUtil.isFastClick() returns true; otherwise
                // the tap is dropped.
                if (ButtonUtil.isFastClick()) {
                    Intent intent = new Intent();
                    // Positions 0 to 3 follow mRemindData's order. Each opens ShowListActivity,
                    // and the title string is the only extra these intents carry.
                    switch (position) {
                        case 0:
                            intent.setClass(getActivity(), ShowListActivity.class);
                            intent.putExtra("title", getString(R.string.contract_expires));
                            startActivity(intent);
                            break;
                        case 1:
                            intent.setClass(getActivity(), ShowListActivity.class);
                            intent.putExtra("title", getString(R.string.annual_inspection));
                            startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(getActivity(), ShowListActivity.class);
                            intent.putExtra("title", getString(R.string.speed_limiter));
                            startActivity(intent);
                            break;
                        case 3:
                            intent.setClass(getActivity(), ShowListActivity.class);
                            intent.putExtra("title", getString(R.string.load_test));
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        mRemindView.setAdapter(mRemindAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRemindView.setLayoutManager(layoutManager);
    }

    private void initHomeEnteance() {
        // The pager height is half the value from ScreenUtil.getWith, and the outer layout is 70
        // px taller. A value of 1080 gives 540 and 610.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getWith(getContext()) / 2));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getWith(getContext()) / 2 + 70));
        homeEntranceLayout.setLayoutParams(layoutParams2);
        mViewPager.setLayoutParams(layoutParams);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The page count is the ceiling of items over page size: 12 / 8.0 = 1.5, rounded up to 2.
        // The loop builds only pages 0 and 1, and both adapters are used below, so oneData must
        // hold between 9 and 16 items.
        double pageSize = (oneData.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
        int pageCount = (int) Math.ceil(pageSize);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            if (i == 0) {
                recyclerViewOne = (RecyclerView) inflater.inflate(R.layout.item_home_entrance_vp, mViewPager, false);
                recyclerViewOne.setLayoutParams(layoutParams);
                recyclerViewOne.setLayoutManager(new GridLayoutManager(getContext(), 4));
                // Each adapter gets the whole oneData list plus its own page number and the page
                // size.
                entranceAdapterOne = new EntranceAdapter(getContext(), oneData, i, HOME_ENTRANCE_PAGE_SIZE);
                recyclerViewOne.setAdapter(entranceAdapterOne);
                views.add(recyclerViewOne);
            } else if (i == 1) {
                recyclerViewTwo = (RecyclerView) inflater.inflate(R.layout.item_home_entrance_vp, mViewPager, false);
                recyclerViewTwo.setLayoutParams(layoutParams);
                recyclerViewTwo.setLayoutManager(new GridLayoutManager(getContext(), 4));
                entranceAdapterTwo = new EntranceAdapter(getContext(), oneData, i, HOME_ENTRANCE_PAGE_SIZE);
                recyclerViewTwo.setAdapter(entranceAdapterTwo);
                views.add(recyclerViewTwo);
            }
        }

        CagegoryViewPagerAdapter pagerAdapter = new CagegoryViewPagerAdapter(views);
        mViewPager.setAdapter(pagerAdapter);

        // Both pages report clicks to homePageItemClick, which uses the position directly as an
        // index into oneData.
        entranceAdapterOne.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                homePageItemClick(position);
            }
        });

        entranceAdapterTwo.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                homePageItemClick(position);
            }
        });
    }

    /**
     * 首页点击事件
     * @param position
     */
    private void homePageItemClick(int position) {
        // The item is read before the fast-click check, so position must already be a valid
        // oneData index.
        HomePageItem item = oneData.get(position);
        if (ButtonUtil.isFastClick()) { //防止快速点击引起bug
            Intent intent = new Intent();
            String text1 = item.getText();
            // Entrances are matched by label, so the text set in setListData and the string
            // compared here must come from the same resource. A label with no matching branch does
            // nothing.
            if (getString(R.string.home_title_1).equals(text1)) {
                // The camera request goes through the hosting BaseActivity; with any other host
                // activity the tap has no effect. When permission is granted, flag 3 sends the
                // scanned device to coordinate acquisition, and denial is ignored.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).settingPermissions(getString(R.string.Photo_permission_tip_2), new BaseActivity.DoAfterGrand() {
                        @Override
                        public void doAfterGrandListener() {
                            flag = 3;
                            qrcode_scan();
                        }

                        @Override
                        public void doAfterDeniedListener() {
                        }
                    }, Manifest.permission.CAMERA);
                }
            } else if (getString(R.string.home_title_3).equals(text1)) { //排名榜
                startActivity(new Intent(getActivity(), RankingListActivity.class));
            } else if (getString(R.string.home_title_4).equals(text1)) { // 故障预警
                startActivity(new Intent(getActivity(), FaultEarlyWarningActivity.class));
            } else if (getString(R.string.home_title_5).equals(text1)) { // 应急救援
                intent.setClass(getActivity(), EmergencyRescueListActivity.class);
                intent.putExtra("title", getString(R.string.order_list));
                intent.putExtra("type", 1);
                startActivity(intent);
            } else if (getString(R.string.home_title_14).equals(text1)) { // 保养得分
                intent.setClass(getActivity(), MaintainScoreListActivity.class);
                intent.putExtra("title", getString(R.string.maintain_score_list));
                intent.putExtra("type", 1);
                startActivity(intent);
            } else if (getString(R.string.home_title_6).equals(text1)) {//扫码
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).settingPermissions(getString(R.string.Photo_permission_tip_2), new BaseActivity.DoAfterGrand() {
                        @Override
                        public void doAfterGrandListener() {
                            // Once the camera is granted, users whose main mode is "1" scan
                            // straight into maintenance mode with flag 1. Everyone else picks
                            // maintenance or repair in chooseType.
                            if (personal != null && "1".equals(personal.getMainMode())) {
                                flag = 1;
                                qrcode_scan();
                            } else {
                                chooseType();
                            }
                        }

                        @Override
                        public void doAfterDeniedListener() {
                        }
                    }, Manifest.permission.CAMERA);
                }
            } else if (getString(R.string.maintenance_plan).equals(text1)) { //维保计划
                // The operation code MP sets this launch of MaintenanceActivity apart from the EF
                // launch below and from the tile launches that pass dateType.
                intent.putExtra("operation", "MP");
                intent.putExtra("title", getString(R.string.maintenance_plan));
                intent.setClass(getActivity(), MaintenanceActivity.class);
                startActivity(intent);
            } else if (getString(R.string.elevator_file).equals(text1)) {//电梯档案
                intent.putExtra("operation", "EF");
                intent.putExtra("title", getString(R.string.elevator_file));
                intent.setClass(getActivity(), MaintenanceActivity.class);
                startActivity(intent);
            } else if (getString(R.string.load_test_2).equals(text1)) {//检验报告
                intent.putExtra("title", getString(R.string.load_test_2));
                // The web entrances share one pattern. A base is looked up in apph5_map by key,
                // with a path under getIP_H5() as the fallback when the lookup is empty, and the
                // authorization value is appended last. Either base must therefore end where the
                // token belongs.
                String urlSubfix = myApplication.getIP_H5() + "pages/loadReport/index?token=";
                String findKey = StrKit.findKey("loadreport", myApplication.apph5_map);
                intent.putExtra("url", (TextUtils.isEmpty(findKey)?urlSubfix:findKey) + myApplication.getAuthorization());
                intent.setClass(getActivity(), LoadWebActivity.class);
                startActivity(intent);
            } else if (getString(R.string.safety_namager).equals(text1)) {//安全管理员
                intent.putExtra("title", getString(R.string.use_unit_list));
                intent.putExtra("fragment", "UseUnitListFragment");
                intent.setClass(getActivity(), LoadTestActivity.class);
                startActivity(intent);
            } else if (getString(R.string.maintenance).equals(text1)) {//规范作业
                // This entrance and the maintenance_gai one both open FragmentInActivity and
                // differ only in the title extra.
                intent.putExtra("title", getString(R.string.maintenance));
                intent.setClass(getActivity(), FragmentInActivity.class);
                startActivity(intent);
            } else if (getString(R.string.maintenance_gai).equals(text1)) {//维改保
                intent.putExtra("title", getString(R.string.maintenance_gai));
                intent.setClass(getActivity(), FragmentInActivity.class);
                startActivity(intent);
            } else if (getString(R.string.self_inspection).equals(text1)) {//自行检查
                SharedPreferences app_use = getActivity().getSharedPreferences("app_use", Context.MODE_PRIVATE);
                String name = app_use.getString("useName", "");
                String psw = app_use.getString("usePassword", "");
                String findKey = StrKit.findKey("selfreport", myApplication.apph5_map);
                String ip = TextUtils.isEmpty(findKey)?"https://inspect.example/selfreport/?Authorization=":findKey;
                String urlSubfix = ip+myApplication.getAuthorization();
                String title3 = getString(R.string.self_inspection);
                intent.putExtra("title", title3);
                intent.putExtra("url", urlSubfix);
                intent.putExtra("type", "11");
                intent.setClass(getActivity(), WebActivity.class);
                startActivity(intent);
            } else if (getString(R.string.home_title_8).equals(text1)) { // 限速器
                intent.putExtra("title", getString(R.string.speed_limiter_report));
                String urlSubfix = myApplication.getIP_H5() + "pages/speedLimiter/index?token=";
                String findKey = StrKit.findKey("speedlimiter", myApplication.apph5_map);
                intent.putExtra("url", (TextUtils.isEmpty(findKey)?urlSubfix:findKey) + myApplication.getAuthorization());
                intent.setClass(getActivity(), LoadWebActivity.class);
                startActivity(intent);
            } else if (getString(R.string.parts_library).equals(text1)) { // 零配件库
                // Here the title is the tapped label itself rather than a separate resource.
                intent.putExtra("title", text1);
                String urlSubfix = myApplication.getIP_H5() + "packageCommon/accessoryLibrary/index?token=";
                String findKey = StrKit.findKey("accessorylibrary", myApplication.apph5_map);
                intent.putExtra("url", (TextUtils.isEmpty(findKey)?urlSubfix:findKey) + myApplication.getAuthorization());
                intent.setClass(getActivity(), LoadWebActivity.class);
                startActivity(intent);
            } else if (getString(R.string.home_title_7).equals(text1)) { //  电梯125+
                intent.putExtra("title", getString(R.string.home_title_7));
                String urlSubfix = myApplication.getIP_H5() + "packageCommon/loadTestFor125List/index?token=";
                String findKey = StrKit.findKey("loadtestfor125list", myApplication.apph5_map);
                intent.putExtra("url", (TextUtils.isEmpty(findKey)?urlSubfix:findKey) + myApplication.getAuthorization());
                intent.setClass(getActivity(), LoadWebActivity.class);
                startActivity(intent);
            }
        }
    }

    private void iniBanner() {
        //本地图片集合
        localImages.add(R.drawable.banner1);
        localImages.add(R.drawable.banner2);
        // With a network, the slide list is fetched and, on success, becomes the banner pages.
        // Without one, the two local drawables are shown at once. A failed or non-SUCC response
        // sets no pages from here.
        if (NetUtils.isNetworkConnected(getContext())) {
            RequestParams params = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/api/sys/slide");
            x.http().get(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<BannerBean>>() {
                        }.getType();
                        Result<BannerBean> bannerResult = mGson.fromJson(result, type);
                        if (bannerResult.getCode().contains("SUCC")) {
                            List<BannerBean> imagesBean = bannerResult.getList();
                            if (imagesBean != null && imagesBean.size() > 0) {
                                netImages.clear();
                                for (BannerBean bannerBean : imagesBean) {
                                    // Each slide's label is a path appended to a fixed media host
                                    // to form the image URL.
                                    String url = "https://media-bucket.example" + bannerBean.getLabel();
                                    netImages.add(url);
                                }
                                // A single slide turns off both looping and the page dots. An
                                // empty list never reaches this point, because it falls back to
                                // LocalBanner below.
                                if (netImages.size() <= 1) mCanLoop = false;
                                mBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                                    @Override
                                    public LocalImageHolderView createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, netImages)
                                        //设置两个点图片作为翻页指示器,不设置则没有指示器
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        //设置指示器的方向
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setPointViewVisible(mCanLoop)
                                        .setCanLoop(mCanLoop);
                            } else {
                                // An empty or missing slide list falls back to the local images.
                                LocalBanner();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            LocalBanner();
        }

        // The transformer class is loaded by simple name from the library's package, so changing
        // this name is enough to switch effects. The class needs an accessible no-argument
        // constructor. On any of the three reflection failures the trace is printed and no
        // transformer is set.
        String simpleName = DefaultTransformer.class.getSimpleName();

        try {
            Class<?> cls = Class.forName("com.ToxicBakery.viewpager.transforms." + simpleName);
            ABaseTransformer transformerTemp = (ABaseTransformer) cls.newInstance();
            mBanner.getViewPager().setPageTransformer(true, transformerTemp);

            //部分3D特效需要调整滑动速度
            if (simpleName.equals("StackTransformer")) {
                mBanner.setScrollDuration(1200);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner page for a remote URL. createView makes one full-bleed ImageView per holder and
     * UpdateUI loads into it, so createView must run first.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // Glide shows banner1 while loading. Both listener methods return false, so Glide
            // still applies its normal result handling to the view, and a failure is only logged
            // on top of that.
            Glide.with(context)
                    .load(data)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.e("Glide", "Image load failed", e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .placeholder(R.drawable.banner1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        }
    }

    /**
     * Same layout for local drawable ids: UpdateUI sets the resource directly, with no loading or
     * caching.
     */
    public class LocalImageHolderViewLocal implements Holder<Integer> {
        private ImageView imageView;

        @Override public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override public void UpdateUI(Context context, final int position, Integer data) {
            imageView.setImageResource(data);
        }
    }


    /**
     * Shows localImages with the two-dot indicator, reading mCanLoop as it stands at the time of
     * the call.
     */
    private void LocalBanner() {
        //设置广告图片的来源
        mBanner.setPages(new CBViewHolderCreator<LocalImageHolderViewLocal>() {
            @Override
            public LocalImageHolderViewLocal createHolder() {
                return new LocalImageHolderViewLocal();
            }
        }, localImages)
                //设置两个点图片作为翻页指示器,不设置则没有指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mCanLoop)
                .setCanLoop(mCanLoop);
    }

    private String getStringContent(String content) {
        return TextUtils.isEmpty(content) ? getString(R.string.data_none) : content;
    }

    /**
     * 扫描二维码
     */
    public static final int CAMERA_CODE = 201;

    /**
     * Starts the capture screen with request code 0, the only code onActivityResult handles, and
     * passes flag as the type extra. flag must be set before this is called.
     */
    public void qrcode_scan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("type", flag);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Reads only the first grant result. On grant it makes the same choice as the scan entrance:
     * mode "1" users scan at once with flag 1, and others get chooseType. On denial a short camera
     * tip toast is shown.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == CAMERA_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (personal != null && "1".equals(personal.getMainMode())) {
                    flag = 1;
                    qrcode_scan();
                } else {
                    chooseType();
                }
            } else {
                ToastUtils.showShort(getActivity(), getString(R.string.Photo_permission_tip));
            }
        }
    }

    //弹出选择框
    private void chooseType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.Please_select_type);
        SpannableString str1 = new SpannableString(getString(R.string.Maintenance_policy));
        // One span object is set on both strings, tinting both choices with the login button
        // colour.
        ForegroundColorSpan colorspan = new ForegroundColorSpan(getResources().getColor(R.color.login_btn_color));
        SpannableString str2 = new SpannableString(getString(R.string.Order_of_repair));
        str1.setSpan(colorspan, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str2.setSpan(colorspan, 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Choice 0 (maintenance policy) sets flag 1, and any other index (repair order) sets flag
        // 2, before scanning. Cancel closes the dialog without scanning and leaves flag as it was.
        builder.setItems(new SpannableString[]{str1, str2}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    flag = 1;
                    qrcode_scan();
                } else {
                    flag = 2;
                    qrcode_scan();
                }
            }
        });
        builder.setNegativeButton(R.string.Cancel, null);
        builder.show();
    }

    /**
     * Waiting dialog for the device lookup. A new one is created for each lookup in
     * onActivityResult and closed by that request's callbacks.
     */
    private DialogUtils mDialog;//创建网络等待对话框对象
    /**
     * Set in onCreate. It supplies the server addresses, apph5_map, typeMap and authorization
     * value used by every request and web entrance.
     */
    private MyApplication myApplication;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled scan does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0://扫码结果
                    Bundle bundle = data.getExtras();
                    // The capture screen may return an operation code instead of scanned text. CA,
                    // RR and ER each open MaintenanceActivity directly; RR and ER also pass
                    // maintenanceType 0 and 4.
                    String opt = bundle.getString("operation");
                    if ("CA".equals(opt)) {
                        Intent intent1 = new Intent(getActivity(), MaintenanceActivity.class);
                        intent1.putExtra("operation", "CA");
                        startActivity(intent1);
                    } else if ("RR".equals(opt)) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("operation", "back1");
                        intent2.putExtra("maintenanceType", 0);
                        intent2.setClass(getActivity(), MaintenanceActivity.class);
                        startActivity(intent2);
                    } else if ("ER".equals(opt)) {
                        Intent intent3 = new Intent();
                        intent3.setClass(getActivity(), MaintenanceActivity.class);
                        intent3.putExtra("operation", "back");
                        intent3.putExtra("maintenanceType", 4);
                        startActivity(intent3);
                    } else {
                        String result = bundle.getString("result");
                        // [3,4]{1} takes one character from the class 3, comma, 4, followed by 17
                        // to 20 letters or digits, matched greedily. For example, a 4 followed by
                        // 25 digits yields 21 characters: the 4 plus the first 20 digits.
                        String rule = "[3,4]{1}[0-9A-Za-z]{17,20}"; //正则表达式-提取指定规则的字符串
                        Pattern pattern = Pattern.compile(rule);
                        Matcher macher = pattern.matcher(result);
                        String device_id = "";
                        // find() takes the first match anywhere in the text. No match leaves
                        // device_id empty, which leads to the nonstandard-code toast.
                        if (macher.find()) {
                            device_id = macher.group();
                        }
                        if (!TextUtils.isEmpty(device_id)) {
                            if (NetUtils.isNetworkConnected(getActivity())) {
                                // The dialog is shown before the request; onError, onCancelled and
                                // onFinished each close it if it is still showing.
                                mDialog = new DialogUtils(getActivity());
                                mDialog.setOnBackKeyListener();
                                mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
                                // wb_type is the typeMap value whose key equals the half-month
                                // maintenance label, or empty if there is no such key. It is only
                                // forwarded to SignActivity.
                                final String wb_type = findVals(getString(R.string.Half_month_maintenance), myApplication.typeMap);
                                // The extracted code is appended to the lookup path, and only the
                                // first device returned is used.
                                RequestParams params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/deviceParameters/getDeviceInfoByDeviceCodeLike/" + device_id);
                                x.http().get(params, new CustomCommonCallback<String>() {
                                    @Override
                                    public void onDecrypSuccess(String result) {
                                        if (!TextUtils.isEmpty(result)) {
                                            Type type = new TypeToken<TZSB_Bean>() {
                                            }.getType();
                                            TZSB_Bean bean = mGson.fromJson(result, type);
                                            ArrayList<TZSB_Info> list = bean.getList();
                                            if (bean.getCode().contains("SUCC")) {
                                                if (list.size() > 0) {
                                                    Log.e("bm", "size = " + list.size());
                                                    TZSB_Info info = list.get(0);
                                                    // flag:1-》扫码维保 2-》扫码报修
                                                    if (flag == 2) {
                                                        if (info != null) {
                                                            Intent intent = new Intent();
                                                            intent.setClass(getActivity(), FailureReportBasicActivity.class);
                                                            intent.putExtra("item", info);
                                                            startActivity(intent);
                                                            return;
                                                        }

                                                    } else if (flag == 1) {
                                                        if (isSigned()) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("device_code", info.getSbzcdm());
                                                            intent.setClass(getActivity(), ElevatorBasicActivity.class);
                                                            startActivity(intent);
                                                        } else {
                                                            Intent intent = new Intent();
                                                            intent.setClass(getActivity(), SignActivity.class);
                                                            intent.putExtra("name", info.getSbpzmc());
                                                            intent.putExtra("company", info.getSydwmc());
                                                            intent.putExtra("number", info.getSbzcdm());
                                                            intent.putExtra("wb_type", wb_type);
                                                            intent.putExtra("item", info);
                                                            startActivity(intent);
                                                        }

                                                    } else if (flag == 3) {
                                                        Intent intent = new Intent();
                                                        intent.setClass(getActivity(), CoordinateAcquisitionActivity.class);
                                                        intent.putExtra("item", info);
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                            ToastUtils.showShort(getActivity(), bean.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        super.onError(ex, isOnCallback);
                                        // The error toast appears only if the dialog was still
                                        // open. Each callback checks isDialogShow before closing,
                                        // so whichever runs first closes the dialog and the others
                                        // skip it.
                                        if (mDialog.isDialogShow()) {
                                            mDialog.closeDialog();
                                            ToastUtils.showShort(getActivity(), getString(R.string.tip_2));
                                        }
                                    }

                                    @Override
                                    public void onCancelled(Callback.CancelledException cex) {
                                        if (mDialog.isDialogShow()) {
                                            mDialog.closeDialog();
                                        }
                                    }

                                    @Override
                                    public void onFinished() {
                                        if (mDialog.isDialogShow()) {
                                            mDialog.closeDialog();
                                        }
                                    }
                                });
                            } else {
                                // Without a network the lookup is skipped, and a record holding
                                // only the extracted code is passed on. flag 2 opens
                                // BreakdownActivity; flags 1 and 3 open ElevatorBasicActivity with
                                // the code.
                                TZSB_Info info = new TZSB_Info();
                                info.setSbzcdm(device_id);
                                if (flag == 2) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), BreakdownActivity.class);
                                    intent.putExtra("item", info);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("device_code", info.getSbzcdm());
                                    intent.setClass(getActivity(), ElevatorBasicActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.qr_code_no_standard));
                        }
                    }
                    break;
            }
        }
    }

    //根据键名获取键值
    private String findVals(String name, Map<String, String> map) {
        Iterator<String> i = map.keySet().iterator();
        String str1 = "";
        while (i.hasNext()) {
            String str = "";
            str = (String) i.next();
            str1 = (String) map.get(str);
            if (str.equals(name)) {
                return str1;
            }
        }
        return "";
    }

    private boolean isSigned() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Passes the hidden state to the superclass between ActivityInfo hooks. Nothing is
        // refetched here, so showing the fragment again does not refresh counts the way onResume
        // does.
        ActivityInfo.startOnHiddenChanged(getActivity(),this,hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(),this,hidden);
    }

    @Override
    public void onStart() {
        // Only the superclass call sits between the ActivityInfo start and end hooks.
        ActivityInfo.startOnStartFragment(getActivity(),this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(),this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint goes straight to the superclass between hooks; it triggers no
        // loading here.
        ActivityInfo.startUserVisibleHint(getActivity(),this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(),this,isVisibleToUser);
    }
}
