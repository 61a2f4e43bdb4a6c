/*
 * Shows a ranking list. onCreate binds the annotated views, prepares Gson and a dialog helper,
 * then builds a vertical RecyclerView whose adapter draws each IndividualRankingBean held in
 * mData. The first row gets the first-place avatar placeholder and highlight colors, and every
 * other row gets the default ones. The back image closes the screen.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.IndividualRankingBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.view.DividerItemDecoration;

@ContentView(R.layout.activity_ranking_list)
public class RankingListActivity extends BaseActivity implements View.OnClickListener {

    @ContentView(R.id.rv_ranking_list)
    private RecyclerView mRankingList;
    @ContentView(R.id.tv_champion_name)
    private TextView mChampionName;
    @ContentView(R.id.tv_champion_score)
    private TextView mChampionScore;
    @ContentView(R.id.tv_my_score)
    private TextView myScore;

    @ContentView(R.id.tv_title)
    private TextView headName;
    @ContentView(R.id.back)
    private ImageView backImg;

    private RecyclerAdapter mAdapter;
    /**
     * 布局管理器
     */
    private LinearLayoutManager layoutManager;

    /**
     * Final, so the list handed to the adapter in initView is never replaced.
     */
    private final List<IndividualRankingBean> mData = new ArrayList<>();
    private Gson mGson;

    private DialogUtils dialogUtils;

    MyApplication app;

    private RequestParams mRequestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Binds each annotated field to its view; this must run after super.onCreate and before
        // initView, which uses those fields.
        LayoutInject.inject(this);

        // Used in convert for the file-server prefix of avatar URLs.
        app = (MyApplication) MyApplication.curApp;
        mGson = new Gson();
        //初始化dialogUtils
        dialogUtils = new DialogUtils(this);
        //拦截返回事件
        dialogUtils.setOnBackKeyListener();

        initData();
        initView();

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initData() {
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

        headName.setText(getString(R.string.home_title_3));
        backImg.setOnClickListener(this);
        backImg.setImageResource(R.drawable.back);

        mAdapter = new RecyclerAdapter<IndividualRankingBean>(this, mData, R.layout.item_ranking_list) {
            @Override
            public void convert(final RecycleHolder holder, final IndividualRankingBean data, int position) {
                // Rows are drawn only while mData is non-empty.
                if (mData.size() != 0) {
                    // Both branches set all three text colors because holders are reused: a holder
                    // last drawn as the first row would otherwise keep the highlight colors at
                    // another position.
                    if (position == 0) {
                        // The avatar URL is the app's file server followed by the bean's avatar
                        // path.
                        holder.setImageNet2(RankingListActivity.this, R.id.im_head, app.getFileserver() + data.getAvatar(), R.mipmap.ranking_first_head, R.mipmap.ranking_first_head);
                        ((TextView) holder.findView(R.id.tv_name)).setTextColor(getResources().getColor(R.color.ranking_item_color));
                        ((TextView) holder.findView(R.id.tv_score)).setTextColor(getResources().getColor(R.color.ranking_item_color));
                        ((TextView) holder.findView(R.id.tv_ranking)).setTextColor(getResources().getColor(R.color.ranking_item_color));
                    } else {
                        holder.setImageNet2(RankingListActivity.this, R.id.im_head, app.getFileserver() + data.getAvatar(), R.mipmap.ranking_other_head, R.mipmap.ranking_other_head);
                        ((TextView) holder.findView(R.id.tv_name)).setTextColor(getResources().getColor(R.color.dark_3));
                        ((TextView) holder.findView(R.id.tv_score)).setTextColor(getResources().getColor(R.color.dark_3));
                        ((TextView) holder.findView(R.id.tv_ranking)).setTextColor(getResources().getColor(R.color.dark_4));
                    }

                    // getContent shows an empty name instead of null.
                    holder.setText(R.id.tv_name, getContent(data.getName()));
                    // The score suffix is appended after the count, so a count of 85 shows "85"
                    // followed by the score string.
                    holder.setText(R.id.tv_score, getContent(String.valueOf(data.getStatcount()))+ getString(R.string.score));

                    // Rankings are zero-based in the bean, so ranking 0 is shown as "1".
                    holder.setText(R.id.tv_ranking, getContent(String.valueOf((data.getRanking() + 1))));

                }

            }

        };
        mRankingList.setAdapter(mAdapter);

        layoutManager = new LinearLayoutManager(this);

        // Vertical orientation lays the rows out top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //Recycler 需要设置 layoutManager
        mRankingList.setLayoutManager(layoutManager);

        //设置增加或删除条目的动画
        mRankingList.setItemAnimator(new DefaultItemAnimator());

        //给列表条目添加自定义的条目间距
        mRankingList.addItemDecoration(new DividerItemDecoration(this, 1));

    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        // Only the back image uses this listener; it closes the screen.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Returns "" for null or empty input and the input unchanged otherwise, so "Lee" stays "Lee"
     * and null becomes "".
     */
    private String getContent(String name) {
        return TextUtils.isEmpty(name) ? "" : name;

    }

}
