/*
 * Data-binding holder for the no-data layout that exposes its image and blank container as final
 * fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.no_data_layout. They differ only in parent, attach flag and
 * which binding component is passed, and the non-deprecated ones pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come back from those
 * ViewDataBinding calls rather than from a constructor here.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.R;

public abstract class NoDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llBlank;

  /**
   * Passes the root and the local field count to ViewDataBinding first, then stores the two views
   * that the subclass supplies already found.
   */
  protected NoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, LinearLayout llBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.llBlank = llBlank;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoDataLayoutBinding>inflateInternal(inflater, R.layout.no_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoDataLayoutBinding>inflateInternal(inflater, R.layout.no_data_layout, null, false, component);
  }

  public static NoDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from no_data_layout; ViewDataBinding.bind picks the
    // binding class by that layout id.
    return (NoDataLayoutBinding)bind(component, view, R.layout.no_data_layout);
  }
}
