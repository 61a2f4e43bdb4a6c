/*
 * Shows a paged, pull-to-refresh list of maintenance records fetched from the
 * findMaintenanceRecordInfo endpoint. Results are filtered by mainType and type from the fragment
 * arguments, and by an optional search string sent in three body fields. lazyLoad builds the
 * helpers, adapters and views once and then loadData fetches page 1; pull-down reloads page 1,
 * pull-up appends the page held in mCurrentPage, and startSearchData replaces the list with
 * matches. Successful responses are written to one cache file in the background and read back by
 * the load and refresh paths when there is no network. Tapping a record opens its detail screen, a
 * long press offers deletion through a server call, and the add button opens MaintenanceActivity.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ChooseItemAdapte;
import tech.elrovik.com.elevatorinspectsz.adapter.ElevatorAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReport;
import tech.elrovik.com.elevatorinspectsz.bean.Device_bean;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSzBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BreakdownActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * @desc 维保记录列表
 */
public class RepairRecordsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, XEditText.DrawableLeftListener {

    /**
     * Next page number to request on pull-up. Callers reset it to 1 before a full reload; a
     * successful page-1 or search load sets it to 2, and each non-empty appended page adds one.
     */
    private int mCurrentPage = 1;
    private PullToRefreshListView mListView;
    private ElevatorAdapter mAdapter;
    /**
     * Records shown by mAdapter. Full loads clear and refill this list and pull-up appends to it,
     * but the cache and search paths replace it with a new list object.
     */
    private ArrayList<WbRecordSz> mDataSet = new ArrayList<>();
    /**
     * Shared by every request in this class; each call builds a new instance and overwrites this
     * field before sending.
     */
    private RequestParams mRequestParams;
    private XEditText mEditText;
    private Button mSearchBtn;
    /**
     * The four maintenance-period labels that feed the chooser dialog. initViews appends to this
     * list, so it relies on initViews running once per instance.
     */
    private final ArrayList<String> mStatusList = new ArrayList<>();
    private Gson mGson;
    private DialogUtils mDialog;
    private Intent mIntent;
    private View mBottomView;
    private TextView mTvBottom;
    private View mBlankView;
    /**
     * Only read and written through isSearchIsEmpty and setSearchIsEmpty; nothing else in this
     * class changes it.
     */
    private boolean searchIsEmpty = true;
    private MyApplication myApplication;
    private boolean isClickSearch = false;
    /**
     * Filter text sent as useUnitCode, deviceCode and internalCode on every list request; an empty
     * string means no filter. loadData resets it to empty after a successful load, so later
     * refreshes are unfiltered unless a search sets it again.
     */
    private String searchContent = "";
    private ChooseItemAdapte mChooseAdapter;
    private FloatingActionButton mAddBtn;
    /**
     * Read from the "mainType" argument, sent in the list query and given to ElevatorAdapter. With
     * no arguments it stays null, and string concatenation writes the text null into the query.
     */
    private String mainType;
    /**
     * Read from the "type" argument and sent as otherRemark in decimal text; it stays 0 when there
     * are no arguments.
     */
    private int type;

    /**
     * Request code that onActivityResult requires before it treats a result as a returned device.
     */
    private static final int RESUESTCORD = 16;

    /**
     * Layout resource id that this fragment hands to BaseFragment as its content.
     */
    @Override
    protected int setContentView() {
        return R.layout.repair_records_content;
    }

    /**
     * Work runs only while BaseFragment's isLoad flag is false. Arguments are read before the
     * adapter is built, because ElevatorAdapter takes mainType. Both adapters exist before
     * initViews, which attaches mAdapter to the list. Page 1 is loaded last.
     */
    @Override
    protected void lazyLoad() {
        if (!isLoad) {
            mGson = new Gson();
            mDialog = new DialogUtils(getActivity());
            mIntent = new Intent(getActivity(), MaintenanceActivity.class);
            myApplication = (MyApplication) getActivity().getApplication();
            Bundle arguments = getArguments();
            if (arguments != null) {
                mainType = arguments.getString("mainType");
                type = arguments.getInt("type");
            }
            // The null checks keep any adapter instance that already exists instead of building a
            // new one.
            if (mChooseAdapter == null) {
                mChooseAdapter = new ChooseItemAdapte(getActivity());
            }
            if(mAdapter == null){
                mAdapter = new ElevatorAdapter(getActivity(), mainType);
            }

            // getContentView supplies the root whose children initViews looks up by id.
            initViews(getContentView());
            mCurrentPage = 1;
            loadData();
        }
    }

    private void initViews(View view) {
        // Label order sets the order of rows in the chooser dialog; a tapped label is looked up by
        // text in myApplication.typeMap through findVals.
        mStatusList.add(getString(R.string.half_month_maintenance));
        mStatusList.add(getString(R.string.quarter_maintenance));
        mStatusList.add(getString(R.string.half_year_maintenance));
        mStatusList.add(getString(R.string.year_maintenance));

        mListView = view.findViewById(R.id.repair_list);
        mEditText = view.findViewById(R.id.et_search);
        mSearchBtn = view.findViewById(R.id.btn_search);
        mAddBtn = view.findViewById(R.id.repair_records_add_btn);
        mSearchBtn.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mEditText.setDrawableLeftListener(this);
        // BOTH enables the pull-down gesture (reload page 1) and the pull-up gesture (load the
        // next page); both are handled by onRefreshListener.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(onRefreshListener);
        mListView.setOnItemClickListener(this);
        // The long-click listener sits on the inner ListView. onItemLongClick treats position 0 as
        // a non-record row and maps position p to mDataSet index p-1.
        mListView.getRefreshableView().setOnItemLongClickListener(this);
        mListView.setOnItemClickListener(this);
        // The footer is inflated with no parent and added below the rows. Its text view mTvBottom
        // is shown when pull-up gets no more records and hidden after successful loads.
        mBottomView = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_layout, null);
        mTvBottom = mBottomView.findViewById(R.id.tv_bottom);
        mListView.getRefreshableView().addFooterView(mBottomView);

        // Becomes the list's empty view once a loadData request finishes.
        mBlankView = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()), R.layout.no_data_layout, null);
    }

    /**
     * Online, it shows the loading dialog and sends a GET for page mCurrentPage. On a SUCC
     * response with a non-null list, it caches the raw JSON, replaces the contents of mDataSet,
     * sets the next page to 2, hides the footer and clears searchContent. Offline, it shows the
     * cached list instead. Callers set mCurrentPage to 1 first.
     */
    private void loadData() {
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            // With mCurrentPage 1 and mainType "2", the address ends in
            // findMaintenanceRecordInfo?pageNo=1&mainType=2.
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findMaintenanceRecordInfo" + "?pageNo=" + mCurrentPage+"&mainType="+mainType);
            // The same searchContent goes into all three code fields, so one search string is
            // matched against each; the constant "like" is sent as remark on every request.
            mRequestParams.addBodyParameter("useUnitCode", searchContent);
            mRequestParams.addBodyParameter("deviceCode", searchContent);
            mRequestParams.addBodyParameter("internalCode", searchContent);
            mRequestParams.addBodyParameter("otherRemark", String.valueOf(type));
            mRequestParams.addBodyParameter("remark","like");
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                Type type = new TypeToken<WbRecordSzBean>() {
                                }.getType();
                                WbRecordSzBean bean = mGson.fromJson(result, type);
                                // The check is a substring match, so any response code containing
                                // SUCC is accepted; other codes leave the list unchanged without a
                                // message.
                                if (bean.getCode().contains("SUCC")) {
                                    ArrayList<WbRecordSz> list = bean.getList();
                                    if (list != null) {
                                        // The whole raw response string is cached, so
                                        // setCacheToAdapter can parse it back with the same
                                        // WbRecordSzBean type.
                                        saveCache(result);
                                        mDataSet.clear();
                                        mDataSet.addAll(list);
                                        mAdapter.setData(mDataSet);
                                        mAdapter.notifyDataSetChanged();
                                        // Page 1 is now shown, so the next pull-up asks for page
                                        // 2.
                                        mCurrentPage = 2;
                                        mTvBottom.setVisibility(View.GONE);
                                        // Clearing the filter after success means the next
                                        // onResume or pull reload is unfiltered unless a search
                                        // sets it again.
                                        searchContent = "";
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFinished() {
                            // The loading dialog closes 500 ms later through a Handler on the
                            // calling thread's looper, while the refresh indicator and the empty
                            // view are applied at once.
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if (mDialog.isDialogShow()) {
                                        mDialog.closeDialog();
                                    }
                                }
                            }, 500);
                            mListView.onRefreshComplete();
                            // The empty view is attached only after a request has finished, so the
                            // blank layout can appear only once a result or a failure is in.
                            mListView.getRefreshableView().setEmptyView(mBlankView);
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                        }
                    }
            );
        } else {
            // Offline branch: no dialog is shown, and the list comes from the last cached
            // response.
            setCacheToAdapter();
        }
    }

    /**
     * 无网络时从缓存中取数据
     */
    private void setCacheToAdapter() {
        // Every request path uses the same cache file name, WB_RECORD_SEARCH_1, whatever the
        // mainType, type or search. The file therefore holds the latest successful response, which
        // after a pull-up is that single page only.
        String content = FileUtils.getContent(FileUtils.getCacheDirectory("WB_RECORD_SEARCH_1"));
        if (!TextUtils.isEmpty(content)) {
            Type type = new TypeToken<WbRecordSzBean>() {
            }.getType();
            // mDataSet is replaced with a new list object rather than refilled; when that list has
            // no entries, the adapter keeps its previous data.
            mDataSet = ((WbRecordSzBean) mGson.fromJson(content, type)).getList();
            if (mDataSet.size() > 0) {
                mAdapter.setData(mDataSet);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Shown when the cache file is missing or empty; the list is left as it was.
            ToastUtils.showShort(getActivity(), getString(R.string.no_data));
        }
    }


    /**
     * 存入缓存（json 字符串）
     *
     * @param cache
     */
    private void saveCache(final String cache) {
        // Each call writes the file on its own new thread, so two close calls can finish in either
        // order. Nothing is written when FileUtils.checkSDcard returns false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.checkSDcard()) {
                    FileUtils.saveContent(cache, FileUtils.getCacheDirectory("WB_RECORD_SEARCH_1"));
                }
            }
        }).start();
    }


    /**
     * OnRefreshListener2 delivers pull-down and pull-up as separate callbacks, so each gesture has
     * its own request logic below.
     */
    private final PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Reloads page 1 whatever mCurrentPage holds, keeping the current searchContent. Unlike
        // loadData, it toasts the server message on a non-SUCC code, toasts no_data when the list
        // is null, and leaves searchContent as it is.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            Log.i("RecordLog", "onPullDownToRefresh ");
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findMaintenanceRecordInfo" + "?pageNo=1&mainType="+mainType);
                mRequestParams.addBodyParameter("useUnitCode", searchContent);
                mRequestParams.addBodyParameter("deviceCode", searchContent);
                mRequestParams.addBodyParameter("internalCode", searchContent);
                mRequestParams.addBodyParameter("remark","like");
                mRequestParams.addBodyParameter("otherRemark", String.valueOf(type));
                // The GET is started from a new background thread; on success the callback below
                // refills mDataSet and sets the next page to 2.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                                    @Override
                                    public void onDecrypSuccess(String result) {
                                        if (!TextUtils.isEmpty(result)) {

                                            Log.i("RecordLog", "result ");
                                            Type type = new TypeToken<WbRecordSzBean>() {
                                            }.getType();
                                            WbRecordSzBean bean = mGson.fromJson(result, type);
                                            if (bean.getCode().contains("SUCC")) {
                                                ArrayList<WbRecordSz> list = bean.getList();
                                                if (list != null) {
                                                    saveCache(result);
                                                    mDataSet.clear();
                                                    mDataSet.addAll(list);
                                                    mAdapter.setData(mDataSet);
                                                    mAdapter.notifyDataSetChanged();
                                                    mCurrentPage = 2;
                                                    mTvBottom.setVisibility(View.GONE);
                                                } else {
                                                    Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFinished() {
                                        // onRefreshComplete is nested in the dialog check, so the
                                        // refresh indicator is released here only if the dialog
                                        // was still showing.
                                        if (mDialog.isDialogShow()) {
                                            mDialog.closeDialog();
                                            mListView.onRefreshComplete();
                                        }
                                    }

                                    @Override
                                    public void onCancelled(CancelledException cex) {
                                    }

                                }
                        );
                    }
                }).start();
            } else {
                // Offline, the cached list is shown and the refresh indicator is released 1000 ms
                // later through the list's own postDelayed.
                setCacheToAdapter();
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }

        // Requests page mCurrentPage and appends it. After a page-1 load, mCurrentPage is 2: a
        // non-empty page 2 is appended and the counter becomes 3. An empty or null page 3 leaves
        // it at 3 and shows the footer text instead.
        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            Log.i("RecordLog", "onPullUpToRefresh ");
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findMaintenanceRecordInfo" + "?pageNo=" + mCurrentPage+"&mainType="+mainType);
                mRequestParams.addBodyParameter("useUnitCode", searchContent);
                mRequestParams.addBodyParameter("deviceCode", searchContent);
                mRequestParams.addBodyParameter("internalCode", searchContent);
                mRequestParams.addBodyParameter("remark","like");
                mRequestParams.addBodyParameter("otherRemark", String.valueOf(type));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                                    @Override
                                    public void onDecrypSuccess(String result) {
                                        if (!TextUtils.isEmpty(result)) {

                                            Type type = new TypeToken<WbRecordSzBean>() {
                                            }.getType();
                                            WbRecordSzBean bean = mGson.fromJson(result, type);
                                            if (bean.getCode().contains("SUCC")) {

                                                ArrayList<WbRecordSz> list = bean.getList();
                                                if (list != null && list.size() > 0) {
                                                    // The cache is overwritten with this page's JSON
                                                    // alone, so a later offline view shows only this
                                                    // page.
                                                    saveCache(result);
                                                    mDataSet.addAll(list);
                                                    mAdapter.setData(mDataSet);
                                                    mAdapter.notifyDataSetChanged();
                                                    mCurrentPage++;
                                                    mTvBottom.setVisibility(View.GONE);
                                                } else {
                                                    mTvBottom.setVisibility(View.VISIBLE);
                                                }
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFinished() {
                                        if (mDialog.isDialogShow()) {
                                            mDialog.closeDialog();
                                        }
                                        // Unlike the pull-down path, the refresh indicator is
                                        // released whether or not the dialog was still showing.
                                        mListView.onRefreshComplete();
                                    }

                                    @Override
                                    public void onCancelled(CancelledException cex) {
                                    }

                                }
                        );
                    }
                }).start();
            } else {
                // Offline, the cached list replaces the shown records instead of being appended to
                // them.
                setCacheToAdapter();
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };

    /**
     * The add button opens MaintenanceActivity with the fixed extras operation=back1 and
     * mainType1=1, whatever this fragment's own mainType is.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.repair_records_add_btn) {
            Intent intent = new Intent();
            intent.putExtra("operation", "back1");
            intent.putExtra("mainType1", "1");
            intent.setClass(getActivity(), MaintenanceActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 选择维保类型，半月维保之类的，并且显示对应item
     */
    private void chooseMaintenanceType(final Intent intent) {
        // Builds a dialog listing mStatusList through mChooseAdapter. Tapping a non-empty label
        // closes it and opens MaintenanceActivity with "time" set to that label's value in
        // typeMap, or "" when no key matches.
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()), R.layout.drop_down_item, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setContentView(view);

        ListView view1 = view.findViewById(R.id.choose_item_list);
        mChooseAdapter.setData(mStatusList);
        view1.setAdapter(mChooseAdapter);
        // With an empty label list the dialog is built but never shown.
        if (mStatusList.size() > 0) {
            dialog.show();
        }
        view1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String)parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(item)){
                    dialog.dismiss();
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(),MaintenanceActivity.class);
                    intent1.putExtra("time",findVals(item,myApplication.typeMap));
                    startActivity(intent1);
                }

            }
        });
    }


    /**
     * 收到返回的设备后跳到故障页面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three checks must pass. A Device_bean read from the "back" extra is forwarded under
        // "item" to BreakdownActivity; a missing or null extra does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == RESUESTCORD && data != null) {
            Device_bean item = (Device_bean) data.getSerializableExtra("back");
            if (item != null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BreakdownActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        }
    }


    /**
     * Required by XEditText.DrawableLeftListener; a tap on the left drawable has no effect here.
     */
    @Override
    public void onDrawableLeftClick(View view) {
    }

    /**
     * Public search entry. An empty content value clears the filter and reloads page 1 through
     * loadData. A non-empty value replaces the list with matches and keeps them as the filter for
     * later pulls. Offline, it only shows network_Error, and searchContent stays unchanged because
     * it is assigned inside the online branch.
     */
    public void startSearchData(final String content, String mainType) {
        if (NetUtils.isNetworkConnected(getActivity())) {
            // Assigned before branching so that loadData, in the empty case, sends an empty
            // filter.
            searchContent = content;
            if (TextUtils.isEmpty(content)) {
                // 重新从网络上取数据
                mCurrentPage = 1;
                loadData();

            } else {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                // Unlike loadData, the address carries no pageNo or mainType; mainType goes in the
                // body, taken from the method argument rather than the field.
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findMaintenanceRecordInfo");
                mRequestParams.addBodyParameter("useUnitCode", content);
                mRequestParams.addBodyParameter("deviceCode", content);
                mRequestParams.addBodyParameter("internalCode", content);
                mRequestParams.addBodyParameter("remark","like");
                mRequestParams.addBodyParameter("mainType", mainType);
                mRequestParams.addBodyParameter("otherRemark",String.valueOf(type));
                x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Type type = new TypeToken<WbRecordSzBean>() {
                            }.getType();
                            WbRecordSzBean bean = mGson.fromJson(result, type);
                            if (bean.getCode().contains("SUCC")) {
                                // Clearing comes before the null check, so a null result list
                                // leaves mDataSet as the same list object, now empty, and the size
                                // check falls to the no_data toast.
                                mDataSet.clear();
                                // A non-null result list replaces mDataSet. mAdapter keeps the
                                // previous data when the list is empty or missing.
                                mDataSet = bean.getList() != null ? bean.getList() : mDataSet;
                                if (mDataSet.size() > 0) {
                                    isClickSearch = true;
                                    mAdapter.setData(mDataSet);
                                    mAdapter.notifyDataSetChanged();
                                    // The search result counts as page 1, so a following pull-up
                                    // asks for page 2 with searchContent still set.
                                    mCurrentPage = 2;
                                    mTvBottom.setVisibility(View.GONE);
                                    searchContent = content;
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // After CustomCommonCallback's own error handling, this shows no_data and
                    // closes the dialog if it is still up.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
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
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem returns Object, so the cast assumes every non-null row item is a WbRecordSz.
        WbRecordSz item = (WbRecordSz) parent.getAdapter().getItem(position);
        if (item!=null) {
            Log.e("bm",item.toString());
        } else {
            // footer / header rows carry no record
            return;
        }
        // Opening is refused only when all three values match: the user's checkInOut is "1", the
        // record status is "0" and checkStatus is "2". For example, status "1" lets the record
        // open.
        if (("1".equals(myApplication.getPersonal().getCheckInOut())&&"0".equals(item.getStatus()))&&"2".equals(item.getCheckStatus())){
            ToastUtils.show(getActivity(), getString(R.string.moving_out_tip_1));
            return ;
        }
        String maintenanceType = item.getMaintenanceType();
        String recordId = item.getRecordId();
        String deviceVariety = item.getDeviceVariety();
        String deviceCode = item.getDeviceCode();
        // A record without a recordId shows warnings_tip_1 and opens nothing.
        if (TextUtils.isEmpty(recordId)) {
            ToastUtils.show(getActivity(), getString(R.string.warnings_tip_1));
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ElevatorBasicActivity.class);
            intent.putExtra("device_code", deviceCode);
            intent.putExtra("deviceVariety", deviceVariety);
            intent.putExtra("wb_type", maintenanceType);
            intent.putExtra("recordId", recordId);
            // The detail screen gets the device code, variety, maintenance type and recordId as
            // separate extras, the literal "notMofify" under "operate", and the whole record under
            // "WbRecord".
            intent.putExtra("operate", "notMofify");
            intent.putExtra("WbRecord",item);
            startActivity(intent);
        }
    }

    /**
     * Valid positions run from 1 to mDataSet.size(); position 1 maps to index 0. Out-of-range
     * presses return false so they are not consumed. Valid ones open the delete dialog and return
     * true.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        Log.e("bm", "position = " + position);
        if (position < 1 || position > mDataSet.size()) {
            return false;
        }
        showDelDialog(mDataSet,position-1,mAdapter);
        return true;
    }

    /**
     * The list, index and adapter are captured when the dialog is built. On confirm, a POST to
     * deleteMaintenanceRecordInfo carries the recordId in the query. A SUCC reply removes that
     * entry and refreshes the adapter; the server message is shown whether or not the delete
     * succeeded.
     */
    private void showDelDialog(final ArrayList<WbRecordSz> list, final int position, final ElevatorAdapter adapter) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.delete));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Confirming does nothing when the list is empty or no adapter was passed.
                if (list.size() > 0 && adapter != null) {
                    if (NetUtils.isNetworkConnected(getActivity())) {
                        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/deleteMaintenanceRecordInfo" +"?recordId="+list.get(position).getRecordId());
                        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                        Log.e("bm","recordId=" + list.get(position).getRecordId());
                        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    // The delete reply is parsed as a BreakDownReport only to read
                                    // its code and message.
                                    Type type = new TypeToken<BreakDownReport>() {
                                    }.getType();
                                    BreakDownReport report = mGson.fromJson(result, type);
                                    if (report.getCode().contains("SUCC")) {
                                        list.remove(position);
                                        adapter.setData(list);
                                        adapter.notifyDataSetChanged();
                                    }

                                    ToastUtils.show(getActivity(),report.getMessage());

                                    Log.e("bm", result);
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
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
                        ToastUtils.show(getActivity(), getString(R.string.network_Error));
                    }
                }

            }
        });

        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Scans every key and returns the value of the first key equal to name, or "" when none
     * matches. A matching key mapped to null yields null, not "".
     */
    private String findVals(String name, Map<String, String> map) {
        for (String s : map.keySet()) {
            String value = map.get(s);
            if (s.equals(name)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Once the first load has happened (isLoad true), every resume reloads page 1 with the current
     * searchContent, which loadData then clears on success.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoad){
            mCurrentPage = 1;
            loadData();
        }

    }

    /**
     * The mainType and repair values are stored as arguments under "mainType" and "type" and read
     * back in lazyLoad; repair ends up sent as otherRemark.
     */
    public static RepairRecordsFragment newInstance(String mainType,int repair) {
        RepairRecordsFragment fragment = new RepairRecordsFragment();
        Bundle args = new Bundle();
        args.putString("mainType", mainType);
        args.putInt("type",repair);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isSearchIsEmpty() {
        return searchIsEmpty;
    }

    public void setSearchIsEmpty(boolean searchIsEmpty) {
        this.searchIsEmpty = searchIsEmpty;
    }

    public String getSearchContent() {
        return searchContent;
    }

    /**
     * Changes the filter used by the next loadData call or pull; it does not start a request
     * itself.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Acts only on messages whose arg1 is 4: it closes the loading dialog if it exists and is
     * showing, then releases the refresh indicator. Other arg1 values are ignored.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 4: {
                    if (mDialog != null) {
                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                    }

                    mListView.onRefreshComplete();
                }
                break;
            }
        }
    };
}
