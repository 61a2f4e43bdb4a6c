/*
 * Binds a list of ProjectTableItem check rows to the project_table layout. Each row has seven
 * check boxes that act as one single-choice answer, plus an editable reason field. getView
 * inflates or recycles a row, caches its widgets in a ViewHolder, attaches click listeners when
 * isClick is true, and then calls setData to fill in the header, item name, reason text and
 * highlight. Each click writes a check_result code and the matching answers entry into the item,
 * so the chosen answer lives in the data rather than in the views. Reason text is kept in
 * mMapContent, keyed by list position; setData prefers it over the item's stored text, and callers
 * read it through getEdiTextContent.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.HashMap;
import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.ProjectTableItem;

public class ProjectTableAdapter extends SuperBaseAdapter<ProjectTableItem> {

    /**
     * Reason text per list position, written by each holder's TextWatcher. Because it is kept
     * outside the row views, text stays attached to its position when rows are recycled during
     * scrolling.
     */
    private Map<Integer, String> mMapContent = new HashMap<>();
    private boolean flag = true;
    private int type = 0;
    private Context context;
    /**
     * Read on every bind by setAble and by the listener guard in getView, so a change through
     * setClick only affects rows as they are bound again.
     */
    private boolean isClick = true;

    public ProjectTableAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public ProjectTableAdapter(Context context, boolean isShow) {
        super(context);
        this.context = context;
        flag = isShow;
    }

    /**
     * Rows already on screen keep their clickable state and listeners until getView runs for them
     * again.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Recycles convertView when one is given; otherwise inflates project_table and builds a
     * ViewHolder, stored as the view's tag so later calls skip the findViewById lookups.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProjectTableItem item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // When mInflater is a LayoutInflater, inflation is routed through
            // XMLParseInstrumentation.inflate; otherwise mInflater's own inflate is called. Both
            // pass false, so the list itself attaches the row to parent.
            if (!(mInflater instanceof LayoutInflater)) {
                convertView = mInflater.inflate(R.layout.project_table, parent, false);
            } else {
                convertView = XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.project_table,
                        parent, false);
            }
            // The ViewHolder constructor already looks up et_xm and hooks the text watcher to it,
            // so elevatorReason is set before the line below assigns the same view again.
            viewHolder = new ViewHolder(convertView);
            viewHolder.elevatorType = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.elevatorProject = (TextView) convertView.findViewById(R.id.tv_xm);
            viewHolder.elevatorReason = (EditText) convertView.findViewById(R.id.et_xm);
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
        // Must be set before setData. The watcher keys mMapContent by holder.position, and setText
        // in setData fires it, so a stale value would file this row's text under the position the
        // recycled view showed before.
        viewHolder.position = position;
        // Runs before the listeners are attached because setOnClickListener makes a view
        // clickable. With isClick true the two agree; with isClick false no listener is set in
        // this call.
        setAble(viewHolder);
        final ViewHolder holder = viewHolder;
        // Listeners are rebuilt on every bind so they capture this call's item. Each handler
        // clears all seven boxes and checks only its own, giving radio-like single choice. A click
        // on an already checked box first toggles it off, then clearChecked and setChecked(true)
        // leave it checked.
        if (holder != null && isClick) {

            viewHolder.rbConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ProjectTableAdapter.class);
                    clearChecked(holder);
                    holder.rbConform.setChecked(true);
                    // Code and answers index pairs used by the handlers: conform 1/0, not conform
                    // 2/1, adjust 3/2, not check 4/3, change 5/4, comp 6/5, wu 0/6.
                    // setCheckedBackground maps the same codes back to a box.
                    item.setAnswer(ProjectTableItem.answers[0]);
                    item.setCheck_result("1");
                    setCheckedBackground(holder, item);
                    MethodInfo.onClickEventEnd();
                }
            });
            viewHolder.rbWu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ProjectTableAdapter.class);
                    clearChecked(holder);
                    holder.rbWu.setChecked(true);
                    item.setCheck_result("0");
                    item.setAnswer(ProjectTableItem.answers[6]);
                    setCheckedBackground(holder, item);
                    MethodInfo.onClickEventEnd();
                }
            });
            viewHolder.rbComp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ProjectTableAdapter.class);
                    clearChecked(holder);
                    holder.rbComp.setChecked(true);
                    item.setCheck_result("6");
                    item.setAnswer(ProjectTableItem.answers[5]);
                    setCheckedBackground(holder, item);
                    MethodInfo.onClickEventEnd();
                }
            });
            viewHolder.rbChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ProjectTableAdapter.class);
                    clearChecked(holder);
                    holder.rbChange.setChecked(true);
                    item.setCheck_result("5");
                    item.setAnswer(ProjectTableItem.answers[4]);
                    setCheckedBackground(holder, item);
                    MethodInfo.onClickEventEnd();
                }
            });

            viewHolder.rbNotCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ProjectTableAdapter.class);
                    clearChecked(holder);
                    holder.rbNotCheck.setChecked(true);
                    item.setCheck_result("4");
                    item.setAnswer(ProjectTableItem.answers[3]);
                    setCheckedBackground(holder, item);
                    MethodInfo.onClickEventEnd();
                }
            });

            viewHolder.rbAdjust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ProjectTableAdapter.class);
                    clearChecked(holder);
                    holder.rbAdjust.setChecked(true);
                    item.setCheck_result("3");
                    item.setAnswer(ProjectTableItem.answers[2]);
                    setCheckedBackground(holder, item);
                    MethodInfo.onClickEventEnd();
                }
            });

            viewHolder.rbNotConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ProjectTableAdapter.class);
                    clearChecked(holder);
                    holder.rbNotConform.setChecked(true);
                    item.setCheck_result("2");
                    item.setAnswer(ProjectTableItem.answers[1]);
                    setCheckedBackground(holder, item);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
        // Runs last for both fresh and recycled rows, so header, name, reason and highlight always
        // reflect this position's item.
        setData(viewHolder, position, item);
        return convertView;
    }


    /**
     * Resets all seven boxes to gray, then highlights the box whose code matches check_result. The
     * reason field is shown only for codes 2 to 5. A null or unknown code falls to the last
     * branch, which highlights rbConform without changing the item; for example, check_result "7"
     * looks the same as "1".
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
     * Gray background and dark_2 text on all seven boxes, so exactly one box is blue after
     * setCheckedBackground. A null holder makes this a no-op.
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

    /**
     * Called by each click handler before it checks its own box, so at most one box stays checked.
     */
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
     * Applies isClick to all seven boxes on each bind, so a recycled row picks up the current
     * setting.
     */
    private void setAble(ViewHolder holder) {
        if (holder != null) {
            holder.rbConform.setClickable(isClick);
            holder.rbWu.setClickable(isClick);
            holder.rbComp.setClickable(isClick);
            holder.rbChange.setClickable(isClick);
            holder.rbNotCheck.setClickable(isClick);
            holder.rbAdjust.setClickable(isClick);
            holder.rbNotConform.setClickable(isClick);
        }
    }

    /**
     * Shows the section header and divider only for mt_type codes 1 to 4, each with its own string
     * resource; any other code hides both, e.g. "0" gives a plain row. getMt_type() is
     * dereferenced directly, so a null mt_type throws NullPointerException.
     */
    private void setData(ViewHolder holder, final int position, final ProjectTableItem item) {
        if (item.getMt_type().equals("1")) {
            holder.elevatorType.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.elevatorType.setText(R.string.Half_month_maintenance_project);
        } else if (item.getMt_type().equals("2")) {
            holder.elevatorType.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.elevatorType.setText(R.string.quarter_maintenance_project);
        } else if (item.getMt_type().equals("3")) {
            holder.elevatorType.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.elevatorType.setText(R.string.half_year_maintenance_project);
        } else if (item.getMt_type().equals("4")) {
            holder.elevatorType.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.elevatorType.setText(R.string.year_maintenance_project);
        } else {
            holder.elevatorType.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        holder.elevatorProject.setText(item.getMt_item_name());
        // Text typed at this position wins over the stored maintenance_situation. A position with
        // no map entry, such as one never bound, shows the item's own value.
        String content = mMapContent.get(position);
        if (null == content) {
            content = item.getMaintenance_situation();
        }
        // setText fires the holder's watcher, so after this bind mMapContent holds this text under
        // position even if the user typed nothing.
        holder.elevatorReason.setText(content);
        setCheckedBackground(holder, item);
    }

    /**
     * Returns the live map itself when it has entries, so a caller's changes reach the adapter.
     * When the map is empty it returns a new map that the adapter does not keep.
     */
    public Map<Integer, String> getEdiTextContent() {
        if (mMapContent.size() > 0) {
            return mMapContent;
        }
        return new HashMap<>();
    }

    /**
     * Caches one row's widgets and the position the row currently shows. As an inner class it
     * reaches the adapter's mMapContent and getItem.
     */
    class ViewHolder {
        TextView elevatorType;
        TextView elevatorProject;
        EditText elevatorReason;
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
            elevatorReason = (EditText) view.findViewById(R.id.et_xm);
            // The watcher is added once per inflated row view. It reads position when the text
            // changes, not when the watcher is created, so after recycling it records text for
            // whichever position the row now shows.
            elevatorReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ProjectTableItem item = getItem(position);
                    mMapContent.put(position, s.toString());
                }
            });
        }
    }
}
