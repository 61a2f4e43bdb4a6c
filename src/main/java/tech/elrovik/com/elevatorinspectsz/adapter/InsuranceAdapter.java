/*
 * Lists InsuranceBean records in a swipe-menu RecyclerView. onCreateContentView inflates
 * item_insurance, onCompatCreateViewHolder wraps it in a DefaultViewHolder carrying the current
 * click listener, and onBindViewHolder fills the holder from the bean at that position. Empty or
 * null text fields show as blank, and the insurance date is cut to its part before the first
 * space. A tap on a row reports its adapter position to the OnItemClickListener.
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
import tech.elrovik.com.elevatorinspectsz.bean.InsuranceBean;
import tech.elrovik.com.elevatorinspectsz.listener.OnItemClickListener;

public class InsuranceAdapter extends SwipeMenuAdapter<InsuranceAdapter.DefaultViewHolder> {

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    private Context mContext;
    private int mLayoutId;

    private List<InsuranceBean> mDatas ;


    /**
     * The list is kept by reference; a null list gives a count of zero, so no row is bound from
     * it.
     */
    public InsuranceAdapter(Context context, List<InsuranceBean> datas) {
        mContext = context;
        mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
    }


    /**
     * Each holder copies the listener when it is created, so this must be called before the rows
     * are built; holders that already exist keep the listener they got.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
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
        LayoutInflater mInflater=this.mInflater;
        // mInflater is declared as LayoutInflater, so any non-null value takes the
        // XMLParseInstrumentation.inflate branch.
        return !( mInflater instanceof LayoutInflater)?mInflater.inflate(R.layout.item_insurance, parent, false):XMLParseInstrumentation.inflate((LayoutInflater) mInflater,R.layout.item_insurance, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        DefaultViewHolder holderDefault = new DefaultViewHolder(realContentView);
        holderDefault.mOnItemClickListener = this.mOnItemClickListener;
        return holderDefault;
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener mOnItemClickListener;

        TextView companyName ;
        TextView insurancePolicyNo;
        TextView claimsPhone ;
        TextView insuranceTimeLimit;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            companyName = itemView.findViewById(R.id.tv_company_name) ;
            insurancePolicyNo = itemView.findViewById(R.id.tv_insurance_policy_no) ;
            claimsPhone = itemView.findViewById(R.id.tv_claims_phone) ;
            insuranceTimeLimit = itemView.findViewById(R.id.tv_insurance_time_limit) ;
        }

        /**
         * Each text goes through getContent, so a null or empty value clears the view instead of
         * leaving the text this holder showed for an earlier row.
         */
        public void setData(InsuranceBean data) {
            companyName.setText(getContent(data.getInsuranceOrg()));
            insurancePolicyNo.setText(getContent(data.getInsuranceNo()));
            claimsPhone.setText(getContent(data.getInsuranceTel()));
            // Keeps only the text before the first space, for example "2024-01-01 00:00:00"
            // becomes "2024-01-01". With a null date the field shows as blank.
            if(data.getInsuranceDate() != null){
                String[] times = data.getInsuranceDate().split(" ");
                insuranceTimeLimit.setText(getContent(times[0]));
            } else {
                insuranceTimeLimit.setText(getContent(null));
            }

        }

        @Override
        public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, InsuranceAdapter.class);
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row has been
                // removed and layout has not run yet; that value is passed on unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
            MethodInfo.onClickEventEnd();
        }
    }

    /**
     * Static so the static holder class can call it. It maps null and "" to "" and returns any
     * other string as it is.
     */
    private static String getContent(String str){
        return TextUtils.isEmpty(str)?"":str;
    }
}
