/*
 * Binds the maintenance layout, rooted in a CoordinatorLayout, to its single FloatingActionButton.
 * The inflate methods inflate the layout and pass the root to bind. bind looks up
 * maintenance_add_btn and, when it is absent, throws a NullPointerException carrying that id's
 * resource name.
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

public final class ActivityMaintenanceBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton maintenanceAddBtn;

    private ActivityMaintenanceBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton maintenanceAddBtn) {
        this.rootView = rootView;
        this.maintenanceAddBtn = maintenanceAddBtn;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Non-null inflaters always match this type and go through XMLParseInstrumentation;
        // attaching is done below so that the inflated root, not the parent, reaches bind.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_maintenance, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_maintenance, parent, false);
        }
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block; the missing case throws straight
        // away.
        int id = R.id.maintenance_add_btn;
        FloatingActionButton maintenanceAddBtn = rootView.findViewById(id);
        if (maintenanceAddBtn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new ActivityMaintenanceBinding((CoordinatorLayout) rootView, maintenanceAddBtn);
    }
}
