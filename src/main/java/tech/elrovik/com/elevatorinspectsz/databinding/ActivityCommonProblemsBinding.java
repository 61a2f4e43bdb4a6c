/*
 * Binds the common-problems screen. inflate builds R.layout.activity_common_problems, then bind
 * finds a radio group, two radio buttons and a MaxLimitRecyclerView and stores them, with the
 * LinearLayout root, in final fields. All four views are required; the first one missing aborts
 * binding with a NullPointerException that names its id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.MaxLimitRecyclerView;

public final class ActivityCommonProblemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbSolve;

  @NonNull
  public final RadioButton rbUnsolve;

  /**
   * rbSolve and rbUnsolve are stored apart from rgSolve, so code can reach each button directly
   * without going through the group.
   */
  @NonNull
  public final RadioGroup rgSolve;

  @NonNull
  public final MaxLimitRecyclerView rvCommonProblems;

  private ActivityCommonProblemsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbSolve, @NonNull RadioButton rbUnsolve, @NonNull RadioGroup rgSolve,
      @NonNull MaxLimitRecyclerView rvCommonProblems) {
    this.rootView = rootView;
    this.rbSolve = rbSolve;
    this.rbUnsolve = rbUnsolve;
    this.rgSolve = rgSolve;
    this.rvCommonProblems = rvCommonProblems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater) ){
        root  = inflater.inflate(R.layout.activity_common_problems, parent, false);
    } else {
        root  = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.activity_common_problems, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb_solve;
      // findViewById searches the whole subtree under rootView, so the radio buttons are found
      // even when they are nested inside rg_solve.
      RadioButton rbSolve = rootView.findViewById(id);
      if (rbSolve == null) {
        break missingId;
      }

      id = R.id.rb_unsolve;
      RadioButton rbUnsolve = rootView.findViewById(id);
      if (rbUnsolve == null) {
        break missingId;
      }

      id = R.id.rg_solve;
      RadioGroup rgSolve = rootView.findViewById(id);
      if (rgSolve == null) {
        break missingId;
      }

      id = R.id.rv_common_problems;
      // The assignment casts to the custom MaxLimitRecyclerView type. If the layout declares a
      // different view class under this id, binding fails with ClassCastException instead of
      // taking the missing-view path.
      MaxLimitRecyclerView rvCommonProblems = rootView.findViewById(id);
      if (rvCommonProblems == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups have succeeded.
      return new ActivityCommonProblemsBinding((LinearLayout) rootView, rbSolve, rbUnsolve,
          rgSolve, rvCommonProblems);
    }
    // The lookup order is rb_solve, rb_unsolve, rg_solve, rv_common_problems, and only the first
    // missing one of these appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
