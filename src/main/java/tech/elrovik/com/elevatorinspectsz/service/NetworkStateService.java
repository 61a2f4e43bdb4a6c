/*
 * Watches connectivity changes from a started service. Whenever an active network becomes
 * available, it pushes records cached in the local LitePal database to the backend and removes the
 * local copies once a request succeeds. The receiver calls uploadCache, which sets the shared Gson
 * and application fields and then starts four background threads: one for repair records, and one
 * each for failure reports, survey contents and replacement parts. Each thread reads its own
 * table, builds one xUtils request per row, and deletes the row (and for some rows its attached
 * files) from inside the success callback. A repair record with no server id is first created
 * remotely, and uploadItem sends its maintenance details and project table only after the new id
 * is stored. The service runs in the foreground on Android 8.0 and later, registers the receiver
 * in onCreate and unregisters it in onDestroy.
 */
package tech.elrovik.com.elevatorinspectsz.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.LitePal;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportPartBean;
import tech.elrovik.com.elevatorinspectsz.bean.ProgectBean;
import tech.elrovik.com.elevatorinspectsz.bean.ProjectItemBean;
import tech.elrovik.com.elevatorinspectsz.bean.ProjectTableItem;
import tech.elrovik.com.elevatorinspectsz.bean.RepaorPart;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureReplacementPart;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureSurveyContent;
import tech.elrovik.com.elevatorinspectsz.bean.WbIncreaseResult;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.db.FailureReportContentDb;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;

/**
 * 此后台程序用于实时监测手机网络状态变化，并完成上传
 */
public class NetworkStateService extends Service {

    /**
     * Log tag shared by the connectivity messages written in the receiver.
     */
    private static final String tag = "tag";
    /**
     * 网络
     */
    private ConnectivityManager connectivityManager;
    /**
     * Last active network seen by the receiver; it is overwritten on each connectivity broadcast
     * and read only inside onReceive.
     */
    private NetworkInfo info;
    /**
     * 程序application
     */
    private MyApplication myApplication;
    /**
     * gson解析
     */
    private Gson mGson;
    /**
     * 网络请求
     */
    private RequestParams mRequestParams;
    //定义广播接受者
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each CONNECTIVITY_ACTION broadcast re-reads the active network. Upload runs only
            // when a network exists and reports isAvailable, so losing the network just logs and
            // leaves every cached row in place for the next change.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                LogUtils.d(tag, "网络状态已经改变");
                connectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network; the next
                // check covers that before any method is called on info.
                info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    String name = info.getTypeName();
                    // Each qualifying broadcast starts a fresh upload pass. A second broadcast
                    // before the earlier threads finish starts another pass over whatever rows are
                    // still stored.
                    LogUtils.d(tag, "当前网络名称：" + name);
                    //开始执行网络切换后要做的事情
                    uploadCache();
                } else {
                    LogUtils.d(tag, "没有可用网络");
                }
            }
        }
    };

    /**
     * 上传
     */
    private void uploadCache() {
        // Both fields must be set before the upload methods run, because the threads they start
        // read myApplication for the server address and mGson for JSON work. A new Gson is made on
        // every pass.
        myApplication = (MyApplication) getApplication();
        mGson = new Gson();
        // Repair records are dispatched before failure reports, but both calls only start threads,
        // so the network requests of the two groups can interleave in any order.
        try {
            //维修记录上传
            uploadRepairRecords();
            //安全回路 调查 更换
            uploadEquipmentManifests();
        } catch (Exception e) {
            // Only exceptions thrown on this thread reach this catch, such as those from the
            // LitePal queries made before the threads start. Failures inside the started threads
            // or the HTTP callbacks are not caught here.
            e.printStackTrace();
        }
    }

    /***************************************安全回路***********************************************************/
    private void uploadEquipmentManifests() {
        // Unlike the survey and part threads, this query runs on the calling thread before the
        // worker starts. Passing true loads associated models eagerly so the worker can read them
        // without further queries.
        List<FailureReportInfoBean> modofyBeans = LitePal.findAll(FailureReportInfoBean.class, true);
        // One-element arrays let the anonymous Runnable assign to these locals, since Java only
        // captures locals that are effectively final. Each loop iteration overwrites slot 0 with
        // the current report's values.
        final String[] deviceCode = new String[1];
        final String[] failureNo = new String[1];
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Rows are handled one after another, but each post returns at once and its
                // callback deletes the row later, so requests for several reports can be in flight
                // together.
                for (final FailureReportInfoBean mModofyBean : modofyBeans) {
                    // A null entry in the list is skipped without any request.
                    if (mModofyBean == null) {
                        continue;
                    }
                    deviceCode[0] = mModofyBean.getDeviceCode();
                    failureNo[0] = mModofyBean.getFailureNo();
                    // Rows not yet flagged as sent are posted. Rows already flagged are only
                    // removed locally in the else branch, with no further request.
                    if (!mModofyBean.isNet()) {
                        //时间
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                        Date date = new Date();
                        // Each upload thread builds its own request: they run at the same time.
                        RequestParams mRequestParams = null;
                        //报修
                        if (mModofyBean.getFlag() == 2) {
                            // Flag 2 selects the update endpoint, which identifies the report by
                            // formId. Flag 1 selects the save endpoint, which receives reportTime
                            // instead.
                            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/updateFailureReportInfo");
                            //info表 formid
                            mRequestParams.addBodyParameter("formId", mModofyBean.getFormId());
                        } else if (mModofyBean.getFlag() == 1) {
                            //新增
                            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/saveFailureReportInfo");
                            // The report time passes through getContent, so a missing time is sent
                            // as an empty string rather than null.
                            mRequestParams.addBodyParameter("reportTime", getContent(mModofyBean.getReportTime()));
                        }

                        String status = "";
                        //状态
                        status = ParamConstant.STATUS_DRAFT;
                        // Every report is sent with the draft status constant, whether it is new
                        // or an update. The remaining fields pass through getContent so none is
                        // sent as null.
                        mRequestParams.addBodyParameter("status", status);
                        //获救人数
                        mRequestParams.addBodyParameter("trappedPeople", getContent(mModofyBean.getTrappedPeople()));
                        //脱困难点
                        mRequestParams.addBodyParameter("outDifficulty", getContent(mModofyBean.getOutDifficulty()));
                        //故障状态 提示 轿厢停机在区域 等
                        mRequestParams.addBodyParameter("failureStatus", getContent(mModofyBean.getFailureStatus()));
                        //故障状态备注
                        mRequestParams.addBodyParameter("failureDesc", getContent(mModofyBean.getFailureStatusRemark()));
                        //维保单位code
                        mRequestParams.addBodyParameter("maintenUnitCode", getContent(mModofyBean.getMaintenUnitCode()));
                        //使用单位code
                        mRequestParams.addBodyParameter("useUnitCode", getContent(mModofyBean.getUseUnitCode()));
                        //使用单位名称
                        mRequestParams.addBodyParameter("useUnitName", getContent(mModofyBean.getUseUnitName()));
                        //内部编号
                        mRequestParams.addBodyParameter("internalCode", getContent(mModofyBean.getInternalCode()));
                        //安全管理员
                        mRequestParams.addBodyParameter("safetyOfficer", getContent(mModofyBean.getSafetyOfficer()));
                        //设备编号
                        mRequestParams.addBodyParameter("deviceCode", getContent(mModofyBean.getDeviceCode()));
                        //设备区
                        mRequestParams.addBodyParameter("deviceArea", getContent(mModofyBean.getDeviceArea()));
                        //地址
                        mRequestParams.addBodyParameter("deviceAddr", getContent(mModofyBean.getDeviceAddr()));
                        //故障部件
                        mRequestParams.addBodyParameter("faultpart", getContent(mModofyBean.getFaultpart()));
                        //困人时间
                        mRequestParams.addBodyParameter("trappedTime", getContent(mModofyBean.getTrappedTime()));
                        //困人层数
                        mRequestParams.addBodyParameter("trappedNumber", getContent(mModofyBean.getTrappedNumber()));
                        //提交数据
                        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                // Only a non-empty response counts as success here: the report row
                                // is then deleted if it is still persisted. An empty response
                                // leaves the row for the next pass.
                                if (!TextUtils.isEmpty(result)) {
                                    LogUtils.e("配件更换后台添加更新", "result = " + result);
                                    if (mModofyBean.isSaved()) {
                                        mModofyBean.delete();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // Errors are only passed to the base callback; the row is kept and
                                // is posted again on the next connectivity change.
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
                        // Already-sent rows only need local cleanup; isSaved guards against
                        // deleting a model that has no database row.
                        if (mModofyBean.isSaved()) {
                            mModofyBean.delete();
                        }
                    }
                }
            }
        });
        // t is a non-null Thread, so this test is false and the else branch hands the thread to
        // AsynchronousInstrumentation.threadStart. Every thread in this class is launched the same
        // way.
        if (!(t instanceof Thread)) {
            t.start();
        } else {
            AsynchronousInstrumentation.threadStart(t);
        }
        /**************************************安全回路调查部分*****************************************************/
        //查询各个安全回路的内容
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                // This thread runs its own eager query, so it sees the survey contents as they are
                // when the thread starts, not when uploadCache was called.
                List<FailureReportContentDb> wbFailureSurveyContentList = LitePal.findAll(FailureReportContentDb.class, true);
                for (final FailureReportContentDb wbFailureSurveyContent : wbFailureSurveyContentList) {
                    // One request is built per survey row and posted to the saveContent endpoint.
                    // There is no isNet check here, so every stored row is sent.
                    RequestParams mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureSurveyContent/saveContent");
                    //是否了解故障情况
                    mRequestParams.addBodyParameter("knowFailureCondition", getContent(wbFailureSurveyContent.getKnowFailureCondition()));
                    //到达时间
                    mRequestParams.addBodyParameter("arrivalTime", getContent(wbFailureSurveyContent.getArrivalTime()));
                    //完成时间
                    mRequestParams.addBodyParameter("completionTime", getContent(wbFailureSurveyContent.getCompletionTime()));
                    // Staff are sent by code, read from the Code1 and Code2 getters, under the
                    // maintenanceStaff1 and maintenanceStaff2 keys.
                    mRequestParams.addBodyParameter("maintenanceStaff1", getContent(wbFailureSurveyContent.getMaintenanceStaffCode1()));
                    mRequestParams.addBodyParameter("maintenanceStaff2", getContent(wbFailureSurveyContent.getMaintenanceStaffCode2()));
                    //备注
                    mRequestParams.addBodyParameter("remark", getContent(wbFailureSurveyContent.getRemark()));
                    //是否开通
                    mRequestParams.addBodyParameter("processStatus", getContent(wbFailureSurveyContent.getDealStatus()));
                    //故障处理详情
                    mRequestParams.addBodyParameter("failureDeal", getContent(wbFailureSurveyContent.getFailureDeal()));
                    //设备编号
                    mRequestParams.addBodyParameter("deviceCode", getContent(wbFailureSurveyContent.getDeviceCode()));
                    //维修单编号
                    mRequestParams.addBodyParameter("failureNo", getContent(wbFailureSurveyContent.getFailureNo()));
                    //报价单
                    mRequestParams.addBodyParameter("quotationOrderNo", wbFailureSurveyContent.getQuotationOrderNo());
                    //安全管理员id
                    mRequestParams.addBodyParameter("safetyOfficerId", wbFailureSurveyContent.getSafetyOfficerId());
                    //送货单
                    mRequestParams.addBodyParameter("deliveryOrderNo", wbFailureSurveyContent.getDeliveryOrderNo());

                    //维修人员1照片
                    if (!TextUtils.isEmpty(wbFailureSurveyContent.getSignPath_w_1())) {
                        // Each file part is attached only when its path is non-empty, so a missing
                        // photo or signature simply leaves that field out of the multipart body.
                        mRequestParams.addBodyParameter("maintenance_staff1_photo", new File(wbFailureSurveyContent.getSignPath_w_1()));
                    }
                    //维修人员2照片
                    if (!TextUtils.isEmpty(wbFailureSurveyContent.getSignPath_w_2())) {
                        mRequestParams.addBodyParameter("maintenance_staff2_photo", new File(wbFailureSurveyContent.getSignPath_w_2()));
                    }
                    //维修人员1签名
                    if (!TextUtils.isEmpty(wbFailureSurveyContent.getMaintenanceStaff1SignTxt())) {
                        mRequestParams.addBodyParameter("maintenance_staff1_sign_txt", new File(wbFailureSurveyContent.getMaintenanceStaff1SignTxt()));
                    }
                    //维修人员2签名
                    if (!TextUtils.isEmpty(wbFailureSurveyContent.getMaintenanceStaff2SignTxt())) {
                        mRequestParams.addBodyParameter("maintenance_staff2_sign_txt", new File(wbFailureSurveyContent.getMaintenanceStaff2SignTxt()));
                    }
                    //businessId
                    mRequestParams.addBodyParameter("businessId", wbFailureSurveyContent.getBusinessId());

                    // Each nested survey item appends another contentId, surveyItem and
                    // surveySituation under the same names, so the request carries them as
                    // parallel values in item order. A null list adds none of them.
                    List<WbFailureSurveyContent> wbFailureSurveyContents = wbFailureSurveyContent.getWbFailureSurveyContents();
                    if (wbFailureSurveyContents != null) {
                        for (WbFailureSurveyContent content : wbFailureSurveyContents) {
                            // A null contentId is sent as "0", as replacement parts without a
                            // formId are. For example, an item with contentId null and surveyItem
                            // "A" adds contentId=0 and surveyItem=A.
                            if (content.getContentId() == null) {
                                mRequestParams.addBodyParameter("contentId", "0");
                            } else {
                                mRequestParams.addBodyParameter("contentId", getContent(content.getContentId()));
                            }
                            //调查项目
                            mRequestParams.addBodyParameter("surveyItem", getContent(content.getSurveyItem()));
                            //调查情况
                            mRequestParams.addBodyParameter("surveySituation", getContent(content.getSurveySituation()));
                        }
                    }
                    //提交内容后台
                    x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String result) {
                            LogUtils.i("调查内容后台添加更新", "result " + result);

                            // Any success callback removes the row and its four photo and
                            // signature files without inspecting the result text. The paths are
                            // read from the in-memory model.
                            if (wbFailureSurveyContent.isSaved()) {
                                //清除私有文件
                                FileUtils.deleteFolderFile(wbFailureSurveyContent.getSignPath_w_1());
                                FileUtils.deleteFolderFile(wbFailureSurveyContent.getMaintenanceStaff1SignTxt());
                                FileUtils.deleteFolderFile(wbFailureSurveyContent.getMaintenanceStaff2SignTxt());
                                FileUtils.deleteFolderFile(wbFailureSurveyContent.getSignPath_w_2());
                                wbFailureSurveyContent.delete();
                            }
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        // Failures are dropped silently here; the row and its files stay for the
                        // next pass.
                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            }
        });
        if (!(t1 instanceof Thread)) {
            t1.start();
        } else {
            AsynchronousInstrumentation.threadStart(t1);
        }
        /**************************************安全回路配件更换部分*****************************************************/
        Thread t2 = new Thread(new Runnable() {
            @Override
            public void run() {
                // Replacement-part groups are loaded eagerly inside the worker. This local list
                // shadows the failure-report list of the same name in the enclosing method.
                List<FailureReportPartBean> modofyBeans = LitePal.findAll(FailureReportPartBean.class, true);
                for (final FailureReportPartBean failureReplacementPart : modofyBeans) {
                    List<WbFailureReplacementPart> failureReplacementParts = failureReplacementPart.getFailureReplacementParts();
                    // Each group is sent as one JSON body to savePartJson, not as form fields.
                    RequestParams mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReplacementPart/savePartJson");

                    // Parts without a formId get "0" on the in-memory objects before
                    // serialization, so the JSON never carries a null formId for them.
                    for (WbFailureReplacementPart part : failureReplacementParts) {
                        //状态 新增
                        if (part.getFormId() == null) {
                            part.setFormId("0");
                        }
                    }

                    // RepaorPart wraps the group header (status, main id, device code, failure
                    // number) around the parts list. For example, two parts with formIds null and
                    // "7" become an items array whose formIds are "0" and "7".
                    RepaorPart part = new RepaorPart();
                    //状态
                    part.setStatus(getContent(failureReplacementPart.getStatus()));
                    //id
                    part.setMainId(getContent(failureReplacementPart.getMainId()));
                    //设备编号
                    part.setDeviceCode(getContent(failureReplacementPart.getDeviceCode()));
                    //维修单编号
                    part.setFailureNo(getContent(failureReplacementPart.getFailureNo()));
                    //集合
                    part.setItems(failureReplacementParts);

                    String json = "";
                    // mGson was set by uploadCache before this thread started, so this test is
                    // false and GsonInstrumentation.toJson does the serialization.
                    if (!(mGson instanceof Gson)) {
                        json = mGson.toJson(part);
                    } else {
                        json = GsonInstrumentation.toJson(mGson, part);
                    }

                    // Marking the request as JSON before setting the body makes xUtils send the
                    // string as a JSON request body instead of form parameters.
                    mRequestParams.setAsJsonContent(true);
                    mRequestParams.setBodyContent(json);

                    x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String result) {
                            LogUtils.i("配件更换后台上传", "result " + result);
                            // The reply is parsed as Result<WbFailureSurveyContent> only so that
                            // its code field can be read.
                            Type type = new TypeToken<Result<WbFailureSurveyContent>>() {
                            }.getType();
                            Result result1 = null;
                            if (!(mGson instanceof Gson)) {
                                result1 = mGson.fromJson(result, type);
                            } else {
                                result1 = GsonInstrumentation.fromJson(mGson, result, type);
                            }
                            // Any code containing "SUCC" counts as success, so "SUCC" and
                            // "SUCCESS" both pass. A null parse result or any other code keeps the
                            // group for a later pass.
                            if (result1 != null && result1.getCode().contains("SUCC")) {
                                if (failureReplacementPart.isSaved()) {
                                    failureReplacementPart.setNet(true);
                                    failureReplacementPart.delete();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });

                }
            }
        });
        if (!(t2 instanceof Thread)) {
            t2.start();
        } else {
            AsynchronousInstrumentation.threadStart(t2);
        }
    }

    /***************************************安全回路***********************************************************/

    /***************************************维修记录***********************************************************/

    private void uploadRepairRecords() {
        // Repair records are read eagerly on the calling thread; the worker then decides for each
        // one whether to upload it or discard it.
        List<RepairRecordBean> repairRecordBeens = LitePal.findAll(RepairRecordBean.class, true);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                for (final RepairRecordBean repairRecordBean : repairRecordBeens) {
                    // A record is uploaded while anything is pending: a tzsbInfo1 or tzsb_info2
                    // not flagged as sent, a non-empty project item list, or the record itself not
                    // persisted. Otherwise it is deleted in the else branch. For example, a saved
                    // record whose tzsb_info2 is already sent and whose item list is empty is
                    // deleted.
                    if ((repairRecordBean.getTzsbInfo1() != null && !repairRecordBean.getTzsbInfo1().isNet()) ||
                            (repairRecordBean.getTzsb_info2() != null && !repairRecordBean.getTzsb_info2().isNet()) ||
                            (repairRecordBean.getProjectTableItemList().size()) != 0 ||
                            !repairRecordBean.isSaved()) {
                        // A wbRecordId of "-1" is treated as "not yet created on the server": the
                        // save call below creates the record and returns its id, and only then
                        // does uploadItem run. Records with any other id go straight to
                        // uploadItem.
                        if (repairRecordBean.getWbRecordId().equals("-1")) {
                            //新增记录，返回新id
                            RequestParams mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/saveMaintenanceRecordInfo");
                            mRequestParams.addBodyParameter("deviceCode", repairRecordBean.getDeviceCode());
                            mRequestParams.addBodyParameter("longitudeNew",repairRecordBean.getmLongitude());
                            mRequestParams.addBodyParameter("latitudeNew",repairRecordBean.getmLatitude());
                            //状态
                            mRequestParams.addBodyParameter("status", "0");
                            //服务性质
                            mRequestParams.addBodyParameter("serviceNature", "1");
                            //签到时间
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                            // The sign-in time is the moment of upload, formatted as yyyy-MM-dd
                            // HH:mm:ss in the device's default time zone, not a time stored on the
                            // record.
                            mRequestParams.addBodyParameter("signInTime", df.format(new Date()));
                            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                                @Override
                                public void onDecrypSuccess(String result) {
                                    if (!TextUtils.isEmpty(result)) {
                                        Log.e("bm", result);
                                        Type type = new TypeToken<WbIncreaseResult>() {
                                        }.getType();
                                        WbIncreaseResult increaseResult = null;
                                        if (!(mGson instanceof Gson)) {
                                            increaseResult = mGson.fromJson(result, type);
                                        } else {
                                            increaseResult = GsonInstrumentation.fromJson(mGson, result, type);
                                        }
                                        // Here the code must equal "SUCC" exactly, stricter than
                                        // the contains check used for parts and project items. For
                                        // a reply whose formId is "123", wbRecordId changes from
                                        // "-1" to "123", is saved, and uploadItem then sends "123"
                                        // as recordId.
                                        if (increaseResult.getCode().equals("SUCC")) {
                                            repairRecordBean.setWbRecordId(increaseResult.getFormId());
                                            // Saving before uploadItem keeps the new id in the
                                            // database, so a later pass takes the update branch
                                            // instead of creating the record again.
                                            repairRecordBean.save();
                                            uploadItem(repairRecordBean);
                                        }
                                    }

                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    // A failed creation leaves wbRecordId at "-1", so the whole
                                    // record is retried from the create step on the next pass.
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
                            //更新记录
                            uploadItem(repairRecordBean);
                        }
                    } else {
                        // Nothing is pending, so the record is removed without any request.
                        repairRecordBean.delete();
                    }
                }
            }
        });
        if (!(t instanceof Thread)) {
            t.start();
        } else {
            AsynchronousInstrumentation.threadStart(t);
        }
    }

    /**
     * 上传维修记录的维保信息和项目表
     *
     * @param repairRecordBean 维修记录
     */
    private void uploadItem(final RepairRecordBean repairRecordBean) {
        // Called either straight from the worker loop or from the create callback once a server id
        // is known. It sends tzsb_info2 and the project items as two independent requests whose
        // callbacks clean up separately.
        RequestParams mRequestParams;
        //开始更新记录
        TZSB_Info tzsbInfo1 = repairRecordBean.getTzsbInfo1();
        // These locals are read again inside the callbacks below, which is why they are final.
        final TZSB_Info2 tzsb_info2 = repairRecordBean.getTzsb_info2();
        String deviceVariety = repairRecordBean.getDeviceVariety();
        final List<ProjectItemBean> projectTableItemList = repairRecordBean.getProjectTableItemList();
        // tzsbInfo1 is not uploaded here. A persisted one is deleted and detached from the record
        // so it no longer counts as pending.
        if (tzsbInfo1 != null && tzsbInfo1.isSaved()) {
            tzsbInfo1.delete();
            repairRecordBean.setTzsbInfo1(null);
        }
        if (tzsb_info2 != null) {
            // Only an unsent tzsb_info2 is posted; one already sent is deleted and detached in the
            // else branch.
            if (!tzsb_info2.isNet()) {
                // The update endpoint takes the server id in recordId, so this must run after
                // wbRecordId holds the id returned by the create step.
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/updateMaintenanceRecordByMtInfo");
                //状态
                mRequestParams.addBodyParameter("status", tzsb_info2.getStatus());

                //recordId
                mRequestParams.addBodyParameter("recordId", repairRecordBean.getWbRecordId());
                //设置签离方式
                mRequestParams.addBodyParameter("signLeaveMode", tzsb_info2.getSignLeaveMode());
                //签到时间
                mRequestParams.addBodyParameter("signInTime", tzsb_info2.getSignInTime());
                //完成时间
                mRequestParams.addBodyParameter("completionTime", tzsb_info2.getCompletionTime());
                mRequestParams.addBodyParameter("failurePhenomenon", tzsb_info2.getFailurePhenomenon());
                //故障部件
                mRequestParams.addBodyParameter("faultpart", tzsb_info2.getFaultpart());
                mRequestParams.addBodyParameter("resultdesc", tzsb_info2.getResultdesc());
                mRequestParams.addBodyParameter("hiddenTroubleTreatment", tzsb_info2.getHiddenTroubleTreatment());
                //报价单
                mRequestParams.addBodyParameter("quotationOrderNo", tzsb_info2.getQuotationOrderNo());
                //送货单
                mRequestParams.addBodyParameter("deliveryOrderNo", tzsb_info2.getDeliveryOrderNo());
                //其他备注
                mRequestParams.addBodyParameter("otherRemark", tzsb_info2.getOtherRemark());
                //人员1id
                mRequestParams.addBodyParameter("maintenanceStaff1", tzsb_info2.getMaintenanceStaff1());
                //人员2id
                mRequestParams.addBodyParameter("maintenanceStaff2", tzsb_info2.getMaintenanceStaff2());
                //安全员id
                mRequestParams.addBodyParameter("safetyOfficerId", tzsb_info2.getSafetyOfficerId());

                //maintenance_staff1_photo
                if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff1Photo())) {
                    // Photo and signature files are attached only when their paths are non-empty,
                    // so absent images are left out of the multipart body.
                    mRequestParams.addBodyParameter("maintenance_staff1_photo", new File(tzsb_info2.getMaintenanceStaff1Photo()));
                }
                //maintenance_staff2_photo
                if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff2Photo())) {
                    mRequestParams.addBodyParameter("maintenance_staff2_photo", new File(tzsb_info2.getMaintenanceStaff2Photo()));
                }
                //main_record_pic1
                if (!TextUtils.isEmpty(tzsb_info2.getMainRecordPic1())) {
                    mRequestParams.addBodyParameter("main_record_pic1", new File(tzsb_info2.getMainRecordPic1()));
                }
                //main_record_pic2
                if (!TextUtils.isEmpty(tzsb_info2.getMainRecordPic2())) {
                    mRequestParams.addBodyParameter("main_record_pic2", new File(tzsb_info2.getMainRecordPic2()));
                }
                //safety_officer_photo
                if (!TextUtils.isEmpty(tzsb_info2.getSafetyOfficerPhoto())) {
                    mRequestParams.addBodyParameter("safety_officer_photo", new File(tzsb_info2.getSafetyOfficerPhoto()));
                }
                //maintenance_staff1_sign_txt
                if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff1SignTxt())) {
                    mRequestParams.addBodyParameter("maintenance_staff1_sign_txt", new File(tzsb_info2.getMaintenanceStaff1SignTxt()));
                }
                //maintenance_staff2_sign_txt
                if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff2SignTxt())) {
                    mRequestParams.addBodyParameter("maintenance_staff2_sign_txt", new File(tzsb_info2.getMaintenanceStaff2SignTxt()));
                }
                //安全管理员ID
                mRequestParams.addBodyParameter("safetyOfficerId", getContent(tzsb_info2.getSafetyOfficerId()));
                //businessId
                mRequestParams.addBodyParameter("businessId", tzsb_info2.getBusinessId());
                //半月保养日期
                mRequestParams.addBodyParameter("halfmonthMainDate", tzsb_info2.getHalfmonthMainDate());
                //季度保养日期
                mRequestParams.addBodyParameter("quarterMainDate", tzsb_info2.getQuarterMainDate());
                //半年保养日期
                mRequestParams.addBodyParameter("halfyearMainDate", tzsb_info2.getHalfyearMainDate());
                //年保养日期
                mRequestParams.addBodyParameter("yearMainDate", tzsb_info2.getYearMainDate());
                //使用单位确认方式
                mRequestParams.addBodyParameter("useUnitOption", tzsb_info2.getUseUnitOption());
                //使用单位对维保工作评价
                mRequestParams.addBodyParameter("knowRunCondition", tzsb_info2.getKnowRunCondition());
                //使用单位对故障状态了解情况
                mRequestParams.addBodyParameter("knowFailureCondition", tzsb_info2.getKnowFailureCondition());
                //半月保养计划次数
                mRequestParams.addBodyParameter("halfMonthMtnum", tzsb_info2.getHalfMonthMtnum());
                //维保类型
                mRequestParams.addBodyParameter("serviceNature", tzsb_info2.getServiceNature());
                //维护保养结果
                mRequestParams.addBodyParameter("maintenanceResult", tzsb_info2.getMaintenanceResult());
                //半月维保类型
                mRequestParams.addBodyParameter("halfmonthMainType", tzsb_info2.getHalfmonthMainType());
                //季度维保类型
                mRequestParams.addBodyParameter("quarterMainType", tzsb_info2.getQuarterMainType());
                //半年维保类型
                mRequestParams.addBodyParameter("halfyearMainType", tzsb_info2.getHalfyearMainType());
                //年维保类型
                mRequestParams.addBodyParameter("yearMainType", tzsb_info2.getYearMainType());

                x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        // A non-empty reply triggers removal of the photo and signature files. The
                        // row itself is deleted whenever it is persisted, even when the reply is
                        // empty.
                        if (!TextUtils.isEmpty(result)) {
                            LogUtils.e("维保记录2后台上传成功", result);
                            //删除文件
                            if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff1Photo())) {
                                FileUtils.deleteFolderFile(tzsb_info2.getMaintenanceStaff1Photo());
                            }
                            if (!TextUtils.isEmpty(tzsb_info2.getMaintenanceStaff2Photo())) {
                                FileUtils.deleteFolderFile(tzsb_info2.getMaintenanceStaff2Photo());
                            }
                            if (!TextUtils.isEmpty(tzsb_info2.getSafetyOfficerPhoto())) {
                                FileUtils.deleteFolderFile(tzsb_info2.getSafetyOfficerPhoto());
                            }
                            if (!TextUtils.isEmpty(tzsb_info2.getMainRecordPic1())) {
                                FileUtils.deleteFolderFile(tzsb_info2.getMainRecordPic1());
                            }
                            if (!TextUtils.isEmpty(tzsb_info2.getMainRecordPic2())) {
                                FileUtils.deleteFolderFile(tzsb_info2.getMainRecordPic2());
                            }
                            // The two signature files are removed only by these unguarded calls;
                            // the guarded block above covers the photos.
                            FileUtils.deleteFolderFile(tzsb_info2.getMaintenanceStaff1Photo());
                            FileUtils.deleteFolderFile(tzsb_info2.getMaintenanceStaff2Photo());
                            FileUtils.deleteFolderFile(tzsb_info2.getSafetyOfficerPhoto());
                            FileUtils.deleteFolderFile(tzsb_info2.getMaintenanceStaff1SignTxt());
                            FileUtils.deleteFolderFile(tzsb_info2.getMaintenanceStaff2SignTxt());
                        }
                        if (tzsb_info2.isSaved()) {
                            tzsb_info2.delete();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On error the row and its files stay, so the next pass posts tzsb_info2
                        // again.
                        LogUtils.e("失败", "维保记录2后台上传失败");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            } else {
                if (tzsb_info2.isSaved()) {
                    tzsb_info2.delete();
                    // Detaching the sent tzsb_info2 keeps it from being counted as pending on this
                    // record object.
                    repairRecordBean.setTzsb_info2(null);
                }
            }
        }

        //项目表后台上传
        if (projectTableItemList != null && projectTableItemList.size() != 0) {
            // The item list is sent as JSON wrapped with the server record id. The query string
            // carries deviceVariety under recordId, while the body carries wbRecordId.
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/saveMaintenanceRecordItem?recordId=" + deviceVariety);
            mRequestParams.setAsJsonContent(true);

            String json = "";
            if (!(mGson instanceof Gson)) {
                json = mGson.toJson(projectTableItemList);
            } else {
                json = GsonInstrumentation.toJson(mGson, projectTableItemList);
            }
            if (!TextUtils.isEmpty(json)) {
                // The serialized list is wrapped by string concatenation. For wbRecordId "123" and
                // a list serialized as [...], the body is {"recordId":"123","items":[...]}. The id
                // is inserted unescaped, so it must not contain quotes.
                json = "{\"recordId\":\"" + repairRecordBean.getWbRecordId() + "\"" +
                        ",\"items\":" + json + "}";
                mRequestParams.setBodyContent(json);
                x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            LogUtils.e("维保记后台录项目表后台上传", result);
                            Type type = new TypeToken<ProgectBean>() {
                            }.getType();
                            ProgectBean bean = null;
                            if (!(mGson instanceof Gson)) {
                                bean = mGson.fromJson(result, type);
                            } else {
                                bean = GsonInstrumentation.fromJson(mGson, result, type);
                            }
                            // When the code contains "SUCC", both the ProjectItemBean rows and the
                            // record's ProjectTableItem rows are deleted. Otherwise all of them
                            // stay, and the record keeps qualifying for upload.
                            if (bean != null && bean.getCode().contains("SUCC")) {

                                for (ProjectItemBean projectTableItem : projectTableItemList) {

                                    if (projectTableItem.isSaved()) {
                                        projectTableItem.delete();
                                    }
                                }
                                // ProjectTableItems are fetched from the record at callback time
                                // and removed as well, although only the ProjectItemBean list was
                                // sent.
                                List<ProjectTableItem> projectTableItems = repairRecordBean.getProjectTableItems();
                                for (ProjectTableItem tableItem : projectTableItems) {
                                    if (tableItem.isSaved()) {
                                        tableItem.delete();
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
    }
    /***************************************维修记录***********************************************************/

    public static final String CHANNEL_ID_STRING = "service_01";

    /**
     * Scans every key and returns the value whose key equals field, or "" when none matches. For
     * {"a":"1"}, field "a" gives "1" and field "b" gives "". A key mapped to null returns null.
     */
    private String findVals(String field, Map<String, String> map) {
        //获取所有的Key
        Set<String> keys = map.keySet();
        for (String key : keys) {
            //根据Key获取Values(Value)
            String values = map.get(key);
            //判断
            if (key.equals(field)) {
                return values;
            }
        }
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification manager comes from MyApplication.curApp, which must already be set when
        // the service is created.
        NotificationManager localObject = (NotificationManager) MyApplication.curApp.getSystemService(NOTIFICATION_SERVICE);
        // startForeground兼容8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later, a low-importance channel with id CHANNEL_ID_STRING is
            // created and an otherwise empty notification with id 1 puts the service in the
            // foreground. Earlier versions skip this and run as a normal started service.
            localObject.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
            ));
            Notification.Builder builder = new Notification.Builder(
                    getApplicationContext(), CHANNEL_ID_STRING);
            Notification notification = builder.build();
            startForeground(1, notification);
        }
        //动态注册网络变化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered here and unregistered in onDestroy, so it listens exactly as
        // long as the service lives.
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; this call relies on onCreate having registered it.
        super.onDestroy();
        //注销广播
        this.unregisterReceiver(mReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default Service return value is passed through unchanged. Start commands trigger no
        // work; uploads start only from broadcasts.
        int result = super.onStartCommand(intent, flags, startId);
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    /**
     * @param str 传进来的内容信息
     * @return 提交时不能传null
     */
    private String getContent(String str) {
        // Both null and "" become "", so optional fields are always sent as an empty string, never
        // null. For example, a null trappedPeople is posted as trappedPeople="".
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        return str;
    }
}
