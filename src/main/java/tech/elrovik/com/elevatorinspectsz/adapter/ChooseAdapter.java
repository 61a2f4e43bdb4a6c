/*
 * Binds a list of ChooseBean rows to a checkbox layout and limits how many rows may be checked at
 * once. getView reuses a cached ViewHolder when it can and passes it to setData2UI, which copies
 * the check state, text and tip into the row and installs a click listener. The listener recounts
 * checked beans across the whole adapter on every click. The checked flags on the beans, not the
 * widgets, are therefore the state shared between rows.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.ChooseBean;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.MyCheckBox;

public class ChooseAdapter extends SuperBaseAdapter<ChooseBean> {
    private Context context;
    /**
     * Largest number of items that may be checked together; a click that would go past it shows a
     * toast instead of checking.
     */
    private int limit;
    private int count = 0;

    public ChooseAdapter(Context c, int limit) {
        super(c);
        this.context = c;
        this.limit = limit;
        count = 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder holder;
        // Inflation and the findViewById lookups happen only for a new row; a recycled row gets
        // its holder back from the tag set below.
        if (view == null) {
            view = XMLParseInstrumentation.inflate(mInflater,R.layout.item_choose_name, arg2,false);
            holder = new ViewHolder();
            holder.checkBox = view
                    .findViewById(R.id.check);
            holder.textView = view
                    .findViewById(R.id.text);
            holder.tipTextView = view
                    .findViewById(R.id.tip);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setData2UI(holder, position);
        return view;
    }

    private void setData2UI(final ViewHolder holder, final int position) {
        final ChooseBean item = getItem(position);

        holder.checkBox.setChecked(item.isCheck());

        holder.textView.setText(item.getText());
        holder.tipTextView.setText(item.getTip());

        // The listener is replaced on every bind because recycled rows are rebound to other
        // positions. It captures this holder and position, so a click changes the bean the row now
        // shows.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items that are not selectable ignore the click entirely in this handler.
                if (item.isSelectable()) {
                    // Recount checked items so the selection limit can be enforced
                    count = 0;
                    for (int i = 0; i < getCount(); i++) {
                        if (getItem(i).isCheck()) {
                            count++;
                        }
                    }

                    if (holder.checkBox.isChecked()) {
                        count--;
                        holder.checkBox.toggle();
                        getItem(position).setCheck(false);
                    } else {

                        // Example: with a limit of 3 and three beans already checked, clicking an
                        // unchecked row shows a toast built from two strings around the number 3,
                        // and nothing changes. With a limit of 0, every attempt to check is
                        // refused.
                        if (count == limit) {
                            ToastUtils.show(context, mContext.getString(R.string.toast_tips_80) + limit + mContext.getString(R.string.toast_tips_81));
                        } else {
                            count++;
                            holder.checkBox.toggle();
                            getItem(position).setCheck(true);
                        }
                    }
                }
            }
        });
    }

    class ViewHolder {
        MyCheckBox checkBox;
        TextView textView;
        TextView tipTextView;
    }
}
