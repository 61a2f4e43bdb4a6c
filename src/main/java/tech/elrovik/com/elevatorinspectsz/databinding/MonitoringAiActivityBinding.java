/*
 * Declares the abstract data-binding type for monitoring_ai_activity, with public fields for an
 * included header binding, a VideoView from the renvonia player library and a web view. The
 * concrete subclass assigns them and manages rebinding. Each inflate or bind overload ends in the
 * library's inflateInternal or bind with this layout id. The default binding component is used
 * unless a deprecated overload receives one.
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

import net.renvonia.common.play.VideoView;

import tech.elrovik.com.elevatorinspectsz.R;

public abstract class MonitoringAiActivityBinding extends ViewDataBinding {
  /**
   * A binding for the included header layout, not a view; the toolbar's views are reached through
   * its fields.
   */
  @NonNull
  public final Headlayout2Binding toolbar;

  @NonNull
  public final VideoView videoView1;

  @NonNull
  public final WebView wvMonitoring;

  /**
   * The subclass passes 1 as _localFieldCount, the one observed field being the toolbar.
   */
  protected MonitoringAiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Headlayout2Binding toolbar, VideoView videoView1, WebView wvMonitoring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.videoView1 = videoView1;
    this.wvMonitoring = wvMonitoring;
  }

  @NonNull
  public static MonitoringAiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonitoringAiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonitoringAiActivityBinding>inflateInternal(inflater, R.layout.monitoring_ai_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MonitoringAiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonitoringAiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonitoringAiActivityBinding>inflateInternal(inflater, R.layout.monitoring_ai_activity, null, false, component);
  }

  public static MonitoringAiActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonitoringAiActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library producing this class for monitoring_ai_activity when it
    // binds the view.
    return (MonitoringAiActivityBinding)bind(component, view, R.layout.monitoring_ai_activity);
  }
}
