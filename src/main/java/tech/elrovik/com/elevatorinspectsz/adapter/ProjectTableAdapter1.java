/*
 * Shows ProjectTableItem maintenance rows in the project_table1 layout, with the same seven answer
 * boxes and reason field as the editable table. getView inflates or recycles a row, caches its
 * widgets in a ViewHolder and calls setData. setData sets a section header from mt_type, the item
 * name, the reason text and the highlight for the stored check_result. No click listeners or text
 * watchers are attached here, so the rows only mirror the items' current values. Header labels are
 * fixed string literals rather than string resources.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.HashMap;
import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.ProjectTableItem;

public class ProjectTableAdapter1 extends SuperBaseAdapter<ProjectTableItem> {

    /**
     * Per-position reason text that setData prefers over an item's maintenance_situation; exposed
     * through getEdiTextContent.
     */
    private Map<Integer, String> mMapContent = new HashMap<>();
    private boolean flag = true;
    private int type = 0;
    private Context context;

    public ProjectTableAdapter1(Context context) {
        super(context);
        this.context = context;
    }

    public ProjectTableAdapter1(Context context, boolean isShow) {
        super(context);
        this.context = context;
        flag = isShow;
    }

    /**
     * Inflates project_table1 only when no view is offered, storing the ViewHolder as the view's
     * tag. A recycled view reuses its holder, so the widget lookups run once per row view.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProjectTableItem item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // A LayoutInflater goes through XMLParseInstrumentation.inflate; any other mInflater
            // uses its own inflate. Both leave attaching the row to parent to the list.
            if (!(mInflater instanceof LayoutInflater)) {
                convertView = mInflater.inflate(R.layout.project_table1, parent, false);
            } else {
                convertView = XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.project_table1,
                        parent, false);
            }
            // The constructor assigns nothing, so every widget field must be filled by the lookups
            // below before setData uses them.
            viewHolder = new ViewHolder(convertView);
            viewHolder.elevatorType = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.elevatorProject = (TextView) convertView.findViewById(R.id.tv_xm);
            // Held as a plain TextView, which also accepts any TextView subclass the layout places
            // at et_xm; the adapter only sets its text and visibility.
            viewHolder.elevatorReason = (TextView) convertView.findViewById(R.id.et_xm);
            viewHolder.line = convertView.findViewById(R.id.v_line);
            viewHolder.rbConform = (CheckBox) convertView.findViewById(R.id.rb_conform);
            viewHolder.rbNotConform = (CheckBox) convertView.findViewById(R.id.rb_not_conform);
            viewHolder.rbAdjust = (CheckBox) convertView.findViewById(R.id.rb_adjust);
            viewHolder.rbNotCheck = (CheckBox) convertView.findViewById(R.id.rb_not_check);
            viewHolder.rbWu = (CheckBox) convertView.findViewById(R.id.rb_wu);
            viewHolder.rbChange = (CheckBox) convertView.findViewById(R.id.rb_change);
            viewHolder.rbComp = (CheckBox) convertView.findViewById(R.id.rb_comp);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.position = position;
        // All display state is recomputed here, so recycled rows never keep the previous item's
        // header, text or highlight.
        setData(viewHolder, position, item);
        return convertView;
    }


    /**
     * Resets every box to gray, then highlights the box matching check_result. The reason is shown
     * only for codes 2 to 5 and hidden for 1, 6, 0 and anything else. A null or unknown code
     * highlights rbConform, just as "1" does.
     */
    private void setCheckedBackground(ViewHolder holder, ProjectTableItem item) {
        clearBackground(holder);
        if ("1".equals(item.getCheck_result())) {

            holder.rbConform.setBackgroundResource(R.drawable.ellipse_blue);
            holder.rbConform.setTextColor(context.getResources().getColor(R.color.magic_indicator_selected));
            holder.elevatorReason.setVisibility(View.GONE);

        } else if ("2".equals(item.getCheck_result())) {
            holder.rbNotConform.setBackgroundResource(R.drawable.ellipse_blue);
            holder.rbNotConform.setTextColor(context.getResources().getColor(R.color.magic_indicator_selected));
            holder.elevatorReason.setVisibility(View.VISIBLE);
        } else if ("3".equals(item.getCheck_result())) {
            holder.rbAdjust.setBackgroundResource(R.drawable.ellipse_blue);
            holder.rbAdjust.setTextColor(context.getResources().getColor(R.color.magic_indicator_selected));
            holder.elevatorReason.setVisibility(View.VISIBLE);
        } else if ("4".equals(item.getCheck_result())) {
            holder.rbNotCheck.setBackgroundResource(R.drawable.ellipse_blue);
            holder.rbNotCheck.setTextColor(context.getResources().getColor(R.color.magic_indicator_selected));
            holder.elevatorReason.setVisibility(View.VISIBLE);
        } else if ("5".equals(item.getCheck_result())) {
            holder.rbChange.setBackgroundResource(R.drawable.ellipse_blue);
            holder.rbChange.setTextColor(context.getResources().getColor(R.color.magic_indicator_selected));
            holder.elevatorReason.setVisibility(View.VISIBLE);
        } else if ("6".equals(item.getCheck_result())) {
            holder.rbComp.setBackgroundResource(R.drawable.ellipse_blue);
            holder.rbComp.setTextColor(context.getResources().getColor(R.color.magic_indicator_selected));
            holder.elevatorReason.setVisibility(View.GONE);
        } else if ("0".equals(item.getCheck_result())) {
            holder.rbWu.setBackgroundResource(R.drawable.ellipse_blue);
            holder.rbWu.setTextColor(context.getResources().getColor(R.color.magic_indicator_selected));
            holder.elevatorReason.setVisibility(View.GONE);
        } else {
            holder.rbConform.setBackgroundResource(R.drawable.ellipse_blue);
            holder.rbConform.setTextColor(context.getResources().getColor(R.color.magic_indicator_selected));
            holder.elevatorReason.setVisibility(View.GONE);
        }
    }

    /**
     * Gray background and dark_2 text on all seven boxes, so only the box chosen afterwards
     * appears blue. A null holder does nothing.
     */
    private void clearBackground(ViewHolder holder) {
        if (holder != null) {
            holder.rbConform.setBackgroundResource(R.drawable.ellipse_gray);
            holder.rbConform.setTextColor(context.getResources().getColor(R.color.dark_2));
            holder.rbWu.setBackgroundResource(R.drawable.ellipse_gray);
            holder.rbWu.setTextColor(context.getResources().getColor(R.color.dark_2));
            holder.rbComp.setBackgroundResource(R.drawable.ellipse_gray);
            holder.rbComp.setTextColor(context.getResources().getColor(R.color.dark_2));
            holder.rbChange.setBackgroundResource(R.drawable.ellipse_gray);
            holder.rbChange.setTextColor(context.getResources().getColor(R.color.dark_2));
            holder.rbNotCheck.setBackgroundResource(R.drawable.ellipse_gray);
            holder.rbNotCheck.setTextColor(context.getResources().getColor(R.color.dark_2));
            holder.rbAdjust.setBackgroundResource(R.drawable.ellipse_gray);
            holder.rbAdjust.setTextColor(context.getResources().getColor(R.color.dark_2));
            holder.rbNotConform.setBackgroundResource(R.drawable.ellipse_gray);
            holder.rbNotConform.setTextColor(context.getResources().getColor(R.color.dark_2));
        }
    }

    private void clearChecked(ViewHolder holder) {
        if (holder != null) {
            holder.rbConform.setChecked(false);
            holder.rbNotConform.setChecked(false);
            holder.rbAdjust.setChecked(false);
            holder.rbNotCheck.setChecked(false);
            holder.rbChange.setChecked(false);
            holder.rbComp.setChecked(false);
            holder.rbWu.setChecked(false);
        }
    }

    private void clearListener(ViewHolder holder) {
        if (holder != null) {
            holder.rbConform.setOnClickListener(null);
            holder.rbWu.setOnClickListener(null);
            holder.rbComp.setOnClickListener(null);
            holder.rbChange.setOnClickListener(null);
            holder.rbNotCheck.setOnClickListener(null);
            holder.rbAdjust.setOnClickListener(null);
            holder.rbNotConform.setOnClickListener(null);
        }
    }

    /**
     * mt_type codes 1 to 4 show the header and divider with a fixed label each; any other code
     * hides both, e.g. "9" gives a row without a header. getMt_type() is called without a null
     * check, so a null mt_type throws NullPointerException.
     */
    private void setData(ViewHolder holder, final int position, final ProjectTableItem item) {
        if (item.getMt_type().equals("1")) {
            holder.elevatorType.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.elevatorType.setText("例行维护保养项目");
        } else if (item.getMt_type().equals("2")) {
            holder.elevatorType.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.elevatorType.setText("季度维护保养项目");
        } else if (item.getMt_type().equals("3")) {
            holder.elevatorType.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.elevatorType.setText("半年维护保养项目");
        } else if (item.getMt_type().equals("4")) {
            holder.elevatorType.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.elevatorType.setText("年度维护保养项目");
        } else {
            holder.elevatorType.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        holder.elevatorProject.setText(item.getMt_item_name());
        // A map entry for this position wins; without one the item's stored maintenance_situation
        // is shown, and a null there gives an empty reason text.
        String content = mMapContent.get(position);
        if (null == content) {
            content = item.getMaintenance_situation();
        }
        holder.elevatorReason.setText(content);
        setCheckedBackground(holder, item);
    }

    /**
     * When non-empty, the adapter's own map is returned and caller changes reach it; when empty, a
     * fresh map is returned that the adapter does not keep.
     */
    public Map<Integer, String> getEdiTextContent() {
        if (mMapContent.size() > 0) {
            return mMapContent;
        }
        return new HashMap<>();
    }

    /**
     * Holds one row's widgets, filled in by getView after construction, plus the position the row
     * was last bound to.
     */
    class ViewHolder {
        TextView elevatorType;
        TextView elevatorProject;
        TextView elevatorReason;
        CheckBox rbConform;
        CheckBox rbNotConform;
        CheckBox rbAdjust;
        CheckBox rbNotCheck;
        CheckBox rbChange;
        CheckBox rbComp;
        CheckBox rbWu;
        View line;
        int position;

        public ViewHolder(View view) {
        }
    }
}
