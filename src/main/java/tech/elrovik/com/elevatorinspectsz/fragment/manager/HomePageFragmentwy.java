/*
 * Builds a home screen with a rotating image banner, a grid of four entry tiles and three count
 * panels that each open a device list. onCreate caches the application object, screen width and
 * personal data. onActivityCreated then fills the tile list before initView binds views, wires the
 * panel clicks, loads the banner and builds the tile pager, because the pager adapter reads that
 * list and both network callbacks use the Gson made in initData. onResume starts the banner
 * turning and re-fetches the panel counts; onPause stops the turning. mCanLoop is shared by the
 * network banner setup and the local fallback.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.azhon.appupdate.utils.ScreenUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.CagegoryViewPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.EntranceWyAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BannerBean;
import tech.elrovik.com.elevatorinspectsz.bean.HomePageItem;
import tech.elrovik.com.elevatorinspectsz.bean.HomeStatBean;
import tech.elrovik.com.elevatorinspectsz.bean.ListHomeStatBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.manager.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.ui.manager.MaintenanceWYActivity;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PermissionHelper;

public class HomePageFragmentwy extends Fragment {

    private String title;

    private MyApplication myApplication;
    private Gson mGson;
    private PermissionHelper mHelper;
    public static final int CAMERA_CODE = 201;

    /*Slide Banner*/
    private ConvenientBanner mBanner;
    /**
     * Two drawable ids, appended by iniBanner, shown by LocalBanner when the slide request fails,
     * returns an empty list or there is no network.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();
    /**
     * Full image URLs built from each slide's label; cleared before each refill so entries from an
     * earlier response do not pile up.
     */
    private ArrayList<String> netImages = new ArrayList<>();
    /**
     * Set to false only when the slide list yields one or fewer images; LocalBanner reads the same
     * flag, so it then shows the local images without looping or indicator points too.
     */
    private boolean mCanLoop = true;

    private RecyclerView recyclerViewOne;
    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;

    private LinearLayout llLimitTime;
    private LinearLayout llToday;
    private LinearLayout llTomorrow;

    private TextView tvLimitTime;
    private TextView tvToday;
    private TextView tvTomorrow;

    private RecyclerAdapter mHomeRecyclerAdapter;

    private EntranceWyAdapter entranceAdapterOne;
    private MyFragmentPagerAdapter myPagerAdapter;

    private DialogUtils mDialog;

    /**
     * Tile data in display order; adapter positions from the grid index straight into this list in
     * homePageItemClick.
     */
    private List<HomePageItem> oneData = new ArrayList<>();

    private PersonalBean personal;

    private LinearLayout homeEntranceLayout;
    /**
     * Tiles per pager page; with the four tiles from setListData, ceil(4 / 6.0) gives one page.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 6;
    /**
     * Display width in pixels, read from the window's default display metrics.
     */
    private int screenWidth;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The ActivityInfo start and end calls bracket each lifecycle body so the tracing library
        // can time it.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // The cast requires the hosting application to be a MyApplication; any other type throws
        // ClassCastException here.
        myApplication = (MyApplication) getActivity().getApplication();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        this.personal = myApplication.getPersonal();
        mHelper = new PermissionHelper(this);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_home_page_wy, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        if (null != root) {
            // Must run before initView: initHomeEnteance hands oneData to the grid adapter, and
            // the banner callback parses with mGson, which initData creates.
            initData();
            initView(root);
        }
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // Switches banner pages every 5000 ms; paired with stopTurning in onPause so the timer
        // does not run while the fragment is not resumed.
        mBanner.startTurning(5000);
        // Called on every resume, so the panel counts are refreshed whenever the user returns to
        // this screen.
        request();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        mBanner.stopTurning();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*初始化数据*/
    private void initData() {
        this.mGson = new Gson();
        oneData.clear();
        setListData();
    }

    /**
     * Fetches the home statistics only when a network is connected; with no network the panels
     * keep whatever text they already show. A decrypted, non-empty reply is parsed to
     * ListHomeStatBean, and only a code containing "SUCC" together with a non-empty list reaches
     * setDataToHomeStat.
     */
    private void request() {
        if (NetUtils.isNetworkConnected(getActivity())) {
            RequestParams params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/iotapp/main/listHomeStat");

            x.http().get(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        LogUtils.i("首页", result);
                        Type type = new TypeToken<ListHomeStatBean>() {
                        }.getType();
                        ListHomeStatBean bean = (ListHomeStatBean) GsonInstrumentation.fromJson(mGson, result, type);
                        // A substring test, so any code that contains "SUCC" anywhere is treated
                        // as success.
                        if (bean.getCode().contains("SUCC")) {
                            if (bean.getList() != null && bean.getList().size() > 0) {
                                ArrayList<HomeStatBean> mPersonalData = bean.getList();
                                if (mPersonalData != null && mPersonalData.size() > 0) {
                                    setDataToHomeStat(mPersonalData);
                                }
                            }

                        }
                    }
                }

                // Errors go only to the base callback; the panels are left unchanged and no retry
                // is made.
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
     * Maps each entry by statType: "1" sets the overdue panel, "2" today's, "3" tomorrow's. Other
     * types are skipped, and a repeated type overwrites the earlier count. Example: a list holding
     * only statType "2" with sbcount "5" sets tvToday to "5" and leaves the other two panels as
     * they were.
     */
    private void setDataToHomeStat(ArrayList<HomeStatBean> mPersonalData) {
        for (HomeStatBean mHomeStatBean:mPersonalData){
            if ("1".equals(mHomeStatBean.getStatType())){
                tvLimitTime.setText(mHomeStatBean.getSbcount());
            }else if ("2".equals(mHomeStatBean.getStatType())){
                tvToday.setText(mHomeStatBean.getSbcount());
            }else if ("3".equals(mHomeStatBean.getStatType())){
                tvTomorrow.setText(mHomeStatBean.getSbcount());
            }
        }

    }


    /**
     * Builds the four tiles in fixed order (file, plan, scan, repair), each on page index 1 and
     * with its own icon and background; the text set here is what homePageItemClick later compares
     * against.
     */
    private void setListData() {

        for (int i = 0; i < 4; i++) {
            HomePageItem data = new HomePageItem();
            switch (i) {
                case 0:
                    data.setImage(R.drawable.elevator_file_wy);
                    data.setText(getString(R.string.home_title_12));
                    data.setPageIndex(1);
                    data.setBackground(R.drawable.shape_corners_type_3);
                    oneData.add(data);
                    break;
                case 1:
                    data.setImage(R.drawable.maintenance_plan_wy);
                    data.setText(getString(R.string.maintenance_plan));
                    data.setPageIndex(1);
                    data.setBackground(R.drawable.shape_corners_type_5);
                    oneData.add(data);
                    break;
                case 2:
                    data.setImage(R.drawable.sweep_code_wy);
                    data.setText(getString(R.string.home_title_10));
                    data.setPageIndex(1);
                    data.setBackground(R.drawable.shape_corners_type_5);
                    oneData.add(data);
                    break;
                case 3:
                    data.setImage(R.drawable.guzhangbaoxiu);
                    data.setText(getString(R.string.home_title_11));
                    data.setPageIndex(1);
                    data.setBackground(R.drawable.shape_corners_type_6);
                    oneData.add(data);
                    break;
            }
        }
    }


    /*初始化所有控件*/
    private void initView(View mRoot) {
        // All views are looked up before initEvent, iniBanner and initHomeEnteance run, since
        // those methods dereference these fields.
        mBanner = (ConvenientBanner) mRoot.findViewById(R.id.banner);
        mViewPager = (ViewPager) mRoot.findViewById(R.id.vp_home_entrance);
        magicIndicator = (MagicIndicator) mRoot.findViewById(R.id.magic_indicator3);

        llLimitTime = (LinearLayout) mRoot.findViewById(R.id.ll_limit_time);
        llToday = (LinearLayout) mRoot.findViewById(R.id.ll_today);
        llTomorrow = (LinearLayout) mRoot.findViewById(R.id.ll_tomorrow);

        tvLimitTime = (TextView) mRoot.findViewById(R.id.tv_limit_time);
        tvToday = (TextView) mRoot.findViewById(R.id.tv_today);
        tvTomorrow = (TextView) mRoot.findViewById(R.id.tv_tomorrow);

        homeEntranceLayout = mRoot.findViewById(R.id.home_entrance);

        initEvent();
        iniBanner();
        initHomeEnteance();


    }

    /**
     * Each count panel opens MaintenanceWYActivity with a two-digit statType ("01", "02", "03")
     * and a fixed title; MethodInfo brackets every click for the tracing library.
     */
    private void initEvent() {
        llLimitTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, HomePageFragmentwy.class);
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaintenanceWYActivity.class);
                intent.putExtra("statType", "01");
                intent.putExtra("title", "逾期设备列表");
                getActivity().startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });

        llToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, HomePageFragmentwy.class);
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaintenanceWYActivity.class);
                intent.putExtra("statType", "02");
                intent.putExtra("title", "今天设备列表");
                getActivity().startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });

        llTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, HomePageFragmentwy.class);
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaintenanceWYActivity.class);
                intent.putExtra("statType", "03");
                intent.putExtra("title", "明天设备列表");
                getActivity().startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /*主页入口*/
    private void initHomeEnteance() {

        // Pager height is the screen width reported by ScreenUtil minus 100 pixels; on a
        // 1080-pixel-wide screen that is 980.
        LinearLayout.LayoutParams vpParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((int) ScreenUtil.getWith(getContext()) - 100));
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        homeEntranceLayout.setLayoutParams(rootParams);
        mViewPager.setLayoutParams(vpParams);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // The double multiplication forces floating division so the ceiling counts a partial page:
        // 4 tiles give 1 page, 7 would give 2.
        int pageCount = (int) Math.ceil(oneData.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
        List<View> mHomeItem = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            //不同页面单独导入页面布局
            if (i == 0) {
                recyclerViewOne = (RecyclerView) XMLParseInstrumentation.inflate(inflater, R.layout.item_home_entrance_vp, mViewPager, false);
                recyclerViewOne.setLayoutParams(vpParams);
                recyclerViewOne.setLayoutManager(new GridLayoutManager(getContext(), 2));
                entranceAdapterOne = new EntranceWyAdapter(getContext(), oneData, i, HOME_ENTRANCE_PAGE_SIZE);
                recyclerViewOne.setAdapter(entranceAdapterOne);
                mHomeItem.add(recyclerViewOne);
            }
        }

        // The pager adapter receives the prepared page views as a list; this fragment builds no
        // views for it later.
        CagegoryViewPagerAdapter mCagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(mHomeItem);
        mViewPager.setAdapter(mCagegoryViewPagerAdapter);

        // Relies on the page-0 adapter having been created in the loop above; the clicked position
        // is passed straight to homePageItemClick.
        entranceAdapterOne.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {

            @Override
            public void OnItemClickListener(View view, int position) {
                homePageItemClick(position);
            }
        });
    }

    /*点击Item传值*/
    private void homePageItemClick(int position) {
        // The position is used as an index into oneData, which lines up because the single page's
        // adapter was given the whole list starting at page 0.
        HomePageItem mHomePageItem = oneData.get(position);

        // The intent is built and started only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent();
            String title = mHomePageItem.getText();
            // Routing compares the tile text with string resources, so the text in setListData
            // must come from the same resources. Example: the second tile carries
            // maintenance_plan, so it opens MaintenanceWYActivity with operation "MP"; the scan
            // and repair tiles open FragmentInActivity with only a title.
            if (getString(R.string.home_title_12).equals(title)) {
                intent.putExtra("operation", "EF");
                intent.putExtra("title", getString(R.string.elevator_file));
                intent.setClass(getActivity(), MaintenanceWYActivity.class);
                startActivity(intent);
            } else if (getString(R.string.home_title_10).equals(title)) {
                intent.setClass(getActivity(), FragmentInActivity.class);
                intent.putExtra("title", getString(R.string.home_title_10));
                startActivity(intent);

            } else if (getString(R.string.maintenance_plan).equals(title)) {
                intent.putExtra("operation", "MP");
                intent.putExtra("title", getString(R.string.maintenance_plan));
                intent.setClass(getActivity(), MaintenanceWYActivity.class);
                startActivity(intent);
            } else if (getString(R.string.home_title_11).equals(title)) {
                intent.setClass(getActivity(), FragmentInActivity.class);
                intent.putExtra("title", getString(R.string.home_title_11));
                startActivity(intent);
            }
        }
    }

    /*
     * 初始化Banner
     */
    private void iniBanner() {
        // The two local drawables are always added first so a fallback exists whatever the network
        // outcome; calling this method again would append them again.
        localImages.add(R.drawable.banner1);
        localImages.add(R.drawable.banner2);
        if (NetUtils.isNetworkConnected(getContext())) {
            // Uses the plain request constructor and the getLOCALHOST_IP base, unlike request(),
            // which uses RequestParamsCustom and the basic address.
            RequestParams params = new RequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/api/sys/slide");
            x.http().get(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<BannerBean>>() {
                        }.getType();
                        Result<BannerBean> bannerResult = (Result<BannerBean>) GsonInstrumentation.fromJson(mGson, result, type);
                        // When the code lacks "SUCC", neither branch runs, so no pages are set and
                        // LocalBanner is not called either.
                        if (bannerResult.getCode().contains("SUCC")) {
                            List<BannerBean> list = bannerResult.getList();
                            if (list != null && list.size() > 0) {
                                netImages.clear();
                                for (BannerBean banner : list) {
                                    // Each URL is a fixed prefix followed by the slide's label.
                                    netImages.add("https://images.example" + banner.getLabel());
                                }
                                // A single slide disables looping and hides the indicator points;
                                // two or more keep the default true.
                                if (netImages.size() <= 1) {
                                    mCanLoop = false;
                                }
                                mBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                                    @Override
                                    public LocalImageHolderView createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, netImages)
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setPointViewVisible(mCanLoop)
                                        .setCanLoop(mCanLoop);

                            } else {
                                // A successful reply with a null or empty list falls back to the
                                // two local images.
                                LocalBanner();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    //网络请求异常使用默认本地Banner
                    LocalBanner();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            LocalBanner();
        }
        // The simple name of DefaultTransformer is resolved again by reflection in the same
        // package, so the transformer instantiated is DefaultTransformer.
        String transformerName = DefaultTransformer.class.getSimpleName();
        try {
            // newInstance needs a public no-argument constructor; if lookup or creation fails, the
            // stack trace is printed and the banner keeps its default page transition.
            ABaseTransformer transformer = (ABaseTransformer) Class.forName("com.ToxicBakery.viewpager.transforms." + transformerName).newInstance();
            mBanner.getViewPager().setPageTransformer(true, transformer);
            //StackTransformer需要调整滑动速度
            if (transformerName.equals("StackTransformer")) {
                // The 1200 ms scroll duration applies only when the resolved name equals
                // StackTransformer.
                mBanner.setScrollDuration(1200);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }

    }

    /*默认本地Banner*/
    private void LocalBanner() {
        // Shows localImages through the integer-resource holder; it reads mCanLoop as left by any
        // earlier network result, and it defaults to true.
        mBanner.setPages(new CBViewHolderCreator<LocalImageHolderViewLocal>() {
            @Override
            public LocalImageHolderViewLocal createHolder() {
                return new LocalImageHolderViewLocal();
            }
        }, localImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mCanLoop)
                .setCanLoop(mCanLoop);


    }

    /**
     * Holder for local drawable ids: createView makes one ImageView stretched to fill the page
     * with FIT_XY, and UpdateUI reuses it for whichever id the banner passes in.
     */
    public class LocalImageHolderViewLocal implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            // data is a drawable resource id from localImages, not a bitmap or URL.
            imageView.setImageResource(data);
        }
    }

    /**
     * Holder for network slides; it uses the same stretched ImageView as the local holder but
     * loads a URL instead of a resource id.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // Glide shows banner1 while the URL loads, and DiskCacheStrategy.ALL keeps both the
            // original and the resized image on disk for later pages.
            Glide.with(context).load(data).placeholder(R.drawable.banner1).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * Only wraps the base call in tracing markers; hiding or showing this fragment does not start
     * or stop the banner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    /**
     * Only the tracing markers are added around the base visibility hint; no data is loaded or
     * refreshed here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
