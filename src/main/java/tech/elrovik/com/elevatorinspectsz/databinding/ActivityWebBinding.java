/*
 * Exposes the views of R.layout.activity_web as typed fields. These are a title area with a back
 * image and a title TextView, a loading RelativeLayout with a progress bar, a FrameLayout named
 * webViewContainer, and a WebView. inflate produces the tree and calls bind. bind resolves all
 * seven children by ID from the LinearLayout root and throws if any is absent, so every field of a
 * returned binding is non-null.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headBackImg;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView headBackImg,
      @NonNull ProgressBar myProgressBar, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title,
      @NonNull FrameLayout webViewContainer, @NonNull WebView webview) {
    this.rootView = rootView;
    this.headBackImg = headBackImg;
    this.myProgressBar = myProgressBar;
    this.rlLoading = rlLoading;
    this.rlTitle = rlTitle;
    this.title = title;
    this.webViewContainer = webViewContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
      // A non-null inflater always satisfies this check, so the layout is inflated through
      // XMLParseInstrumentation.inflate, with attachment off.
      if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.activity_web, parent, false);
      } else {
        root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_web, parent, false);
      }
    
    // The root is attached here rather than by the inflater so the value passed to bind is the
    // layout root and not the parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order. For example, if head_back_img through title are found
    // but webViewContainer is not, id still holds R.id.webViewContainer when the block is left,
    // and the WebView is never searched for.
    missingId: {
      id = R.id.head_back_img;
      ImageView headBackImg = rootView.findViewById(id);
      if (headBackImg == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar myProgressBar = rootView.findViewById(id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, headBackImg, myProgressBar, rlLoading,
          rlTitle, title, webViewContainer, webview);
    }
    // Reached only through a break. The ID left in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
