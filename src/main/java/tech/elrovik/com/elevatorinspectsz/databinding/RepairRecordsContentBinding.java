/*
 * Gives typed access to the repair_records_content layout: a CoordinatorLayout root and its single
 * required FloatingActionButton. inflate builds the tree from the layout and delegates to bind,
 * which checks the repair_records_add_btn id and then creates the binding. getRoot returns the
 * CoordinatorLayout, not a LinearLayout as the sibling bindings do.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A view binding for {@link CoordinatorLayout} which provides
 * direct access to the view elements.
 */
public final class RepairRecordsContentBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout, so getRoot gives callers the coordinator itself without a cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton repairRecordsAddBtn;

    private RepairRecordsContentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton repairRecordsAddBtn) {
        this.rootView = rootView;
        this.repairRecordsAddBtn = repairRecordsAddBtn;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepairRecordsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepairRecordsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View dataBindingRoot;
        // A non-null inflater always passes the instanceof check, so
        // XMLParseInstrumentation.inflate builds the tree. In both branches the view is created
        // detached.
        if (!(inflater instanceof LayoutInflater)) {
            dataBindingRoot = inflater.inflate(R.layout.repair_records_content, parent, false);
        } else {
            dataBindingRoot = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.repair_records_content, parent, false);        }
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(dataBindingRoot);
        }
        return bind(dataBindingRoot);
    }

    /**
     * Only repair_records_add_btn is required, so any missing-view error names that id.
     */
    @NonNull
    public static RepairRecordsContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.repair_records_add_btn;
            // The view with this id must be a FloatingActionButton or a subclass; another class
            // fails the implicit cast.
            FloatingActionButton repairRecordsAddBtn = rootView.findViewById(id);
            if (repairRecordsAddBtn == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; any other root type throws a
            // ClassCastException here, after the button was found.
            return new RepairRecordsContentBinding((CoordinatorLayout) rootView,
                    repairRecordsAddBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
