/*
 * Shows a dialog with four check boxes and reports their states when the user confirms.
 * onCreateDialog inflates the layout, keeps the four boxes in fields and wires each one to flip
 * its own checked state on click. The positive button then hands all four states, in box order 1
 * to 4, to the listener given through setMtDialogListener, so that listener must be set before the
 * user confirms. show declines to add a second copy under a tag that is already present, and the
 * lifecycle overrides wrap their super calls in ActivityInfo start and end calls.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenanceTypeBean;
import tech.elrovik.com.elevatorinspectsz.view.MyCheckBox;

/**
 * 维保类型选择弹框
 */

public class MTDialogFragment_1 extends DialogFragment {
    /**
     * Receiver of the four box states; while it is null, confirming only closes the dialog.
     */
    private MTDialogListener mtDialogListener;
    /**
     * Holds the most recently inflated layout; onCreateDialog and onCreateView each overwrite it.
     */
    private View view;
    /**
     * These four boxes come from the layout built in onCreateDialog, and both the click handlers
     * and the positive button read them through these fields.
     */
    private MyCheckBox checkBox1;
    private MyCheckBox checkBox2;
    private MyCheckBox checkBox3;
    private MyCheckBox checkBox4;


    /**
     * Returns a new dialog fragment. The cast needs mainSelected to be an ArrayList or null; any
     * other List type throws ClassCastException here.
     */
    public static MTDialogFragment_1 newInstance(List<MaintenanceTypeBean> mainSelected) {
        MTDialogFragment_1 frag = new MTDialogFragment_1();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) mainSelected);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why the dialog_fragment theme
        // is applied in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_maintenance_type_1, container, false);
        // Hides the title bar of the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = view;
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds an AlertDialog around a fresh copy of the layout; the check box fields and
        // handlers below all refer to this copy.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_maintenance_type_1, null);
        // Pass null as the parent view because its going in the dialog layout
        checkBox1 = view.findViewById(R.id.check1);
        checkBox2 = view.findViewById(R.id.check2);
        checkBox3 = view.findViewById(R.id.check3);
        checkBox4 = view.findViewById(R.id.check4);
        // Each box flips its own checked state when clicked, with the click reported to MethodInfo
        // on entry and at the end.
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MTDialogFragment_1.class);
                checkBox1.toggle();
                MethodInfo.onClickEventEnd();
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MTDialogFragment_1.class);
                checkBox2.toggle();
                MethodInfo.onClickEventEnd();
            }
        });
        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MTDialogFragment_1.class);
                checkBox3.toggle();
                MethodInfo.onClickEventEnd();
            }
        });
        checkBox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MTDialogFragment_1.class);
                checkBox4.toggle();
                MethodInfo.onClickEventEnd();
            }
        });
        // The negative button has no listener, so cancelling closes the dialog without any
        // callback.
        builder.setView(view)
                // Add action buttons
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The states are read at the moment of confirming, in order check1,
                        // check2, check3, check4.
                        if (null != mtDialogListener) {
                            mtDialogListener.onMTDialogListener(checkBox1.isChecked(), checkBox2.isChecked(), checkBox3.isChecked(), checkBox4.isChecked());
                        }
                    }
                })
                .setNegativeButton("取消", null);
        return builder.create();
    }

    public void setMtDialogListener(MTDialogListener mtDialogListener) {
        this.mtDialogListener = mtDialogListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Checks the tag first so that a repeated show call, for example from a double tap, does
        // not add a second copy of this dialog; when a fragment is found, the call does nothing.
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        if (null == fragmentByTag) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This and the following lifecycle overrides keep the super call between matching
        // ActivityInfo start and end calls.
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

    /**
     * Callback for the confirm button; the arguments follow the box order check1 to check4.
     */
    public interface MTDialogListener {
        void onMTDialogListener(boolean checkBox1, boolean checkBox2, boolean checkBox3, boolean checkBox4);

    }
}
