/*
 * Shows an editable list of fault survey entries, each with an item field and a situation field.
 * Edits are written straight back into the WbFailureSurveyContent at that position, so the caller
 * reads the entered text from its data objects. Only the last row shows an add control, and every
 * row has a cancel control; both hand the row position to the Callback, which decides how the list
 * changes. Each EditText keeps its current TextWatcher in its own tag, so setData can detach it
 * before loading another record into a recycled row.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.HashMap;
import java.util.Map;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureSurveyContent;

public class FailureReportContentAdapter extends SuperBaseAdapter<WbFailureSurveyContent> {
    /**
     * Receives add and cancel clicks; getView calls it without a null check, so one must be
     * supplied.
     */
    private Callback mCallback;
    private Context context;
    private Map<Integer, String> mMapContent = new HashMap<>();
    private boolean flag = true;


    public FailureReportContentAdapter(Context context, Callback callback) {
        super(context);
        this.context = context;
        mCallback = callback;
    }

    public FailureReportContentAdapter(Context context, boolean flag, Callback callback) {
        super(context);
        this.context = context;
        mCallback = callback;
        this.flag = flag;
    }

    class ViewHolder {
        LinearLayout ll_add;
        TextView report_conten;
        TextView tv_cancel;
        EditText tv_survey_item;
        EditText tv_survey_situation;

        int position;
    }

    /**
     * addClick comes from the last row's add control and backClick from any row's cancel control,
     * each with the row's position at bind time.
     */
    public interface Callback {
        void addClick(int position);

        void backClick(int position);

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WbFailureSurveyContent surverContent = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = XMLParseInstrumentation.inflate(mInflater, R.layout.item_failure_report_content, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ll_add = convertView.findViewById(R.id.ll_add);
            viewHolder.report_conten = convertView.findViewById(R.id.tv_report_conten);
            viewHolder.tv_cancel = convertView.findViewById(R.id.tv_cancel);
            viewHolder.tv_survey_item = convertView.findViewById(R.id.tv_survey_item);
            viewHolder.tv_survey_situation = convertView.findViewById(R.id.tv_survey_situation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both listeners are replaced on every bind so the positions they pass match the record
        // now in this row.
        viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FailureReportContentAdapter.class);
                mCallback.backClick(position);
                MethodInfo.onClickEventEnd();
            }
        });
        viewHolder.ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FailureReportContentAdapter.class);
                mCallback.addClick(position);
                MethodInfo.onClickEventEnd();
            }
        });
        viewHolder.position = position;


        setData(viewHolder, position, surverContent);

        return convertView;
    }

    private void setData(final ViewHolder viewHolder, final int position, final WbFailureSurveyContent
        surverContent) {
        // Only the last row shows the add control; since visibility is set at bind, the list has
        // to be redrawn after an add or removal for the control to move.
        if (position != getCount() - 1) {
            viewHolder.ll_add.setVisibility(View.GONE);
        } else {
            viewHolder.ll_add.setVisibility(View.VISIBLE);
        }
        // Titles are numbered from 1, so position 0 shows the report_conten text followed by
        // "(1)".
        viewHolder.report_conten.setText(context.getString(R.string.report_conten) + "(" + (position + 1) + ")");
        // The old watcher is removed before setText. Otherwise, loading this record would fire the
        // previous record's watcher in this recycled row and overwrite that record's text, and
        // watchers would pile up on the field.
        if (viewHolder.tv_survey_item.getTag() instanceof TextWatcher) {
            viewHolder.tv_survey_item.removeTextChangedListener((TextWatcher) viewHolder.tv_survey_item.getTag());
        }
        // The new watcher is added only after setText, so filling the field does not write the
        // same value back into the record.
        viewHolder.tv_survey_item.setText(surverContent.getSurveyItem());
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores "" rather than null.
                if (TextUtils.isEmpty(s)) {
                    surverContent.setSurveyItem("");
                } else {
                    surverContent.setSurveyItem(s.toString());
                }
            }
        };
        viewHolder.tv_survey_item.addTextChangedListener(mTextWatcher);
        // The EditText's own tag holds the watcher while the holder lives in the row view's tag,
        // so the two do not collide.
        viewHolder.tv_survey_item.setTag(mTextWatcher);

        // Same remove, fill, add and tag order as the item field, applied to the situation text.
        if (viewHolder.tv_survey_situation.getTag() instanceof TextWatcher) {
            viewHolder.tv_survey_situation.removeTextChangedListener((TextWatcher) viewHolder.tv_survey_situation.getTag());
        }
        viewHolder.tv_survey_situation.setText(surverContent.getSurveySituation());

        TextWatcher mTextWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    surverContent.setSurveySituation("");
                } else {
                    surverContent.setSurveySituation(s.toString());
                }
            }
        };

        viewHolder.tv_survey_situation.addTextChangedListener(mTextWatcher1);
        viewHolder.tv_survey_situation.setTag(mTextWatcher1);


    }

}
