/*
 * Gives typed access to the project_table layout: an EditText etXm, two TextViews tvType and tvXm,
 * and a divider vLine, under a LinearLayout root. It uses the same ids as ProjectTable1Binding,
 * but here et_xm must be an editable field. inflate builds the tree and hands it to bind, which
 * checks each id and only then constructs the immutable binding. The caller keeps the instance to
 * reach these views without calling findViewById again.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A view binding for {@link LinearLayout} which provides
 * direct access to the view elements.
 */
public final class ProjectTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as EditText, unlike the TextView of the same id in ProjectTable1Binding, so the
     * project_table layout must use an EditText or a subclass for et_xm.
     */
    @NonNull
    public final EditText etXm;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvXm;

    @NonNull
    public final View vLine;

    private ProjectTableBinding(@NonNull LinearLayout rootView, @NonNull EditText etXm,
            @NonNull TextView tvType, @NonNull TextView tvXm, @NonNull View vLine) {
        this.rootView = rootView;
        this.etXm = etXm;
        this.tvType = tvType;
        this.tvXm = tvXm;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View dataBindingRoot;
        // Non-null inflaters always pass the instanceof check, so XMLParseInstrumentation.inflate
        // does the work. False is passed for attaching, and the separate addView step handles the
        // parent.
        if (!(inflater instanceof LayoutInflater)) {
            dataBindingRoot = inflater.inflate(R.layout.project_table, parent, false);
        } else {
            dataBindingRoot = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.project_table, parent, false);        }
        // The parent must be non-null whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(dataBindingRoot);
        }
        return bind(dataBindingRoot);
    }

    /**
     * Walks et_xm, tv_type, tv_xm, v_line in that order. For example, when only v_line is absent,
     * three lookups succeed and are discarded, id ends as R.id.v_line, and getResourceName turns
     * it into the readable name in the message.
     */
    @NonNull
    public static ProjectTableBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.et_xm;
            // If a plain TextView carries et_xm in this layout, the implicit cast to EditText
            // throws a ClassCastException before the null check runs.
            EditText etXm = rootView.findViewById(id);
            if (etXm == null) {
                break missingId;
            }
            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }
            id = R.id.tv_xm;
            TextView tvXm = rootView.findViewById(id);
            if (tvXm == null) {
                break missingId;
            }
            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ProjectTableBinding((LinearLayout) rootView, etXm, tvType, tvXm, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
