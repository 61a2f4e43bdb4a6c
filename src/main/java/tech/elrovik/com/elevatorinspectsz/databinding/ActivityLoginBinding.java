/*
 * Binds the login layout, rooted in a LinearLayout, to typed references for its agreement
 * CheckBox, username and password EditTexts, submit Button, NiceSpinner and two TextViews. Both
 * inflate methods lead to bind, which looks up each child by id and returns an instance only if
 * all are found; otherwise it throws with the first missing id's resource name. llLogin differs
 * from the rest because it is the root itself, not a child.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import org.angmarch.views.NiceSpinner;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAgree;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final EditText loginPasswordEdit;

    @NonNull
    public final Button loginSubmitBtn;

    @NonNull
    public final EditText loginUsernameEdit;

    /**
     * A view from the org.angmarch library; the layout must declare that exact class under
     * ns_spinner or bind fails with ClassCastException.
     */
    @NonNull
    public final NiceSpinner nsSpinner;

    @NonNull
    public final TextView tvFindPassword;

    @NonNull
    public final TextView tvVersion;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
            @NonNull LinearLayout llLogin, @NonNull EditText loginPasswordEdit, @NonNull Button loginSubmitBtn,
            @NonNull EditText loginUsernameEdit, @NonNull NiceSpinner nsSpinner, @NonNull TextView tvFindPassword,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.llLogin = llLogin;
        this.loginPasswordEdit = loginPasswordEdit;
        this.loginSubmitBtn = loginSubmitBtn;
        this.loginUsernameEdit = loginUsernameEdit;
        this.nsSpinner = nsSpinner;
        this.tvFindPassword = tvFindPassword;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Any non-null inflater already has this type, so the XMLParseInstrumentation call is the
        // usual path; both calls inflate unattached.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_login, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_login, parent, false);
        }
        // Adding the view here, rather than inflating attached, keeps root as the inflated view
        // that bind needs; parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cb_agree;
            CheckBox cbAgree = rootView.findViewById(id);
            if (cbAgree == null) {
                break missingId;
            }

            // Taken from rootView with a cast instead of a lookup, so it can never be the reported
            // missing id.
            LinearLayout llLogin = (LinearLayout) rootView;

            id = R.id.login_password_Edit;
            EditText loginPasswordEdit = rootView.findViewById(id);
            if (loginPasswordEdit == null) {
                break missingId;
            }

            id = R.id.login_submit_btn;
            Button loginSubmitBtn = rootView.findViewById(id);
            if (loginSubmitBtn == null) {
                break missingId;
            }

            id = R.id.login_username_Edit;
            EditText loginUsernameEdit = rootView.findViewById(id);
            if (loginUsernameEdit == null) {
                break missingId;
            }

            id = R.id.ns_spinner;
            NiceSpinner nsSpinner = rootView.findViewById(id);
            if (nsSpinner == null) {
                break missingId;
            }

            id = R.id.tv_find_password;
            TextView tvFindPassword = rootView.findViewById(id);
            if (tvFindPassword == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityLoginBinding((LinearLayout) rootView, cbAgree, llLogin, loginPasswordEdit,
                    loginSubmitBtn, loginUsernameEdit, nsSpinner, tvFindPassword, tvVersion);
        }
        // Checks run in field order, so if both cb_agree and tv_version are absent, only cb_agree
        // is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
