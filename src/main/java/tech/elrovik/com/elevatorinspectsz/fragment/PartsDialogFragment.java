/*
 * Shows a small dialog where the user enters a part quantity, and acts on it according to the mode
 * integer `type`. The confirm handler validates the entry first. Modes 0 and 1 then post it
 * through `upDate` as an assign or a revert. Mode 2 writes the quantity into the bean and hands
 * the bean to the `DialogListener` without any request. The bean and mode come from the
 * three-argument constructor and round-trip through the instance-state Bundle, so a recreated
 * fragment keeps them. Results reach the caller only through a listener set with
 * `setDialogListener`.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PartBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class PartsDialogFragment extends DialogFragment {
    MyApplication app = MyApplication.curApp;
    /**
     * Part being handled: its id goes into the request body, and its quantity string is the upper
     * limit in modes 1 and 2. In mode 2 this same object is changed and handed to the listener.
     */
    PartBean bean;
    private DialogListener dialogListener;
    //等待框
    private DialogUtils dialogUtils;
    private EditText et_part_number;
    private TextView tv_title_1;
    private View view;
    private Context context;
    /**
     * Mode: 0 assign, 1 return, 2 acceptance. With any other value, the confirm button matches no
     * branch and does nothing.
     */
    private int type;
    private TextView mCancel;
    private TextView mConfirm;
    private Gson mGson;
    /**
     * Entered quantity and the bean's quantity, parsed on each confirm click. When parsing throws
     * they keep their previous values, which are 0 before the first click.
     */
    private int parsedQuantity;
    private int dtCount;
    private RequestParams mRequestParams;
    public PartsDialogFragment() {

    }
    /**
     * This constructor holds the context, bean and type in fields. If the framework recreates
     * the fragment it uses the empty constructor, and onCreate restores them from the saved state.
     */
    public PartsDialogFragment(Context context, PartBean bean, int type) {
        this.bean = bean;
        this.context = context;
        this.type = type;
    }

    /**
     * 加载布局并去掉弹窗标题栏
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.dialog_apply_part,null) : inflater.inflate(R.layout.dialog_apply_part, null);
        // `getDialog()` is already available here because `DialogFragment` calls `onCreateDialog`
        // before asking for the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the context passed to the constructor. After recreation it is the activity.
        dialogUtils = new DialogUtils(context);
        dialogUtils.setOnBackKeyListener(); //监听返回键
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    /**
     * 设置弹窗内部布局
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Gson is created with the dialog because `upDate` uses it both to build the body and to
        // parse the reply, and confirm can only be clicked once this dialog exists.
        mGson = new Gson();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The AlertDialog shows this inflated layout, and the field lookups below read from it.
        view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.dialog_apply_part,null) : inflater.inflate(R.layout.dialog_apply_part, null);
        //输入框
        et_part_number = (EditText) view.findViewById(R.id.et_part_number);
        //标题
        tv_title_1 = view.findViewById(R.id.tv_title_1);
        //取消&确定
        mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Only modes 1 and 2 relabel the title and hint; mode 0 keeps the text from the layout.
        if (this.type == 1) {
            tv_title_1.setText("归还数量");
            et_part_number.setHint("请输入归还数量");
        } else if (this.type == 2) {
            tv_title_1.setText("配件数量");
            et_part_number.setHint("请输入配件数量");
        }
        //确定&取消点击事件
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,PartsDialogFragment.class);
                // Blank text becomes "", which the emptiness checks below reject.
                String applyPart = getContent(et_part_number.getText().toString());
                //将数量转换为int类型
                try {
                     // Both numbers are parsed before any mode check. For example, entry "3" with
                     // bean quantity "5" gives 3 and 5. A failure in either parse is only printed.
                     parsedQuantity = Integer.parseInt(applyPart);
                     dtCount = Integer.parseInt(bean.getQuantity());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //申领界面
                if (type == 0) {
                    if (TextUtils.isEmpty(applyPart)) {  //判断数量是否为空
                        ToastUtils.showShort(context, "申领数量不能为空");
                        // Each early return ends the click trace itself, so every enter call is
                        // matched by an end call.
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    upDate(applyPart);
                }
                //归还界面
                if (type == 1) {
                    if (TextUtils.isEmpty(applyPart)) {  //判断数量是否为空
                        ToastUtils.showShort(context, "归还数量不能为空");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (parsedQuantity == 0) {  //判断数量是否为0
                        ToastUtils.showShort(context, "归还数量不能为零");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // Only a strictly larger number is refused. With stock 5, an entry of 7 stops
                    // here and an entry of 5 passes.
                    if (parsedQuantity > dtCount) {  //判断归还数量大于库存数量
                        ToastUtils.showShort(context, "归还数量不能大于库存数量");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // `upDate` closes the dialog only after a successful reply, so the user stays
                    // here while the request runs.
                    upDate(applyPart);
                }
                //验收界面
                if (type == 2) {
                    if (TextUtils.isEmpty(applyPart)) {  //判断数量是否为空
                        ToastUtils.showShort(context, "配件数量不能为空");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (parsedQuantity == 0) {  //判断数量是否为0
                        ToastUtils.showShort(context, "配件数量不能为零");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (parsedQuantity > dtCount) {  //判断配件数量大于库存数量
                        ToastUtils.showShort(context, "配件数量不能大于库存数量");
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // Mode 2 sends no request. The same bean is marked type 1, given the entry as
                    // a string (e.g. "3"), and passed to the listener. The dialog then closes even
                    // if no listener was set.
                    if (dialogListener != null) {
                        bean.setType(1);
                        bean.setQuantity(String.valueOf(parsedQuantity));
                        dialogListener.onDialogListener(bean);
                    }
                    dismiss();
                }

                // End of the click trace for the paths that fall through to here.
                MethodInfo.onClickEventEnd();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,PartsDialogFragment.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // 返回一个Dialog对象
        builder.setView(view);
        return builder.create();
    }

    //申领或归还
    private void upDate(String number) {
        // Runs only with a network connection; otherwise it shows the network error toast and
        // sends nothing.
        if (NetUtils.isNetworkConnected(getActivity())) {
            dialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
            // The endpoint depends on the mode: 0 posts an assign and 1 posts a revert. Mode 2
            // never calls this method.
            String suffix = "";
            if (type == 0) {
                suffix = "/elmt/dtfittingsapi/assignfittings";
            }else if (type == 1){
                suffix = "/elmt/dtfittingsapi/revertfittings";
            }

            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP() + suffix);
            mRequestParams.setAsJsonContent(true);
            //配件Bean（只做数据转换使用）
            PartBean partBean = new PartBean();
            partBean.setId(bean.getId());
            partBean.setQuantity(number);
            List<PartBean> beans = new ArrayList<>();
            beans.add(partBean);
            String bodyContent = !(mGson instanceof Gson) ? mGson.toJson(beans) : GsonInstrumentation.toJson(mGson, beans);
            if (!TextUtils.isEmpty(bodyContent)) {
                // Wraps the one-element serialized list in an object, giving {"items":[...]}.
                bodyContent ="{\"items\":"+ bodyContent +"}";
                mRequestParams.setBodyContent(bodyContent);
                x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        // An empty reply is ignored with no toast, and the dialog stays open.
                        if (!TextUtils.isEmpty(result)) {
                            Type listType = new TypeToken<Result>() {
                            }.getType();
                            Result result1 = (Result) (!(mGson instanceof Gson) ? mGson.fromJson(result, listType) : GsonInstrumentation.fromJson(mGson, result, listType));
                            // Success means the code contains "SUCC". The server message is shown
                            // for both success and failure.
                            if (result1.getCode().contains("SUCC")) {
                                ToastUtils.show(context, result1.getMessage());
                                if (type == 0) {
                                } else if (type == 1){
                                }
                                // The listener gets a new PartBean with only type 1 set, not the
                                // updated part. On failure the dialog stays open so the user can
                                // try again.
                                if (dialogListener != null) {
                                    PartBean bean1 = new PartBean();
                                    bean1.setType(1);
                                    dialogListener.onDialogListener(bean1);
                                }
                                dismiss();
                            } else {
                                ToastUtils.show(context, result1.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed request shows a toast and leaves the dialog open.
                        super.onError(ex, isOnCallback);
                        ToastUtils.show(context, "申领失败");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // `onFinished` runs after success, error or cancel, so the loading dialog
                        // started above is closed on every outcome.
                        if (dialogUtils.isDialogShow()) {
                            dialogUtils.closeDialog();
                        }
                    }
                });
            }
        } else {
            ToastUtils.show(getContext(), getString(R.string.network_Error));
        }
    }

    /**
     * 设置弹窗大小
     */
    @Override
    public void onStart() {

        ActivityInfo.startOnStartFragment(getActivity(),this);
        super.onStart();

        // `getDialog()` can be null, for example when the fragment is not shown as a dialog.
        // Otherwise the window wraps its content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ActivityInfo.endOnStartFragment(getActivity(),this);
    }


    /**
     * The listener is a plain field and is not saved with instance state, so a recreated fragment
     * has none until this is called again.
     */
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    //空文本返回空字符串
    private String getContent(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(savedInstanceState);
        // When the empty constructor was used, the host activity becomes the context for toasts
        // and `DialogUtils`.
        if (context == null) {
            context = getActivity();
        }
        // Restores state only when bean is still null, which is the case after recreation through
        // the empty constructor. A fragment built with the three-argument constructor keeps its
        // fields.
        if (savedInstanceState != null && bean == null) {
            type = savedInstanceState.getInt("type", type);
            String beanJson = savedInstanceState.getString("bean");
            if (beanJson != null) {
                // Read back with Gson, matching the JSON written in `onSaveInstanceState`.
                bean = new Gson().fromJson(beanJson, PartBean.class);
            }
        }
        ActivityInfo.endCreateFragment(getActivity(),this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the mode and the bean as JSON under the keys `onCreate` reads. A null bean saves
        // only the mode.
        outState.putInt("type", type);
        if (bean != null) {
            outState.putString("bean", new Gson().toJson(bean));
        }
    }

    /**
     * This and the following lifecycle overrides only wrap the superclass call between
     * ActivityInfo start and end calls.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(),this,hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(),this,hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(),this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(),this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(),this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(),this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(),this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(),this,isVisibleToUser);
    }

    //接口回调
    public interface DialogListener {
        /**
         * Called in mode 2 with the edited bean, and after a successful post with a new bean
         * holding only type 1.
         */
        void onDialogListener(PartBean bean);
    }
}
