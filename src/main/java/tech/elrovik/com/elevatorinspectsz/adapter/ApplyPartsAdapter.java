/*
 * Fills ListView rows with spare-part items, using the same inflate-once, tag-cached ViewHolder
 * pattern. Name, model and type name fall back to data_none when empty. Quantity falls back to 0,
 * and price falls back to a fixed text.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.PartBean;

public class ApplyPartsAdapter extends SuperBaseAdapter<PartBean>{

    public ApplyPartsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_part, parent, false);
            holder = new ViewHolder();
            holder.tv_part_name = (TextView) convertView.findViewById(R.id.tv_part_name);
            holder.tv_model = (TextView) convertView.findViewById(R.id.tv_model);
            holder.tv_drawing_no = (TextView) convertView.findViewById(R.id.tv_drawing_no);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each field is written on every call, so recycled rows keep no text from an earlier part.
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        PartBean item = getItem(position);
        holder.tv_part_name.setText(getStringContent(item.getSpareName()));
        holder.tv_model.setText(getStringContent(item.getModel()));
        holder.tv_drawing_no.setText(getStringContent(item.getSpareTypeName()));
        // The quantity follows a fixed stock prefix. A null or empty quantity shows "0", and any
        // other value is shown as given, e.g. "12" gives the prefix followed by 12.
        holder.tv_number.setText("库存："+(TextUtils.isEmpty(item.getQuantity()) ? "0" : item.getQuantity()));
        // An empty price shows a fixed no-price text. Otherwise the raw value follows the currency
        // sign with no number formatting, e.g. "35.5" shows as ￥35.5.
        if (TextUtils.isEmpty(item.getSalesPrice())) {
            holder.tv_price.setText("售价:￥暂无");
        } else {
            holder.tv_price.setText("售价:￥" + item.getSalesPrice());
        }
    }

    /**
     * Null or empty text shows the data_none string, and anything else is returned unchanged.
     */
    private String getStringContent(String str) {
        return TextUtils.isEmpty(str) ? mContext.getString(R.string.data_none) : str;
    }

    class ViewHolder {
        TextView tv_part_name;
        TextView tv_model;
        TextView tv_drawing_no;
        TextView tv_number;
        TextView tv_price;
    }
}
