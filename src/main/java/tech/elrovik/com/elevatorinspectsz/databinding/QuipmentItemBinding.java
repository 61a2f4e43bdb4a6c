/*
 * Gives typed access to the quipment_item layout: four TextViews for an equipment entry's address,
 * company name, name and number, under a LinearLayout root. inflate builds the view tree from the
 * layout and passes it to bind; a caller that already holds such a tree can call bind directly.
 * bind finds all four ids before it calls the private constructor, so each field refers to a live
 * TextView inside the same root. The binding keeps these references so later code can set the
 * texts without looking the views up again.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class QuipmentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView equipmentItemAddressTxt;

    @NonNull
    public final TextView equipmentItemCompanyNameTxt;

    @NonNull
    public final TextView equipmentItemNameTxt;

    @NonNull
    public final TextView equipmentNumberTxt;

    /**
     * All four TextViews are children found inside rootView, so the binding holds no view that is
     * outside its own root.
     */
    private QuipmentItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView equipmentItemAddressTxt,
            @NonNull TextView equipmentItemCompanyNameTxt,
            @NonNull TextView equipmentItemNameTxt, @NonNull TextView equipmentNumberTxt) {
        this.rootView = rootView;
        this.equipmentItemAddressTxt = equipmentItemAddressTxt;
        this.equipmentItemCompanyNameTxt = equipmentItemCompanyNameTxt;
        this.equipmentItemNameTxt = equipmentItemNameTxt;
        this.equipmentNumberTxt = equipmentNumberTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuipmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View dataBindingRoot;
        // Because any non-null inflater is a LayoutInflater, the else branch with
        // XMLParseInstrumentation.inflate runs. Passing false there leaves attaching to the
        // explicit step that follows.
        if (!(inflater instanceof LayoutInflater)) {
            dataBindingRoot = inflater.inflate(R.layout.quipment_item, parent, false);
        } else {
            dataBindingRoot = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.quipment_item, parent, false);        }
        // When attaching is requested, parent must be non-null; the one-argument inflate never
        // attaches, so there parent may stay null.
        if (attachToParent) {
            parent.addView(dataBindingRoot);
        }
        return bind(dataBindingRoot);
    }

    /**
     * Checks equipment_item_address_txt, equipment_item_company_name_txt, equipment_item_name_txt,
     * then equipment_number_txt. The first missing id wins. If the name view is absent, id holds
     * R.id.equipment_item_name_txt, the two views found before it are dropped, and
     * equipment_number_txt is never looked up.
     */
    @NonNull
    public static QuipmentItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.equipment_item_address_txt;
            // Each lookup casts to TextView. A view of another class under one of these ids throws
            // a ClassCastException, not the missing-view exception.
            TextView equipmentItemAddressTxt = rootView.findViewById(id);
            if (equipmentItemAddressTxt == null) {
                break missingId;
            }
            id = R.id.equipment_item_company_name_txt;
            TextView equipmentItemCompanyNameTxt = rootView.findViewById(id);
            if (equipmentItemCompanyNameTxt == null) {
                break missingId;
            }
            id = R.id.equipment_item_name_txt;
            TextView equipmentItemNameTxt = rootView.findViewById(id);
            if (equipmentItemNameTxt == null) {
                break missingId;
            }
            id = R.id.equipment_number_txt;
            TextView equipmentNumberTxt = rootView.findViewById(id);
            if (equipmentNumberTxt == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes last, so a wrong root type shows up only after
            // all four ids are found.
            return new QuipmentItemBinding((LinearLayout) rootView, equipmentItemAddressTxt,
                    equipmentItemCompanyNameTxt, equipmentItemNameTxt, equipmentNumberTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
