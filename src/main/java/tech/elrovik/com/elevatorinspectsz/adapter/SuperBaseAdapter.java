/*
 * Base list adapter that keeps its items in one internal ArrayList and answers count, item and id
 * lookups from it, using the position itself as the item id. Subclasses use the inflater and
 * context to build rows. The mutating methods replace, append, remove or clear items, and all but
 * setData then ask attached views to refresh.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    private ArrayList<T> mList = new ArrayList<T>();

    public SuperBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 设置一个数据源
     *
     * @param cacheList
     */
    public void setData(List<T> cacheList) {
        // This replaces the content without notifying, so callers must call notifyDataSetChanged
        // afterwards for views to redraw. A null list just empties the adapter.
        mList.clear();
        if (cacheList != null)
            mList.addAll(cacheList);
    }

    public List<T> getList() {
        if (mList != null) {
            // Returns the live internal list, so edits made through it skip notification.
            return mList;
        }
        return null;
    }

    /**
     * 增加数据源
     *
     * @param list
     */
    public void addData(ArrayList<T> list) {
        if (list != null)
            mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 删除数据，这里注意当list集合置空后，删除对应position时会出现ArrayOutOfException异常
     *
     * @param position 要删除的项ID
     */
    public void removeData(int position) {
        // Only indexes below the size are removed; with 3 items, position 3 is ignored.
        if (mList != null && position <= (mList.size() - 1)) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * @return 如果为空则返回true
     * @Title: isEmpty
     * @Description: 判断集合是否为空
     */
    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

}
