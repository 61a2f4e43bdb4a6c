/*
 * Shows a dialog with one line of text and two buttons: cancel dismisses it, and confirm opens the
 * phone dialer with a stored number filled in. The text and number come from the two-argument
 * constructor. They are saved in onSaveInstanceState and, for an instance built without arguments,
 * restored in onViewCreated, which then puts the text into its view. onStart fixes the window
 * width, and show avoids adding a second copy under the same tag.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public class CustomerDialogFragment extends DialogFragment implements View.OnClickListener {

    private View view;
    private TextView tv_content;
    private String content, phoneNumber;

    /**
     * The content and number are saved with the instance state, so a system-recreated instance gets
     * them back in onViewCreated.
     */
    public CustomerDialogFragment(String content, String phoneNumber) {
        this.content = content;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Used on recreation; both fields stay null until onViewCreated restores them.
     */
    public CustomerDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the window size comes from onStart rather than the XML
        // root.
        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_fragment_customer_service, null);
        // Title removal and a transparent window background need getDialog() to be non-null, so
        // the fragment must be shown as a dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Only the listeners are wired here. The text is set in onViewCreated after any restore,
        // so a recreated instance shows the restored text.
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        View result = view;
        ActivityInfo.endTraceFragment(getClass().getName());
        return result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null content marks an instance built without arguments. phoneNumber is restored along
        // with it, under the keys onSaveInstanceState writes.
        if (content == null && savedInstanceState != null) {
            content = savedInstanceState.getString("content");
            phoneNumber = savedInstanceState.getString("phoneNumber");
        }
        tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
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
            // The width is 75% of the display width, cut down by the int cast (for example, 720 px
            // gives 540), and the height wraps the content. This is applied after super.onStart()
            // shows the dialog.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_cancel:
                getDialog().dismiss();
                break;
            case R.id.btn_confirm:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. With "12345" the URI is tel:12345, and a null number gives tel:null. The
                // dialog stays open afterwards.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // If a fragment already exists under this tag, showing is skipped, so one tag never stacks
        // two dialogs.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in onViewCreated, or the value is lost on recreation.
        outState.putString("content", content);
        outState.putString("phoneNumber", phoneNumber);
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
