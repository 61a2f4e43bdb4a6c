/*
 * Binds the equipment_manifest_layout resource, whose root is a LinearLayout, to typed references
 * for a PullToRefreshListView, an ImageView, the project's XEditText and a nested LinearLayout.
 * inflate creates the tree and hands its root to bind. bind looks up the four IDs in field order
 * and either returns a holder with all of them or throws, naming the first one that is missing.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public final class EquipmentManifestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView equipmentList;

  @NonNull
  public final ImageView equipmentSearchBtn;

  @NonNull
  public final XEditText equipmentSearchEdit;

  @NonNull
  public final LinearLayout llSearch;

  private EquipmentManifestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView equipmentList, @NonNull ImageView equipmentSearchBtn,
      @NonNull XEditText equipmentSearchEdit, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.equipmentList = equipmentList;
    this.equipmentSearchBtn = equipmentSearchBtn;
    this.equipmentSearchEdit = equipmentSearchEdit;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentManifestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static EquipmentManifestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.equipment_manifest_layout, parent, false) : XMLParseInstrumentation.inflate((LayoutInflater)inflater,  R.layout.equipment_manifest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentManifestLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.equipment_list;
      // The search covers the root and all its descendants; the result is cast to
      // PullToRefreshListView on assignment, so a view of another class under this ID throws
      // ClassCastException.
      PullToRefreshListView equipmentList = rootView.findViewById(id);
      if (equipmentList == null) {
        break missingId;
      }

      id = R.id.equipment_search_btn;
      ImageView equipmentSearchBtn = rootView.findViewById(id);
      if (equipmentSearchBtn == null) {
        break missingId;
      }

      id = R.id.equipment_search_edit;
      // The declared type is XEditText, so the layout must place that class, or a subclass of it,
      // at this ID.
      XEditText equipmentSearchEdit = rootView.findViewById(id);
      if (equipmentSearchEdit == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast of the root to LinearLayout
      // still throws if the layout's root has another type.
      return new EquipmentManifestLayoutBinding((LinearLayout) rootView, equipmentList,
          equipmentSearchBtn, equipmentSearchEdit, llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
