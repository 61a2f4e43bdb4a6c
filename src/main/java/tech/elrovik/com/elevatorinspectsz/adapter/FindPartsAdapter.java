/*
 * Lists stock parts as read-only rows, one PartBean each: getView inflates or reuses the row and
 * setData2UI fills it, substituting placeholders for missing text, stock and price.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.PartBean;

public class FindPartsAdapter extends SuperBaseAdapter<PartBean> {

    public FindPartsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            if (!(mInflater instanceof LayoutInflater)) {
                convertView = mInflater.inflate(R.layout.item_part, parent, false);
            } else {
                convertView = XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.item_part, parent, false);
            }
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

        setData2UI(holder, position);

        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        PartBean item = getItem(position);
        holder.tv_part_name.setText(getStringContent(item.getSpareName()));
        holder.tv_model.setText(getStringContent(item.getModel()));
        // The third text view shows the spare type name, not a drawing number.
        holder.tv_drawing_no.setText(getStringContent(item.getSpareTypeName()));
        // Stock reads 库存 (stock) followed by the quantity, with "0" when the quantity is empty,
        // for example "库存：12". Unlike the other fields it never shows data_none.
        holder.tv_number.setText("库存：" + (TextUtils.isEmpty(item.getQuantity()) ? "0" : item.getQuantity()));
        // Price is prefixed with 售价:￥ (sale price). A missing price shows 暂无 (not available) after
        // the currency sign, so rows read "售价:￥35" or "售价:￥暂无".
        if (TextUtils.isEmpty(item.getSalesPrice())) {
            holder.tv_price.setText("售价:￥暂无");
        } else {
            holder.tv_price.setText("售价:￥" + item.getSalesPrice());
        }

    }

    /**
     * Maps null or empty text to the data_none string.
     */
    private String getStringContent(String content) {
        return TextUtils.isEmpty(content) ? mContext.getString(R.string.data_none) : content;
    }

    class ViewHolder {
        TextView tv_part_name;
        TextView tv_model;
        TextView tv_drawing_no;
        TextView tv_number;
        TextView tv_price;
    }

}
