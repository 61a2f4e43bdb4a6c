/*
 * Gives typed access to the item_switch_language layout: one check image and two text views, each
 * held in a public final field. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds the three children by id and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first absent id. getRoot returns
 * the same ConstraintLayout that bind received.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemSwitchLanguageBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, which casts it to ConstraintLayout; a layout whose root is
     * another type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivCheck;

    public final TextView tvLanguage1;

    public final TextView tvLanguage2;

    private ItemSwitchLanguageBinding(ConstraintLayout rootView, ImageView ivCheck, TextView tvLanguage1, TextView tvLanguage2) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvLanguage1 = tvLanguage1;
        this.tvLanguage2 = tvLanguage2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemSwitchLanguageBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached and gets no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    public static ItemSwitchLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        // The parameter is already declared as LayoutInflater, so this test is true only for null;
        // any real inflater takes the XMLParseInstrumentation branch.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.item_switch_language, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_switch_language, parent, false);
        }
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; attaching is done here instead and needs a non-null parent.
        if (attachToParent) {
            parent.addView((View) root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the view about to be found, so a failed check leaves id on
     * the first missing view. For example, if iv_check is found but tv_language_1 is not, id stays
     * R.id.tv_language_1 and the exception names it.
     */
    public static ItemSwitchLanguageBinding bind(View rootView) {
        int id = R.id.iv_check;
        ImageView ivCheck = (ImageView) rootView.findViewById(R.id.iv_check);
        if (ivCheck != null) {
            id = R.id.tv_language_1;
            TextView tvLanguage1 = (TextView) rootView.findViewById(R.id.tv_language_1);
            if (tvLanguage1 != null) {
                id = R.id.tv_language_2;
                TextView tvLanguage2 = (TextView) rootView.findViewById(R.id.tv_language_2);
                if (tvLanguage2 != null) {
                    return new ItemSwitchLanguageBinding((ConstraintLayout) rootView, ivCheck, tvLanguage1, tvLanguage2);
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message reads as the layout id
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
