/*
 * Binds an editable list of replacement parts for a failure report, one form row per
 * WbFailureReplacementPart, and writes each edit straight back into that item, so the adapter's
 * own list holds the entered data. getView inflates or recycles a row and wires the remove and add
 * controls. setData then fills the fields, swaps a TextWatcher on each field and applies the
 * read-only state. Row buttons and both choosers do no work themselves; they pass the row position
 * to the Callback supplied by the host. The period-unit field opens a choice dialog built from the
 * app-wide cycle description list, which the first constructor copies into ChooseBean entries.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.ChooseBean;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureReplacementPart;
import tech.elrovik.com.elevatorinspectsz.fragment.MSDialogFragment;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;

public class FailureReportPartAdapter extends SuperBaseAdapter<WbFailureReplacementPart> {
    private boolean flag = true;
    private Map<Integer, String> mMapContent = new HashMap<>();
    private Callback mCallback;
    private boolean isClick = true;

    private String index;

    /**
     * Choice entries for the period-unit dialog, one ChooseBean per cycle description; the same
     * list instance is handed to every dialog opened from any row.
     */
    private List<ChooseBean> cycleDescribesChoose=new ArrayList<>();
    private Context context;
    /**
     * Copies MyApplication.curApp.cycle_describes_list into cycleDescribesChoose once, at
     * construction. Descriptions added to the global list later are not picked up, and a null or
     * empty list leaves the choices empty, so the period-unit dialog never opens.
     */
    public FailureReportPartAdapter(Context context,Callback callback) {
        super(context);
        this.context=context;
        mCallback = callback;
        ArrayList<String> cycle_describes_list =MyApplication.curApp.cycle_describes_list;
        if (cycle_describes_list!=null&&cycle_describes_list.size()>0){
            cycleDescribesChoose.clear();
            for (int i=0;i<cycle_describes_list.size();i++){
                ChooseBean bean=new ChooseBean();
                bean.setText(cycle_describes_list.get(i));
                cycleDescribesChoose.add(bean);
            }
        }
    }

    /**
     * Leaves mCallback unset and cycleDescribesChoose empty, so with this constructor the
     * period-unit field never opens its dialog.
     */
    public FailureReportPartAdapter(Context context, boolean flag) {
        super(context);
        this.context=context;
        this.flag = flag;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WbFailureReplacementPart item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflates through XMLParseInstrumentation when mInflater is a LayoutInflater and
            // directly otherwise. Both paths use the same layout and pass false, because the list
            // attaches the row itself.
            if (!(mInflater instanceof LayoutInflater)) {
                convertView = mInflater.inflate(R.layout.item_failure_report_part, parent, false);
            } else {
                convertView = XMLParseInstrumentation.inflate((LayoutInflater) mInflater, R.layout.item_failure_report_part, parent, false);
            }
            holder = new ViewHolder();

            holder.tv_report_part = (TextView) convertView.findViewById(R.id.tv_report_part);

            holder.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
            holder.ll_add = (LinearLayout) convertView.findViewById(R.id.ll_add);

            holder.tv_accessories_name = (EditText) convertView.findViewById(R.id.tv_accessories_name);
            holder.tv_accessories_model = (EditText) convertView.findViewById(R.id.tv_accessories_model);
            holder.tv_choose_accessories_model = (TextView) convertView.findViewById(R.id.tv_choose_accessories_model);
            holder.tv_choose_accessories_name = (TextView) convertView.findViewById(R.id.tv_choose_accessories_name);

            holder.tv_accessories_brand = (EditText) convertView.findViewById(R.id.tv_accessories_brand);
            holder.tv_accessories_number = (EditText) convertView.findViewById(R.id.tv_accessories_number);
            holder.tv_drawing_number = (EditText) convertView.findViewById(R.id.tv_drawing_number);

            holder.et_service_period= (EditText) convertView.findViewById(R.id.et_service_period);
            holder.et_period_unit= (EditText) convertView.findViewById(R.id.et_period_unit);
            // The holder rides on the row view's tag, while each EditText's own tag holds its
            // watcher, so the two uses don't collide.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // isClick is read at bind time, so setClick affects only rows bound after it is called.
        // The listeners are set again on every bind because a recycled row must report its new
        // position, not the one captured when it was first shown.
        if (isClick) {
            holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs between MethodInfo enter and end calls, the same
                    // bracketing used by every click handler in this file.
                    MethodInfo.onClickEventEnter(v, FailureReportPartAdapter.class);
                    mCallback.backClick(position);
                    MethodInfo.onClickEventEnd();
                }
            });
            holder.ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, FailureReportPartAdapter.class);
                    mCallback.addClick(position);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else {
            // In read-only mode the remove and add controls are hidden; setData hides ll_add again
            // after its last-row rule has run.
            holder.tv_cancel.setVisibility(View.GONE);
            holder.ll_add.setVisibility(View.GONE);
        }

        holder.position = position;
        setData(holder, position, item);
        return convertView;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    private void setData(final ViewHolder holder, final int position, final WbFailureReplacementPart item) {
        // Only the last row offers the add control: with 3 items, positions 0 and 1 hide it and
        // position 2 shows it.
        if (position != getCount() - 1) {
            holder.ll_add.setVisibility(View.GONE);
        } else {
            holder.ll_add.setVisibility(View.VISIBLE);
        }

        // Row titles count from 1, so position 0 shows the report_part string followed by "(1)".
        holder.tv_report_part.setText(context.getString(R.string.report_part)+"("+(position+1)+")");

        // Each EditText keeps its current watcher in its tag. The old watcher is removed before
        // setText because it still points at the item this recycled row showed before; left in
        // place, setText would overwrite that item's spare type name with this item's text.
        if (holder.tv_accessories_model.getTag() instanceof TextWatcher) {
            holder.tv_accessories_model.removeTextChangedListener((TextWatcher) holder.tv_accessories_model.getTag());
        }
        holder.tv_accessories_model.setText(item.getSpareTypeName());
        // Added only after setText, so loading the item's value doesn't fire a write-back. An
        // empty field stores an empty string, not null.
        TextWatcher tw_accessories_model = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)){
                    item.setSpareTypeName("");
                }else{
                    item.setSpareTypeName(editable.toString());
                }
            }
        };
        holder.tv_accessories_model.addTextChangedListener(tw_accessories_model);
        holder.tv_accessories_model.setTag(tw_accessories_model);

        // The model chooser reports through choosePart, while the name chooser below uses
        // chooseClick.
        holder.tv_choose_accessories_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FailureReportPartAdapter.class);
                mCallback.choosePart(position);
                MethodInfo.onClickEventEnd();
            }
        });


        // The parts library fills the row from a part of the worker's stock.
        holder.tv_choose_accessories_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FailureReportPartAdapter.class);
                mCallback.chooseClick(position);
                MethodInfo.onClickEventEnd();
            }
        });

        // Same watcher swap as the model field, here writing into the item's spare name.
        if (holder.tv_accessories_name.getTag() instanceof TextWatcher) {
            holder.tv_accessories_name.removeTextChangedListener((TextWatcher) holder.tv_accessories_name.getTag());
        }
        holder.tv_accessories_name.setText(item.getSpareName());
        TextWatcher tw_accessories_name = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)){
                    item.setSpareName("");
                }else{
                    item.setSpareName(editable.toString());
                }
            }
        };
        holder.tv_accessories_name.addTextChangedListener(tw_accessories_name);
        holder.tv_accessories_name.setTag(tw_accessories_name);


        if (holder.tv_accessories_brand.getTag() instanceof TextWatcher) {
            holder.tv_accessories_brand.removeTextChangedListener((TextWatcher) holder.tv_accessories_brand.getTag());
        }
        holder.tv_accessories_brand.setText(item.getBrand());
        TextWatcher tw_accessories_brand = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)){
                    item.setBrand("");
                }else{
                    item.setBrand(editable.toString());
                }
            }
        };
        holder.tv_accessories_brand.addTextChangedListener(tw_accessories_brand);
        holder.tv_accessories_brand.setTag(tw_accessories_brand);

        if (holder.tv_accessories_number.getTag() instanceof TextWatcher) {
            holder.tv_accessories_number.removeTextChangedListener((TextWatcher) holder.tv_accessories_number.getTag());
        }
        // Despite its id, this field shows and edits the item's model.
        holder.tv_accessories_number.setText(item.getModel());
        TextWatcher tw_accessories_number = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)){
                    item.setModel("");
                }else{
                    item.setModel(editable.toString());
                }
            }
        };
        holder.tv_accessories_number.addTextChangedListener(tw_accessories_number);
        holder.tv_accessories_number.setTag(tw_accessories_number);


        if (holder.tv_drawing_number.getTag() instanceof TextWatcher) {
            holder.tv_drawing_number.removeTextChangedListener((TextWatcher) holder.tv_drawing_number.getTag());
        }
        // Despite its id, this field shows and edits the item's quantity, kept as free text.
        holder.tv_drawing_number.setText(item.getQuantity());
        TextWatcher tw_drawing_number = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)){
                    item.setQuantity("");
                }else{
                    item.setQuantity(editable.toString());
                }
            }
        };
        holder.tv_drawing_number.addTextChangedListener(tw_drawing_number);
        holder.tv_drawing_number.setTag(tw_drawing_number);


        if (holder.et_service_period.getTag() instanceof TextWatcher) {
            holder.et_service_period.removeTextChangedListener((TextWatcher) holder.et_service_period.getTag());
        }
        // The service cycle is typed here, but its unit is picked from the dialog set up at the
        // end of this method.
        holder.et_service_period.setText(item.getServiceCycle());
        TextWatcher tw_service_period = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)){
                    item.setServiceCycle("");
                }else{
                    item.setServiceCycle(editable.toString());
                }
            }
        };
        holder.et_service_period.addTextChangedListener(tw_service_period);
        holder.et_service_period.setTag(tw_service_period);


        // Read-only mode hides the add control and both choosers, and disables the spare name,
        // spare type name, quantity, model and brand fields. The else branch re-enables all seven
        // fields because a recycled row may carry disabled state from an earlier bind.
        if (!isClick) {
            holder.ll_add.setVisibility(View.GONE);
            holder.tv_choose_accessories_model.setVisibility(View.GONE);
            holder.tv_choose_accessories_name.setVisibility(View.GONE);
            holder.tv_accessories_name.setEnabled(isClick);
            holder.tv_accessories_model.setEnabled(isClick);
            holder.tv_drawing_number.setEnabled(isClick);
            holder.tv_accessories_number.setEnabled(isClick);
            holder.tv_accessories_brand.setEnabled(isClick);
        } else {
            holder.tv_accessories_name.setEnabled(true);
            holder.tv_accessories_model.setEnabled(true);
            holder.tv_drawing_number.setEnabled(true);
            holder.tv_accessories_number.setEnabled(true);
            holder.et_service_period.setEnabled(true);
            holder.et_period_unit.setEnabled(true);
            holder.tv_accessories_brand.setEnabled(true);
        }

        // Shows the stored unit. The click listener is replaced on each bind so that its dialog
        // writes into the item currently shown in this row.
        holder.et_period_unit.setText(item.getCycleDescribesName());
        holder.et_period_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FailureReportPartAdapter.class);
                ArrayList<String> cycle_describes_list =MyApplication.curApp.cycle_describes_list;
                // The dialog opens only when the global list is non-empty, the adapter built
                // choices from it, and the context is a BaseActivity that can supply a fragment
                // manager; otherwise the click does nothing.
                if (cycle_describes_list!=null&&cycle_describes_list.size()>0){
                    if (cycleDescribesChoose.size()>0){
                        if (context instanceof BaseActivity){
                            MSDialogFragment msDialogFragment=new MSDialogFragment(cycleDescribesChoose,1);
                            msDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(),"MSDialogFragment");
                            // The callback is attached after show(). It walks all returned
                            // entries, so if several are checked the last checked one wins, and if
                            // none is checked the field and the item keep their old unit.
                            msDialogFragment.setmCallback(new MSDialogFragment.Callback() {

                                @Override
                                public void onMSDialogListener(List<ChooseBean> backDate) {
                                    for (ChooseBean bean:backDate) {
                                        if (bean.isCheck()){
                                            holder.et_period_unit.setText(bean.getText());
                                            item.setCycleDescribesName(bean.getText());
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Host-side handlers keyed by row position: addClick from the add area on the last row,
     * backClick from the cancel text, chooseClick from the name chooser and choosePart from the
     * model chooser.
     */
    public interface Callback {
        void addClick(int position);

        void backClick(int position);

        void chooseClick(int position);
        void choosePart(int position);
    }

    /**
     * Caches a row's child views so that recycled rows skip findViewById; position records the row
     * last bound into it.
     */
    class ViewHolder {
        EditText et_service_period;
        EditText et_period_unit;
        TextView tv_report_part;

        EditText tv_drawing_number;
        EditText tv_accessories_number;
        EditText tv_accessories_brand;

        EditText tv_accessories_model;
        TextView tv_choose_accessories_model;
        TextView tv_choose_accessories_name;

        TextView tv_cancel;
        LinearLayout ll_add;
        EditText tv_accessories_name;
        int position;
    }
}
