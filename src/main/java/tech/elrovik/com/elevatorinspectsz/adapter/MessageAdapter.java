/*
 * Binds message items to the item_message layout through data binding, leaving view creation and
 * recycling to BaseBindingAdapter.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.JiGuangBean;
import tech.elrovik.com.elevatorinspectsz.databinding.ItemMessageBinding;

public class MessageAdapter extends BaseBindingAdapter<JiGuangBean, ItemMessageBinding> {


    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemMessageBinding binding, JiGuangBean item) {
        binding.setModel(item);
        // Running the pending bindings at once updates a recycled row now instead of on the next
        // frame, so it does not briefly show the earlier item's data.
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // The viewType is ignored; every row uses the same layout.
        return R.layout.item_message;
    }
}
