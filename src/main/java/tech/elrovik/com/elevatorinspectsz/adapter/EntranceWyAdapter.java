/*
 * Shows one page of home screen entries, each with a title, an icon and a per-entry background on
 * its inner layout. The full list is shared; page mIndex with mPageSize entries per page maps view
 * position p to list index p + mIndex * mPageSize, and getItemCount returns the size of that
 * slice. Clicks report the absolute index to the registered listener.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.HomePageItem;

public class EntranceWyAdapter extends RecyclerView.Adapter<EntranceWyAdapter.EntranceViewHolder> {

    private Context mContext;
    private List<HomePageItem> homeEntrances;
    private int mPageSize;
    private RecyclerAdapter.OnItemClickListener onItemClickListener;
    private List<HomePageItem> mDatas;
    private int mIndex = 0;
    private final LayoutInflater mLayoutInflater;

    public EntranceWyAdapter(Context context, List<HomePageItem> homeEntrances, int index, int pageSize) {
        mContext = context;
        this.homeEntrances = homeEntrances;
        mPageSize = pageSize;
        this.mDatas = homeEntrances;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntranceViewHolder(XMLParseInstrumentation.inflate(mLayoutInflater, R.layout.item_wy_home_page, null));
    }

    @Override
    public void onBindViewHolder(final EntranceViewHolder holder, final int position) {
        final int pos = position + mIndex * mPageSize;
        final HomePageItem entity = homeEntrances.get(pos);
        holder.mTvTitle.setText(entity.getText());
        holder.mImItem.setImageResource(entity.getImage());
        // The entry background goes on the inner layout, so the recycler_bg set on the item view
        // below when a listener exists does not replace it.
        holder.mLlHomePage.setBackgroundResource(entity.getBackground());
        // Click handling is attached only if setOnItemClickListener was called before this cell
        // was bound.
        if (onItemClickListener != null) {
            holder.itemView.setBackgroundResource(R.drawable.recycler_bg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, EntranceWyAdapter.class);
                    // position为当前展示页数 * 每页数量 + 当前点击item的编号
                    onItemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition() + mIndex * mPageSize);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    @Override
    public int getItemCount() { //首先判断dataSources的大小是否大于一页遍历最大数，如果是则返回最大的数量，否则返回数据的大小(最后一页)
        // The last page gets the remainder: with 13 entries and page size 4, page 3 gives 13 - 12
        // = 1, while earlier pages give 4.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // Absolute list index; for example, position 1 on page 2 with page size 4 gives 9.
        return position + mIndex * mPageSize;
    }

    public void setOnItemClickListener(RecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the three views, looked up once per inflated cell.
     */
    class EntranceViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlHomePage;
        ImageView mImItem;
        TextView mTvTitle;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            mLlHomePage = itemView.findViewById(R.id.ll_home_page);
            mImItem = itemView.findViewById(R.id.im_item);
            mTvTitle = itemView.findViewById(R.id.tv_title);

        }
    }

    public interface OnItemClickListener {
        public void OnItemClickListener(View view, int position);
    }

}
