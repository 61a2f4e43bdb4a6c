/*
 * Lists UseUnitBean rows with two text views, filling the address view from getDwdz and the result
 * view from getDwmc, each falling back to a shared placeholder string when blank. The caller's
 * origin tag decides at inflation whether the address block is hidden, and rows are recycled
 * through a holder kept in the view's tag.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.UseUnitBean;

/**
 * 使用单位列表
 */
public class UseUnitListAdapter extends SuperBaseAdapter<UseUnitBean> {

    private String from;

    public UseUnitListAdapter(Context context, String from) {
        super(context);
        this.from = from;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_use_unit, parent, false);
            holder = new ViewHolder();
            holder.elevatorAddressTxt = convertView.findViewById(R.id.elevator_item_address_txt);
            holder.elevatorResultTxt = convertView.findViewById(R.id.elevator_item_malfunction_txt);
            holder.llItemAddress = convertView.findViewById(R.id.ll_item_address);
            // The hide is applied only when a row is first inflated. Recycled rows keep it because
            // the origin never changes for this adapter.
            if (from.equals("ManagerListFragment")) {
                holder.llItemAddress.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        UseUnitBean uBean = getItem(position);
        // The address text is still filled even when its block is hidden.
        holder.elevatorAddressTxt.setText(getStringContent(uBean.getDwdz()));
        holder.elevatorResultTxt.setText(getStringContent(uBean.getDwmc()));
    }

    private String getStringContent(String content) {
        // Null and empty strings both map to the data_none resource text.
        if (TextUtils.isEmpty(content)) return mContext.getString(R.string.data_none);
        return content;
    }

    class ViewHolder {
        TextView elevatorAddressTxt;
        TextView elevatorResultTxt;
        LinearLayout llItemAddress;
    }

}
