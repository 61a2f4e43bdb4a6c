/*
 * Shows a horizontally scrolling list of load-test rows, one item per LoadTestCoefficientBean, and
 * keeps each bean in step with its editable fields. onCreate reads the load-test record from the
 * host LoadTestBasicActivity, and onActivityCreated builds an adapter over mData and attaches it
 * to the RecyclerView. When a row is bound with no stored weight, a default is computed from the
 * record's rated load and the row's percentage. Text watchers copy each edit back into the bound
 * bean and are remembered as view tags, so the next bind can remove them before reusing the
 * fields.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestCoefficientBean;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestCoefficientTabBean;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.ui.LoadTestBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;

public class LoadTestCoefficientFragment extends Fragment{
    private Gson mGson;
    /**
     * mData is the list handed to the adapter. The watchers change its beans in place, so it holds
     * the current edited values.
     */
    private List<LoadTestCoefficientBean> mData = new ArrayList<>();
    private DialogUtils mDialog;
    private RecyclerView mList;
    /**
     * Read only as a gate in setUserVisibleHint; loadData runs there only while it is 0.
     */
    private int flag_2 = 0;
    private RequestParams mRequestParams;
    private RecyclerAdapter mAdapter;
    private String id;
    private LinearLayoutManager layoutManager;
    /**
     * Set in onCreate and refreshed in setUserVisibleHint. convert reads it for default weights,
     * so a row bound while it is null gets no default.
     */
    private LoadTestTZSB_Info loadTest;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // As in setUserVisibleHint, this cast fails for any host other than LoadTestBasicActivity.
        loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
        ActivityInfo.endCreateFragment(getActivity(), this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        View view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.fragment_balance_coefficient, container, false) : inflater.inflate(R.layout.fragment_balance_coefficient, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            intiView(view);
            initEvent();
            initData();
        }
    }
    private void intiView(View view){
        // convert runs on every bind, including when a recycled holder is reused to show a
        // different bean.
        mAdapter = new RecyclerAdapter<LoadTestCoefficientBean>(getActivity(), mData, R.layout.item_stock_list_2) {

            @Override
            public void convert(RecycleHolder holder, final LoadTestCoefficientBean data, final int position) {
                final TextView tv_percent;
                final EditText et_weight, et_up_a, et_down_a, et_up_v, et_down_v;
                tv_percent = (TextView) holder.findView(R.id.tv_percent);
                et_weight = (EditText) holder.findView(R.id.et_weight);
                et_up_a = (EditText) holder.findView(R.id.et_up_a);
                et_down_a = (EditText) holder.findView(R.id.et_down_a);
                et_up_v = (EditText) holder.findView(R.id.et_up_v);
                et_down_v = (EditText) holder.findView(R.id.et_down_v);
                // Detaching must come before the setText calls below. The fields may still carry
                // the watchers of the bean they last showed, and setText would fire them and copy
                // this row's values into that other bean.
                detachWatchers(et_weight, et_up_a, et_down_a, et_up_v, et_down_v);

                tv_percent.setText(getContent(data.getItemName()));

                // A stored weight wins; only an empty one leads to the default.
                if (!TextUtils.isEmpty(data.getKg())){
                    et_weight.setText(getContent(data.getKg()));
                }else{
                    String weight = "";
                    if (loadTest != null){
                        // Default weight is the rated load times the row's percentage
                        if (!TextUtils.isEmpty(loadTest.getEdzh())){
                            // Example: rated load "1000" and row name "50" give 1000 * 50 * 0.01 =
                            // 500.0, shown as "500.0". Both strings must parse as numbers, or
                            // Double.valueOf throws NumberFormatException during binding.
                            double ee = Double.valueOf(loadTest.getEdzh());
                            double bfb = Double.valueOf(data.getItemName());
                            weight = String.valueOf(ee * bfb * 0.01);
                        }
                        // A computed default is also written into the bean, so later binds of this
                        // row show it from the bean. An empty result leaves the row to be
                        // recomputed on the next bind.
                        et_weight.setText(weight);
                        data.setKg(weight);
                    }
                }
                et_up_a.setText(getContent(data.getAcdriveup()));
                et_down_a.setText(getContent(data.getAcdrivedown()));
                et_up_v.setText(getContent(data.getDcdriveup()));
                et_down_v.setText(getContent(data.getDcdrivedown()));

                // Every text change writes into the bean, so mData always reflects what is on
                // screen. The watchers are added on every bind, and earlier watchers are removed
                // at the start of the bind.
                et_weight.addTextChangedListener(keepWatcher(et_weight, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // s holds the field's whole text after the edit, so the bean receives the
                        // full value rather than just the changed part.
                        if (s != null){
                            data.setKg(s.toString());
                        }
                    }
                }));
                et_up_a.addTextChangedListener(keepWatcher(et_up_a, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null){
                            data.setAcdriveup(s.toString());
                        }
                    }
                }));
                et_down_a.addTextChangedListener(keepWatcher(et_down_a, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null){
                            data.setAcdrivedown(s.toString());
                        }
                    }
                }));
                et_up_v.addTextChangedListener(keepWatcher(et_up_v, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null){
                            data.setDcdriveup(s.toString());
                        }
                    }
                }));
                et_down_v.addTextChangedListener(keepWatcher(et_down_v, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null){
                            data.setDcdrivedown(s.toString());
                        }
                    }
                }));
            }
        };
        mList = (RecyclerView) view.findViewById(R.id.rv_list);
        mList.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        //设置为横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mList.setLayoutManager(layoutManager);
        mList.setItemAnimator(new DefaultItemAnimator());
    }
    private void initEvent(){}
    /**
     * Creates the dialog helper and registers its back-key handling; mData is not filled here, so
     * the list starts empty.
     */
    private void initData(){
        mGson = new Gson();
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        new LoadTestCoefficientTabBean();
        new LoadTestCoefficientTabBean();
    }

    /**
     * Maps only null to ""; an empty string is returned as is, which shows the same blank text.
     */
    public String getContent(String content){
        if (content == null) {
            return "";
        }
        return content;
    }
    /**
     * Stores the watcher on the field under the field's own id as tag key and returns it, so one
     * expression can both register and remember it. View.setTag(int, Object) needs a resource id
     * as key, which holds here because each field comes from an R.id lookup.
     */
    private TextWatcher keepWatcher(EditText et, TextWatcher watcher){
        et.setTag(et.getId(), watcher);
        return watcher;
    }
    /**
     * Removes the watcher each field remembered from its previous bind. On a field's first bind
     * the tag is null, instanceof fails and nothing is removed.
     */
    private void detachWatchers(EditText... fields){
        for (EditText et : fields){
            Object old = et.getTag(et.getId());
            if (old instanceof TextWatcher){
                et.removeTextChangedListener((TextWatcher) old);
            }
        }
    }
    public void loadData(final String id){

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        // When the fragment becomes visible with flag_2 still 0, this calls loadData before
        // super.setUserVisibleHint. It passes the record's id, or "" when the host has no record.
        if (isVisibleToUser && flag_2 == 0 && getActivity() != null){
            id = "";
            // The cast requires the host to be LoadTestBasicActivity. The hint is ignored while
            // getActivity() is null, as when it arrives before the fragment is attached.
            loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
            if (loadTest != null){
                id = loadTest.getId();
            }
            loadData(id);
        }
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
    public void upDataToserver(final String status){

    }
    /**
     * Like the other lifecycle overrides below, this only brackets the super call with
     * ActivityInfo start and end calls.
     */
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
