/*
 * Shows maintenance contracts in a RecyclerView whose rows can carry a swipe menu, listing each
 * contract's number and its effective and expiration dates. onCreateContentView inflates the row
 * content, SwipeMenuAdapter hands a view to onCompatCreateViewHolder, and onBindViewHolder fills
 * it from the list given to the constructor. Holders copy the click listener when they are
 * created, so setOnItemClickListener has to be called before the rows are first built; a later
 * call does not reach existing holders.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.MainenanceContractBean;
import tech.elrovik.com.elevatorinspectsz.listener.OnItemClickListener;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;

public class MaintenanceContractAdapter extends SwipeMenuAdapter<MaintenanceContractAdapter.DefaultViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    private List<MainenanceContractBean> mDatas;
    private int mLayoutId;

    public MaintenanceContractAdapter(Context context, List<MainenanceContractBean> mDatas) {
        // The list is kept by reference, so changes the caller makes to it appear after a notify
        // call. A null list gives an empty adapter through getItemCount.
        this.mContext = context;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // When mInflater is a LayoutInflater, the row goes through XMLParseInstrumentation.inflate
        // with the same arguments; false leaves attaching to the RecyclerView.
        if (!(mInflater instanceof LayoutInflater)) {
            return mInflater.inflate(R.layout.item_maintenance_contract, parent, false);
        }
        return XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.item_maintenance_contract, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        DefaultViewHolder defaultViewHolder = new DefaultViewHolder(realContentView);
        defaultViewHolder.mOnItemClickListener = mOnItemClickListener;
        return defaultViewHolder;
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView contractNo;
        TextView contractStartDate;
        TextView contractEndDate;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            contractNo = (TextView) itemView.findViewById(R.id.tv_contract_no);
            contractStartDate = (TextView) itemView.findViewById(R.id.tv_contract_start_date);
            contractEndDate = (TextView) itemView.findViewById(R.id.tv_contract_end_date);
        }

        public void setData(MainenanceContractBean data) {
            // Only the contract number is guarded against null or empty; both dates go to
            // DateUtils.getDate as they come.
            contractNo.setText(getContent(data.getContractNo()));
            contractStartDate.setText(DateUtils.getDate(data.getEffectiveDate()));
            contractEndDate.setText(DateUtils.getDate(data.getExpirationDate()));
        }

        @Override
        public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, MaintenanceContractAdapter.class);
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
            MethodInfo.onClickEventEnd();
        }
    }

    private static String getContent(String s) {
        // Turns null into "" as well as leaving empty as empty, so the field stays blank instead
        // of showing a placeholder text.
        String content = TextUtils.isEmpty(s) ? "" : s;
        return content;
    }
}
