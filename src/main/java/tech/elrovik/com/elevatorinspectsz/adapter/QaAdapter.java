/*
 * Shows each Qa1Bean as one line of text, choosing which bean field to display by a type fixed at
 * construction; rows are recycled through a holder kept in the view's tag.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.Qa1Bean;

public class QaAdapter extends SuperBaseAdapter<Qa1Bean>{

    /**
     * A value of 1 shows the label and 2 shows the title. The one-argument constructor leaves it
     * at 0, and then no text is set.
     */
    private int qaType;

    public QaAdapter(Context context) {
        super(context);
    }

    public QaAdapter(Context context,int qaType) {
        super(context);
        this.qaType=qaType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder built once; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_q_a, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        Qa1Bean qaBean = getItem(position);
        if (qaType==1){
            holder.tv_name.setText(qaBean.getLabel());
        }else if (qaType==2){
            holder.tv_name.setText(qaBean.getTitle());
        }



    }

    class ViewHolder {
        TextView tv_name;
    }
}
