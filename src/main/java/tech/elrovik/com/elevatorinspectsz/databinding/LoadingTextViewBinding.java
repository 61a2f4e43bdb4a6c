/*
 * Wraps the loading_text_view layout, a LinearLayout root holding a TextView and a LoadingView,
 * and gives callers both children as final fields. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by id and either returns the finished binding or throws
 * an exception naming the first missing id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.LoadingView;

/**
 * Instances are created only in bind, after both lookups succeed, so every field is non-null once
 * an object exists.
 */
public final class LoadingTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LoadingView loadingView;

  private LoadingTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null LayoutInflater always passes this instanceof test, so inflation takes the
    // XMLParseInstrumentation.inflate branch.
    if(!(inflater instanceof LayoutInflater))
      {
        root = inflater.inflate(R.layout.loading_text_view, parent, false);
      }
    else
      {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.loading_text_view, parent, false);
      }
    // Inflation above always passes false, so attaching happens only here; with attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingTextViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LoadingTextViewBinding((LinearLayout) rootView, loadingText, loadingView);
    }
    // id still holds the id of the failed lookup: if the text was found but the loading view was
    // not, this resolves R.id.loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
