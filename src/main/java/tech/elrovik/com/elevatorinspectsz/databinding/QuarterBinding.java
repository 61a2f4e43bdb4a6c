/*
 * Gives typed access to the quarter layout, whose single required child is a PullToRefreshListView
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which checks the
 * quarter_list id and then creates the binding, whose fields never change. getRoot returns the
 * LinearLayout for callers that need to show or attach the whole tree.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A view binding for {@link LinearLayout} which provides
 * direct access to the view elements.
 */
public final class QuarterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshListView quarterList;

    private QuarterBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView quarterList) {
        this.rootView = rootView;
        this.quarterList = quarterList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuarterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuarterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View dataBindingRoot;
        // With a non-null inflater the instanceof check always holds, so
        // XMLParseInstrumentation.inflate is used. The tree is not attached at this step.
        if (!(inflater instanceof LayoutInflater)) {
            dataBindingRoot = inflater.inflate(R.layout.quarter, parent, false);
        } else {
            dataBindingRoot = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.quarter, parent, false);        }
        // A null parent combined with attachToParent true makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(dataBindingRoot);
        }
        return bind(dataBindingRoot);
    }

    /**
     * Only quarter_list is looked up, so the missing-view exception can only name that id.
     */
    @NonNull
    public static QuarterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.quarter_list;
            // The found view must be a PullToRefreshListView or a subclass; any other class with
            // this id fails the implicit cast.
            PullToRefreshListView quarterList = rootView.findViewById(id);
            if (quarterList == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws a ClassCastException here.
            return new QuarterBinding((LinearLayout) rootView, quarterList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
