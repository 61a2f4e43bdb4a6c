/*
 * Edits the list of replacement parts attached to an elevator failure report or a maintenance
 * record, loading it from the local LitePal store and the server and saving it back either to the
 * server as JSON or to the local database. The creation arguments pick the context: an existing
 * report item, a device with a maintenance record id, or a bare device code with that id; a
 * non-empty mainId marks the maintenance flow. After onActivityCreated the cache is read on a
 * worker thread, and message 0 to mHandler then builds the views on the main thread, which may
 * start a server fetch that replaces the list. The shared list failureReplacementParts feeds the
 * adapter, is changed by the row callbacks and picker results, and is what both save paths write.
 * EventBus events lock or unlock the editing controls, or switch the page to another report item.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.FailureReportPartAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.FailureContentTopartEvent;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportPartBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.PartBean;
import tech.elrovik.com.elevatorinspectsz.bean.PartsClassificationBean;
import tech.elrovik.com.elevatorinspectsz.bean.RepaorPart;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureReplacementPart;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureReplacementPartResult;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.db.EquipmentManifestBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * 故障更换零配件
 */
public class FailureReportPartFragment extends Fragment implements View.OnClickListener {
  /**
   * Bundle keys used by the newInstance factories: ARGUMENT2 carries a report item, ARGUMENT3 a
   * device, ARGUMENT4 a record id and ARGUMENT5 a device code.
   */
  public static final String ARGUMENT1 = "argument1";
  public static final String ARGUMENT2 = "argument2";
  public static final String ARGUMENT3 = "argument3";
  public static final String ARGUMENT4 = "argument4";
  public static final String ARGUMENT5 = "argument5";
  /**
   * Record found by findCache; savaLocal reuses this object, so a second local save updates that
   * stored row instead of creating a new one.
   */
  private FailureReportPartBean mFailureReportPart;
  /**
   * Rows shown by the adapter and sent on save; cache, server and save responses replace it with a
   * new list, so code must read the field each time rather than keep an old reference.
   */
  private List<WbFailureReplacementPart> failureReplacementParts = new ArrayList<>();
  private TZSB_Info mDevice;
  /**
   * Report item from ARGUMENT2; when it is non-null initViews fetches its parts from the server,
   * and it supplies deviceCode and failureNo.
   */
  private BreakDownReportItem mModofyBean;
  private String index, operate;
  private LinearLayout mLLAdd;
  private BaseActivity baty;
  private FailureReportPartAdapter mAdapter;
  /**
   * Set by the BreakDownReportItem event; where both items are present, this one wins over
   * mModofyBean for the device code.
   */
  private BreakDownReportItem mBreakDownReportItem;
  MaterialDialog mMaterialDialog;
  /**
   * Rebuilt on every saveToServer call with the save endpoint and a JSON body.
   */
  RequestParams part_requeset_params;
  private Button mSubmitBtn, mLastStepBtn; // 提交按钮
  private ListView mListView;
  private Gson mGson;
  CardView cv_footer_failure_report;
  private String cacheId;// 草稿箱中缓存的ID
  /**
   * Runs on the main thread and applies the results that the worker threads of findCache and
   * savaLocal post, chosen by msg.what.
   */
  private Handler mHandler = new Handler() {

    public void handleMessage(android.os.Message msg) {
      AsynchronousInstrumentation.handlerMessageBegin(this, msg);
      super.handleMessage(msg);
      switch (msg.what) {
        // Posted when the cache read finishes, so the views are built with failureReplacementParts
        // already filled from the cache.
        case 0:
          View view = getView();
          initViews(view);
          registerListeners();
          break;
        case 1:
          mAdapter.setData(failureReplacementParts);
          mAdapter.notifyDataSetChanged();
          break;
        case 2:
          ToastUtils.showShort(getActivity(), getString(R.string.no_data));
          break;
        case 3:// 替换了列表数据
          if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
          }
          mAdapter.setData(failureReplacementParts);
          mAdapter.notifyDataSetChanged();
          break;
        // Local save succeeded; arg1 is 1 for a complete save, which is then announced with the
        // same IsSubmitBean event as a server submit.
        case 4:
          if (mDialog.isDialogShow()) {
            mDialog.closeDialog();
          }
          ToastUtils.show(getActivity(), getString(R.string.save_location_success));
          if (msg.arg1 == 1) {
            IsSubmitBean bean = new IsSubmitBean();
            bean.setStatus(ParamConstant.STATUS_COMPLETE);
            EventBus.getDefault().post(bean);
          }
          break;
        // Local save failed; the loading dialog is closed and the rows stay as they are.
        case 5:
          if (mDialog.isDialogShow()) {
            mDialog.closeDialog();
          }
          ToastUtils.show(getActivity(), getString(R.string.save_location_defeat));
          break;

        default:
          break;
      }
      AsynchronousInstrumentation.handlerMessageEnd();
    }
  };

  /**
   * Row whose picker is open; set before startActivityForResult and read back in onActivityResult.
   */
  private int itemIndex;
  /**
   * Loading dialog shared by both save paths and closed by message 4 or 5 or by the server
   * callbacks.
   */
  private DialogUtils mDialog;
  View mView = null;
  ;
  private EquipmentManifestBean mEquipmentManifestBean;
  private MyApplication myApplication;
  private Dialog dialog;
  /**
   * 获取FailureReportPartFragment
   */
  public static FailureReportPartFragment newInstance(BreakDownReportItem bean) {
    // Opens an existing report item; onActivityCreated takes the device code and failure number
    // from the item.
    Bundle args = new Bundle();
    args.putSerializable(ARGUMENT2, bean);
    FailureReportPartFragment fragment = new FailureReportPartFragment();
    fragment.setArguments(args);
    return fragment;
  }
  /**
   * Maintenance flow with a full device object; onCreate takes deviceCode from its getSbzcdm
   * value, and initViews shows the add row from the start.
   */
  public static FailureReportPartFragment newInstance(TZSB_Info device, String id) {
    Bundle args = new Bundle();
    args.putSerializable(ARGUMENT3, device);
    args.putSerializable(ARGUMENT4, id);
    FailureReportPartFragment fragment = new FailureReportPartFragment();
    fragment.setArguments(args);
    return fragment;
  }
  /**
   * Maintenance flow with only a device code; the code and the id are stored as plain strings.
   */
  public static FailureReportPartFragment newInstance(String deviceCode, String id) {
    Bundle args = new Bundle();
    args.putString(ARGUMENT5, deviceCode);
    args.putString(ARGUMENT4, id);
    FailureReportPartFragment fragment = new FailureReportPartFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The start and end instrumentation calls bracket this lifecycle method, as they do in the
    // other overrides.
    ActivityInfo.startCreateFragment(getActivity(), this);
    super.onCreate(savedInstanceState);
    // The host must be a BaseActivity or this cast throws; baty then serves as the context for the
    // dialog, the adapter and the network checks.
    baty = (BaseActivity) getActivity();
    mGson = new Gson();
    mDialog = new DialogUtils(baty);
    mDialog.setOnBackKeyListener();
    myApplication = (MyApplication) baty.getApplication();
    Bundle args = this.getArguments();
    if (args != null) {
      mModofyBean = (BreakDownReportItem) args.getSerializable(ARGUMENT2);
      mDevice = (TZSB_Info) args.getSerializable(ARGUMENT3);
      // The device factory stores the id with putSerializable; getString still returns it because
      // the stored value is a String.
      mainId = args.getString(ARGUMENT4);
      // The device-plus-id factory passes the device, the other one its bare code.
      deviceCode = mDevice != null ? mDevice.getSbzcdm() : args.getString(ARGUMENT5);

    }
    ActivityInfo.endCreateFragment(getActivity(), this);

  }
  /**
   * failureNo stays null in the maintenance flow unless a report item or an event supplies one.
   */
  private String deviceCode, mainId, failureNo;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ActivityInfo.startTraceFragment(this.getClass().getName());
    // Registered here and unregistered in onDestroy, so the subscriptions last from view creation
    // to fragment destruction.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
    View inflate = XMLParseInstrumentation.inflate(inflater, R.layout.frag_failure_report_part, container, false);
    ActivityInfo.endTraceFragment(this.getClass().getName());
    return inflate;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Report item values override those set in onCreate; the event item wins over the argument
    // item.
    if (mModofyBean != null || mBreakDownReportItem != null) {
      deviceCode =
          mBreakDownReportItem != null ? mBreakDownReportItem.getDeviceCode() : mModofyBean.getDeviceCode();
      failureNo = mBreakDownReportItem == null ? mModofyBean.getFailureNo() : mBreakDownReportItem.getFailureNo();
    }
    // The views are built later, after the background cache read posts message 0.
    findCache();
  }


  @Override
  public void onPause() {
    ActivityInfo.startOnPauseFragment(getActivity(), this);
    super.onPause();
    ActivityInfo.endOnPauseFragment(getActivity(), this);
  }

  private void findCache() {
    AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
      @Override
      public void run() {
        // Looks up by record id and device code; passing true makes LitePal load the associated
        // part rows eagerly, so getFailureReplacementParts is filled.
        if (!TextUtils.isEmpty(mainId)) {// 维保流程进入
          List<FailureReportPartBean> find = LitePal.where("mainId = ? and deviceCode = ?", mainId, deviceCode).find
              (FailureReportPartBean.class, true);
          // When several rows match, the last row returned is taken.
          if (find.size() > 0) {
            mFailureReportPart = find.get(find.size() - 1);
            if (mFailureReportPart != null) {
              failureReplacementParts =
                  mFailureReportPart.getFailureReplacementParts();

            }
          }
        }
        // Runs after the mainId query, so a match here replaces what that query loaded; with both
        // ids set and rows found for both, the failureNo row wins.
        if (failureNo != null && deviceCode != null) {
          List<FailureReportPartBean> find = LitePal.where("failureNo = ? and deviceCode = ?",
              failureNo, deviceCode).find(FailureReportPartBean.class, true);
          if (find.size() > 0) {
            mFailureReportPart = find.get(find.size() - 1);
            if (mFailureReportPart != null) {
              failureReplacementParts =
                  mFailureReportPart.getFailureReplacementParts();

            }
          }
        }
        // what 0 makes the handler call initViews and registerListeners on the main thread.
        Message mMessage = new Message();
        mMessage.what = 0;
        AsynchronousInstrumentation.sendMessage(mHandler, mMessage);
      }
    }));
  }

  /**
   * onClick in this fragment handles all three clicks.
   */
  private void registerListeners() {
    mLLAdd.setOnClickListener(this);
    mLastStepBtn.setOnClickListener(this);
    mSubmitBtn.setOnClickListener(this);
  }

  /**
   * Gate for the add row: true in the maintenance flow and after a flag-0
   * FailureContentTopartEvent, false otherwise. Its value is copied into
   * FailureReportBasicActivity when that is the host.
   */
  private boolean addIsAble = false;
  private void initViews(View view) {
    // The adapter is created only once and reused if initViews runs again, so its callbacks stay
    // bound to this fragment.
    if (mAdapter == null) {
      mAdapter = new FailureReportPartAdapter(baty, new FailureReportPartAdapter.Callback() {
        // Removes the row and shows the add row again when the last row is removed.
        public void backClick(int position) {
          failureReplacementParts.remove(position);
          if (failureReplacementParts.size() == 0) {
            mLLAdd.setVisibility(View.VISIBLE);
          }
          mAdapter.setData(failureReplacementParts);
          mAdapter.notifyDataSetChanged();
        }

        // Appends a blank part and scrolls to it; position is not read, so the new row always goes
        // at the end.
        public void addClick(int position) {
          WbFailureReplacementPart mLinkUpPature = new WbFailureReplacementPart();
          failureReplacementParts.add(mLinkUpPature);
          mAdapter.setData(failureReplacementParts);
          mAdapter.notifyDataSetChanged();
          mListView.smoothScrollToPosition(failureReplacementParts.size() - 1);
        }

        // Opens the parts library with request code 0; onActivityResult copies the chosen part
        // into row itemIndex.
        public void chooseClick(int position) {
          itemIndex = position;
          Intent intent = new Intent(getActivity(), FragmentInActivity.class);
          intent.putExtra("title", getString(R.string.my_parts_library));
          startActivityForResult(intent, 0);
        }

        // Opens the parts classification with request code 1; only the row's category is filled
        // from the result.
        public void choosePart(int position) {
          itemIndex = position;
          Intent intent = new Intent(getActivity(), FragmentInActivity.class);
          intent.putExtra("title", getActivity().getString(R.string.parts_classification));
          startActivityForResult(intent, 1);
        }
      });
    }
    cv_footer_failure_report = view.findViewById(R.id.cv_footer_failure_report);
    mLastStepBtn = view.findViewById(R.id.btn_save);// 保存
    mSubmitBtn = view.findViewById(R.id.btn_submit);// 提交
    // In the maintenance flow the save button is labelled complete and is the only action, since
    // the submit button is hidden further down.
    if (!TextUtils.isEmpty(mainId)) {// 维保流程进入
      mLastStepBtn.setText(R.string.complete);
    } else {
      mLastStepBtn.setText(R.string.save);
    }
    mListView = (ListView) view.findViewById(R.id.lv_basic);
    // Stops the text fields of the visible rows from taking focus while the list is touched or
    // flinging, and makes them focusable again once it is idle.
    mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
          // 当用户触摸滚动的时候
          case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            // Every attached child is cast to LinearLayout and must contain all six fields;
            // otherwise the cast or a null field lookup throws.
            for (int i = 0; i < mListView.getChildCount(); i++) {
              LinearLayout mLinearLayout = (LinearLayout) mListView.getChildAt(i);
              EditText tv_accessories_name = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_name); // 零配件名称
              EditText tv_accessories_model = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_model); // 型号
              EditText tv_accessories_number = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_number); // 数量
              EditText tv_drawing_number = (EditText) mLinearLayout.findViewById(R.id.tv_drawing_number); // 图号
              EditText tv_service_period = (EditText) mLinearLayout.findViewById(R.id.et_service_period); // 服务周期
              EditText tv_accessories_brand = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_brand);// 品牌
              tv_accessories_name.setFocusable(false); // 零配件名称
              tv_accessories_model.setFocusable(false); // 型号
              tv_accessories_number.setFocusable(false); // 数量
              tv_drawing_number.setFocusable(false); // 图号
              tv_service_period.setFocusable(false); // 服务周期
              tv_accessories_brand.setFocusable(false);// 品牌
            }
            break;
          // 由于惯性继续滚动
          case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            for (int i = 0; i < mListView.getChildCount(); i++) {
              LinearLayout mLinearLayout = (LinearLayout) mListView.getChildAt(i);
              EditText tv_accessories_name = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_name); // 零配件名称
              EditText tv_accessories_model = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_model); // 型号
              EditText tv_accessories_number = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_number); // 数量
              EditText tv_drawing_number = (EditText) mLinearLayout.findViewById(R.id.tv_drawing_number); // 图号
              EditText tv_service_period = (EditText) mLinearLayout.findViewById(R.id.et_service_period); // 服务周期
              EditText tv_accessories_brand = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_brand);// 品牌
              tv_accessories_name.setFocusable(false); // 零配件名称
              tv_accessories_model.setFocusable(false); // 型号
              tv_accessories_number.setFocusable(false); // 数量
              tv_drawing_number.setFocusable(false); // 图号
              tv_service_period.setFocusable(false); // 服务周期
              tv_accessories_brand.setFocusable(false);// 品牌
            }
            break;
          // For the period and brand fields only setFocusableInTouchMode(true) is called, which on
          // Android also makes the view focusable.
          case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            for (int i = 0; i < mListView.getChildCount(); i++) {
              LinearLayout mLinearLayout = (LinearLayout) mListView.getChildAt(i);
              EditText tv_accessories_name = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_name); // 零配件名称
              EditText tv_accessories_model = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_model); // 型号
              EditText tv_accessories_number = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_number); // 数量
              EditText tv_drawing_number = (EditText) mLinearLayout.findViewById(R.id.tv_drawing_number); // 图号
              EditText tv_service_period = (EditText) mLinearLayout.findViewById(R.id.et_service_period); // 服务周期
              EditText tv_accessories_brand = (EditText) mLinearLayout.findViewById(R.id.tv_accessories_brand);// 品牌
              tv_accessories_name.setFocusable(true); // 零配件名称
              tv_accessories_name.setFocusableInTouchMode(true);
              tv_accessories_name.findFocus();
              tv_accessories_model.setFocusable(true); // 型号
              tv_accessories_model.setFocusableInTouchMode(true);
              tv_accessories_model.findFocus();
              tv_accessories_number.setFocusable(true); // 数量
              tv_accessories_number.setFocusableInTouchMode(true);
              tv_accessories_number.findFocus();
              tv_drawing_number.setFocusable(true); // 图号
              tv_drawing_number.setFocusableInTouchMode(true);
              tv_drawing_number.findFocus();
              tv_service_period.setFocusableInTouchMode(true); // 服务周期
              tv_service_period.findFocus();
              tv_accessories_brand.setFocusableInTouchMode(true);// 品牌
              tv_accessories_brand.findFocus();
            }
            //停止滑动
            break;
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

      }

    });
    // The add row is shown from the start when a device was passed, which only the device-plus-id
    // factory does.
    mLLAdd = view.findViewById(R.id.ll_add);
    if (mDevice != null) {
      mLLAdd.setVisibility(View.VISIBLE);
    }

    mListView.setAdapter(mAdapter);
    // Both buttons start disabled. They are enabled below in the maintenance flow, by a non-empty
    // server load in initRequest, or by a flag-0 FailureContentTopartEvent.
    mSubmitBtn.setClickable(false);
    mSubmitBtn.setEnabled(false);
    mLastStepBtn.setClickable(false);
    mLastStepBtn.setEnabled(false);
    addIsAble = false;
    if (!TextUtils.isEmpty(mainId)) {
      mSubmitBtn.setVisibility(View.GONE);
      mLastStepBtn.setClickable(true);
      mLastStepBtn.setEnabled(true);
      mLLAdd.setVisibility(View.VISIBLE);
      addIsAble = true;

    }
    // AddFailureReportParActivity hosts this page too; only the failure report screen keeps the flag.
    if (baty instanceof FailureReportBasicActivity) {
      ((FailureReportBasicActivity) baty).addIsAble = addIsAble;
    }
    // Parts are fetched from the server only when an existing report item is being edited or a
    // maintenance record id is present.
    if (mModofyBean != null || !TextUtils.isEmpty(mainId)) {
      initRequest();
    }
    //用于草稿箱修改状态进来  全部禁掉
    if (mModofyBean != null && !TextUtils.isEmpty(mModofyBean.getStatus())) {
      // Any status other than draft hides the footer buttons; setUserVisibleHint later takes the
      // hidden footer as the sign to lock the adapter.
      if (!ParamConstant.STATUS_DRAFT.equals(mModofyBean.getStatus())) {
        cv_footer_failure_report.setVisibility(View.GONE);
        mLLAdd.setVisibility(View.VISIBLE);
      }
    }
    registerListeners();
  }

  private RequestParams mRequestParams;
  /**
   * Called from initViews and again on each BreakDownReportItem event; offline it only redisplays
   * the current list.
   */
  public void initRequest() {
    if (NetUtils.isNetworkConnected(baty)) {
      // The default endpoint looks parts up by failure number; in the maintenance flow it is
      // replaced by an endpoint keyed by recordId.
      mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP()
          + "/elmt/dtPartsApi/getDtSpareByRecordId");
      // The argument item's failure number overrides any earlier value, including one set by an
      // event item.
      if (mModofyBean != null && !TextUtils.isEmpty(mModofyBean.getFailureNo())) {
        failureNo = mModofyBean.getFailureNo();
      }
      if (!TextUtils.isEmpty(mainId)) {//维保流程进入
        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP()
            + "/elmt/maintenanceRecordSz/getMainPart");
        mRequestParams.addBodyParameter("recordId", mainId);
      }
      if (!TextUtils.isEmpty(failureNo)) {
        mRequestParams.addBodyParameter(ParamConstant.FAILURE_NO, failureNo);
      }
      // CustomCommonCallback delivers the response text to onDecrypSuccess.
      x.http().get(mRequestParams, new CustomCommonCallback<String>() { // 使用CallBack的默认实现类
        @Override
        public void onDecrypSuccess(String result) {
          Log.i("PartRequest", "result " + result);
          if (!TextUtils.isEmpty(result)) {
            Type jsonType = new TypeToken<WbFailureReplacementPartResult>() {
            }.getType();
            WbFailureReplacementPartResult result1 =
                (WbFailureReplacementPartResult) GsonInstrumentation.fromJson(mGson, result, jsonType);
            // Success is any code containing SUCC; any other code leaves the list and buttons
            // unchanged.
            if (result1 != null && result1.getCode().contains("SUCC")) {
              List<WbFailureReplacementPart> list = result1.getList();
              // Add-row visibility is set from the list, but the branch below sets it to visible
              // again whenever the adapter already holds a list.
              if (list == null) {
                mLLAdd.setVisibility(View.VISIBLE);
              } else {
                mLLAdd.setVisibility(View.GONE);
              }
              // The adapter's list and the field are cleared before the server list is applied, so
              // local edits are dropped; if the server list is null or empty the page stays empty
              // and the buttons keep their state.
              if (mAdapter.getList() != null) {
                mAdapter.getList().clear();
                mLLAdd.setVisibility(View.VISIBLE);
                failureReplacementParts.clear();
              }
              // Only a non-empty list enables both buttons and becomes the shared list, so later
              // saves send these objects.
              if (list != null && list.size() > 0) {
                mSubmitBtn.setClickable(true);
                mSubmitBtn.setEnabled(true);
                mLastStepBtn.setClickable(true);
                mLastStepBtn.setEnabled(true);
                failureReplacementParts = list;
                mAdapter.setData(failureReplacementParts);
                mAdapter.notifyDataSetChanged();
              }
              // The response index is passed to the adapter even when the list is empty.
              mAdapter.setIndex(result1.getIndex());
            }
          }
        }
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
          super.onError(ex, isOnCallback);
        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

        }

      });
    } else {
      // Offline, whatever findCache loaded is shown; an empty list shows the add row and a no-data
      // toast instead.
      if (failureReplacementParts.size() != 0) {
        mSubmitBtn.setClickable(true);
        mSubmitBtn.setEnabled(true);
        mLastStepBtn.setClickable(true);
        mLastStepBtn.setEnabled(true);
        mAdapter.setData(failureReplacementParts);
        mAdapter.notifyDataSetChanged();
      } else {
        mLLAdd.setVisibility(View.VISIBLE);
        ToastUtils.showShort(getActivity(), getString(R.string.no_data));
      }
    }
  }


  @Override
  public void onClick(View v) {
    MethodInfo.onClickEventEnter(v, this);
    // The switch runs only when ButtonUtil.isFastClick returns true; otherwise the click is
    // dropped, but the end hook still runs.
    if (ButtonUtil.isFastClick()) {
      switch (v.getId()) {

        case R.id.btn_save: // 保存
          // Save always uses draft status; saveToServer checks the network again and falls back to
          // a local save.
          if (NetUtils.isNetworkConnected(getActivity())) {
            saveToServer(ParamConstant.STATUS_DRAFT, 0);
          } else {
            savaLocal(ParamConstant.STATUS_DRAFT, 0);
          }
          break;
        case R.id.btn_submit: // 提交
          // Submit asks for confirmation first, then saves with complete status, to the server
          // when online and locally otherwise.
          SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(
              getActivity(),
              SweetAlertDialog.WARNING_TYPE);
          mSweetAlertDialog.setTitleText(getString(R.string.confirm_to_submit));
          mSweetAlertDialog.setConfirmText(getString(R.string.confirm));
          mSweetAlertDialog.setCancelText(getString(R.string.cancel));
          mSweetAlertDialog.setConfirmClickListener(
              new SweetAlertDialog.OnSweetClickListener() {

                public void onClick(SweetAlertDialog sweetAlertDialog) {
                  sweetAlertDialog.dismiss();
                  if (NetUtils.isNetworkConnected(getActivity())) {
                    saveToServer(ParamConstant.STATUS_COMPLETE, 0);
                  } else {
                    savaLocal(ParamConstant.STATUS_COMPLETE, 0);
                  }


                }
              });
          mSweetAlertDialog.setCancelClickListener(
              new SweetAlertDialog.OnSweetClickListener() {
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                  sweetAlertDialog.dismiss();
                }
              });
          mSweetAlertDialog.show();
          break;
        case R.id.ll_add:// 添加按钮
          // While addIsAble is false the row is not added and a toast is shown instead.
          if (addIsAble) {
            WbFailureReplacementPart mLinkUpPature = new WbFailureReplacementPart();

            // Recreated if a cache or server assignment left the field null.
            if (failureReplacementParts == null) {
              failureReplacementParts = new ArrayList<WbFailureReplacementPart>();
            }
            failureReplacementParts.add(mLinkUpPature);
            mAdapter.setData(failureReplacementParts);
            mAdapter.notifyDataSetChanged();
            mLLAdd.setVisibility(View.GONE);

          } else {
            ToastUtils.show(getContext(), getString(R.string.toast_tips_52));
          }
          break;
        default:
          break;
      }
    }
    MethodInfo.onClickEventEnd();
  }

  /**
   * Checks every row, then posts all rows with the status, record id, device code and failure
   * number as a JSON body; a complete save that succeeds locks the page and posts IsSubmitBean.
   */
  public void saveToServer(final String status, final int from) {
    part_requeset_params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP()
        + "/elmt/dtPartsApi/saveDtParts");
    //维保进来deviceCode  failureNo 为空 草稿箱进来有 其他流程进来从mModofybean 取
    if (mModofyBean != null || mBreakDownReportItem != null) {
      // deviceCode comes from the event item when present, otherwise from the argument item; the
      // failure number from them is used only if failureNo is still empty.
      deviceCode =
          mBreakDownReportItem != null ? mBreakDownReportItem.getDeviceCode() : mModofyBean.getDeviceCode();
      if (TextUtils.isEmpty(failureNo)) {
        failureNo = mBreakDownReportItem == null ? mModofyBean.getFailureNo() : mBreakDownReportItem.getFailureNo();
      }
      if (TextUtils.isEmpty(deviceCode)) {
        // Turns a null device code into an empty string; an empty string stays as it is.
        deviceCode = getContent(deviceCode);
      }
    }
    // Checks run in a fixed order: name, brand, model, quantity, positive quantity, service
    // period, period description. The first failure shows its toast, selects that row and returns
    // without sending anything.
    for (int i = 0; i < failureReplacementParts.size(); i++) {
      try {
        WbFailureReplacementPart part = failureReplacementParts.get(i);
        // A missing form id is sent as "0"; this changes the row object itself, even when a later
        // check stops the save.
        if (part.getFormId() == null) {
          part.setFormId("0");
        }
        if (TextUtils.isEmpty(part.getSpareName())) {
          ToastUtils.show(getContext(), getString(R.string.toast_tips_53));
          mListView.setSelection(i);
          return;
        } else if (TextUtils.isEmpty(part.getBrand())) {
          ToastUtils.show(getContext(), getString(R.string.toast_tips_54));
          mListView.setSelection(i);
          return;
        } else if (TextUtils.isEmpty(part.getModel())) {
          ToastUtils.show(getContext(), getString(R.string.toast_tips_55));
          mListView.setSelection(i);
          return;
        } else if (TextUtils.isEmpty(part.getQuantity())) {
          ToastUtils.show(getContext(), getString(R.string.toast_tips_56));
          mListView.setSelection(i);
          return;
        } else if (Integer.parseInt(part.getQuantity()) <= 0) {
          ToastUtils.show(getContext(), getString(R.string.toast_tips_57));
          mListView.setSelection(i);
          return;
        } else if (TextUtils.isEmpty(part.getServiceCycle())) {
          ToastUtils.show(getContext(), getString(R.string.toast_tips_58));
          mListView.setSelection(i);
          return;
        } else if (TextUtils.isEmpty(part.getCycleDescribesName())) {
          ToastUtils.show(getContext(), getString(R.string.toast_tips_59));
          part.setCycleDescribes(StrKit.findVals(part.getCycleDescribesName(), myApplication.cycle_describes_map));
          mListView.setSelection(i);
          return;
        }
      }catch (Exception e){
        e.printStackTrace();
        ToastUtils.show(getContext(),e.getMessage());
      }
    }
    // getContent sends each null field as an empty string; for example, in the maintenance flow
    // without a failure number, failureNo goes out as "".
    RepaorPart mRepaorPart = new RepaorPart();
    mRepaorPart.setStatus(getContent(status));
    mRepaorPart.setMainId(getContent(mainId));
    mRepaorPart.setDeviceCode(getContent(deviceCode));
    mRepaorPart.setFailureNo(getContent(failureNo));
    mRepaorPart.setItems(failureReplacementParts);
    String jsonString = GsonInstrumentation.toJson(mGson, mRepaorPart);
    part_requeset_params.setAsJsonContent(true);
    part_requeset_params.setBodyContent(jsonString);
    // The dialog is closed by onFinished, onError or onCancelled, each of which checks that it is
    // still showing.
    mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
    // If the network is gone by now, the rows are saved locally as complete, whatever status was
    // requested.
    if (NetUtils.isNetworkConnected(baty)) {
      x.http().post(part_requeset_params, new CustomCommonCallback<String>() { // 使用CallBack的默认实现类
        @Override
        public void onDecrypSuccess(String result) {
          Log.i("saveToServer", "result " + result);
          if (!TextUtils.isEmpty(result)) {
            Type jsonType = new TypeToken<Result<WbFailureReplacementPart>>() {
            }.getType();
            Result<WbFailureReplacementPart> result1 =
                (Result<WbFailureReplacementPart>) GsonInstrumentation.fromJson(mGson, result, jsonType);
            if (result1 != null) {
              ToastUtils.show(getActivity(), result1.getMessage());
              // A returned list replaces the shared list, so the next save sends the server's
              // copies of the rows.
              if (result1.getList() != null) {
                List<WbFailureReplacementPart> list = result1.getList();
                failureReplacementParts = list;
                mAdapter.setData(failureReplacementParts);

              }
              if (result1.getCode().contains("SUCC")) {
                // Complete status posts IsSubmitBean, hides the footer and calls setClick(false)
                // on the adapter.
                if (status.equals(ParamConstant.STATUS_COMPLETE)) {
                  IsSubmitBean bean = new IsSubmitBean();
                  bean.setStatus(ParamConstant.STATUS_COMPLETE);
                  EventBus.getDefault().post(bean);
                  cv_footer_failure_report.setVisibility(View.GONE);
                  mAdapter.setClick(false);
                  mAdapter.notifyDataSetChanged();

                }
                // In the maintenance flow any successful save closes the host activity.
                if (!TextUtils.isEmpty(mainId)) {
                  getActivity().finish();
                }
              }


            }
          }
        }

        // Network or parse failure: the dialog is closed and a generic error toast is shown; the
        // rows are kept for another try.
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
          // 发现错误！可以在这里处理
          if (mDialog.isDialogShow()) {
            mDialog.closeDialog();
          }
          ToastUtils.show(getActivity(), getString(R.string.abnormal));
        }

        @Override
        public void onFinished() {
          if (mDialog.isDialogShow()) {
            mDialog.closeDialog();
          }
        }

        @Override
        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
          // 取消的时候从这里返回
          if (mDialog.isDialogShow()) {
            mDialog.closeDialog();
          }
        }

      });
    } else {
      savaLocal(ParamConstant.STATUS_COMPLETE, 0);
    }
  }

  /**
   * Writes the parts and the report row with LitePal on a worker thread, then reports back through
   * mHandler with message 4 or 5.
   */
  public void savaLocal(final String status, final int from) {
    mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
    Thread t = new Thread(new Runnable() {

      @Override
      public void run() {
        // Reuses the cached record when findCache found one, so the same stored row is updated.
        if (mFailureReportPart == null) {
          mFailureReportPart = new FailureReportPartBean();
        }
        mFailureReportPart.setDeviceCode(deviceCode);
        mFailureReportPart.setFailureNo(failureNo);
        // mainId is set only when present, so otherwise a reused record keeps its earlier mainId.
        if (!TextUtils.isEmpty(mainId)) {//维保流程进入
          mFailureReportPart.setMainId(mainId);
        }
        mFailureReportPart.setStatus(status);
        // The part rows are saved before the record, so the association set next refers to rows
        // that are already stored.
        LitePal.saveAll(failureReplacementParts);
        mFailureReportPart.setFailureReplacementParts(failureReplacementParts);
        Message msg = new Message();
        // arg1 stays 0 for any status other than complete; message 4 acts only when it is 1.
        if (status.equals(ParamConstant.STATUS_DRAFT)) {
          msg.arg1 = 0;
        } else if (status.equals(ParamConstant.STATUS_COMPLETE)) {
          msg.arg1 = 1;
        }
        if (mFailureReportPart.save()) {
          msg.what = 4;
          AsynchronousInstrumentation.sendMessage(mHandler, msg);
        } else {
          msg.what = 5;
          AsynchronousInstrumentation.sendMessage(mHandler, msg);
        }
      }
    });
    AsynchronousInstrumentation.threadStart(t);
  }

  public Dialog getDialog() {
    return dialog;
  }

  /**
   * The host posts this event to unlock or lock editing of the part list.
   */
  @Subscribe
  public void onEvent(FailureContentTopartEvent event) {

    // Flag 0 unlocks editing and shows the add row; any other flag locks both buttons and adding
    // but leaves the add row's visibility unchanged.
    if (event.getFlag() == 0) {
      mSubmitBtn.setClickable(true);
      mSubmitBtn.setEnabled(true);
      mLastStepBtn.setClickable(true);
      mLastStepBtn.setEnabled(true);
      mLLAdd.setVisibility(View.VISIBLE);
      addIsAble = true;
    } else {
      mSubmitBtn.setClickable(false);
      mSubmitBtn.setEnabled(false);
      mLastStepBtn.setClickable(false);
      mLastStepBtn.setEnabled(false);
      addIsAble = false;
    }
    // Keeps the host screen's copy of the flag in step with this fragment.
    if (baty instanceof FailureReportBasicActivity) {
      ((FailureReportBasicActivity) baty).addIsAble = addIsAble;
    }

  }
  /**
   * A report item posted on the bus switches the page to that report and reloads its parts, using
   * its failure number in place of the current one.
   */
  @Subscribe
  public void onEvent(BreakDownReportItem event) {

    mBreakDownReportItem = event;
    failureNo = event.getFailureNo();
    initRequest();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreateView.
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);


  }


  /**
   * Called by the host when the page's visibility changes; it can run before initViews, and the
   * null checks cover that.
   */
  public void setUserVisibleHint(boolean isVisibleToUser) {
    ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
    if (isVisibleToUser) {
      // A hidden footer, set for non-draft items and after a complete submit, locks the adapter
      // each time the page becomes visible.
      if (cv_footer_failure_report != null && cv_footer_failure_report.getVisibility() != View.VISIBLE) {
        if (mAdapter != null) {
          mAdapter.setClick(false);
          mAdapter.notifyDataSetChanged();
        }
      }
      // The add row is shown only when there are no rows.
      if (failureReplacementParts != null && mLLAdd != null) {
        if (failureReplacementParts.size() > 0) {
          mLLAdd.setVisibility(View.GONE);
        } else {
          mLLAdd.setVisibility(View.VISIBLE);
        }
      }

    }
    super.setUserVisibleHint(isVisibleToUser);
    ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
  }

  public CardView getCv_footer_failure_report() {
    return cv_footer_failure_report;
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK results are handled; request code 0 comes from chooseClick and 1 from
    // choosePart.
    if (resultCode == Activity.RESULT_OK)
      switch (requestCode) {
        case 0:
          if (null == data) {
            return;
          }
          PartBean mPart = (PartBean) data.getSerializableExtra("part");
          if (null == mPart) {
            return;
          }
          // itemIndex picks the row; a missing extra or row returns without any change.
          WbFailureReplacementPart mItem = mAdapter.getItem(itemIndex);
          if (mItem == null) {
            return;
          }
          // Every field of the chosen library part is copied over, replacing whatever was typed
          // into the row.
          mItem.setSpareName(mPart.getSpareName());
          mItem.setModel(mPart.getModel());
          mItem.setSpareTypeName(mPart.getSpareTypeName());
          mItem.setSpareType(mPart.getSpareType());
          mItem.setQuantity(mPart.getQuantity());
          mItem.setBrand(mPart.getBrand());
          mItem.setFittingsId(mPart.getId());
          mItem.setSparePartsId(mPart.getSparePartsId());
          mItem.setProviderName(mPart.getProviderName());
          mItem.setServiceCycle(mPart.getServiceCycle());
          mItem.setCycleDescribes(mPart.getCycleDescribes());
          mItem.setCycleDescribesName(mPart.getCycleDescribesName());
          mItem.setSpareSerial(mPart.getSpareSerial());
          mAdapter.notifyDataSetChanged();
          break;
        case 1:
          if (null == data) {
            return;
          }
          PartsClassificationBean.PartsClassificationChildren mPartsClassification =
              (PartsClassificationBean.PartsClassificationChildren) data
              .getSerializableExtra("catName");
          if (null == mPartsClassification) {
            return;
          }
          WbFailureReplacementPart mItem1 = mAdapter.getItem(itemIndex);
          if (mItem1 == null) {
            return;
          }
          // Only the category name and code change; the other fields of the row are kept.
          mItem1.setSpareTypeName(mPartsClassification.getCatName());
          mItem1.setSpareType(mPartsClassification.getCatCode());
          mAdapter.notifyDataSetChanged();
          break;
        default:
          break;
      }
  }


  /**
   * Maps null to an empty string and returns anything else unchanged: null gives "" and "A1" stays
   * "A1".
   */
  public String getContent(String data) {
    return data == null ? "" : data;
  }
  /**
   * Like the pause, resume and start overrides, this only brackets the super call with the
   * instrumentation hooks.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
    super.onHiddenChanged(hidden);
    ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
  }
  @Override
  public void onResume() {
    ActivityInfo.startOnResumeFragment(getActivity(), this);
    super.onResume();
    ActivityInfo.endOnResumeFragment(getActivity(), this);
  }
  @Override
  public void onStart() {
    ActivityInfo.startOnStartFragment(getActivity(), this);
    super.onStart();
    ActivityInfo.endOnStartFragment(getActivity(), this);
  }
}
