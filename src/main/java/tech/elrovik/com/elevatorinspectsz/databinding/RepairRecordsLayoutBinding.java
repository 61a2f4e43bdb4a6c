/*
 * Inflates the repair_records_layout resource, or takes a view that is already inflated, and looks
 * up six child views by id into final public fields next to the LinearLayout root. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * has all six references set and they never change afterwards. A missing id stops binding with a
 * NullPointerException that names that id, and a root that is not a LinearLayout fails on the
 * cast.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public final class RepairRecordsLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, the one method ViewBinding requires; it is the same view
   * object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllChoose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PullToRefreshListView repairList;

  @NonNull
  public final Button repairSearchBtn;

  @NonNull
  public final XEditText repairSearchEdit;

  private RepairRecordsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAllChoose, @NonNull Button btnSubmit, @NonNull LinearLayout llBottom,
      @NonNull PullToRefreshListView repairList, @NonNull Button repairSearchBtn,
      @NonNull XEditText repairSearchEdit) {
    this.rootView = rootView;
    this.btnAllChoose = btnAllChoose;
    this.btnSubmit = btnSubmit;
    this.llBottom = llBottom;
    this.repairList = repairList;
    this.repairSearchBtn = repairSearchBtn;
    this.repairSearchEdit = repairSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation never attaches here; attaching is a separate step below, and parent must be
    // non-null whenever attachToParent is true.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.repair_records_layout, parent, false);
    }else {
      root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.repair_records_layout, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static RepairRecordsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_all_choose;
      // findViewById searches the root and its whole subtree, so each view may sit at any depth in
      // the layout.
      Button btnAllChoose = rootView.findViewById(id);
      if (btnAllChoose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // For example, if btn_all_choose and btn_submit are found but ll_bottom is not, id holds
      // R.id.ll_bottom when the block is left, and the message names ll_bottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.repair_list;
      PullToRefreshListView repairList = rootView.findViewById(id);
      if (repairList == null) {
        break missingId;
      }

      id = R.id.repair_search_btn;
      Button repairSearchBtn = rootView.findViewById(id);
      if (repairSearchBtn == null) {
        break missingId;
      }

      id = R.id.repair_search_edit;
      XEditText repairSearchEdit = rootView.findViewById(id);
      if (repairSearchEdit == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout.
      return new RepairRecordsLayoutBinding((LinearLayout) rootView, btnAllChoose, btnSubmit,
          llBottom, repairList, repairSearchBtn, repairSearchEdit);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
