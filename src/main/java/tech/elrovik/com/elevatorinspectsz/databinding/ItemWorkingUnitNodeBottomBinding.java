/*
 * Binds the item_working_unit_node_bottom layout, exposing the same three child ids and types as
 * the item_working_unit_node binding under a separate layout resource. Either inflate overload
 * produces the root and passes it to bind. bind looks up the image and the two text views in order
 * and builds the binding only when all exist. Otherwise it throws a NullPointerException naming
 * the first missing id. getRoot returns the LinearLayout root.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemWorkingUnitNodeBottomBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and cast to LinearLayout, so the bottom layout's root must
     * also be a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * An ImageView despite the tv prefix; the view under R.id.tv_circle is cast to ImageView
     * during lookup.
     */
    public final ImageView tvCircle;

    public final TextView tvStatus;

    public final TextView tvTime;

    private ItemWorkingUnitNodeBottomBinding(LinearLayout rootView, ImageView tvCircle, TextView tvStatus, TextView tvTime) {
        this.rootView = rootView;
        this.tvCircle = tvCircle;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemWorkingUnitNodeBottomBinding inflate(LayoutInflater inflater) {
        // Null parent and false give a detached root without layout params from any parent.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns the layout root itself; the root is added to
     * parent here only when attachToParent is true, and parent must then be non-null.
     */
    public static ItemWorkingUnitNodeBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        // With inflater declared as LayoutInflater, this holds only for null; real inflaters take
        // the XMLParseInstrumentation branch.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.item_working_unit_node_bottom, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_working_unit_node_bottom, parent, false);
        }
        if (attachToParent) {
            parent.addView((View) root);
        }
        return bind(root);
    }

    /**
     * The id of each view is recorded just before its lookup, so a failed check leaves id on that
     * view. For example, if tv_circle and tv_status are found but tv_time is missing, id is
     * R.id.tv_time.
     */
    public static ItemWorkingUnitNodeBottomBinding bind(View rootView) {
        int id = R.id.tv_circle;
        ImageView tvCircle = (ImageView) rootView.findViewById(R.id.tv_circle);
        if (tvCircle != null) {
            id = R.id.tv_status;
            TextView tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
            if (tvStatus != null) {
                id = R.id.tv_time;
                TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
                if (tvTime != null) {
                    return new ItemWorkingUnitNodeBottomBinding((LinearLayout) rootView, tvCircle, tvStatus, tvTime);
                }
            }
        }
        // Maps the recorded id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
