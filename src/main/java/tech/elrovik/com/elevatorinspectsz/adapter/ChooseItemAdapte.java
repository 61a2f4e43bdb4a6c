/*
 * Shows a list of plain strings, one per row, in a single text view.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public class ChooseItemAdapte extends SuperBaseAdapter<String> {
    public ChooseItemAdapte(Context c) {
        super(c);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, so the view passed in for reuse is replaced and no
        // holder is cached.
        view = XMLParseInstrumentation.inflate(mInflater,R.layout.choose_item_layout, viewGroup,false);
        TextView textView = view.findViewById(R.id.item_choose_txt);
        textView.setText(getItem(position));
        return view;
    }
}
