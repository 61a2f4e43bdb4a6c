/*
 * Shows a bottom-anchored dialog that edits four maintenance types, "1" to "4", each a
 * RecyclerView row with a checkbox, a count field and plus/minus buttons. newInstance packs the
 * caller's list and deviceCode into the arguments. onCreateView then calls initData, which builds
 * four default beans, overlays the matching incoming values and binds the adapter, and then
 * initEvent, which wires the two bottom buttons. Row handlers write counts and checked flags into
 * the shared mData list. The confirm button hands that list to the MTDialogListener only when at
 * least one row is checked. onResume sizes the window to full width and half the screen height.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenanceTypeBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.utils.TextUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.MyCheckBox;
import tech.elrovik.com.elevatorinspectsz.view.SpaceItemDecoration;

public class MTDialogFragment extends DialogFragment {
    private View view;
    private RecyclerView mRecyclerView;
    private RecyclerAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private List<MaintenanceTypeBean> mData;
    /**
     * Upper bound that the plus handler checks for type "1" rows.
     */
    private static int MAINTENANCE_MAX = 100;

    private Button mSaveBtn;
    private Button mSubmitBtn;
    private MyCheckBox checkBox1; // 半月维保
    private MyCheckBox checkBox2; // 季度维保
    private MyCheckBox checkBox3; // 半年维保
    private MyCheckBox checkBox4; // 年度维保

    private RequestParams mRequestParams;
    private Gson mGson;
    private String deviceCode;




    //默认构造方法
    public MTDialogFragment() {
    }

    public static MTDialogFragment newInstance(List<MaintenanceTypeBean> data, String deviceCode) {
        MTDialogFragment fragment = new MTDialogFragment();
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList instance at run time, otherwise it throws
        // ClassCastException. data must also be non-null, because initData iterates the list read
        // back from these arguments.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data);
        bundle.putString("deviceCode", deviceCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);


        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_maintenance_type, container, false);
        mRecyclerView = view.findViewById(R.id.rv_list);
        mSaveBtn = view.findViewById(R.id.btn_save);
        mSubmitBtn = view.findViewById(R.id.btn_submit);

        // The left button is relabelled as cancel and only dismisses. The right one is relabelled
        // as OK and runs the submit check.
        mSaveBtn.setText(R.string.cancel);
        mSubmitBtn.setText(R.string.login_dialog_ok);

        // Needs the arguments from newInstance. A fragment made with the bare constructor has no
        // arguments, and initData would fail on the null Bundle.
        initData(getArguments());

        initEvent();

        // Anchors the dialog window to the bottom, lets a tap outside cancel it, and drops the
        // title bar.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    //初始化事件
    private void initEvent() {

        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, MTDialogFragment.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, MTDialogFragment.class);

                // Scans every row; a single checked row is enough to allow submission.
                boolean flag = false;
                for (MaintenanceTypeBean bean : mData) {
                    if (bean.isCheched()) {
                        flag = true;
                    }
                }

                // With nothing checked, a toast is shown and the dialog stays open. The end call
                // is made before the early return so the click tracing stays paired.
                if (!flag){
                    ToastUtils.show(getContext(),getString(R.string.toast_tips_101));
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // Passes mData itself, the list the rows have been editing, then dismisses. A null
                // listener means confirm only closes the dialog.
                if (mtDialogListener != null) {
                    mtDialogListener.onMTDialogListener(mData);
                }
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

    }

    private void initData(Bundle arguments) {

        // mData is reused and cleared, so running initData again starts from the four defaults
        // instead of appending to the old rows.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();

        // 默认数据
        for (int i = 1; i <= 4; i++) {
            MaintenanceTypeBean bean = new MaintenanceTypeBean();
            bean.setMaintenanceType("" + i);
            bean.setMaintenanceNumber(1);
            if (i == 1) {
                bean.setCheched(true);
            } else {
                bean.setCheched(false);
            }

            mData.add(bean);
        }


        // 外部数据
        ArrayList<MaintenanceTypeBean> arrayList = arguments.getParcelableArrayList("data");
        deviceCode = arguments.getString("deviceCode");
        for (MaintenanceTypeBean mBean : arrayList) {
            if ("1".equals(mBean.getMaintenanceType())) {
                mData.get(0).setMaintenanceNumber(mBean.getMaintenanceNumber());
                mData.get(0).setCheched(mBean.isCheched());
            } else if ("2".equals(mBean.getMaintenanceType())) {
                mData.get(1).setMaintenanceNumber(mBean.getMaintenanceNumber());
                mData.get(1).setCheched(mBean.isCheched());
            } else if ("3".equals(mBean.getMaintenanceType())) {
                mData.get(2).setMaintenanceNumber(mBean.getMaintenanceNumber());
                mData.get(2).setCheched(mBean.isCheched());
            } else if ("4".equals(mBean.getMaintenanceType())) {
                mData.get(3).setMaintenanceNumber(mBean.getMaintenanceNumber());
                mData.get(3).setCheched(mBean.isCheched());
            }
        }

        // convert binds one row from its bean and attaches the click handlers that edit that row.
        mAdapter = new RecyclerAdapter<MaintenanceTypeBean>(getContext(),
                mData,
                R.layout.item_maintenance_type) {
            @Override
            public void convert(final RecycleHolder holder, final MaintenanceTypeBean data, final int position) {
                holder.setMyCheck(R.id.check, data.isCheched());
                holder.setEText(R.id.et_number, "" + data.getMaintenanceNumber());

                // A count of 1 or less greys out and disables the minus button.
                if (data.getMaintenanceNumber() <= 1) {
                    ((ImageView) holder.findView(R.id.btn_subtract)).setImageResource(R.drawable.subtract_2);
                    holder.findView(R.id.btn_subtract).setClickable(false);
                    holder.findView(R.id.btn_subtract).setEnabled(false);
                }


                // Type "1" rows have the count field and plus button disabled, with both icons
                // shown grey, so only the checkbox changes.
                if (data.getMaintenanceType().equals("1")) {
                    holder.findView(R.id.et_number).setEnabled(false);
                    ((ImageView) holder.findView(R.id.btn_add)).setImageResource(R.drawable.add_2);
                    ((ImageView) holder.findView(R.id.btn_subtract)).setImageResource(R.drawable.subtract_2);
                    holder.findView(R.id.btn_add).setClickable(false);
                    holder.findView(R.id.btn_add).setEnabled(false);
                    holder.setText(R.id.tv_maintenance_type, getString(R.string.Half_month_maintenance));
                } else if (data.getMaintenanceType().equals("2")) {
                    holder.setText(R.id.tv_maintenance_type, getString(R.string.quarter_maintenance));
                    // Quarterly rows pass the range 1 to 4 and the row's bean to
                    // TextUtil.setEditTextRange. Plus is disabled at bind once the count reaches
                    // 4.
                    TextUtil.setEditTextRange(getContext(), (EditText) holder.findView(R.id.et_number), 1, 4, "请输入合理维保次数", data);
                    //数量为4时  加号设为不可点击
                    if (data.getMaintenanceNumber() >= 4) {
                        holder.findView(R.id.btn_add).setClickable(false);
                        holder.findView(R.id.btn_add).setEnabled(false);
                        ((ImageView) holder.findView(R.id.btn_add)).setImageResource(R.drawable.add_2);
                    }
                } else if (data.getMaintenanceType().equals("3")) {
                    holder.setText(R.id.tv_maintenance_type, getString(R.string.half_year_maintenance));
                    // Half-year rows use the range 1 to 2, and plus is disabled once the count
                    // reaches 2.
                    TextUtil.setEditTextRange(getContext(), (EditText) holder.findView(R.id.et_number), 1, 2, "请输入合理维保次数", data);
                    //数量为2时  加号设为不可点击
                    if (data.getMaintenanceNumber() >= 2) {
                        holder.findView(R.id.btn_add).setClickable(false);
                        holder.findView(R.id.btn_add).setEnabled(false);
                        ((ImageView) holder.findView(R.id.btn_add)).setImageResource(R.drawable.add_2);
                    }
                } else if (data.getMaintenanceType().equals("4")) {
                    // Type "4" gets the same locked treatment as type "1": the field and plus
                    // button are disabled.
                    holder.setText(R.id.tv_maintenance_type, getString(R.string.year_maintenance));
                    holder.findView(R.id.et_number).setEnabled(false);
                    ((ImageView) holder.findView(R.id.btn_add)).setImageResource(R.drawable.add_2);
                    ((ImageView) holder.findView(R.id.btn_subtract)).setImageResource(R.drawable.subtract_2);
                    holder.findView(R.id.btn_add).setClickable(false);
                    holder.findView(R.id.btn_add).setEnabled(false);
                }

                holder.findView(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, MTDialogFragment.class);
                        // The count is re-read from the text field first, so a typed value becomes
                        // the base for the step. A blank or non-numeric field falls back to the
                        // stored count.
                        int number;
                        try {
                            number = Integer.valueOf(((EditText) holder.findView(R.id.et_number)).getText().toString());
                        } catch (NumberFormatException e) {
                            number = data.getMaintenanceNumber();
                        }
                        // The value read from the field is saved before stepping, so a typed count
                        // is kept even when no increment happens.
                        data.setMaintenanceNumber(number);
                        ((ImageView) holder.findView(R.id.btn_subtract)).setImageResource(R.drawable.subtract_1);
                        holder.findView(R.id.btn_subtract).setClickable(true);
                        holder.findView(R.id.btn_subtract).setEnabled(true);
                        // Plus is disabled when the step about to happen reaches the cap. Example:
                        // a type "2" row at 3 goes to 4, and 3 + 1 >= 4 greys out plus.
                        if (data.getMaintenanceType().equals("1")) {
                            if ((data.getMaintenanceNumber() + 1) >= MAINTENANCE_MAX) {
                                ((ImageView) holder.findView(R.id.btn_add)).setImageResource(R.drawable.add_2);
                                holder.findView(R.id.btn_add).setClickable(false);
                                holder.findView(R.id.btn_add).setEnabled(false);
                            }
                        } else if (data.getMaintenanceType().equals("2")) {
                            if ((data.getMaintenanceNumber() + 1) >= 4) {
                                ((ImageView) holder.findView(R.id.btn_add)).setImageResource(R.drawable.add_2);
                                holder.findView(R.id.btn_add).setClickable(false);
                                holder.findView(R.id.btn_add).setEnabled(false);
                            }
                        } else if (data.getMaintenanceType().equals("3")) {
                            if ((data.getMaintenanceNumber() + 1) >= 2) {
                                ((ImageView) holder.findView(R.id.btn_add)).setImageResource(R.drawable.add_2);
                                holder.findView(R.id.btn_add).setClickable(false);
                                holder.findView(R.id.btn_add).setEnabled(false);
                            }
                        }
                        // Skips the increment for a type "2" row already at 4 or more, or a type
                        // "3" row at 2 or more. Example: a type "3" field showing "2" stays at 2.
                        if (!(data.getMaintenanceType().equals("2") && number >= 4) && !(data.getMaintenanceType().equals("3") && number >= 2)) {
                            mData.get(position).setMaintenanceNumber(data.getMaintenanceNumber() + 1);
                        }
                        //更新数据
                        ((EditText) holder.findView(R.id.et_number)).setText(mData.get(position).getMaintenanceNumber() + "");
                        MethodInfo.onClickEventEnd();
                    }
                });
                holder.findView(R.id.btn_subtract).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, MTDialogFragment.class);
                        int number;
                        try {
                            number = Integer.valueOf(((EditText) holder.findView(R.id.et_number)).getText().toString());
                        } catch (NumberFormatException e) {
                            number = data.getMaintenanceNumber();
                        }
                        data.setMaintenanceNumber(number);
                        ((ImageView) holder.findView(R.id.btn_add)).setImageResource(R.drawable.add_1);
                        holder.findView(R.id.btn_add).setClickable(true);
                        holder.findView(R.id.btn_add).setEnabled(true);
                        // Minus greys out when the resulting count will be 1 or less. Example: 2
                        // steps down to 1, and 2 - 1 <= 1 disables minus.
                        if ((data.getMaintenanceNumber() - 1) <= 1) {
                            ((ImageView) holder.findView(R.id.btn_subtract)).setImageResource(R.drawable.subtract_2);
                            holder.findView(R.id.btn_subtract).setClickable(false);
                            holder.findView(R.id.btn_subtract).setEnabled(false);
                        }
                        // The count only steps down from above 1. A row at 1 stays at 1, and 3
                        // becomes 2.
                        if (number > 1) {
                            mData.get(position).setMaintenanceNumber(data.getMaintenanceNumber() - 1);
                        }
                        //更新数据
                        ((EditText) holder.findView(R.id.et_number)).setText(mData.get(position).getMaintenanceNumber() + "");
                        MethodInfo.onClickEventEnd();
                    }
                });
                holder.findView(R.id.check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, MTDialogFragment.class);
                        ((MyCheckBox) holder.findView(R.id.check)).toggle(); // 进行切换
                        mData.get(position).setCheched(((MyCheckBox) holder.findView(R.id.check)).isChecked());
                        MethodInfo.onClickEventEnd();
                    }
                });

            }
        };

        mRecyclerView.setAdapter(mAdapter);
        //初始化布局管理器
        layoutManager = new LinearLayoutManager(getContext());
        //设置布局方向  垂直
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局
        mRecyclerView.setLayoutManager(layoutManager);
        //设置item增加和删除的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Falls back to 8 pixels when the fragment is not attached; otherwise the spacing comes
        // from the dimension resource.
        int space = 8;
        if (isAdded()) {
            space = getResources().getDimensionPixelSize(R.dimen.space);
        }
        //设置item间隔
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
    }

    //接口回调
    public interface MTDialogListener {
        void onMTDialogListener(List<MaintenanceTypeBean> data);
    }

    /**
     * Set through setMtDialogListener before confirm is pressed. It is not saved with the
     * fragment's state.
     */
    private MTDialogListener mtDialogListener;

    public void setMtDialogListener(MTDialogListener mtDialogListener) {
        this.mtDialogListener = mtDialogListener;
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();

        // Resized on every resume. Example: a display 1920 pixels tall gives a 960-pixel-high
        // window at full width.
        if (isAdded()) {
            // dialog宽度铺满，高度为屏幕的一半
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int dialogH = dm.heightPixels;

            dialogH = (int) (dialogH * 0.5);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogH);
        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 防止dialog重复弹出
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This and the remaining overrides place matching ActivityInfo start and end calls around
        // the super call and add nothing else.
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
