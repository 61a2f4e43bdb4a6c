/*
 * Shows a list of people, putting each person's mobile number and name into a reused row whose
 * views are cached in a ViewHolder tag. The adapter also keeps a dialog helper, a Gson instance
 * and a from value, all set up in the constructor.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;

public class ManagerListAdapter extends SuperBaseAdapter<FileManagerBean> {
    private DialogUtils mDialog;
    private RequestParams mRequestParams;
    private String from;
    private Gson mGson;

    /**
     * The dialog helper and Gson instance are created once per adapter; from is stored exactly as
     * passed.
     */
    public ManagerListAdapter(Context context, String from) {
        super(context);
        this.from = from;
        mDialog = new DialogUtils(context);
        mDialog.setOnBackKeyListener();
        mGson = new Gson();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_manager_list, parent, false);
            holder = new ViewHolder();
            holder.elevatorAddressTxt = (TextView) convertView.findViewById(R.id.elevator_item_address_txt);
            holder.elevatorResultTxt = (TextView) convertView.findViewById(R.id.elevator_item_malfunction_txt);
            holder.messageIv = (ImageView) convertView.findViewById(R.id.iv_message);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData2UI(holder, position);
        return convertView;
    }

    private void setData2UI(ViewHolder holder, int position) {
        final FileManagerBean item = getItem(position);
        holder.messageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The row layout's address view holds the mobile number and its malfunction view holds the
        // name. An empty value shows data_none.
        holder.elevatorAddressTxt.setText(getStringContent(item.getMobile()));
        holder.elevatorResultTxt.setText(getStringContent(item.getName()));
    }

    private String getStringContent(String s) {
        // TextUtils.isEmpty makes null and "" both fall back to the placeholder.
        return TextUtils.isEmpty(s) ? mContext.getString(R.string.data_none) : s;
    }

    class ViewHolder {
        TextView elevatorAddressTxt;
        TextView elevatorResultTxt;
        ImageView messageIv;
    }

}
