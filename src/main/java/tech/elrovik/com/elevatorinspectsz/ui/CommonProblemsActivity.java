/*
 * Shows one common question and its answer loaded from the server, and lets the user report
 * whether it solved their problem. onCreate reads the question id from the intent, injects the
 * views, builds the list and then initData posts to the form endpoint. The returned record becomes
 * the header title and the only list row, and its HTML solution is rendered with RichText. A
 * non-empty solution makes the radio group visible, and each choice sets the
 * solveNumber/notSolveNumber pair before upSolve posts it as JSON and toasts the server's message.
 * Both requests check the network first and show a no-network toast otherwise.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;
import com.zzhoujay.richtext.RichText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.bean.CommonProblemsJson;
import tech.elrovik.com.elevatorinspectsz.bean.Qa1Bean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.UpSolveBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.MaxLimitRecyclerView;

/**
 * @content：常见问题详情 类
 */
@ContentView(R.layout.activity_common_problems)
public class CommonProblemsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This and the three views below are filled by LayoutInject.inject in onCreate from the id in
     * each annotation, so they are null until that call.
     */
    @ContentView(R.id.head_back_img)
    private ImageView mHeadBackImg;

    @ContentView(R.id.head_title_name)
    private TextView mHeadTitleName;

    @ContentView(R.id.rv_common_problems)
    private MaxLimitRecyclerView mRecyclerView;

    @ContentView(R.id.rg_solve)
    private RadioGroup mRgSolve;

    /**
     * 解决
     */
    private int solveNumber;

    /**
     * 未解决
     */
    private int notSolveNumber;

    /**
     * Inflated from no_data_layout with no parent in initView and set to GONE there.
     */
    private View mBlankView;

    /**
     * RecyclerView的数据
     */
    private final List<Qa1Bean> mData = new ArrayList<>();

    private Gson mGson;

    private RequestParams mRequestParams;

    /**
     * 问题id
     */
    private String id;

    private LinearLayoutManager layoutManager;

    private RecyclerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start and end trace calls bracket the whole of onCreate, so both stay first and
        // last.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run before initView, which calls methods on the injected views right away.
        LayoutInject.inject(this);
        mGson = new Gson();
        id = getIntent().getStringExtra("id");
        initView();
        initData();

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    private void initView() {
        // mBlankView is never null here. The test takes the XMLParseInstrumentation path, which
        // inflates no_data_layout with the same arguments.
        mBlankView = !(LayoutInflater.from(this) instanceof LayoutInflater) ? LayoutInflater.from(this).inflate(R.layout.no_data_layout, null) : XMLParseInstrumentation.inflate((LayoutInflater) LayoutInflater.from(this), R.layout.no_data_layout, null);
        mBlankView.setVisibility(View.GONE);

        mHeadTitleName.setText(R.string.common_problems);
        mHeadBackImg.setOnClickListener(this);
        // Each row shows one Qa1Bean. The title goes into a plain TextView and the solution text
        // is rendered as HTML.
        mAdapter = new RecyclerAdapter<Qa1Bean>(this, mData, R.layout.item_common_problems) {
            @Override
            public void convert(final RecycleHolder holder, final Qa1Bean data, int position) {
                holder.setText(R.id.tv_solve_problem_1, data.getTitle());

                TextView textView = (TextView) holder.findView(R.id.tv_solve_problem_way);
                RichText.fromHtml(data.getSolveway()).into(textView);
                // Only shows the radio group and never hides it, so one row with a non-empty
                // solution keeps it visible for the life of the screen.
                if (!TextUtils.isEmpty(data.getSolveway())) {
                    mRgSolve.setVisibility(View.VISIBLE);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The two counters are always set as a pair, 1/0 for solved and 0/1 for unsolved, so
        // upSolve can tell which choice was made. Ids other than the two buttons change nothing
        // and send nothing.
        mRgSolve.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_solve:
                        solveNumber = 1;
                        notSolveNumber = 0;
                        upSolve();
                        break;
                    case R.id.rb_unsolve:
                        solveNumber = 0;
                        notSolveNumber = 1;
                        upSolve();
                        break;
                }
            }
        });
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(this)) {
            // The question id goes in the query string, and the POST carries no body of its own
            // from this method.
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/wb/placommonquestion/form?id=" + id);

            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        LogUtils.i("常见问题", result);

                        Type type = new TypeToken<CommonProblemsJson>() {
                        }.getType();
                        // mGson is a Gson after onCreate, so parsing goes through
                        // GsonInstrumentation.fromJson with the CommonProblemsJson type.
                        CommonProblemsJson resultJson = !(mGson instanceof Gson) ? mGson.fromJson(result, type) : GsonInstrumentation.fromJson(mGson, result, type);
                        // Any code string that contains the character 0 counts as success, for
                        // example "0". A missing record or an empty result leaves the list and
                        // title unchanged.
                        if (resultJson.getCode().contains("0")) {
                            Qa1Bean qa1Bean = resultJson.getRecord();
                            if (qa1Bean != null) {
                                mHeadTitleName.setText(qa1Bean.getTitle());
                                List<Qa1Bean> qa1BeanList = new ArrayList<>();
                                qa1BeanList.add(qa1Bean);

                                // Replacing the contents keeps the list at one item even if the
                                // load runs again.
                                mData.clear();
                                mData.addAll(qa1BeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }


                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            ToastUtils.show(this, getString(R.string.notNet));
        }
    }

    private void upSolve() {
        if (NetUtils.isNetworkConnected(this)) {
            RequestParams params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/pla/questionbroadheading/updateWhetherSolveQuestion?id=" + id);
            UpSolveBean upSolveBean = new UpSolveBean();
            // Only the field that equals 1 is set on the bean. For an "unsolved" choice (0/1) only
            // setNotSolveNumber(1) is called.
            if (solveNumber == 1) {
                upSolveBean.setSolveNumber(solveNumber);
            } else if (notSolveNumber == 1) {
                upSolveBean.setNotSolveNumber(notSolveNumber);
            }
            // The bean is sent as the JSON request body, while the question id rides in the URL.
            params.setAsJsonContent(true);
            params.setBodyContent(!(mGson instanceof Gson) ? mGson.toJson(upSolveBean) : GsonInstrumentation.toJson(mGson, upSolveBean));

            x.http().post(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        LogUtils.i("常见问题", result);

                        Type type = new TypeToken<Result>() {
                        }.getType();
                        Result resultJson = !(mGson instanceof Gson) ? mGson.fromJson(result, type) : GsonInstrumentation.fromJson(mGson, result, type);

                        // The server's message is shown as is. An empty response produces no
                        // toast.
                        ToastUtils.show(CommonProblemsActivity.this, resultJson.getMessage());
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // Unlike the load request, a failure here is reported to the user, using the
                    // error string followed by the exception message.
                    ToastUtils.show(CommonProblemsActivity.this, getString(R.string.error)+ex.getMessage());
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            ToastUtils.show(this, getString(R.string.notNet));
        }

    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v,this);
        // Only the header back image is handled, and it closes the screen. Other ids fall through
        // to default and nothing happens.
        switch (v.getId()) {
            case R.id.head_back_img:
                finish();
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }
}
