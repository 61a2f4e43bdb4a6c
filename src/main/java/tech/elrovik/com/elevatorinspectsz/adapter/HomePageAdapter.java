/*
 * Shows a list of HomePageItem in a RecyclerView. onCreateViewHolder inflates item_home_page for
 * every row, whatever the view type, and onBindViewHolder fills its image and text from the item
 * at the same position.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.HomePageItem;

public class HomePageAdapter extends RecyclerView.Adapter{
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    /**
     * Held by reference, not copied, so later changes the caller makes to this list are what
     * getItemCount and onBindViewHolder read.
     */
    private List<HomePageItem> dataList;

    public HomePageAdapter(List<HomePageItem> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.item_home_page,viewGroup,false);
        return new BodyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BodyViewHolder holder = (BodyViewHolder) viewHolder;
        // getImage is used as a drawable resource id, and getText as the row text.
        holder.getImageView().setImageResource(dataList.get(i).getImage());
        holder.getTextView().setText(dataList.get(i).getText());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the image and text views once per inflated row, so binding does no findViewById
     * calls.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;

        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_item_home_page);
            textView=itemView.findViewById(R.id.tv_item_home_page);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getTextView() {
            return textView;
        }
    }
}
