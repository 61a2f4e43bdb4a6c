/*
 * Wraps the location information layout: a ConstraintLayout root with a guideline, two images, a
 * map view, a button and two text views. Both inflate overloads end in bind. bind finds all seven
 * children by id in field order and either builds the instance or throws, naming the first absent
 * id. The fields are plain references, and the binding does nothing else with the views it holds.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * 定位信息fragment
 */
public final class FragmnetLocationInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like any visible view, so removing the guideline from the layout makes bind throw even
   * though it only helps place other views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * The map widget comes from the imported map library rather than the platform; bind casts
   * whatever view sits under map_view to this class.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button request;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private FragmnetLocationInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull MapView mapView, @NonNull Button request, @NonNull TextView tvName1,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.image1 = image1;
    this.image2 = image2;
    this.mapView = mapView;
    this.request = request;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetLocationInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetLocationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = XMLParseInstrumentation.inflate(inflater,
      R.layout.fragmnet_location_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if image_2 is absent, the guideline_1 and image_1 lookups pass and the third
   * breaks out with id set to image_2, which the exception names. map_view and the later ids are
   * never checked.
   */
  @NonNull
  public static FragmnetLocationInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.guideline_1;
      // The generic findViewById casts its result to the declared type, so a view of the wrong
      // class under an id throws ClassCastException instead of reaching the null check.
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.request;
      Button request = rootView.findViewById(id);
      if (request == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, even when all seven lookups succeed.
      return new FragmnetLocationInformationBinding((ConstraintLayout) rootView, guideline1, image1,
          image2, mapView, request, tvName1, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
