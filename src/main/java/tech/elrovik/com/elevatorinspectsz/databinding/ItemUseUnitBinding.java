/*
 * Binds the item_use_unit layout, a RelativeLayout with two text views and a LinearLayout exposed
 * as public final fields. Either inflate overload creates the view tree and passes the root to
 * bind. bind looks up the three children in order and builds the binding only if all exist.
 * Otherwise it throws a NullPointerException naming the first missing id. getRoot hands back the
 * RelativeLayout root.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemUseUnitBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and cast to RelativeLayout, so a layout with a different
     * root type fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final TextView elevatorItemAddressTxt;

    public final TextView elevatorItemMalfunctionTxt;

    /**
     * LinearLayout from R.id.ll_item_address, the last of the three lookups.
     */
    public final LinearLayout llItemAddress;

    private ItemUseUnitBinding(RelativeLayout rootView, TextView elevatorItemAddressTxt, TextView elevatorItemMalfunctionTxt, LinearLayout llItemAddress) {
        this.rootView = rootView;
        this.elevatorItemAddressTxt = elevatorItemAddressTxt;
        this.elevatorItemMalfunctionTxt = elevatorItemMalfunctionTxt;
        this.llItemAddress = llItemAddress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemUseUnitBinding inflate(LayoutInflater inflater) {
        // A null parent and false give a detached root with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns the layout root; attaching is done afterwards
     * only when attachToParent is true, and then parent must not be null.
     */
    public static ItemUseUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        // True only for a null inflater because of the declared parameter type, so real inflaters
        // use the XMLParseInstrumentation path.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.item_use_unit, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_use_unit, parent, false);
        }
        if (attachToParent) {
            parent.addView((View) root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so when one fails it names that view. For example, if only
     * elevator_item_address_txt is found, id stays R.id.elevator_item_malfunction_txt.
     */
    public static ItemUseUnitBinding bind(View rootView) {
        int id = R.id.elevator_item_address_txt;
        TextView elevatorItemAddressTxt = (TextView) rootView.findViewById(R.id.elevator_item_address_txt);
        if (elevatorItemAddressTxt != null) {
            id = R.id.elevator_item_malfunction_txt;
            TextView elevatorItemMalfunctionTxt = (TextView) rootView.findViewById(R.id.elevator_item_malfunction_txt);
            if (elevatorItemMalfunctionTxt != null) {
                id = R.id.ll_item_address;
                LinearLayout llItemAddress = (LinearLayout) rootView.findViewById(R.id.ll_item_address);
                if (llItemAddress != null) {
                    return new ItemUseUnitBinding((RelativeLayout) rootView, elevatorItemAddressTxt, elevatorItemMalfunctionTxt, llItemAddress);
                }
            }
        }
        // Converts the leftover id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
