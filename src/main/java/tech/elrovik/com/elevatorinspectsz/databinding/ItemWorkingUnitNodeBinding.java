/*
 * Binds the item_working_unit_node layout, a LinearLayout with one image and two text views held
 * in public final fields. The inflate overloads inflate and optionally attach the layout, then
 * pass its root to bind. bind finds the three children by id in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing one.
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

public final class ItemWorkingUnitNodeBinding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to LinearLayout once all three children are found.
     */
    private final LinearLayout rootView;

    /**
     * Declared and cast as ImageView despite its tv prefix; the view under R.id.tv_circle must be
     * an ImageView or a subclass.
     */
    public final ImageView tvCircle;

    public final TextView tvStatus;

    public final TextView tvTime;

    private ItemWorkingUnitNodeBinding(LinearLayout rootView, ImageView tvCircle, TextView tvStatus, TextView tvTime) {
        this.rootView = rootView;
        this.tvCircle = tvCircle;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemWorkingUnitNodeBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and false, so the root stays detached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater itself never attaches, which makes it return the layout root; a true
     * attachToParent adds the root here and needs a non-null parent.
     */
    public static ItemWorkingUnitNodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        // Only a null inflater passes this test, given the declared type; every real one is
        // inflated via XMLParseInstrumentation.inflate.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.item_working_unit_node, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_working_unit_node, parent, false);
        }
        if (attachToParent) {
            parent.addView((View) root);
        }
        return bind(root);
    }

    /**
     * Storing each id before its lookup means a failure leaves id on the absent view. For example,
     * if tv_circle is found but tv_status is not, the message names R.id.tv_status.
     */
    public static ItemWorkingUnitNodeBinding bind(View rootView) {
        int id = R.id.tv_circle;
        ImageView tvCircle = (ImageView) rootView.findViewById(R.id.tv_circle);
        if (tvCircle != null) {
            id = R.id.tv_status;
            TextView tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
            if (tvStatus != null) {
                id = R.id.tv_time;
                TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
                if (tvTime != null) {
                    return new ItemWorkingUnitNodeBinding((LinearLayout) rootView, tvCircle, tvStatus, tvTime);
                }
            }
        }
        // Resolves the remaining id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
