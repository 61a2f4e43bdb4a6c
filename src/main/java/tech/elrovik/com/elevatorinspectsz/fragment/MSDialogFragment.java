/*
 * Lets the user pick entries from a list of ChooseBean items in an AlertDialog whose ListView is
 * backed by a ChooseAdapter built with limit. When the positive button is pressed, the adapter's
 * list goes to a Callback. The list and limit come from the two-argument constructor.
 * onSaveInstanceState writes them to the Bundle as a JSON string and an int, and onCreateDialog
 * reads them back when the system rebuilds the fragment through the empty constructor. The
 * callback is not part of the saved state, so the host must call setmCallback again on a rebuilt
 * instance or the OK press delivers nothing.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ChooseAdapter;
import tech.elrovik.com.elevatorinspectsz.bean.ChooseBean;
import tech.elrovik.com.elevatorinspectsz.view.MyCheckBox;

public class MSDialogFragment extends AppCompatDialogFragment {

    private View view;
    private MyCheckBox checkBox1;
    private MyCheckBox checkBox2;
    private TextView text1;
    private TextView text2;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    /**
     * When null, pressing OK still closes the dialog, but nothing receives the list.
     */
    private Callback mCallback; // 接口回调

    private List<ChooseBean> nameList = new ArrayList<>();  //传进来所有维保人员姓名
    private List<ChooseBean> backDate = new ArrayList<>();
    private ChooseAdapter mAdapter;
    /**
     * 定义回调接口
     */
    public interface Callback {
        /**
         * 执行确定按钮首先调用此方法
         */
        void onMSDialogListener(List<ChooseBean> data);
    }

    private ListView mListView;

    /**
     * Passed unchanged to ChooseAdapter. It stays 0 when the empty constructor runs and no saved
     * state restores it.
     */
    private int limit;

    /**
     * The system recreates the dialog through this constructor: onCreateDialog then reads nameList
     * and limit back from the saved state.
     */
    public MSDialogFragment() {
    }

    /**
     * Stores the caller's list reference; no copy is made here.
     */
    public MSDialogFragment(List<ChooseBean> nameList,int limit) {
        this.nameList = nameList;
        this.limit = limit;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ActivityInfo end call runs before the return so that each start call is paired with
        // an end.
        ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);



        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_maintenance_staff, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A non-null state means the fragment is being rebuilt and the constructor's values are
        // gone. The TypeToken gives Gson the full List<ChooseBean> type, which would be lost to
        // erasure with a plain class literal. The keys must match the ones written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            nameList = new Gson().fromJson(savedInstanceState.getString("nameList"), new TypeToken<List<ChooseBean>>(){}.getType());
            limit = savedInstanceState.getInt("limit");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // 获取布局填充器
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // 填充对话框的布局
        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_maintenance_staff, null);

        mListView = view.findViewById(R.id.lv_name);
        // The adapter takes limit at construction and the list afterwards, so both must already be
        // restored by the block above.
        mAdapter = new ChooseAdapter(getActivity(),limit);
        mAdapter.setData(nameList);
        mListView.setAdapter(mAdapter);


        // The positive button passes the adapter's current list, not nameList, to the callback.
        // The negative button has no listener and only closes the dialog.
        builder.setView(view)
                .setPositiveButton(getString(R.string.login_dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (mCallback != null){
                            mCallback.onMSDialogListener(mAdapter.getList());
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null);

        AlertDialog mDialog = builder.create();
        return mDialog;
    }

    public  void setmCallback(Callback mCallback){
        this.mCallback = mCallback;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreateDialog reads. The list is stored as JSON text, so
        // ChooseBean must be something Gson can turn into JSON and back.
        outState.putString("nameList", new Gson().toJson(nameList));
        outState.putInt("limit", limit);
    }

    /**
     * This and the lifecycle overrides below place matching ActivityInfo start and end calls
     * around the super call and add nothing else.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(bundle);
        ActivityInfo.endCreateFragment(getActivity(), this);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

}
