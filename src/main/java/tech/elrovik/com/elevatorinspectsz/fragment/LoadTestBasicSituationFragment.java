/*
 * Shows a read-only summary of one device for a load test, taking its data from the host
 * LoadTestBasicActivity. onCreate pulls two possible sources from the host, a LoadTestTZSB_Info
 * record and a TZSB_Info record. onActivityCreated then finds the text views and fills them,
 * preferring the load-test record and falling back to the device record. Both setDataToView
 * overloads pass each value through getContent, so null or empty fields show as blank. The
 * lifecycle callbacks bracket their super call with ActivityInfo start and end calls.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.ui.LoadTestBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;

public class LoadTestBasicSituationFragment extends Fragment{
    private Gson mGson;
    private MyApplication myApplication;
    private DialogUtils mDialog;
    private Map<String, EditText> mContentMap = new LinkedHashMap<String, EditText>();
    private RequestParams mRequestParams;
    /**
     * dviceInfo and loadTestInfo are read once in onCreate; initData uses whichever is non-null,
     * and the load-test record comes first.
     */
    private TZSB_Info dviceInfo;
    private LoadTestTZSB_Info loadTestInfo;
    private String mDeviceCode, mRecordId;
    private String mLatitude, mLongitude;
    private TextView tzsbbhTxt,sydwmcTxt,dwnbbhTxt,sbsyddTxt,wbdwmcTxt,zzdwmcTxt,sbpzmcTxt,sbxhTxt;
    private TextView edzhTxt,yxsdTxt,csTxt,zsTxt,driveTypeTxt;
    private String operate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        mGson = new Gson();
        // The casts require the host activity to be LoadTestBasicActivity; any other host throws
        // ClassCastException here. The references are read once, so if the host later replaces
        // them, this fragment keeps the old ones.
        myApplication = (MyApplication) getActivity().getApplication();
        mDeviceCode = getActivity().getIntent().getStringExtra("device_code");
        dviceInfo = ((LoadTestBasicActivity) getActivity()).getDeviceInfo();
        loadTestInfo = ((LoadTestBasicActivity) getActivity()).getLoadTest();
        ActivityInfo.endCreateFragment(getActivity(), this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // Inflation goes through XMLParseInstrumentation whenever inflater is non-null.
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.load_test_basic_situation, container, false) : inflater.inflate(R.layout.load_test_basic_situation, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before initData: setDataToView writes into the text view fields, and
        // they stay null until initViews finds them in this view.
        View view = getView();
        if (view != null) {
            initViews(view);
            initEvent();
            initData();
        }
    }
    private void initViews(View view){
        tzsbbhTxt = (TextView) view.findViewById(R.id.tzsbbh_txt);
        sydwmcTxt = (TextView) view.findViewById(R.id.sydwmc_txt);
        dwnbbhTxt = (TextView) view.findViewById(R.id.dwnbbh_txt);
        sbsyddTxt = (TextView) view.findViewById(R.id.sbsydd_txt);
        wbdwmcTxt = (TextView) view.findViewById(R.id.wbdwmc_txt);
        zzdwmcTxt = (TextView) view.findViewById(R.id.zzdwmc_txt);
        sbpzmcTxt = (TextView) view.findViewById(R.id.sbpzmc_txt);
        sbxhTxt = (TextView) view.findViewById(R.id.sbxh_txt);
        edzhTxt = (TextView) view.findViewById(R.id.edzh_txt);
        yxsdTxt = (TextView) view.findViewById(R.id.yxsd_txt);
        csTxt = (TextView) view.findViewById(R.id.cs_txt);
        zsTxt = (TextView) view.findViewById(R.id.zs_txt);
        driveTypeTxt = (TextView) view.findViewById(R.id.drivetype_txt);
        setEdiTxteGone();
    }
    private void initEvent(){

    }
    public void setEdiTxteGone(){

    }
    private void initData(){
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        // The load-test record wins when both exist. If neither exists, the text views keep
        // whatever text the layout gives them.
        if (loadTestInfo != null){
            setDataToView(loadTestInfo);
        }else {
            if (dviceInfo != null){
                setDataToView(dviceInfo);
            }
        }
    }
    /**
     * Fills the views from a plain device record. It requires getSbpz() to return a string of at
     * least three characters; a shorter or null value makes substring throw before any view is
     * set.
     */
    private void setDataToView(TZSB_Info dviceInfo){
        String deviceCode = dviceInfo.getSbpz();
        int type = deviceCode.substring(0, 3).equals("31") ? 1 : deviceCode.substring(0, 3).equals("33") ? 2:0;
        tzsbbhTxt.setText(getContent(dviceInfo.getTzsbbh()));
        sydwmcTxt.setText(getContent(dviceInfo.getSydwmc()));
        dwnbbhTxt.setText(getContent(dviceInfo.getDwnbbh()));
        sbsyddTxt.setText(getContent(dviceInfo.getSbsydd()));
        wbdwmcTxt.setText(getContent(dviceInfo.getWbdwmc()));
        zzdwmcTxt.setText(getContent(dviceInfo.getZzdwmc()));
        sbpzmcTxt.setText(getContent(dviceInfo.getSbpzmc()));
        sbxhTxt.setText(getContent(dviceInfo.getSbxh()));
        edzhTxt.setText(getContent(dviceInfo.getEdzh()));
        yxsdTxt.setText(getContent(dviceInfo.getYxsd()));
        csTxt.setText(getContent(dviceInfo.getCs()));
        zsTxt.setText(getContent(dviceInfo.getZs()));
        driveTypeTxt.setText(getContent(dviceInfo.getDriveMode()));
    }
    /**
     * Fills the views from a load-test record. The first two characters of getSbpz() pick the
     * device kind: "31" gives normal_type, "33" gives escalator, and anything else gives an empty
     * name. A value shorter than two characters, or null, throws before any view is set.
     */
    private void setDataToView(LoadTestTZSB_Info loadTestInfo){
        String deviceCode = loadTestInfo.getSbpz();
        String deviceName = deviceCode.substring(0, 2).equals("31") ? "normal_type" : deviceCode.substring(0, 2).equals("33") ? "escalator":"";
        // The device number prefers getSrcTzsbbh() and falls back to getTzsbbh() only when the
        // source value is null or empty.
        tzsbbhTxt.setText(getContent(TextUtils.isEmpty(loadTestInfo.getSrcTzsbbh()) ? loadTestInfo.getTzsbbh() : loadTestInfo.getSrcTzsbbh()));
        sydwmcTxt.setText(getContent(loadTestInfo.getSydwmc()));
        dwnbbhTxt.setText(getContent(loadTestInfo.getDwnbbh()));
        sbsyddTxt.setText(getContent(loadTestInfo.getSbsydd()));
        wbdwmcTxt.setText(getContent(loadTestInfo.getWbdwmc()));
        zzdwmcTxt.setText(getContent(loadTestInfo.getZzdwmc()));
        // The type-name view gets a fixed label for each of the two known kinds. For any other
        // prefix it is left untouched and keeps its layout text.
        if(deviceName.equals("normal_type")){
            sbpzmcTxt.setText("直梯");
        }else if(deviceName.equals("escalator")){
            sbpzmcTxt.setText("扶梯");
        }
        sbxhTxt.setText(getContent(loadTestInfo.getSbxh()));
        edzhTxt.setText(getContent(loadTestInfo.getEdzh()));
        yxsdTxt.setText(getContent(loadTestInfo.getYxsd()));
        csTxt.setText(getContent(loadTestInfo.getCs()));
        zsTxt.setText(getContent(loadTestInfo.getZs()));
        driveTypeTxt.setText(getContent(loadTestInfo.getDriveType()));
    }
    /**
     * Maps null and "" to "" and returns anything else unchanged, e.g. null gives "" and "abc"
     * gives "abc", so setText never receives null from here.
     */
    private String getContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    public void increaseAndSave(String tzsbbh, String sbzcdm){

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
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
