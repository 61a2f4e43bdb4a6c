/*
 * Supplies rows of ContractExpireBean to a list, inflating the contract-expiry item layout and
 * caching its view lookups. getView inflates a row only when no recycled view is passed. It stores
 * the found views in a ViewHolder set as the row's tag, then hands the holder and position to
 * setData2UI.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.ContractExpireBean;

public class ContractExpireAdapter extends SuperBaseAdapter<ContractExpireBean> {


    public ContractExpireAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        // Only a null view triggers inflation and the lookups. A recycled row gets its holder back
        // from the tag, which relies on every row having been created here with a holder attached.
        if (view == null) {
            view = XMLParseInstrumentation.inflate(mInflater,R.layout.item_contract_expire2, arg2,false);
            holder = new ViewHolder();
            holder.deviceAddress = view
                    .findViewById(R.id.maintenance_item_address_txt);
            holder.deviceCompany = view
                    .findViewById(R.id.maintenance_item_company_name_txt);
            holder.deviceName = view
                    .findViewById(R.id.maintenance_item_name_txt);
            holder.deviceNumber = view
                    .findViewById(R.id.maintenance_number_txt);
            holder.deviceInteriorNumber = view
                    .findViewById(R.id.maintenance_dwnbbh_txt);
            holder.llLastTimeMaintenance = view
                    .findViewById(R.id.ll_last_time_maintenance);
            holder.tvLastTimeMaintenance = view
                    .findViewById(R.id.tv_last_time_maintenance);
            // Storing the holder on the view is what lets the cast in the else branch succeed when
            // this row comes back for reuse.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setData2UI(holder, position);
        return view;
    }

    private void setData2UI(ViewHolder holder, int position) {
        ContractExpireBean item = getItem(position);
    }

    private String getStringContent(String str) {
        if (TextUtils.isEmpty(str)) {
            return mContext.getString(R.string.data_none);
        } else {
            return str;
        }
    }

    /**
     * Keeps references to the row's child views so that rebinding a recycled row does not repeat
     * the findViewById searches.
     */
    class ViewHolder {
        LinearLayout rlFileOrMonitoring;
        TextView time;
        Button btnFile;
        Button btnMonitoring;
        TextView deviceName;
        TextView deviceNumber;
        TextView deviceInteriorNumber;
        TextView deviceAddress;
        TextView tvPaperless;
        TextView deviceCompany;
        TextView deviceLastMaintenanceTime;
        LinearLayout llLastTimeMaintenance;
        TextView tvLastTimeMaintenance;
        View line;
    }
}
