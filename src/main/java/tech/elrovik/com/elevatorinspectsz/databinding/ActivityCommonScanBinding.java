/*
 * Binds the code-scanning screen, whose root is a RelativeLayout. inflate builds
 * R.layout.activity_common_scan, and bind resolves eleven required views, among them a
 * SurfaceView, a ViewfinderView and the buttons and labels around them, then stores them in final
 * fields. No partial result is possible: either every view is found and cast, or an exception
 * stops binding.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import org.dync.zxinglibrary.view.ViewfinderView;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityCommonScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottomMask is itself a RelativeLayout, a container inside the root rather than a single
   * widget.
   */
  @NonNull
  public final RelativeLayout bottomMask;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRescan;

  /**
   * imgExit, imgGallery and imgLight are typed TextView despite their prefix, while
   * imgSwitchCamera is an ImageView. Each field type must match the widget declared in the layout,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView imgExit;

  @NonNull
  public final TextView imgGallery;

  @NonNull
  public final TextView imgLight;

  @NonNull
  public final ImageView imgSwitchCamera;

  @NonNull
  public final TextView scanHint;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvScanResult;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Six parameters share the TextView type, so a swapped pair among them would still compile; the
   * call in bind must keep this order.
   */
  private ActivityCommonScanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomMask, @NonNull Button btnOk, @NonNull Button btnRescan,
      @NonNull TextView imgExit, @NonNull TextView imgGallery, @NonNull TextView imgLight,
      @NonNull ImageView imgSwitchCamera, @NonNull TextView scanHint,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvScanResult,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnOk = btnOk;
    this.btnRescan = btnRescan;
    this.imgExit = imgExit;
    this.imgGallery = imgGallery;
    this.imgLight = imgLight;
    this.imgSwitchCamera = imgSwitchCamera;
    this.scanHint = scanHint;
    this.surfaceView = surfaceView;
    this.tvScanResult = tvScanResult;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is returned as RelativeLayout, so callers that need its concrete type get it
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater) ){
        root  = inflater.inflate(R.layout.activity_common_scan, parent, false);
    } else {
        root  = XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.activity_common_scan, parent, false);
    }
    // A true attachToParent requires a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from bottom_mask to viewfinder_view, and the first null leaves id
    // pointing at that view. For example, a layout without img_light stops after img_gallery and
    // reports img_light, and the five ids after it are never looked up.
    missingId: {
      id = R.id.bottom_mask;
      RelativeLayout bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_rescan;
      Button btnRescan = rootView.findViewById(id);
      if (btnRescan == null) {
        break missingId;
      }

      id = R.id.img_exit;
      TextView imgExit = rootView.findViewById(id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      TextView imgGallery = rootView.findViewById(id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.img_light;
      TextView imgLight = rootView.findViewById(id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.img_switch_camera;
      ImageView imgSwitchCamera = rootView.findViewById(id);
      if (imgSwitchCamera == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      TextView scanHint = rootView.findViewById(id);
      if (scanHint == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      TextView tvScanResult = rootView.findViewById(id);
      if (tvScanResult == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is raised here, after every lookup has succeeded.
      return new ActivityCommonScanBinding((RelativeLayout) rootView, bottomMask, btnOk, btnRescan,
          imgExit, imgGallery, imgLight, imgSwitchCamera, scanHint, surfaceView, tvScanResult,
          viewfinderView);
    }
    // The resource name, not the raw integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
