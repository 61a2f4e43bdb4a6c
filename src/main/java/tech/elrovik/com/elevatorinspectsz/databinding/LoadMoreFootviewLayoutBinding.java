/*
 * Declares the data-binding class for the load_more_footview_layout layout and exposes its
 * LinearLayout, ProgressBar and TextView as final fields. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or static bind with that one layout id. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent().
 * LoadMoreFootviewLayoutBindingImpl passes the views in through the protected constructor.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.R;

public abstract class LoadMoreFootviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadLayout;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView tvLoadText;

  /**
   * _localFieldCount goes to the ViewDataBinding constructor unchanged, and the three views are
   * stored as given, with no null check here.
   */
  protected LoadMoreFootviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadLayout, ProgressBar pbLoad, TextView tvLoadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadLayout = loadLayout;
    this.pbLoad = pbLoad;
    this.tvLoadText = tvLoadText;
  }

  @NonNull
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the same view tree; root and
    // attachToRoot are passed through untouched.
    return ViewDataBinding.<LoadMoreFootviewLayoutBinding>inflateInternal(inflater, R.layout.load_more_footview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<LoadMoreFootviewLayoutBinding>inflateInternal(inflater, R.layout.load_more_footview_layout, null, false, component);
  }

  public static LoadMoreFootviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreFootviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the static ViewDataBinding.bind is cast to this type, so the view must come
    // from load_more_footview_layout for the cast to hold.
    return (LoadMoreFootviewLayoutBinding)bind(component, view, R.layout.load_more_footview_layout);
  }
}
