/*
 * Binds a capture screen whose LinearLayout root holds a camera PreviewView, capture controls and
 * text views, all exposed as final fields. inflate hands the root to bind, which looks the six
 * children up in a fixed order and stops at the first absent one. A layout missing several of them
 * therefore reports only the earliest in that order.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityPeviewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final ImageView captureReferesh;

  @NonNull
  public final ImageView capturedImageView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final TextView watermarkText;

  /**
   * Private and called only from bind after every lookup has passed its null check, so each field
   * of a constructed binding is non-null.
   */
  private ActivityPeviewViewBinding(@NonNull LinearLayout rootView, @NonNull Button captureButton,
      @NonNull ImageView captureReferesh, @NonNull ImageView capturedImageView,
      @NonNull TextView tvCancel, @NonNull PreviewView viewFinder,
      @NonNull TextView watermarkText) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.captureReferesh = captureReferesh;
    this.capturedImageView = capturedImageView;
    this.tvCancel = tvCancel;
    this.viewFinder = viewFinder;
    this.watermarkText = watermarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back with no parent, and placing it is
   * left to the caller.
   */
  @NonNull
  public static ActivityPeviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Since inflater is declared a LayoutInflater, every non-null inflater goes to the else branch
    // and the XMLParseInstrumentation helper; only null reaches this line.
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.activity_peview_view, parent, false);
    } else {
      root = com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.activity_peview_view, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeviewViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Example: if viewFinder is absent, id holds R.id.viewFinder at the break, and that is the id
    // reported even if watermarkText is also absent, because its lookup never runs.
    missingId: {
      id = R.id.captureButton;
      Button captureButton = rootView.findViewById(id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureReferesh;
      ImageView captureReferesh = rootView.findViewById(id);
      if (captureReferesh == null) {
        break missingId;
      }

      id = R.id.capturedImageView;
      ImageView capturedImageView = rootView.findViewById(id);
      if (capturedImageView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.watermarkText;
      TextView watermarkText = rootView.findViewById(id);
      if (watermarkText == null) {
        break missingId;
      }

      return new ActivityPeviewViewBinding((LinearLayout) rootView, captureButton, captureReferesh,
          capturedImageView, tvCancel, viewFinder, watermarkText);
    }
    // Turns the int id into its resource name, so the message reads like package:id/tv_cancel
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
