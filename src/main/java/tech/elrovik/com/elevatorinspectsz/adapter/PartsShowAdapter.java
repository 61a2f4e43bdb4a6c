/*
 * Lists replacement parts, showing each part's update date, name, type name, model and quantity in
 * a reused row whose views are cached in a ViewHolder tag. Empty values fall back to the data_none
 * text. A private helper that looks up a map value by key is also kept here.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureReplacementPart;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;

public class PartsShowAdapter extends SuperBaseAdapter<WbFailureReplacementPart> {

    private MyApplication app = MyApplication.curApp;

    public PartsShowAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.parts_show_layout, parent, false);
            holder = new ViewHolder();
            holder.partTime = (TextView) convertView.findViewById(R.id.tv_part_time);
            holder.partName = (TextView) convertView.findViewById(R.id.tv_part_name);
            holder.partType = (TextView) convertView.findViewById(R.id.tv_part_type);
            holder.figureNumber = (TextView) convertView.findViewById(R.id.tv_figure_number);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        WbFailureReplacementPart item = getItem(position);
        // The placeholder is applied before formatting, so an empty update date reaches
        // DateUtils.getDate as the data_none text rather than as null.
        holder.partTime.setText(DateUtils.getDate(getStringContent(item.getUpdateDate())));
        holder.partName.setText(getStringContent(item.getSpareName()));
        holder.partType.setText(getStringContent(item.getSpareTypeName()));
        holder.figureNumber.setText(getStringContent(item.getModel()));
        // Quantity is a String, so it is shown as given without any number formatting.
        holder.amount.setText(getStringContent(item.getQuantity()));
    }

    /**
     * 为空，则显示‘暂无’
     */
    private String getStringContent(String result) {
        return (TextUtils.isEmpty(result)) ? mContext.getString(R.string.data_none) : result;
    }

    /**
     * 取出对象
     */
    private String findVals(String key, Map<String, String> map) {
        // The loop is a linear scan over every key, comparing each with equals; it returns the
        // value of the first key that matches. A null key never matches, so it returns "" just
        // like a missing key.
        for (Object name : map.keySet()) {
            String keys = name.toString();
            String values = map.get(keys);
            if (keys.equals(key)) {
                return values;
            }
        }
        return "";
    }

    class ViewHolder {
        TextView partTime;
        TextView partName;
        TextView partType;
        TextView figureNumber;
        TextView amount;
    }

}
