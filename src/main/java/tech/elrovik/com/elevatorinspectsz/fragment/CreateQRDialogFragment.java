/*
 * Shows a dialog with a QR code for a link, a registration code, a serial number, a name and a
 * hint, and a button that copies the link to the clipboard. The six strings come from the full
 * constructor, are written to the instance state in onSaveInstanceState, and are read back in
 * onViewCreated when the instance has none. onCreateView only inflates the layout and styles the
 * window. The views are looked up and filled in initView, which runs after any restore so it uses
 * the restored values. onStart sizes the window, and show skips a tag that is already in use.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.xys.libzxing.zxing.encoding.QRCodeUtil;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class CreateQRDialogFragment extends DialogFragment implements View.OnClickListener {

    private View view;

    /**
     * These values are saved with the instance state, so a recreated instance built without
     * arguments gets them back in onViewCreated.
     */
    private String link, registrationCode, serialNumber, qrName,qrHint, linkName;
    private ImageView mQR;
    private Button mCopy;
    private TextView mRegistrationCode, mSerialNumber, mTvQrName,mTvQrHint;

    /**
     * All six parameters are Strings in the order link, registration code, serial number, name,
     * hint, link name. The compiler cannot catch a swap at a call site, and swapped arguments
     * would show in the wrong views.
     */
    public CreateQRDialogFragment(String link, String registrationCode,
                                  String serialNumber, String qrName,String qrHint, String linkName) {
        this.link = link;
        this.serialNumber = serialNumber;
        this.registrationCode = registrationCode;
        this.qrName = qrName;
        this.qrHint = qrHint;
        this.linkName = linkName;
    }

    /**
     * Used when the fragment is recreated; the fields stay null until onViewCreated reads them
     * from the saved state.
     */
    public CreateQRDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the XML root's layout params are dropped; onStart sets the
        // window size.
        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_fragment_create_qr, null);
        // Removes the title and makes the window background transparent (colour 0), so only the
        // layout's drawn area shows. This needs getDialog() to be non-null, which means the
        // fragment must be shown as a dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View result = view;
        ActivityInfo.endTraceFragment(getClass().getName());
        return result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null link marks an instance built without arguments, and only then are the saved
        // values read. All six come back together, under the same keys onSaveInstanceState writes.
        if (link == null && savedInstanceState != null) {
            link = savedInstanceState.getString("link");
            registrationCode = savedInstanceState.getString("registrationCode");
            serialNumber = savedInstanceState.getString("serialNumber");
            qrName = savedInstanceState.getString("qrName");
            qrHint = savedInstanceState.getString("qrHint");
            linkName = savedInstanceState.getString("linkName");
        }
        // getView() returns the view built in onCreateView, so initView runs once each time the
        // view is created.
        View v = getView();
        if (v != null) {
            initView(v);
        }
    }

    private void initView(View v) {
        mQR = v.findViewById(R.id.im_QR);
        mCopy = v.findViewById(R.id.btn_copy);
        mRegistrationCode = v.findViewById(R.id.tv_registration_code);//注册码
        mSerialNumber = v.findViewById(R.id.tv_serial_number);//独立码
        mTvQrName = v.findViewById(R.id.tv_qr_name);//二维码名称
        mTvQrHint = v.findViewById(R.id.tv_qr_hint);//二维码提示
        mRegistrationCode.setText(registrationCode);
        mSerialNumber.setText(serialNumber);
        mTvQrName.setText(qrName);
        mTvQrHint.setText(qrHint);
        mCopy.setOnClickListener(this);
        // The logo and the QR bitmap are rebuilt every time the view is created. A restored
        // instance therefore makes a new code from the restored link, since no pixels are saved.
        Bitmap logo = BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.logo);
        Bitmap qrc = QRCodeUtil.createQRCodeBitmap(link, 248, logo, 0.2f);
        //设置 Bitmap 内容
        mQR.setImageBitmap(qrc);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(this.getActivity(), this);
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 75% of the display width, cut down by the int cast; for example, 1440
            // px gives 1080. The height wraps the content. This runs after super.onStart() has
            // shown the dialog, so it replaces the default size.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            //复制
            case R.id.btn_copy:
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard text is linkName, a newline, then link: "Report" and "abc" give
                // "Report\nabc". A null part is joined in as the text "null". The label "qr" is
                // the clip's description and is not part of the pasted text.
                ClipData clip = ClipData.newPlainText("qr", linkName + "\n" + link);
                cm.setPrimaryClip(clip);
                // The toast confirms the copy and the dialog stays open; this fragment has no
                // other button handler.
                ToastUtils.show(getContext(), getString(R.string.toast_tips_89));
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Skips showing when the manager already holds a fragment under this tag, so repeated
        // calls with one tag add a single dialog.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the getString keys in onViewCreated; if one differs, that value
        // comes back null after recreation.
        outState.putString("link", link);
        outState.putString("registrationCode", registrationCode);
        outState.putString("serialNumber", serialNumber);
        outState.putString("qrName", qrName);
        outState.putString("qrHint", qrHint);
        outState.putString("linkName", linkName);
    }

    @Override
    public void onCreate(Bundle bundle){
        // This and each lifecycle override below call super between a matching ActivityInfo start
        // and end call, which get the same arguments.
        ActivityInfo.startCreateFragment(this.getActivity(), this);
        super.onCreate(bundle);
        ActivityInfo.endCreateFragment(this.getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean isHidden){
        ActivityInfo.startOnHiddenChanged(this.getActivity(), this, isHidden);
        super.onHiddenChanged(isHidden);
        ActivityInfo.endOnHiddenChanged(this.getActivity(), this, isHidden);
    }

    @Override
    public void onPause(){
        ActivityInfo.startOnPauseFragment(this.getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(this.getActivity(), this);
    }

    @Override
    public void onResume(){
        ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(this.getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }
}
