/*
 * Backs a swipe-menu RecyclerView of annual inspection records. onCreateContentView inflates
 * item_annual_inspection for each row, and onCompatCreateViewHolder wraps that view in a
 * DefaultViewHolder. The holder shows the next-inspection date and type rows only when inspectType
 * equals ParamConstant.INSPECTTYPE1. The holder takes whatever item listener is set at the moment
 * it is created. onBindViewHolder fills the holder from mDatas, and a tap on a row reports its
 * adapter position to that listener.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.AnnualInspectionBean;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.listener.OnItemClickListener;
import tech.elrovik.com.elevatorinspectsz.utils.StringUtil;

public class AnnualInspectionAdapter extends SwipeMenuAdapter<AnnualInspectionAdapter.DefaultViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The caller's list is stored exactly as passed. A null list is allowed and gives zero items.
     */
    private List<AnnualInspectionBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set once in the constructor, so every holder this adapter creates gets the same row
     * visibility.
     */
    private String inspectType;

    public AnnualInspectionAdapter(Context context, List<AnnualInspectionBean> datas, String inspectType) {
        mContext = context;
        mDatas = datas;
        this.inspectType = inspectType;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Holders copy the listener only when they are created. Setting it after rows exist leaves
     * those rows with the old listener, or with none.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        DefaultViewHolder vh = new DefaultViewHolder(realContentView);
        // Visibility is only ever set to VISIBLE here, and for other types the layout's own
        // setting remains. Because inspectType never changes, recycled holders need no reset.
        if (ParamConstant.INSPECTTYPE1.equals(inspectType)) {
            vh.llnextinspectDate.setVisibility(View.VISIBLE);
            vh.llnextinspectType.setVisibility(View.VISIBLE);
        }
        vh.mOnItemClickListener = mOnItemClickListener;
        return vh;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Assumes mDatas is non-null and position is below its size, which holds whenever
        // getItemCount returned a positive count.
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return mInflater.inflate(R.layout.item_annual_inspection, parent, false);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        TextView inspectOrg;
        TextView inspectDate;
        TextView inspectMan;
        TextView nextinspectDate;
        TextView nextInspectDate2;
        LinearLayout llnextinspectDate;
        LinearLayout llnextinspectType;
        TextView nextInspectType;
        TextView inspectResult;
        TextView inspectDetail;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and onClick forwards the tap.
            itemView.setOnClickListener(this);
            inspectOrg = itemView.findViewById(R.id.tv_company_name);
            inspectDate = itemView.findViewById(R.id.tv_annual_date);
            inspectMan = itemView.findViewById(R.id.tv_inspect_man);
            nextinspectDate = itemView.findViewById(R.id.tv_next_inspect_date);
            nextInspectDate2 = itemView.findViewById(R.id.tv_next_inspect_2_date);
            llnextinspectDate = itemView.findViewById(R.id.ll_next_inspect_date);
            llnextinspectType = itemView.findViewById(R.id.ll_next_inspect_type);
            nextInspectType = itemView.findViewById(R.id.tv_next_inspect_type_date);
            inspectResult = itemView.findViewById(R.id.tv_inspect_result);
            inspectDetail = itemView.findViewById(R.id.tv_inspect_detail);
        }

        /**
         * Fields whose value is null or unrecognised are shown empty, so a recycled row does not
         * show text from an earlier item.
         */
        public void setData(AnnualInspectionBean data) {
            inspectOrg.setText(StringUtil.getContent(data.getInspectOrg()));
            inspectMan.setText(StringUtil.getContent(data.getInspectMan()));
            inspectResult.setText("");
            inspectDate.setText("");
            nextinspectDate.setText("");
            nextInspectDate2.setText("");
            nextInspectType.setText("");
            if (data.getInspectResult() != null) {
                // "1" shows qualified and "2" shows safety hazard; any other value leaves the view
                // empty.
                if (data.getInspectResult().equals("1")) {
                    inspectResult.setText(R.string.qualified);
                } else if (data.getInspectResult().equals("2")) {
                    inspectResult.setText(R.string.safety_hazard);
                }
            }
            inspectDetail.setText(StringUtil.getContent(data.getInspectDetail()));
            if (data.getInspectDate() != null) {
                // Only the text before the first space is kept, so "yyyy-MM-dd HH:mm:ss" shows
                // "yyyy-MM-dd". A value that starts with a space gives an empty first piece, and
                // the date shows as empty.
                String[] split = data.getInspectDate().split(" ");
                inspectDate.setText(StringUtil.getContent(split[0]));
            }
            if (data.getSelfInspectDate() != null) {
                String[] split = data.getSelfInspectDate().split(" ");
                nextinspectDate.setText(StringUtil.getContent(split[0]));
            }
            if (data.getRegularInspectDate() != null) {
                String[] split = data.getRegularInspectDate().split(" ");
                nextInspectDate2.setText(StringUtil.getContent(split[0]));
            }
            // "0" shows regular checks and "1" shows self tests. Any other value, including null,
            // leaves the empty text set above. The constant-first equals keeps a null value from
            // throwing.
            if ("0".equals(data.getInspectDateType())) {
                nextInspectType.setText(R.string.regular_checks);
            } else if ("1".equals(data.getInspectDateType())) {
                nextInspectType.setText(R.string.self_tests);
            }

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder is
                // not bound to a position. That value reaches the listener unchecked.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

}
