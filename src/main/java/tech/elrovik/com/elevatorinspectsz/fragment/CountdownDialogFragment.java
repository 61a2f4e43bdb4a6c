/*
 * Shows an untitled dialog with up to four optional text lines plus cancel and confirm buttons.
 * The four strings come in through the four-argument constructor and go into their views when
 * onCreateView inflates the layout. Cancel dismisses the dialog, while confirm only calls the
 * listener set with setmConfirmListener. onStart then sizes the window to three quarters of the
 * screen width. The show override keeps a second copy from being added under a tag the manager
 * already holds.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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

public class CountdownDialogFragment extends DialogFragment implements View.OnClickListener {

    private View view;
    private Button btn_cancel, btn_confirm;
    /**
     * Null until setmConfirmListener is called; onClick checks for null, so confirm does nothing
     * when no listener is set.
     */
    private confirmListener mConfirmListener;

    private TextView tv_1, tv_2, tv_3,tv_4;

    /**
     * Texts for tv_1 to tv_4 in order; a null or empty value leaves the matching TextView
     * untouched.
     */
    private String main1;
    private String main2;
    private String main3;
    private String main4;

    public CountdownDialogFragment(String main1,String main2,
                                   String main3,String main4){
        this.main1 = main1;
        this.main2 = main2;
        this.main3 = main3;
        this.main4 = main4;
    }

    /**
     * Leaves all four texts null, so onCreateView fills and shows none of the text lines.
     */
    public CountdownDialogFragment(){
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the XML root's layout params are not applied; the window's
        // width is set in onStart instead.
        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_fragment_countdown, null);
        // Removing the title and giving the window a fully transparent background (colour 0)
        // leaves only the layout's own drawing visible. getDialog() is dereferenced here, so the
        // fragment must be shown as a dialog, not embedded as a plain view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setText(getString(R.string.confirm));
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setText(getString(R.string.cancel));
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        tv_4 = view.findViewById(R.id.tv_4);

        // Each line is made visible and filled only for a non-empty string. TextUtils.isEmpty
        // treats null and "" alike, so such a view keeps whatever visibility the layout gives it.
        if(!TextUtils.isEmpty(main1)){
            tv_1.setVisibility(View.VISIBLE);
            tv_1.setText(main1);
        }
        if(!TextUtils.isEmpty(main2)){
            tv_2.setVisibility(View.VISIBLE);
            tv_2.setText(main2);
        }
        if(!TextUtils.isEmpty(main3)){
            tv_3.setVisibility(View.VISIBLE);
            tv_3.setText(main3);
        }
        if(!TextUtils.isEmpty(main4)){
            tv_4.setVisibility(View.VISIBLE);
            tv_4.setText(main4);
        }

        View result = view;
        ActivityInfo.endTraceFragment(getClass().getName());
        return result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
            // Runs after super.onStart(), which shows the dialog, so this size replaces the
            // window's default. The width is 75% of the display, cut down by the int cast: 1080 px
            // gives 810, and 1079 px gives 809.25, which becomes 809. The height wraps the
            // content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        // The MethodInfo enter and end calls bracket the whole switch, so a new button case
        // belongs between them.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Only cancel dismisses here; confirm leaves the dialog open, so closing it after
                // confirmation is up to whoever handles the listener.
                getDialog().dismiss();
                break;
            case R.id.btn_confirm:
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirmListener();
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // If a fragment is already registered under this tag, the call is skipped, so calling show
        // again with the same tag does not stack a second dialog.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            super.show(manager, tag);
        }
    }

    public interface confirmListener {
        void onConfirmListener();
    }

    public void setmConfirmListener(confirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * CountDownTimer.
         *
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture,
                                long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isAdded()) {
                btn_confirm.setClickable(false);
                btn_confirm.setText(getString(R.string.login_confirm) + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if (isAdded()) {
                btn_confirm.setText(getString(R.string.login_confirm));
                btn_confirm.setTextColor(getResources().getColor(R.color.block_column_1));
                btn_confirm.setClickable(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This and each lifecycle override below call super between a matching ActivityInfo start and
     * end call, which get the same arguments.
     */
    @Override
    public void onCreate(Bundle bundle){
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
        ActivityInfo.startUserVisibleHint(this.getActivity(), this , isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this , isVisibleToUser);
    }

}
