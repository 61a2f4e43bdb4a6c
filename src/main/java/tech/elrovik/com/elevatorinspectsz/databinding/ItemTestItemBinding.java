/*
 * Binds the item_test_item layout, a LinearLayout holding 26 child views in public final fields:
 * two RadioGroups, four EditTexts, eight LinearLayouts, six RadioButtons and six TextViews. Either
 * inflate overload inflates the layout, optionally adds it to the parent, and hands the root to
 * bind. bind looks the children up one at a time in a fixed order and returns a binding only if
 * every lookup succeeds. A missing child ends the chain with a NullPointerException naming that
 * id. Callers then work through the fields and getRoot without further findViewById calls.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemTestItemBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and cast to LinearLayout only after all 26 children are
     * found, so a root of the wrong type is the last thing detected.
     */
    private final LinearLayout rootView;

    /**
     * RadioGroup from R.id.breakdown_group_conclude, the first id bind checks; a layout lacking it
     * reports this id even if later views are also absent.
     */
    public final RadioGroup breakdownGroupConclude;

    /**
     * RadioGroup from R.id.breakdown_group_result, second in lookup order; like every field, it is
     * non-null on any instance because bind constructs only after all lookups pass.
     */
    public final RadioGroup breakdownGroupResult;

    /**
     * EditText from R.id.et_text_conclude_1; bind casts it on lookup, so a view of another type
     * under this id throws ClassCastException instead of the missing-view error.
     */
    public final EditText etTextConclude1;

    /**
     * EditText from R.id.et_text_conclude_2, checked right after et_text_conclude_1.
     */
    public final EditText etTextConclude2;

    /**
     * EditText from R.id.et_text_result_1, fifth lookup in bind.
     */
    public final EditText etTextResult1;

    /**
     * EditText from R.id.et_text_result_2, the last EditText checked before the LinearLayout
     * lookups start.
     */
    public final EditText etTextResult2;

    /**
     * LinearLayout from R.id.ll_test_conclude; the fields are declared, looked up and passed in
     * the same alphabetical order of their ids.
     */
    public final LinearLayout llTestConclude;

    /**
     * LinearLayout from R.id.ll_test_result, looked up before ll_text_conclude because test sorts
     * before text.
     */
    public final LinearLayout llTestResult;

    /**
     * LinearLayout from R.id.ll_text_conclude.
     */
    public final LinearLayout llTextConclude;

    /**
     * LinearLayout from R.id.ll_text_result, distinct from the numbered ll_text_result_1 and
     * ll_text_result_2 fields that follow.
     */
    public final LinearLayout llTextResult;

    /**
     * LinearLayout from R.id.ll_text_result_1.
     */
    public final LinearLayout llTextResult1;

    /**
     * LinearLayout from R.id.ll_text_result_2.
     */
    public final LinearLayout llTextResult2;

    /**
     * LinearLayout from R.id.ll_wu_conclude.
     */
    public final LinearLayout llWuConclude;

    /**
     * LinearLayout from R.id.ll_wu_result, the last LinearLayout child bind requires.
     */
    public final LinearLayout llWuResult;

    /**
     * RadioButton from R.id.rb_no_conclude, the first of six RadioButton lookups.
     */
    public final RadioButton rbNoConclude;

    /**
     * RadioButton from R.id.rb_no_result.
     */
    public final RadioButton rbNoResult;

    /**
     * RadioButton from R.id.rb_wu_conclude.
     */
    public final RadioButton rbWuConclude;

    /**
     * RadioButton from R.id.rb_wu_result.
     */
    public final RadioButton rbWuResult;

    /**
     * RadioButton from R.id.rb_yes_conclude.
     */
    public final RadioButton rbYesConclude;

    /**
     * RadioButton from R.id.rb_yes_result, the last RadioButton checked.
     */
    public final RadioButton rbYesResult;

    /**
     * TextView from R.id.tv_description, the first of the six TextView lookups.
     */
    public final TextView tvDescription;

    /**
     * TextView from R.id.tv_item_number.
     */
    public final TextView tvItemNumber;

    /**
     * TextView from R.id.tv_test_conclude.
     */
    public final TextView tvTestConclude;

    /**
     * TextView from R.id.tv_test_result.
     */
    public final TextView tvTestResult;

    /**
     * TextView from R.id.tv_text_result_1; it sorts before tv_text_result_back_1 because the
     * character 1 comes before b.
     */
    public final TextView tvTextResult1;

    /**
     * TextView from R.id.tv_text_result_back_1, the final lookup; only when it is found does bind
     * construct the binding.
     */
    public final TextView tvTextResultBack1;

    /**
     * Private, so instances come only from bind, which passes nothing null. Many parameters share
     * a type, so the argument order in bind must match this list exactly. A swap of two EditTexts,
     * for example, would still compile but bind each field to the wrong view.
     */
    private ItemTestItemBinding(LinearLayout rootView,
                                RadioGroup breakdownGroupConclude,
                                RadioGroup breakdownGroupResult,
                                EditText etTextConclude1,
                                EditText etTextConclude2,
                                EditText etTextResult1,
                                EditText etTextResult2,
                                LinearLayout llTestConclude,
                                LinearLayout llTestResult,
                                LinearLayout llTextConclude,
                                LinearLayout llTextResult,
                                LinearLayout llTextResult1,
                                LinearLayout llTextResult2,
                                LinearLayout llWuConclude,
                                LinearLayout llWuResult,
                                RadioButton rbNoConclude,
                                RadioButton rbNoResult,
                                RadioButton rbWuConclude,
                                RadioButton rbWuResult,
                                RadioButton rbYesConclude,
                                RadioButton rbYesResult,
                                TextView tvDescription,
                                TextView tvItemNumber,
                                TextView tvTestConclude,
                                TextView tvTestResult,
                                TextView tvTextResult1,
                                TextView tvTextResultBack1) {
        this.rootView = rootView;
        this.breakdownGroupConclude = breakdownGroupConclude;
        this.breakdownGroupResult = breakdownGroupResult;
        this.etTextConclude1 = etTextConclude1;
        this.etTextConclude2 = etTextConclude2;
        this.etTextResult1 = etTextResult1;
        this.etTextResult2 = etTextResult2;
        this.llTestConclude = llTestConclude;
        this.llTestResult = llTestResult;
        this.llTextConclude = llTextConclude;
        this.llTextResult = llTextResult;
        this.llTextResult1 = llTextResult1;
        this.llTextResult2 = llTextResult2;
        this.llWuConclude = llWuConclude;
        this.llWuResult = llWuResult;
        this.rbNoConclude = rbNoConclude;
        this.rbNoResult = rbNoResult;
        this.rbWuConclude = rbWuConclude;
        this.rbWuResult = rbWuResult;
        this.rbYesConclude = rbYesConclude;
        this.rbYesResult = rbYesResult;
        this.tvDescription = tvDescription;
        this.tvItemNumber = tvItemNumber;
        this.tvTestConclude = tvTestConclude;
        this.tvTestResult = tvTestResult;
        this.tvTextResult1 = tvTextResult1;
        this.tvTextResultBack1 = tvTextResultBack1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemTestItemBinding inflate(LayoutInflater inflater) {
        // A null parent and false mean the root is not attached and gets no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches, so the inflater returns the layout root rather than the
     * parent. When attachToParent is true, the root is added here, which needs a non-null parent.
     * bind then runs on that root either way.
     */
    public static ItemTestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        // Because inflater is declared as LayoutInflater, this is true only when it is null; every
        // real inflater is routed through XMLParseInstrumentation.inflate.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.item_test_item, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_test_item, parent, false);
        }
        if (attachToParent) {
            parent.addView((View) root);
        }
        return bind(root);
    }

    /**
     * Each level sets id before its findViewById, so falling out of the nest leaves id on the
     * first view not found. For example, if the first ten lookups succeed but
     * R.id.ll_text_result_1 is absent, id equals R.id.ll_text_result_1 when control reaches the
     * throw.
     */
    public static ItemTestItemBinding bind(View rootView) {
        int id = R.id.breakdown_group_conclude;
        RadioGroup breakdownGroupConclude = (RadioGroup) rootView.findViewById(R.id.breakdown_group_conclude);
        if (breakdownGroupConclude != null) {
            id = R.id.breakdown_group_result;
            RadioGroup breakdownGroupResult = (RadioGroup) rootView.findViewById(R.id.breakdown_group_result);
            if (breakdownGroupResult != null) {
                id = R.id.et_text_conclude_1;
                EditText etTextConclude1 = (EditText) rootView.findViewById(R.id.et_text_conclude_1);
                if (etTextConclude1 != null) {
                    id = R.id.et_text_conclude_2;
                    EditText etTextConclude2 = (EditText) rootView.findViewById(R.id.et_text_conclude_2);
                    if (etTextConclude2 != null) {
                        id = R.id.et_text_result_1;
                        EditText etTextResult1 = (EditText) rootView.findViewById(R.id.et_text_result_1);
                        if (etTextResult1 != null) {
                            id = R.id.et_text_result_2;
                            EditText etTextResult2 = (EditText) rootView.findViewById(R.id.et_text_result_2);
                            if (etTextResult2 != null) {
                                id = R.id.ll_test_conclude;
                                LinearLayout llTestConclude = (LinearLayout) rootView.findViewById(R.id.ll_test_conclude);
                                if (llTestConclude != null) {
                                    id = R.id.ll_test_result;
                                    LinearLayout llTestResult = (LinearLayout) rootView.findViewById(R.id.ll_test_result);
                                    if (llTestResult != null) {
                                        id = R.id.ll_text_conclude;
                                        LinearLayout llTextConclude = (LinearLayout) rootView.findViewById(R.id.ll_text_conclude);
                                        if (llTextConclude != null) {
                                            id = R.id.ll_text_result;
                                            LinearLayout llTextResult = (LinearLayout) rootView.findViewById(R.id.ll_text_result);
                                            if (llTextResult != null) {
                                                id = R.id.ll_text_result_1;
                                                LinearLayout llTextResult1 = (LinearLayout) rootView.findViewById(R.id.ll_text_result_1);
                                                if (llTextResult1 != null) {
                                                    id = R.id.ll_text_result_2;
                                                    LinearLayout llTextResult2 = (LinearLayout) rootView.findViewById(R.id.ll_text_result_2);
                                                    if (llTextResult2 != null) {
                                                        id = R.id.ll_wu_conclude;
                                                        LinearLayout llWuConclude = (LinearLayout) rootView.findViewById(R.id.ll_wu_conclude);
                                                        if (llWuConclude != null) {
                                                            id = R.id.ll_wu_result;
                                                            LinearLayout llWuResult = (LinearLayout) rootView.findViewById(R.id.ll_wu_result);
                                                            if (llWuResult != null) {
                                                                id = R.id.rb_no_conclude;
                                                                RadioButton rbNoConclude = (RadioButton) rootView.findViewById(R.id.rb_no_conclude);
                                                                if (rbNoConclude != null) {
                                                                    id = R.id.rb_no_result;
                                                                    RadioButton rbNoResult = (RadioButton) rootView.findViewById(R.id.rb_no_result);
                                                                    if (rbNoResult != null) {
                                                                        id = R.id.rb_wu_conclude;
                                                                        RadioButton rbWuConclude = (RadioButton) rootView.findViewById(R.id.rb_wu_conclude);
                                                                        if (rbWuConclude != null) {
                                                                            id = R.id.rb_wu_result;
                                                                            RadioButton rbWuResult = (RadioButton) rootView.findViewById(R.id.rb_wu_result);
                                                                            if (rbWuResult != null) {
                                                                                id = R.id.rb_yes_conclude;
                                                                                RadioButton rbYesConclude = (RadioButton) rootView.findViewById(R.id.rb_yes_conclude);
                                                                                if (rbYesConclude != null) {
                                                                                    id = R.id.rb_yes_result;
                                                                                    RadioButton rbYesResult = (RadioButton) rootView.findViewById(R.id.rb_yes_result);
                                                                                    if (rbYesResult != null) {
                                                                                        id = R.id.tv_description;
                                                                                        TextView tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
                                                                                        if (tvDescription != null) {
                                                                                            id = R.id.tv_item_number;
                                                                                            TextView tvItemNumber = (TextView) rootView.findViewById(R.id.tv_item_number);
                                                                                            if (tvItemNumber != null) {
                                                                                                id = R.id.tv_test_conclude;
                                                                                                TextView tvTestConclude = (TextView) rootView.findViewById(R.id.tv_test_conclude);
                                                                                                if (tvTestConclude != null) {
                                                                                                    id = R.id.tv_test_result;
                                                                                                    TextView tvTestResult = (TextView) rootView.findViewById(R.id.tv_test_result);
                                                                                                    if (tvTestResult != null) {
                                                                                                        id = R.id.tv_text_result_1;
                                                                                                        TextView tvTextResult1 = (TextView) rootView.findViewById(R.id.tv_text_result_1);
                                                                                                        if (tvTextResult1 != null) {
                                                                                                            id = R.id.tv_text_result_back_1;
                                                                                                            TextView tvTextResultBack1 = (TextView) rootView.findViewById(R.id.tv_text_result_back_1);
                                                                                                            if (tvTextResultBack1 != null) {
                                                                                                                // Reached only after all 26 lookups return non-null;
                                                                                                                // the argument order mirrors the constructor's
                                                                                                                // parameter list one for one.
                                                                                                                return new ItemTestItemBinding((LinearLayout) rootView, breakdownGroupConclude, breakdownGroupResult, etTextConclude1,
                                                                                                                        etTextConclude2, etTextResult1, etTextResult2, llTestConclude, llTestResult, llTextConclude, llTextResult,
                                                                                                                        llTextResult1, llTextResult2, llWuConclude, llWuResult, rbNoConclude, rbNoResult, rbWuConclude, rbWuResult,
                                                                                                                        rbYesConclude, rbYesResult, tvDescription, tvItemNumber, tvTestConclude, tvTestResult, tvTextResult1, tvTextResultBack1);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a failed lookup; getResourceName turns the stored id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
