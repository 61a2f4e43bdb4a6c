/*
 * Declares the abstract data-binding type for monitoring_activity, exposing a video surface, an
 * included header binding and a web view. The concrete subclass fills these fields and handles
 * rebinding. Every factory method ends in the data-binding library's inflateInternal or bind with
 * this layout id. The default binding component is used unless one is passed to the deprecated
 * overloads.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.opengles.OpenglesView;

import tech.elrovik.com.elevatorinspectsz.R;

public abstract class MonitoringActivityBinding extends ViewDataBinding {
  @NonNull
  public final OpenglesView glVideo1;

  /**
   * Holds the included header layout's binding rather than a view; the toolbar's own views sit in
   * that binding's fields.
   */
  @NonNull
  public final Headlayout2Binding toolbar;

  @NonNull
  public final WebView wvMonitoring;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the concrete class
   * passes 1, for the toolbar.
   */
  protected MonitoringActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpenglesView glVideo1, Headlayout2Binding toolbar, WebView wvMonitoring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glVideo1 = glVideo1;
    this.toolbar = toolbar;
    this.wvMonitoring = wvMonitoring;
  }

  @NonNull
  public static MonitoringActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonitoringActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonitoringActivityBinding>inflateInternal(inflater, R.layout.monitoring_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MonitoringActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonitoringActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonitoringActivityBinding>inflateInternal(inflater, R.layout.monitoring_activity, null, false, component);
  }

  public static MonitoringActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitoringActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, and this cast relies on the binding it
    // creates for monitoring_activity being of this type.
    return (MonitoringActivityBinding)bind(component, view, R.layout.monitoring_activity);
  }
}
