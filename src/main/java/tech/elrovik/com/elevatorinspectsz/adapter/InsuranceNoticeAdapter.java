/*
 * Fills item_insurance_notice rows of a list view from InsuranceBean items kept by
 * SuperBaseAdapter, which also supplies mInflater, mContext and getItem. getView inflates a row
 * and its ViewHolder only when no recycled view is given, stores the holder in the view tag, and
 * then setData2UI writes all five fields. Any empty value shows the data_none string instead.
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
import tech.elrovik.com.elevatorinspectsz.bean.InsuranceBean;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;

/**
 * 保险通知adapter
 */
public class InsuranceNoticeAdapter extends SuperBaseAdapter<InsuranceBean> {


    public InsuranceNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so the lookups below run once per
        // inflated row.
        if (convertView == null) {
            LayoutInflater mInflater=this.mInflater;
            convertView = !(mInflater instanceof LayoutInflater)?mInflater.inflate(R.layout.item_insurance_notice, parent,
                    false):XMLParseInstrumentation.inflate((LayoutInflater) mInflater,R.layout.item_insurance_notice, parent,
                    false);
            holder = new ViewHolder();
            holder.registrationCode = (TextView) convertView.findViewById(R.id.tv_registration_code);
            holder.insuranceCompanyName = (TextView) convertView.findViewById(R.id.tv_insurance_company_name);
            holder.insurancePolicyNumber = (TextView) convertView.findViewById(R.id.tv_insurance_policy_number);
            holder.insuranceTimeLimit = (TextView) convertView.findViewById(R.id.tv_insurance_time_limit);
            holder.claimsPhone = (TextView) convertView.findViewById(R.id.tv_claims_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        InsuranceBean item = getItem(position);

        holder.registrationCode.setText(getStringContent(item.getSbzcdm()));
        holder.insuranceCompanyName.setText(getStringContent(item.getInsuranceOrg()));
        holder.insurancePolicyNumber.setText(getStringContent(item.getInsuranceNo()));
        // The date goes through DateUtils.getDate first, and its result goes through
        // getStringContent, so an empty result also shows data_none.
        holder.insuranceTimeLimit.setText(getStringContent(DateUtils.getDate(item.getInsuranceDate())));
        holder.claimsPhone.setText(getStringContent(item.getInsuranceTel()));

    }

    /**
     * Uses TextUtils.isEmpty, so both null and "" turn into the data_none text.
     */
    private String getStringContent(String str) {
        return TextUtils.isEmpty(str) ? mContext.getString(R.string.data_none) : str;
    }

    /**
     * Held in the row's tag so a reused row skips findViewById.
     */
    class ViewHolder {
        TextView registrationCode; //注册代码
        TextView insuranceCompanyName; //保险公司名称
        TextView insurancePolicyNumber; //保险单号
        TextView insuranceTimeLimit; //保险期限
        TextView claimsPhone; //理赔电话
    }


}
