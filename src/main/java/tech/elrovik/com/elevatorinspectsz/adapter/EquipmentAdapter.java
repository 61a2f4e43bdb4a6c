/*
 * Fills list rows for equipment items. getView either inflates a row and caches its four text
 * views in a ViewHolder tag, or reuses a recycled row's holder. setData2UI then writes each line
 * as a label string from resources followed by a field of the item at that position.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.EquipmentItem;

public class EquipmentAdapter extends SuperBaseAdapter<EquipmentItem> {


    public EquipmentAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        if (convertView == null) {
            // parent is passed with attachToRoot false, so the list adds the row itself while the
            // layout's root params are kept.
            convertView = XMLParseInstrumentation.inflate(mInflater, R.layout.quipment_item, parent, false);
            viewholder = new ViewHolder();
            viewholder.equipmentName = convertView.findViewById(R.id.equipment_item_name_txt);
            viewholder.equipmentAddress = convertView.findViewById(R.id.equipment_item_address_txt);
            viewholder.equipmentCompany = convertView.findViewById(R.id.equipment_item_company_name_txt);
            viewholder.equipmentNumber = convertView.findViewById(R.id.equipment_number_txt);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        setData2UI(viewholder, position);
        return convertView;
    }

    class ViewHolder {
        TextView equipmentName;
        TextView equipmentAddress;
        TextView equipmentCompany;
        TextView equipmentNumber;
    }

    /**
     * All four lines are rewritten on each bind, so recycled rows carry nothing over from earlier
     * items.
     */
    private void setData2UI(ViewHolder holder, int position) {
        EquipmentItem equipmentItem = getItem(position);
        // A null value is printed as "null".
        holder.equipmentNumber.setText(mContext.getString(R.string.elevatorNumber) + equipmentItem.getEQUIPMENT_CODE());
        holder.equipmentCompany.setText(mContext.getString(R.string.companyName) + equipmentItem.getMANUFACTURE_UNIT());
        holder.equipmentAddress.setText(mContext.getString(R.string.elevatorAddress) + equipmentItem.getEQUIPMENT_ADDR());
        holder.equipmentName.setText(mContext.getString(R.string.elevatorName) + equipmentItem.getMAINTENANCE_STAFF());

    }
}
