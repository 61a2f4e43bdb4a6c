/*
 * Wraps the view tree of R.layout.activity_text so callers can reach a progress bar, two text
 * views, a loading RelativeLayout and a WebView through typed final fields instead of repeated
 * lookups. Callers either inflate the layout, which builds the views and passes the root to bind,
 * or call bind directly on a root inflated elsewhere. Both paths end in bind, which resolves every
 * child by ID and fails at the first one that is absent. A returned binding never changes, and
 * each of its fields is non-null.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final TextView newsBodyPtimeSource;

  @NonNull
  public final TextView newsBodyTitle;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final WebView webview;

  private ActivityTextBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar myProgressBar,
      @NonNull TextView newsBodyPtimeSource, @NonNull TextView newsBodyTitle,
      @NonNull RelativeLayout rlLoading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.myProgressBar = myProgressBar;
    this.newsBodyPtimeSource = newsBodyPtimeSource;
    this.newsBodyTitle = newsBodyTitle;
    this.rlLoading = rlLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
      // For any non-null inflater this instance check holds, so inflation goes through
      // XMLParseInstrumentation.inflate. Attachment is passed as false here and handled separately
      // below.
      if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.activity_text, parent, false);
      } else {
        root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_text, parent, false);
      }
    
    // The root is added after inflation so that bind receives the layout's own root and not the
    // parent. Inflating with attachment on would return the parent instead. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if myProgressBar is found but news_body_ptime_source is not, the
    // error names news_body_ptime_source and the later views are never searched.
    missingId: {
      id = R.id.myProgressBar;
      ProgressBar myProgressBar = rootView.findViewById(id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.news_body_ptime_source;
      TextView newsBodyPtimeSource = rootView.findViewById(id);
      if (newsBodyPtimeSource == null) {
        break missingId;
      }

      id = R.id.news_body_title;
      TextView newsBodyTitle = rootView.findViewById(id);
      if (newsBodyTitle == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityTextBinding((LinearLayout) rootView, myProgressBar, newsBodyPtimeSource,
          newsBodyTitle, rlLoading, webview);
    }
    // getResourceName turns the numeric ID held in id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
