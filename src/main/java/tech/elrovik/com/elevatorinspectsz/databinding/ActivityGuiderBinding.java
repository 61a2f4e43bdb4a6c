/*
 * Binds the guider layout, rooted in a RelativeLayout, to typed references for its indicator row,
 * its tvInNew text and its ViewFlipper. Both inflate methods end in bind, and bind can also be
 * handed a root that was inflated elsewhere. It looks each child up by id and builds an instance
 * only when all three exist; otherwise it throws with the first missing id's resource name.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityGuiderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final TextView tvInNew;

    @NonNull
    public final ViewFlipper vfActivity;

    private ActivityGuiderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout indicatorLayout,
            @NonNull TextView tvInNew, @NonNull ViewFlipper vfActivity) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
        this.tvInNew = tvInNew;
        this.vfActivity = vfActivity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuiderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // The parameter is already typed LayoutInflater, so any non-null inflater takes the
        // XMLParseInstrumentation branch; both calls pass false, leaving attaching to the step
        // below.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_guider, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_guider, parent, false);
        }
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuiderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.indicator_layout;
            LinearLayout indicatorLayout = rootView.findViewById(id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.tvInNew;
            TextView tvInNew = rootView.findViewById(id);
            if (tvInNew == null) {
                break missingId;
            }

            id = R.id.vf_activity;
            ViewFlipper vfActivity = rootView.findViewById(id);
            if (vfActivity == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityGuiderBinding((RelativeLayout) rootView, indicatorLayout, tvInNew, vfActivity);
        }
        // If only vf_activity is absent, id still holds R.id.vf_activity at the break, so the
        // message ends in that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
