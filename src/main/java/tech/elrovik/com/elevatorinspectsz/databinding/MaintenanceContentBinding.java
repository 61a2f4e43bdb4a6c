/*
 * Binds the maintenance_content layout, a LinearLayout root holding a plan button, a search row
 * (container, ImageView and XEditText) and a PullToRefreshListView. inflate builds the tree,
 * attaches it to the parent only on request, then calls bind. bind looks up the five children by
 * id in a fixed order and keeps them in final fields. If a child is missing, bind stops and throws
 * a NullPointerException naming that id, so it never returns a partly filled binding.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * All fields are set once, in the private constructor, which only bind calls after every lookup
 * has found its view.
 */
public final class MaintenanceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PullToRefreshListView maintenanceList;

  @NonNull
  public final ImageView repairSearchBtn;

  @NonNull
  public final XEditText repairSearchEdit;

  private MaintenanceContentBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlan,
      @NonNull LinearLayout llSearch, @NonNull PullToRefreshListView maintenanceList,
      @NonNull ImageView repairSearchBtn, @NonNull XEditText repairSearchEdit) {
    this.rootView = rootView;
    this.btnPlan = btnPlan;
    this.llSearch = llSearch;
    this.maintenanceList = maintenanceList;
    this.repairSearchBtn = repairSearchBtn;
    this.repairSearchEdit = repairSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attaching, for callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always satisfies instanceof, so the layout is inflated through
    // XMLParseInstrumentation.inflate with this parent and false.
    if(!(inflater instanceof LayoutInflater))
      {
        root = inflater.inflate(R.layout.maintenance_content, parent, false);
      }
    else
      {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.maintenance_content, parent, false);
      }
    // Attaching is done only here; passing true with a null parent throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceContentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run btn_plan, ll_search, maintenance_list, repair_search_btn, repair_search_edit;
      // if both the list and the edit field are missing, only maintenance_list is reported.
      id = R.id.btn_plan;
      Button btnPlan = rootView.findViewById(id);
      if (btnPlan == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.maintenance_list;
      // The declared type is applied to whatever view carries this id, so a view of another type
      // there throws ClassCastException instead of reaching the null check.
      PullToRefreshListView maintenanceList = rootView.findViewById(id);
      if (maintenanceList == null) {
        break missingId;
      }

      id = R.id.repair_search_btn;
      ImageView repairSearchBtn = rootView.findViewById(id);
      if (repairSearchBtn == null) {
        break missingId;
      }

      id = R.id.repair_search_edit;
      XEditText repairSearchEdit = rootView.findViewById(id);
      if (repairSearchEdit == null) {
        break missingId;
      }

      // The root itself is never looked up; this cast needs it to be a LinearLayout or throws
      // ClassCastException.
      return new MaintenanceContentBinding((LinearLayout) rootView, btnPlan, llSearch,
          maintenanceList, repairSearchBtn, repairSearchEdit);
    }
    // id holds the last id tried, the one whose lookup returned null, and is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
