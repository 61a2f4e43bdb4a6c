/*
 * Shows a parts list fetched from the server, where each part row expands to list its detail
 * entries, and lets the user pick or return a part through a dialog. refresh() sends a GET for
 * page one, parses the reply with Gson into Result<PartOneBean> and refills mDataOne in place, so
 * the outer adapter built in initViews sees the new rows. Each outer row builds its own inner
 * adapter over that part's detail list. Tapping a detail opens PartsDialogFragment, and a type 1
 * answer sends the chosen PartBean back to the host activity as its result and finishes it. The
 * handler and the shared last_cl_content slot make sure only one row's section stays expanded at a
 * time.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PartBean;
import tech.elrovik.com.elevatorinspectsz.bean.PartOneBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ExpandLayout;
import tech.elrovik.com.elevatorinspectsz.view.SpaceItemDecoration;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * 配件查找
 */

public class FindPartsFragment extends Fragment implements View.OnClickListener, XEditText.DrawableLeftListener, AdapterView.OnItemClickListener {

    private MyApplication myApplication;
    private Gson mGson;
    private RequestParams mRequestParams;
    private RecyclerView mListView;
    /**
     * Backing list shared with mOneAdapter; refresh() must clear and addAll on this same instance,
     * because replacing it would leave the adapter showing the old list.
     */
    private ArrayList<PartOneBean> mDataOne = new ArrayList<>();
    private int mCurrentPage = 1;
    private DialogUtils mDialog;
    private RecyclerAdapter mOneAdapter;
    /**
     * Read from the arguments in onCreate; onItemClick compares it with "ProjectTableFragment" to
     * pick pick-mode or return-mode.
     */
    private String type;

    private static final int ITEMBACKCODE = 17;
    /**
     * Runs the delayed collapse and show tasks posted from row binding.
     */
    private Handler handler=new Handler();
    /**
     * One-slot holder for the most recently expanded row section, shared by every row's click
     * handler, so a new expansion can collapse the previous one.
     */
    ExpandLayout last_cl_content[]={null};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // With no arguments, type stays null, and onItemClick then takes its return-mode branch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        mGson = new Gson();
        // Assumes the fragment is attached and the application object is a MyApplication; the cast
        // fails otherwise.
        myApplication = (MyApplication) getActivity().getApplication();

        // Created here so refresh() can show and close the loading dialog.
        mDialog = new DialogUtils(getActivity());
        ActivityInfo.endCreateFragment(getActivity(), this);

    }

    private View mBlankView;
    /**
     * Request code passed to startActivityForResult when the add button opens MaintenanceActivity.
     */
    private static final  int RESUESTCORD=16;
    private int flag;
    private int index;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // Inflates fragment_find_parts between trace start and end markers, going through
        // XMLParseInstrumentation when the inflater is a LayoutInflater.
        View inflate = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.fragment_find_parts, container, false) : XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.fragment_find_parts, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and mOneAdapter must exist before refresh(), whose success callback notifies
        // mOneAdapter.
        initViews(getView());
        refresh();
    }

    private void initViews(View view) {
        mListView = (RecyclerView) view.findViewById(R.id.recyclerview);

         // convert runs on every bind, including when a recycled row is reused, so each call
         // builds a fresh detail list and inner adapter for that row. getDetailsList() must not be
         // null, since addAll is called on it.
         mOneAdapter = new RecyclerAdapter<PartOneBean>(getContext(),mDataOne, R.layout.item_find_padrts_one) {
                    @Override
                    public void convert(RecycleHolder holder, PartOneBean data, int position) {
                        holder.setText(R.id.tv_name,data.getSpareName());
                        holder.setText(R.id.tv_inventory,"库存："+data.getAvailableQuantity());
                        RecyclerView recyclerViewTwo=(RecyclerView)holder.findView(R.id.recyclerview_two);
                        ConstraintLayout layout=(ConstraintLayout)holder.findView(R.id.cl_title);
                        final ExpandLayout cl_content=(ExpandLayout)holder.findView(R.id.cl_content);
                        ArrayList<PartBean>mDataTwo=new ArrayList<>();
                        mDataTwo.addAll(data.getDetailsList());

                        RecyclerAdapter<PartBean> adapter=new RecyclerAdapter<PartBean>(getContext(),mDataTwo, R.layout.item_part) {
                            @Override
                            public void convert(RecycleHolder holder, PartBean dataTwo, int position) {
                                    holder.setText(R.id.tv_part_name,dataTwo.getSpareTypeName());
                                    holder.setText(R.id.tv_number,"库存："+dataTwo.getAvailableQuantity());
                                    holder.setText(R.id.tv_drawing_no,dataTwo.getSpareName());
                                    holder.setText(R.id.tv_recipients_single,"领用单："+dataTwo.getSerialNum());
                                    holder.setText(R.id.tv_model,dataTwo.getModel());
                                    holder.setText(R.id.tv_price,"售价："+dataTwo.getSalesPrice());
                            }
                        };
                        recyclerViewTwo.setAdapter(adapter);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerViewTwo.setLayoutManager(manager);
                        // 设置先添动画
                        recyclerViewTwo.setItemAnimator(new DefaultItemAnimator());
                        // The inner RecyclerView is reused when its row is recycled. Without this
                        // check, each rebind would add another 8-unit spacing decoration, and the
                        // gaps would grow.
                        if (recyclerViewTwo.getItemDecorationCount() == 0) {
                            recyclerViewTwo.addItemDecoration(new SpaceItemDecoration(8));
                        }

                        if(mDataTwo.size()>0){
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                // Indexes mDataTwo, the list captured for this bind, so the
                                // position matches the adapter that raised the click.
                                PartBean bean = mDataTwo.get(position);
                                PartsDialogFragment dialogFragment = new PartsDialogFragment(getContext(), bean, 2);
                                dialogFragment.show(getFragmentManager(), "配件选择");
                                dialogFragment.setDialogListener(new PartsDialogFragment.DialogListener() {
                                    @Override
                                    public void onDialogListener(PartBean bean) {
                                        // Type 1 means the user chose the part in the dialog. The
                                        // bean goes back under "part" with RESULT_OK, and the host
                                        // activity closes.
                                        if (bean.getType() == 1) {
                                            //选择配件
                                            Intent intent = new Intent();
                                            intent.putExtra("part", bean);
                                            getActivity().setResult(Activity.RESULT_OK, intent);
                                            getActivity().finish();
                                        }
                                    }
                                });
                            }
                        });

                        // Every bind starts collapsed, so a recycled row does not carry over the
                        // open state of the item it showed before.
                        cl_content.initExpand(false);

                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, FindPartsFragment.class);
                                // Toggles only this row. Collapsing the previously opened row
                                // waits for the posted task below.
                                cl_content.toggleExpand();
                                // 展开动画结束后收起上一个展开的条目
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(last_cl_content[0]!=null)
                                        {
                                            if(last_cl_content[0]!=cl_content){
                                                last_cl_content[0].initExpand(false);
                                            }

                                        }
                                        last_cl_content[0]=cl_content;
                                    }
                                },350);

                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Each bind posts this task, so the list becomes visible 500 ms after the
                        // first bind; later posts set the same state again.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setVisibility(View.VISIBLE);
                            }
                        },500);
                    }
                };
        mListView.setAdapter(mOneAdapter);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(manager);
        // 设置先添动画
        mListView.setItemAnimator(new DefaultItemAnimator());
        // The outer list gets its decoration here once, unlike the inner lists, which are guarded
        // per bind.
        mListView.addItemDecoration(new SpaceItemDecoration(8));

    }

    /**
     * 加载配件列表
     */
    private void refresh() {
        // When offline, a toast is shown and no loading dialog or request is started.
        if (!NetUtils.isNetworkConnected(getActivity())) {
            ToastUtils.show(getContext(), getString(R.string.network_Error));
            return;
        }

        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));

        // Always asks for page one, so every refresh replaces the list rather than appending to
        // it.
        mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + "/elmt/dtPartsApi/getDtSpareApplyList");
        mRequestParams.addBodyParameter("pageNo", "1");
        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                // An empty reply leaves the current rows untouched.
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<Result<PartOneBean>>() {
                    }.getType();
                    Result<PartOneBean> resultBean = (Result<PartOneBean>) GsonInstrumentation.fromJson(mGson, result, type);
                    // Only a code containing "SUCC" replaces the data. Any other code keeps the
                    // old rows.
                    if (resultBean.getCode().contains("SUCC")) {
                        mDataOne.clear();
                        List<PartOneBean> list = resultBean.getList();
                        // A null or empty list still leaves mDataOne cleared, so the notify below
                        // empties the screen.
                        if (list != null && list.size() > 0) {
                            mDataOne.addAll(list);
                        }
                        mOneAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Defers to CustomCommonCallback's own error handling. The loading dialog is
                // closed in onFinished.
                super.onError(throwable, b);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loading dialog is
                // closed on every path.
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }
        });
    }

    /**
     * Both pull directions call refresh(), so pulling up reloads page one instead of loading a
     * next page.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            refresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            refresh();
        }
    };

    @Override
    public void onDrawableLeftClick(View view) {

    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {

            // Opens MaintenanceActivity in "back" operation with maintenanceType 4 and waits for
            // its result under RESUESTCORD.
            case R.id.equipment_add_btn:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), MaintenanceActivity.class);
                intent1.putExtra("operation", "back");
                intent1.putExtra("maintenanceType", 4);
                startActivityForResult(intent1, RESUESTCORD);
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent, position, this);

        // In pick mode (type "ProjectTableFragment"), the dialog opens in mode 2, and a type 1
        // answer returns the part and closes the activity.
        if ("ProjectTableFragment".equals(type)) {
            // Assumes the list adapter's items are PartBean; any other item type makes this cast
            // fail.
            PartBean bean = (PartBean) parent.getAdapter().getItem(position);
            PartsDialogFragment dialogFragment = new PartsDialogFragment(getContext(), bean, 2);
            dialogFragment.show(getFragmentManager(), "配件选择");
            dialogFragment.setDialogListener(new PartsDialogFragment.DialogListener() {
                @Override
                public void onDialogListener(PartBean bean) {
                    if (bean.getType() == 1) {
                        //选择配件
                        Intent intent = new Intent();
                        intent.putExtra("part", bean);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            });
        } else {
            // In every other case, the dialog opens in mode 1 as a return dialog, and a type 1
            // answer reloads the list from the server.
            PartBean bean = (PartBean) parent.getAdapter().getItem(position);
            PartsDialogFragment dialogFragment = new PartsDialogFragment(getContext(), bean, 1);
            dialogFragment.show(getFragmentManager(), "配件归还");
            dialogFragment.setDialogListener(new PartsDialogFragment.DialogListener() {
                @Override
                public void onDialogListener(PartBean bean) {
                    if (bean.getType() == 1) {
                        refresh();
                    }
                }
            });
        }
        MethodInfo.onItemClickEnd();

    }

    @Override
    public void onResume() {
        // Like the other lifecycle overrides below, this wraps the super call between ActivityInfo
        // start and end markers.
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Puts type into the arguments, which onCreate reads back; use this instead of the bare
     * constructor so type gets set.
     */
    public static FindPartsFragment newInstance(String type) {
        FindPartsFragment f = new FindPartsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);

    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);

    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);

    }

}
