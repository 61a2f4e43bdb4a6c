/*
 * Dialog that lets the user type a new nickname and posts it to the server as the name field.
 * onCreateDialog builds an AlertDialog around an edit field. When a network is present, the OK
 * button sends the request, and on a successful reply it stores the returned profile in the
 * application object and passes the typed text to an optional listener. The reply's message is
 * toasted whether the update succeeded or not, and onStart sizes the shown dialog to three
 * quarters of the screen width.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalUpdataBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class NicknameDailogFragment extends DialogFragment {
    private View view;
    private EditText mEditText;
    //    联网获取数据
    private RequestParams mRequestParams;
    /**
     * Created in onCreateDialog, before any button can be pressed, and used to parse the update
     * reply.
     */
    private Gson mGson;

    /**
     * Application object read once in the constructor; it supplies the server address and receives
     * the updated profile.
     */
    MyApplication app;

    public NicknameDailogFragment() {
        app = MyApplication.curApp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the same nickname layout and returns it as the fragment's view; the dialog's
        // title bar is removed before it is shown.
        if (inflater instanceof LayoutInflater) {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_nick_name_edit, null);
        } else {
            view = inflater.inflate(R.layout.dialog_nick_name_edit, null);
        }
        // 去除标题。
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mGson = new Gson();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        if (inflater instanceof LayoutInflater) {
            view = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.dialog_nick_name_edit, null);
        } else {
            view = inflater.inflate(R.layout.dialog_nick_name_edit, null);
        }


        // The edit field that the OK button reads is the one in the view built here in
        // onCreateDialog.
        mEditText = view.findViewById(R.id.et_nickname);

        builder.setView(view)
                .setPositiveButton(R.string.login_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (NetUtils.isNetworkConnected(getActivity())) {
                            // Activity captured at click time because the dialog is dismissed by
                            // the button press and the callbacks run later.
                            final Activity activity = getActivity();
                            mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() + "/elmt/userext/info");
                            // The text is sent as typed, including when empty; it is neither
                            // trimmed nor length-checked before posting.
                            mRequestParams.addBodyParameter("name",mEditText.getText().toString());
                            x.http().post(mRequestParams, new CustomCommonCallback<String>() {

                                @Override
                                public void onDecrypSuccess(String result) {
                                    LogUtils.e("NicknameDailogFragment", result);
                                    if (!TextUtils.isEmpty(result)) {
                                        Type type = new TypeToken<PersonalUpdataBean>() {
                                        }.getType();
                                        Gson gson = mGson;
                                        PersonalUpdataBean bean = (PersonalUpdataBean) (!(gson instanceof Gson) ? gson.fromJson(result, type) : GsonInstrumentation.fromJson(gson,result,type));

                                        // Success needs both a code containing SUCC and at least
                                        // one returned profile; only the first profile is stored.
                                        if (bean.getCode().contains("SUCC") && bean.getList().size()>0) {
                                            PersonalBean personalBean = bean.getList().get(0);
                                            //                            保存成功后将返回的用户保存
                                            app.setPersonal(personalBean);
                                            //                            保存成功后将昵称返回给主页
                                            if (mNicknameDialogListener != null) {
                                                mNicknameDialogListener.onNicknameDialogListener(mEditText.getText().toString());
                                            }
                                        }
                                        // Shown for both success and failure codes, using the
                                        // server's message.
                                        ToastUtils.showShort(activity, bean.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    // A failed request shows a fixed error string and changes
                                    // nothing stored.
                                    super.onError(ex, isOnCallback);
                                    //请求异常后执行
                                    ToastUtils.showShort(activity, activity.getString(R.string.toast_tips_88));
                                }

                                @Override
                                public void onCancelled(Callback.CancelledException cex) {

                                }

                                @Override
                                public void onFinished() {
                                }
                            });
                        } else {
                            ToastUtils.showShort(getActivity(), R.string.notNet);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null);

        // Cancel has no listener, so it only dismisses the dialog.
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resizing runs after super.onStart, which shows the dialog, so its window exists; a
        // 1080-pixel-wide screen gives a width of 810, with the height fitting the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int dialogWidth = (int) (dm.widthPixels * 0.75);
            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Optional receiver of the new nickname; it stays null unless set through
     * setmNicknameDialogListener, in which case success only updates the application state.
     */
    private NicknameDailogFragment.NicknameDialogListener mNicknameDialogListener;

    public interface NicknameDialogListener {
        void onNicknameDialogListener(String nickname);
    }

    public void setmNicknameDialogListener(NicknameDailogFragment.NicknameDialogListener nicknameDialogListener) {
        mNicknameDialogListener = nicknameDialogListener;
    }
}
