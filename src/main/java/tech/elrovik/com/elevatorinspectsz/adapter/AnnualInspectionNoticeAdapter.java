/*
 * Fills ListView rows with annual inspection notices, taking each item from SuperBaseAdapter's
 * getItem. getView inflates item_annual_inspection_notice only when no recycled view is given,
 * stores a ViewHolder in the view's tag, and reads it back on reuse. setData2UI then writes every
 * field of the row, so a reused row shows no text left from an earlier item. Empty values and
 * unknown results fall back to the data_none string.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.AnnualInspectionBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;

public class AnnualInspectionNoticeAdapter extends SuperBaseAdapter<AnnualInspectionBean>{

    public AnnualInspectionNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_annual_inspection_notice, parent, false);
            holder = new ViewHolder();
            holder.registrationCode = (TextView) convertView.findViewById(R.id.tv_sbzcdm);
            holder.inspectOrg = (TextView) convertView.findViewById(R.id.tv_inspectOrg);
            holder.inspectDate = (TextView) convertView.findViewById(R.id.tv_inspectDate);
            holder.inspectMan = (TextView) convertView.findViewById(R.id.tv_inspectMan);
            holder.nextInspectDate = (TextView) convertView.findViewById(R.id.tv_insurance_time_limit);
            holder.inspectResult = (TextView) convertView.findViewById(R.id.tv_inspectResult);
            // Storing the holder in the tag lets reused rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        AnnualInspectionBean item = getItem(position);
        holder.registrationCode.setText(getStringContent(item.getSbzcdm()));
        holder.inspectOrg.setText(getStringContent(item.getInspectOrg()));
        // Whatever DateUtils.getDate returns goes through getStringContent, so an empty result
        // shows data_none.
        holder.inspectDate.setText(getStringContent(DateUtils.getDate(item.getInspectDate())));
        holder.inspectMan.setText(getStringContent(item.getInspectMan()));
        holder.nextInspectDate.setText(getStringContent(DateUtils.getDate(item.getNextInspectDate())));
        // ParamConstant.QUALIFIED shows qualified and UNQUALIFIED shows safety hazard. Null, empty
        // or any other result shows data_none.
        if (!TextUtils.isEmpty(item.getInspectResult())) {
            if (item.getInspectResult().equals(ParamConstant.QUALIFIED)) {
                holder.inspectResult.setText(R.string.qualified);
            } else if (item.getInspectResult().equals(ParamConstant.UNQUALIFIED)) {
                holder.inspectResult.setText(R.string.safety_hazard);
            } else {
                holder.inspectResult.setText(R.string.data_none);
            }
        } else {
            holder.inspectResult.setText(R.string.data_none);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show the data_none string. Any other
     * text, even whitespace, is shown as given.
     */
    private String getStringContent(String str) {
        return TextUtils.isEmpty(str) ? mContext.getString(R.string.data_none) : str;
    }

    class ViewHolder {
        TextView registrationCode;//设备注册代码
        TextView inspectOrg;//检测机构
        TextView inspectDate;
        TextView inspectMan;//检验人
        TextView nextInspectDate;//下次检验日期
        TextView inspectResult;//检验结果
    }
}
