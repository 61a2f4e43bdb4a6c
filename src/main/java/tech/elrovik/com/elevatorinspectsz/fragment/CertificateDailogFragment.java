/*
 * Shows a dialog where the user types a certificate number. Pressing OK posts that number to the
 * userext info endpoint. When the response code contains "SUCC" and its list is non-empty, the
 * first record is stored as the application's personal data and the registered listener receives
 * the typed number. The server's message is shown as a toast in either case. onStart resizes the
 * dialog to three quarters of the screen width.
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

public class CertificateDailogFragment extends DialogFragment {

    /**
     * Read once when the fragment is constructed. It supplies the server base URL and receives the
     * personal record on success.
     */
    MyApplication app = MyApplication.curApp;
    private View view;
    private EditText mEditText;
    /**
     * May stay null; the response handler checks it before calling it.
     */
    private CertificateDialogListener mCertificateDialogListener;
    private RequestParams mRequestParams;
    private Gson mGson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉Fragment样式 标题 必须在setContentView之前请求
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflates the layout again into the view field. The EditText that OK reads comes from the
        // view built in onCreateDialog.
        view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.dialog_certificate_fragment, null) : inflater.inflate(R.layout.dialog_certificate_fragment, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning null means DialogFragment sets no content view, so the dialog keeps the
        // AlertDialog layout built in onCreateDialog.
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Created here because the OK handler's callback parses the response with it.
        mGson = new Gson();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        view = layoutInflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(layoutInflater, R.layout.dialog_certificate_fragment, null) : layoutInflater.inflate(R.layout.dialog_certificate_fragment, null);
        mEditText = (EditText) view.findViewById(R.id.et_certificate);
        builder.setView(view)
                .setPositiveButton(R.string.login_dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Connectivity is checked at the moment OK is pressed, not when the dialog
                        // opens.
                        if (NetUtils.isNetworkConnected(getActivity())) {
                            final Activity activity = getActivity();
                            mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() +
                                    "/elmt/userext/info");
                            // The field text is sent exactly as typed, including when it is empty.
                            mRequestParams.addBodyParameter("certificateNo", mEditText.getText().toString());
                            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                                @Override
                                public void onDecrypSuccess(String result) {
                                    LogUtils.e("CertificateDailogFragment",result);
                                    if (!TextUtils.isEmpty(result)) {

                                        Type type = new TypeToken<PersonalUpdataBean>() {
                                        }.getType();

                                        PersonalUpdataBean personalBean = (PersonalUpdataBean) GsonInstrumentation.fromJson(mGson, result, type);
                                        // Both conditions must hold. A success code with an empty
                                        // list stores nothing and does not call the listener.
                                        if (personalBean.getCode().contains("SUCC") && personalBean.getList().size() > 0) {
                                            // Only the first record is used; any further records
                                            // are ignored.
                                            PersonalBean personal = (PersonalBean) personalBean.getList().get(0);
                                            app.setPersonal(personal);
                                            if (mCertificateDialogListener != null) {
                                                // The number is read from the field again when the
                                                // response arrives, not at the moment OK was
                                                // pressed.
                                                mCertificateDialogListener.onCertificateialogListener(mEditText.getText().toString());
                                            }
                                        }
                                        // The server message is shown on success and failure
                                        // alike, whenever the body is non-empty.
                                        ToastUtils.showShort(activity,personalBean.getMessage());
                                    }
                                }
                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    super.onError(ex, isOnCallback);
                                    // The activity captured when OK was pressed is used, since the
                                    // fragment may be detached when the response comes back.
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
                .setNegativeButton("取消", null);
        return builder.create();
    }

    //此处重写onStart()方法，修改Dialog的宽高：
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metric = new DisplayMetrics();
            Activity activity = getActivity();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
            // For a screen 1080 pixels wide, 1080 × 0.75 gives a width of 810. The height then
            // follows the content.
            int width = (int) (metric.widthPixels * 0.75);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    //    设置相应的监听
    public void setmCertificateDialogListener(CertificateDialogListener mCertificateDialogListener) {
        // The callback only fires if a listener is set before the response arrives.
        this.mCertificateDialogListener = mCertificateDialogListener;
    }

    public interface CertificateDialogListener {
        /**
         * Receives the certificate number after the server lookup succeeds and the personal record
         * has been stored.
         */
        public void onCertificateialogListener(String certificate);
    }
}
