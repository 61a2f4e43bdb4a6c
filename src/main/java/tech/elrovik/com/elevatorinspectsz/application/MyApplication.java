/*
 * Holds app-wide state and starts the third-party SDKs for the app. onCreate publishes the
 * instance through curApp, then runs init only when a stored consent flag is true. init sets up
 * WebView, xUtils, the LitePal database, push, hot-patching and upgrades, map location and search,
 * and the AppStateInfo agent, and records the screen size. Server addresses, the signed-in person,
 * the authorization value and the cookie live in fields that their getters fill lazily from shared
 * preferences; the URL getters put the stored base address in front of fixed paths. Dictionary
 * lists and maps and a static name-to-activity registry are shared with other screens through the
 * public singleton.
 */
package tech.elrovik.com.elevatorinspectsz.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.Utils;
import com.welvilio.sdk.agent.Welvilio;
import com.welvilio.sdk.agent.engine.external.AppStateInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.litepal.LitePal;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.json.JsonUtil;
import tech.elrovik.com.elevatorinspectsz.manager.LanguageManager;
import tech.elrovik.com.elevatorinspectsz.utils.CrashHandler;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;

public class MyApplication extends MultiDexApplication {
    /**
     * Set at the start of onCreate, before consent is checked, so it is non-null even when init
     * never runs; it is null only before onCreate.
     */
    public static MyApplication curApp;

    /**
     * Held only through setMainActivity; exit finishes it and clears the reference.
     */
    private Activity mainActivity = null;

    public int distance = 20;

    /**
     * Empty until getLOCALHOST_IP_BASIC fills it from the stored "appUrl" value; the path fields
     * below are joined onto it by their getters.
     */
    public String LOCALHOST_IP_BASIC = "";
    public String SELF_INSPECTION = "http://selfcheck.example";
    public String IP_H5 = "/h5/#/";
    /**
     * Relative path: getLOCALHOST_IP returns base plus this, so a base of "B" gives "B/elmt/a".
     */
    public String LOCALHOST_IP = "/elmt/a";
    public String LOCALHOST_IP_IMAGE = "/elmt";
    public String LOCALHOST_IP_F = "/elmt/f";
    public String oss_sts_url = "/elmt/sts/tokenInfo";
    /**
     * Loaded lazily by getIp_h5_local. Unlike the path fields it holds a full address, so no base
     * is put in front of it.
     */
    private String ip_h5_local;

    public int screenWidth;
    public int screenHeight;

    /**
     * Handle from LitePal.getDatabase, kept so finalize can close it.
     */
    private SQLiteDatabase db;

    public static final String APP_FOLDER_NAME = "BNSDKSimple";
    public static final String TAG = "BNSDKSimple";

    /**
     * Dictionary data. Most lists are paired with the map that follows them, and LinkedHashMap
     * keeps insertion order, so iteration follows load order. initDictInfo looks only at resultMap
     * to decide whether to load, and clearCache empties these collections in place.
     */
    public ArrayList<String> typeList = new ArrayList<>();
    public Map<String,String> typeMap = new LinkedHashMap<>();
    public ArrayList<String> orderStatusList = new ArrayList<>();
    public Map<String,String> orderStatusMap = new LinkedHashMap<>();
    public ArrayList<String> resultList = new ArrayList<>();
    public Map<String,String> resultMap = new LinkedHashMap<>();
    public ArrayList<String> deviceTypeList = new ArrayList<>();
    public Map<String,String> deviceTypeMap = new LinkedHashMap<>();
    public ArrayList<String> serviceNatureList = new ArrayList<>();
    public Map<String,String> serviceNatureMap = new LinkedHashMap<>();
    public ArrayList<String> yesNoList = new ArrayList<>();
    public Map<String,String> yesNoMap = new LinkedHashMap<>();
    public ArrayList<String> sysUserTypeList = new ArrayList<>();
    public Map<String,String> sysUserTypeMap = new LinkedHashMap<>();
    public ArrayList<String> deviceCheckResultList = new ArrayList<>();
    public Map<String,String> deviceCheckMap = new LinkedHashMap<>();
    public ArrayList<String> normalDeviceList = new ArrayList<>();
    public Map<String,String> normalDeviceMap = new LinkedHashMap<>();
    public Map<String,String> normalDeviceTypeMap = new LinkedHashMap<>();
    public ArrayList<String> controlModeList = new ArrayList<>();
    public Map<String,String> controlModeMap = new LinkedHashMap<>();
    public ArrayList<String> deviceStatusList = new ArrayList<>();
    public Map<String,String> deviceStatusMap = new LinkedHashMap<>();
    public ArrayList<String> hydraulicList = new ArrayList<>();
    public Map<String,String> hydraulicMap = new LinkedHashMap<>();
    public Map<String,String> hydraulicTypeMap = new LinkedHashMap<>();
    public ArrayList<String> escalatorList = new ArrayList<>();
    public Map<String,String> escalatorMap = new LinkedHashMap<>();
    public Map<String,String> escalatorTypeMap = new LinkedHashMap<>();
    public ArrayList<String> otherList = new ArrayList<>();
    public Map<String,String> otherMap = new LinkedHashMap<>();
    public Map<String,String> otherTypeMap = new LinkedHashMap<>();
    public ArrayList<String> out_difficulty_list = new ArrayList<>();
    public Map<String,String> out_difficulty_map = new LinkedHashMap<>();
    public ArrayList<String> failure_process_status_list = new ArrayList<>();
    public Map<String,String> failure_process_status_map = new LinkedHashMap<>();
    public ArrayList<String> failure_status_list = new ArrayList<>();
    public Map<String,String> failure_status_map = new LinkedHashMap<>();
    public ArrayList<String> device_type_list = new ArrayList<>();
    public Map<String,String> device_type_map = new LinkedHashMap<>();
    public ArrayList<String> failure_parts_list = new ArrayList<>();
    public Map<String,String> failure_parts_map = new LinkedHashMap<>();
    public ArrayList<String> equipment_area_list = new ArrayList<>();
    public Map<String,String> equipment_area_map = new LinkedHashMap<>();
    public ArrayList<String> cycle_describes_list = new ArrayList<>();
    public Map<String,String> cycle_describes_map = new LinkedHashMap<>();
    public ArrayList<String> apph5_list = new ArrayList<>();
    public Map<String,String> apph5_map = new LinkedHashMap<>();
    public ArrayList<String> main_evaluate_type_list = new ArrayList<>();

    public boolean baseAuto = false;
    public boolean recordAuto = false;
    public boolean projectAuto = false;
    private static String imDomain;
    /**
     * Public cache for getPersonal; assigning it directly skips the preference write that
     * setPersonal does.
     */
    public PersonalBean personal;
    /**
     * Static and keyed by activity name, so adding a second activity under the same name replaces
     * the first.
     */
    private static final Map<String, Activity> destroyMap = new HashMap<>();

    /**
     * Exposed both directly and through the getter and setter; setCookieStore swaps the whole map,
     * so holders of the old map keep the old one.
     */
    public HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<HttpUrl, List<Cookie>>();

    /**
     * fileserver, authorization and cookie act as in-memory caches: their getters fall back to
     * stored values while the field is empty.
     */
    public String fileserver;
    public String authorization;
    public String cookie;
    private String language;

    @Override
    protected void attachBaseContext(Context base) {
        // The Welvilio begin and end markers bracket the whole attach phase, so they must stay first
        // and last in this method.
        AppStateInfo.attachBaseContextBegin(this, base);

        super.attachBaseContext(base);
        MultiDex.install(base);
        // 初始化热更新
        Beta.installTinker();
        AppStateInfo.attachBaseContextEnd();
    }

    public Vibrator mVibrator;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // super runs first so the new configuration is in place before LanguageManager updates the
        // locale.
        super.onConfigurationChanged(newConfig);
        LanguageManager.INSTANCE.updateLocale(this);
    }

    @Override
    public void onCreate() {
        // The AppStateInfo begin and end calls wrap the whole of onCreate. Exceptions from init
        // are caught below, so an Exception thrown there still lets the end call run.
        AppStateInfo.onCreateAppBegin(getClass().getName());
        super.onCreate();
        curApp = this;
        try {
            // The consent flag is "isAgree" in the "app_use" preferences and defaults to false, so
            // a fresh install skips init. In that case the SDKs, the database and the screen size,
            // which stays 0, are not set up until init is called.
            SharedPreferences preferences = getSharedPreferences("app_use", Context.MODE_PRIVATE);
            boolean agree = preferences.getBoolean("isAgree", false);
            if (agree) {
                init();
            } else {
                //禁止JPush收集设备信息
                JCollectionAuth.setAuth(this, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppStateInfo.onCreateAppEnd(getClass().getName());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * No flag records that init has run, so each call repeats every setup step.
     */
    public void init(){
        Utils.init(this);
        // Must come before anything that could create a WebView, since the data directory suffix
        // can only be set before the first WebView in the process.
        initWeb();
        mVibrator =(Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);//获取系统震动服务
        initXUtil();
        initDB();
        // initJPush turns collection back on with setAuth(true), reversing the false that onCreate
        // set when consent was missing.
        initJPush();
        initUmeng();
        // initBugly also applies setStrictMode, so the StrictMode policies change only on this
        // path.
        initBugly();
        initGAODE();
        initWelvilio();
        // Pixel size of the display at init time; the public setters can overwrite it later.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // imDomain is static and stays null until this line or setImDomain runs.
        imDomain = "http://203.0.113.10/elmt/a";
        initFlutter();
    }

    private void initWelvilio() {
        Welvilio.withAppID(ParamConstant.WELVILIO_KEY)
                .withConfigAddress("https://oneupload.welvilio.com/RUM/config")
                .withLogcatEnable(true)
                .start(getApplicationContext());
    }

    /**
     * The only guard is whether resultMap is empty: if it has entries, nothing is read. Otherwise
     * the cached "DICT" content is passed to JsonUtil.dealDictInfo. Empty content skips that call,
     * and any exception is printed, not rethrown.
     */
    public void initDictInfo(){
        if (null != resultMap && resultMap.size() == 0){
            try {
                String directory = FileUtils.getCacheDirectory("DICT");
                String content = FileUtils.getContent(directory);
                if (!TextUtils.isEmpty(content)) {
                    JsonUtil.Companion.dealDictInfo(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initXUtil() {
        // x.Ext.init must run before any other xUtils call; its debug mode is then set off.
        x.Ext.init(this);
        x.Ext.setDebug(false);
    }

    private void initUmeng() {

    }

    private void initGAODE() {
        // The privacy show and agree calls must come before any AMap location or search client is
        // created. Every flag is passed as true, so consent is taken as given once init runs.
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);
        // AMap search (GeocodeSearch) takes its own consent, or its constructor throws.
        ServiceSettings.updatePrivacyShow(this,true,true);
        ServiceSettings.updatePrivacyAgree(this,true);
    }

    @Override
    protected void finalize() throws Throwable {
        // db is null when init never ran or initDB threw, so the null check is needed before
        // isOpen.
        if(db != null && db.isOpen()){
            db.close();
        }
        super.finalize();
    }

    private void initWeb() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName may return null. In that case no suffix is set.
            String processName = getProcessName(MyApplication.this);
            if (processName != null && !"tech.elrovik.com.elevatorinspectsz".equals(processName)) {//判断不等于默认进程名称
                // Gives each non-main process its own WebView data directory, since Android P and
                // later do not allow processes to share one.
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void initFlutter() {

    }

    private void initCrach() {
        try {
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns curApp typed as a Context; null before onCreate has run.
     */
    public static Context instance() {
        return curApp;
    }

    /**
     * bugly
     */
    private void initBugly() {
        setStrictMode();
        //热更新补丁配置
        Beta.enableHotfix = true;
        // These Beta fields and the listeners below are all assigned before Bugly.init, so they
        // are in place when it starts.
        Beta.canAutoDownloadPatch = true;
        Beta.canNotifyUserRestart = true;
        Beta.canAutoPatch = true;

        /**
         * 更新监听
         */
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean isManual) {

            }

            @Override
            public void onUpgradeFailed(boolean isManual) {
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
            }

            @Override
            public void onUpgrading(boolean isManual) {

            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }

        };
        Beta.betaPatchListener = new BetaPatchListener() {
            //补丁下载地址
            @Override
            public void onPatchReceived(String patchFileUrl) {
            }

            //补丁下载进度
            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
            }

            //补丁已经下载完毕
            @Override
            public void onDownloadSuccess(String msg) {

            }

            //补丁下载失败
            @Override
            public void onDownloadFailure(String msg) {

            }

            //补丁应用成功
            @Override
            public void onApplySuccess(String msg) {

            }

            //补丁应用失败
            @Override
            public void onApplyFailure(String msg) {

            }

            //补丁回滚
            @Override
            public void onPatchRollback() {

            }
        };
        // Timing starts after the flags and listeners are set, so the logged figure covers
        // Bugly.init alone.
        long start = System.currentTimeMillis();

        /**
         * 这里第三个参数为是否开启debug
         * */
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        Log.e("init time--->", (System.currentTimeMillis() - start) + "ms");

    }
    protected void setStrictMode() {
        // permitAll lifts every thread check, so disk and network use on the main thread pass. The
        // VM policy detects all violations, but its only penalty is a log entry.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }
    private void initJPush() {
        // Debug logs and wake-up are switched off before JPushInterface.init; collection auth and
        // smart push are set after it.
        JPushInterface.setDebugMode(false); 	// 关闭调试日志
        JCoreInterface.setWakeEnable(this, false); //禁用SDK唤醒能力
        JPushInterface.init(this);            		// 初始化 JPush
        JCollectionAuth.setAuth(this, true);//启用JPush收集设备信息
        JPushInterface.setSmartPushEnable(this, false);         //关闭智能推送
    }

    private void initDB() {
        try {
            // Uses the base context. Any failure is printed and leaves db null.
            LitePal.initialize(getBaseContext());
            this.db = LitePal.getDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDistance() {
        return distance;
    }
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Joins the base address and path, so a base of "B" gives "B/elmt/sts/tokenInfo".
     */
    public String getOss_sts_url() {
        return getLOCALHOST_IP_BASIC()+oss_sts_url;
    }

    public String getIP_H5() {
        return getLOCALHOST_IP_BASIC()+IP_H5;
    }

    public String getIp_h5_local() {
        // Reads "appUrl_1", with a built-in default, only while the field is empty; once a
        // non-empty value is cached, preferences are not read again.
        if(TextUtils.isEmpty(ip_h5_local)) {
            ip_h5_local = SharedUtil.newInstance().getString("appUrl_1", "https://h5.example");
        }
        return ip_h5_local;
    }

    public String getSELF_INSPECTION() {
        // Returned as stored, without the base address in front, unlike the other URL getters.
        return SELF_INSPECTION;
    }

    public void setSELF_INSPECTION(String SELF_INSPECTION) {
        this.SELF_INSPECTION = SELF_INSPECTION;
    }

    public String getLOCALHOST_IP_F() {
        return getLOCALHOST_IP_BASIC()+LOCALHOST_IP_F;
    }

    public String getLOCALHOST_IP_IMAGE() {
        return getLOCALHOST_IP_BASIC()+LOCALHOST_IP_IMAGE;
    }

    public String getLOCALHOST_IP() {
        return getLOCALHOST_IP_BASIC()+LOCALHOST_IP;
    }

    public void setLOCALHOST_IP(String LOCALHOST_IP) {
        // Replaces only the path part; getLOCALHOST_IP still puts the base in front of it.
        this.LOCALHOST_IP = LOCALHOST_IP;
    }

    public void exit(){
        // Finishes the registered activity and drops the reference, so a second call does nothing.
        if(mainActivity != null) {
            mainActivity.finish();
            mainActivity = null;
        }
    }

    public boolean isBaseAuto() {
        return baseAuto;
    }

    public void setBaseAuto(boolean baseAuto) {
        this.baseAuto = baseAuto;
    }

    public boolean isRecordAuto() {
        return recordAuto;
    }

    public void setRecordAuto(boolean recordAuto) {
        this.recordAuto = recordAuto;
    }

    public boolean isProjectAuto() {
        return projectAuto;
    }

    public void setProjectAuto(boolean projectAuto) {
        this.projectAuto = projectAuto;
    }

    public static String getImDomain() {
        return imDomain;
    }

    public static void setImDomain(String imDomain) {
        MyApplication.imDomain = imDomain;
    }

    public PersonalBean getPersonal() {
        // Returns the cached person if there is one; otherwise it parses the JSON stored under
        // "personal" in "personal_info". Returns null when nothing is stored or parsing fails.
        // Because null is not cached, each such call reads preferences again.
        if(personal !=null){
            return personal;
        }
        SharedPreferences preferences = getSharedPreferences("personal_info", Context.MODE_PRIVATE);
        String string = preferences.getString("personal", "");
        try {
            if(!TextUtils.isEmpty(string)) {
                Gson gson = new Gson();
                Type type = new TypeToken<PersonalBean>(){}.getType();
                personal = gson.fromJson(string, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return personal;
    }

    public String getLOCALHOST_IP_BASIC() {
        // Reads "appUrl" only while the field is empty, so an empty stored value means a
        // preference read on every call. The setter below changes memory only and writes nothing
        // back.
        if(TextUtils.isEmpty(LOCALHOST_IP_BASIC)) {
            LOCALHOST_IP_BASIC = SharedUtil.newInstance().getString("appUrl");
        }
        return LOCALHOST_IP_BASIC;
    }

    public void setLOCALHOST_IP_BASIC(String LOCALHOST_IP_BASIC) {
        this.LOCALHOST_IP_BASIC = LOCALHOST_IP_BASIC;
    }

    public String getFileserver() {
        // Same lazy pattern as the base address, using the key "fileserver"; setFileserver does
        // not store its value.
        if(TextUtils.isEmpty(fileserver)) {
            fileserver = SharedUtil.newInstance().getString("fileserver");
        }
        return fileserver;
    }

    public void setFileserver(String fileserver) {
        this.fileserver = fileserver;
    }

    public void setPersonal(PersonalBean personal) {
        // Writes the JSON with commit, which blocks until the write is done, then sets the cache
        // so getPersonal returns this object without parsing.
        Gson gson = new Gson();
        String json = gson.toJson(personal);
        SharedPreferences preferences = getSharedPreferences("personal_info", Context.MODE_PRIVATE);
        preferences.edit().putString("personal", json).commit();
        this.personal = personal;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public HashMap<HttpUrl, List<Cookie>> getCookieStore() {
        return cookieStore;
    }

    public void setCookieStore(HashMap<HttpUrl, List<Cookie>> cookieStore) {
        this.cookieStore = cookieStore;
    }


    public String getAuthorization() {
        // Authorization and cookie share the "authorization" preferences file under separate keys.
        // The stored default is an empty string, and an empty cached value causes a re-read on
        // every call.
        if(!TextUtils.isEmpty(authorization)) return authorization;
        SharedPreferences preferences = getSharedPreferences("authorization", Context.MODE_PRIVATE);
        authorization = preferences.getString("authorization", "");
        return authorization;
    }

    public void setAuthorization(String authorization) {
        SharedPreferences preferences = getSharedPreferences("authorization", Context.MODE_PRIVATE);
        // commit writes synchronously before the field changes, so the stored and cached values
        // match once this returns.
        preferences.edit().putString("authorization", authorization).commit();
        this.authorization = authorization;
    }

    public String getCookie() {
        if(!TextUtils.isEmpty(cookie)) return cookie;
        SharedPreferences preferences = getSharedPreferences("authorization", Context.MODE_PRIVATE);
        cookie = preferences.getString("cookie", "");
        return cookie;
    }

    public void setCookie(String cookie) {
        SharedPreferences preferences = getSharedPreferences("authorization", Context.MODE_PRIVATE);
        // Same write-then-cache order as setAuthorization, under the key "cookie".
        preferences.edit().putString("cookie", cookie).commit();
        this.cookie = cookie;
    }

    public String getProcessName(Context context) {
        // Finds this process's name by matching its pid in the running-process list. Returns null
        // when the context is null or no entry matches.
        if (context == null) return null;

        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // The list of running processes can come back null on some devices. In that case null is
        // returned.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList == null) return null;
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            // Matching on myPid means that, in a multi-process app, each process finds its own
            // name.
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public String getLanguage(){
        // Reads the stored language on every call; the field keeps only the last value read and
        // does not act as a cache.
        language = SharedUtil.newInstance().getString("language");
        return language;
    }

    public void clearCache(){
        try {
            // Clears the collections in place, so any screen holding a reference sees them empty.
            // The next initDictInfo call then reloads, since resultMap is now empty.
            typeList.clear();
            typeMap.clear();
            orderStatusList.clear();
            orderStatusMap.clear();
            resultList.clear();
            resultMap.clear();
            deviceTypeList.clear();
            deviceTypeMap.clear();
            serviceNatureList.clear();
            serviceNatureMap.clear();
            yesNoList.clear();
            yesNoMap.clear();
            sysUserTypeList.clear();
            sysUserTypeMap.clear();
            deviceCheckResultList.clear();
            deviceCheckMap.clear();
            normalDeviceList.clear();
            normalDeviceMap.clear();
            normalDeviceTypeMap.clear();
            controlModeList.clear();
            controlModeMap.clear();
            deviceStatusList.clear();
            deviceStatusMap.clear();
            hydraulicList.clear();
            hydraulicMap.clear();
            hydraulicTypeMap.clear();
            escalatorList.clear();
            escalatorMap.clear();
            escalatorTypeMap.clear();
            otherList.clear();
            otherMap.clear();
            otherTypeMap.clear();
            out_difficulty_list.clear();
            out_difficulty_map.clear();
            failure_process_status_list.clear();
            failure_process_status_map.clear();
            failure_status_list.clear();
            failure_status_map.clear();
            device_type_list.clear();
            device_type_map.clear();
            failure_parts_list.clear();
            failure_parts_map.clear();
            equipment_area_list.clear();
            equipment_area_map.clear();
            cycle_describes_list.clear();
            cycle_describes_map.clear();
            apph5_list.clear();
            apph5_map.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addDestroyActivity(Activity activity, String activityName) {
        destroyMap.put(activityName, activity);
    }
    public static void removeDestroyActivity(String actyName) {
        destroyMap.remove(actyName);
    }
    public static void destroyAllActivitys(){
        Set<String> key = destroyMap.keySet();
        // Finishes every registered activity but leaves the entries in the map until
        // removeDestroyActivity drops them by name. requireNonNull throws if a null activity was
        // added.
        for (String s : key) Objects.requireNonNull(destroyMap.get(s)).finish();
    }

}
