/*
 * Shows one page of home screen entries in a RecyclerView. The shared entry list is cut into pages
 * of mPageSize items, and this adapter shows page mIndex, so view position p maps to list index p
 * + mIndex * mPageSize. Each cell is a BottomBarView showing the entry's title, icon and badge
 * count, and its height is set from the screen width. Clicks report the absolute list index to the
 * registered listener.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.ScreenUtil;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.HomePageItem;
import tech.elrovik.com.elevatorinspectsz.view.BottomBarView;

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {

    private Context mContext;
    private List<HomePageItem> homeEntrances;
    private int mPageSize;
    private RecyclerAdapter.OnItemClickListener onItemClickListener;
    private List<HomePageItem> mDatas;
    /**
     * Zero-based page number shown by this adapter; together with mPageSize it fixes the slice of
     * the list that positions map into.
     */
    private int mIndex = 0;
    private final LayoutInflater mLayoutInflater;

    public EntranceAdapter(Context context, List<HomePageItem> homeEntrances, int index, int pageSize) {
        mContext = context;
        this.homeEntrances = homeEntrances;
        mPageSize = pageSize;
        this.mDatas = homeEntrances;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the holder constructor sets the cell's layout params
        // itself.
        return new EntranceViewHolder(XMLParseInstrumentation.inflate(mLayoutInflater, R.layout.item_home_page, null));
    }

    @Override
    public void onBindViewHolder(final EntranceViewHolder holder, final int position) {
        final int pos = position + mIndex * mPageSize;
        final HomePageItem entity = homeEntrances.get(pos);
        holder.bottomBarView.setTitle(entity.getText());
        holder.bottomBarView.setImageResource(entity.getImage());
        // The badge is cleared first so a recycled cell does not keep an earlier count; a
        // non-numeric number string makes Integer.valueOf throw NumberFormatException.
        holder.bottomBarView.setMessageCount(0);
        if (!TextUtils.isEmpty(entity.getNumber())) {
             holder.bottomBarView.setMessageCount(Integer.valueOf(entity.getNumber()));
        }
        // The click handler and background are set only if a listener was registered before this
        // bind, so setOnItemClickListener has to be called before the cells are bound.
        if (onItemClickListener != null) {
            holder.itemView.setBackgroundResource(R.drawable.recycler_bg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, EntranceAdapter.class);
                    // position为当前展示页数 * 每页数量 + 当前点击item的编号
                    onItemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition() + mIndex * mPageSize);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    @Override
    public int getItemCount() { //首先判断dataSources的大小是否大于一页遍历最大数，如果是则返回最大的数量，否则返回数据的大小(最后一页)
        // For 10 entries with page size 8: page 0 gives 8 since 10 > 8, and page 1 gives 10 - 8 =
        // 2.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // Returns the absolute list index; for example, position 2 on page 1 with page size 8
        // gives 10.
        return position + mIndex * mPageSize;
    }

    public void setOnItemClickListener(RecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private BottomBarView bottomBarView;


        public EntranceViewHolder(View itemView) {
            super(itemView);
            bottomBarView = itemView.findViewById(R.id.ll_item);
            // Width fills the parent and height is a quarter of the value ScreenUtil.getWith
            // returns for the context, truncated to int.
            LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getWith(mContext) / 4f));
            itemView.setLayoutParams(relativeParams);

        }
    }

    public interface OnItemClickListener {
        public void OnItemClickListener(View view, int position);
    }

}
