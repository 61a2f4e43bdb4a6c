/*
 * Gives typed access to the record_center1 layout: seven CheckBoxes and a LinearLayout topGroup,
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which looks up all
 * eight ids in a fixed order and builds the binding only when every one is found. The CheckBoxes
 * are separate widgets, and nothing here links them or limits how many can be checked at once.
 * Callers read and set their states through the public final fields.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A view binding for {@link LinearLayout} which provides
 * direct access to the view elements.
 */
public final class RecordCenter1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox rbAdjust;

    @NonNull
    public final CheckBox rbChange;

    @NonNull
    public final CheckBox rbComp;

    @NonNull
    public final CheckBox rbConform;

    @NonNull
    public final CheckBox rbNotCheck;

    @NonNull
    public final CheckBox rbNotConform;

    @NonNull
    public final CheckBox rbWu;

    /**
     * A LinearLayout found by the top_group id inside the root. findViewById also tests the root
     * itself, so it would be the root if the root carried that id.
     */
    @NonNull
    public final LinearLayout topGroup;

    /**
     * Takes eight children plus the root; the order of the arguments matches the call at the end
     * of bind.
     */
    private RecordCenter1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox rbAdjust,
            @NonNull CheckBox rbChange, @NonNull CheckBox rbComp,
            @NonNull CheckBox rbConform, @NonNull CheckBox rbNotCheck,
            @NonNull CheckBox rbNotConform, @NonNull CheckBox rbWu,
            @NonNull LinearLayout topGroup) {
        this.rootView = rootView;
        this.rbAdjust = rbAdjust;
        this.rbChange = rbChange;
        this.rbComp = rbComp;
        this.rbConform = rbConform;
        this.rbNotCheck = rbNotCheck;
        this.rbNotConform = rbNotConform;
        this.rbWu = rbWu;
        this.topGroup = topGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordCenter1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordCenter1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View dataBindingRoot;
        // Every non-null inflater passes the instanceof check, so XMLParseInstrumentation.inflate
        // creates the tree. Attaching is never done during inflation, which keeps addView below as
        // the only place the view joins the parent.
        if (!(inflater instanceof LayoutInflater)) {
            dataBindingRoot = inflater.inflate(R.layout.record_center1, parent, false);
        } else {
            dataBindingRoot = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.record_center1, parent, false);        }
        // parent must be non-null if attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(dataBindingRoot);
        }
        return bind(dataBindingRoot);
    }

    /**
     * Lookup order is rb_adjust, rb_change, rb_comp, rb_conform, rb_not_check, rb_not_conform,
     * rb_wu, top_group. If rb_wu is missing, the six CheckBoxes already found are discarded,
     * top_group is never searched, and the message names rb_wu.
     */
    @NonNull
    public static RecordCenter1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rb_adjust;
            // Each CheckBox lookup casts implicitly. A view with one of these ids that is not a
            // CheckBox throws a ClassCastException here, before its null check.
            CheckBox rbAdjust = rootView.findViewById(id);
            if (rbAdjust == null) {
                break missingId;
            }
            id = R.id.rb_change;
            CheckBox rbChange = rootView.findViewById(id);
            if (rbChange == null) {
                break missingId;
            }
            id = R.id.rb_comp;
            CheckBox rbComp = rootView.findViewById(id);
            if (rbComp == null) {
                break missingId;
            }
            id = R.id.rb_conform;
            CheckBox rbConform = rootView.findViewById(id);
            if (rbConform == null) {
                break missingId;
            }
            id = R.id.rb_not_check;
            CheckBox rbNotCheck = rootView.findViewById(id);
            if (rbNotCheck == null) {
                break missingId;
            }
            id = R.id.rb_not_conform;
            CheckBox rbNotConform = rootView.findViewById(id);
            if (rbNotConform == null) {
                break missingId;
            }
            id = R.id.rb_wu;
            CheckBox rbWu = rootView.findViewById(id);
            if (rbWu == null) {
                break missingId;
            }
            id = R.id.top_group;
            // top_group must be a LinearLayout or a subclass; another layout class with this id
            // fails the cast.
            LinearLayout topGroup = rootView.findViewById(id);
            if (topGroup == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout only after all eight lookups succeed.
            return new RecordCenter1Binding((LinearLayout) rootView, rbAdjust, rbChange, rbComp,
                    rbConform, rbNotCheck, rbNotConform, rbWu, topGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
