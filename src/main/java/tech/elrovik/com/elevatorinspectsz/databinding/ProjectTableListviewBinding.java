/*
 * Binds the project_table_listview layout, exposing its ListView and its root LinearLayout. The
 * root is also exposed a second time as mainLayout. inflate builds the tree and passes it to bind,
 * and bind resolves the list by id before creating the binding. Only the project_listview id can
 * cause the missing-view exception.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A view binding for {@link LinearLayout} which provides
 * direct access to the view elements.
 */
public final class ProjectTableListviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind takes it from the root cast and not from an
     * id lookup.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final ListView projectListview;

    private ProjectTableListviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainLayout, @NonNull ListView projectListview) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.projectListview = projectListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectTableListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectTableListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View dataBindingRoot;
        // Any non-null inflater passes the instanceof test, so the XMLParseInstrumentation.inflate
        // path builds the view. The root is created detached in either branch.
        if (!(inflater instanceof LayoutInflater)) {
            dataBindingRoot = inflater.inflate(R.layout.project_table_listview, parent, false);
        } else {
            dataBindingRoot = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.project_table_listview, parent, false);        }
        // Requires a non-null parent when true. Otherwise addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(dataBindingRoot);
        }
        return bind(dataBindingRoot);
    }

    @NonNull
    public static ProjectTableListviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws a
            // ClassCastException before the project_listview id is checked.
            LinearLayout mainLayout = (LinearLayout) rootView;
            id = R.id.project_listview;
            // A view with this id that is not a ListView throws a ClassCastException on
            // assignment, rather than the missing-view exception below.
            ListView projectListview = rootView.findViewById(id);
            if (projectListview == null) {
                break missingId;
            }

            return new ProjectTableListviewBinding((LinearLayout) rootView, mainLayout,
                    projectListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
