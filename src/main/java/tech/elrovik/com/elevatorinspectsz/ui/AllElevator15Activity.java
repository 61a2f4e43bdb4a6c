/*
 * Lists the daily maintenance counts for all elevators in a three-column grid. Tapping a day opens
 * MaintenanceActivity with operation "AE15" and that day's date string. initView builds the
 * adapter over mData. initData then posts one request to the statEveryDayMainDevice endpoint and
 * shows a loading dialog while it runs. The callback parses the reply as Result<AllElevatorBean>,
 * appends the items to mData and notifies the adapter, and onFinished closes the dialog.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.AllElevatorBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.DividerGridItemDecoration;

/**
 * Description: 所有电梯按日维保统计
 */
@ContentView(R.layout.activity_15_all_elevator)
public class AllElevator15Activity extends BaseActivity {

    @ContentView(R.id.back_img)
    private ImageView mBack;
    @ContentView(R.id.mTitle)
    private TextView mTitle;
    @ContentView(R.id.my_list)
    private RecyclerView mRecyclerView;
    private RequestParams mRequestParams;
    private Gson mGson;
    /**
     * The adapter holds this same list, so rows are added to it in place and the list is never
     * replaced.
     */
    private final List<AllElevatorBean> mData = new ArrayList<>();
    private RecyclerAdapter mAdapter;

    private DialogUtils dialogUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInject.inject(this);
        initView();
        initevent();
        initData();
    }

    /**
     * 初始化
     */
    private void initView() {
        mTitle.setText(R.string.all_elevator_15);
        (mAdapter = new RecyclerAdapter<AllElevatorBean>(this, mData, R.layout.item_all_elevator) {
            @Override
            public void convert(RecycleHolder holder, AllElevatorBean data, int position) {
                holder.setText(R.id.tv_time, getContent(data.getOneday()));
                holder.setText(R.id.tv_number, getContent(data.getMain_date_count()) + getString(R.string.unit_unit));
            }
        }).setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // 跳转到维保记录界面
                Intent intent = new Intent(AllElevator15Activity.this, MaintenanceActivity.class);
                intent.putExtra("operation", "AE15");
                // position indexes mData directly, which works because the adapter was built over
                // the same list.
                intent.putExtra("oneday", getContent(mData.get(position).getOneday()));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Three cells per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        dialogUtils = new DialogUtils(this);
        dialogUtils.setOnBackKeyListener();
    }

    /**
     * 初始化事件
     */
    private void initevent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, AllElevator15Activity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Without a network, only a toast is shown: no dialog opens and the grid stays empty.
        if (NetUtils.isNetworkConnected(this)) {
            dialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
            mGson = new Gson();
            // The endpoint is the server host from the application object followed by a fixed
            // statistics path.
            mRequestParams = RequestParamsCustom.createRequestParams((MyApplication.curApp.getLOCALHOST_IP() + "/elmt/statistics/statEveryDayMainDevice"));
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    // An empty body is ignored, and no toast is shown.
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<AllElevatorBean>>() {
                        }.getType();
                        // mGson is assigned just above, so the instanceof test is true and parsing
                        // goes through GsonInstrumentation.fromJson.
                        Result<AllElevatorBean> pageBeans = (Result<AllElevatorBean>) (!(mGson instanceof Gson) ? mGson.fromJson(result, type) : GsonInstrumentation.fromJson(mGson, result, type));
                        // Any code containing "SUCC" counts as success. For other codes the list
                        // is skipped, but the message is still shown as a toast below.
                        if (pageBeans.getCode().contains("SUCC")) {
                            List<AllElevatorBean> list = pageBeans.getList();
                            // Items are appended without clearing mData. initData runs once from
                            // onCreate, so the grid holds a single response.
                            if (list.size() > 0) {
                                for (AllElevatorBean allElevatorBean : list) {
                                    mData.add(allElevatorBean);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        ToastUtils.show(AllElevator15Activity.this, pageBeans.getMessage());
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Error handling is left to CustomCommonCallback.
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onFinished() {
                    // Runs when the request ends. The isDialogShow check avoids closing a dialog
                    // that is not showing.
                    if (dialogUtils.isDialogShow()) {
                        dialogUtils.closeDialog();
                    }
                }
            });
        } else {
            ToastUtils.show(this, this.getString(R.string.notNet));
        }
    }

   /**
    * Maps null or empty to "", so setText and the intent extra never receive null.
    */
   private String getContent(String str){
       return TextUtils.isEmpty(str) ? "" : str;
   }
}
