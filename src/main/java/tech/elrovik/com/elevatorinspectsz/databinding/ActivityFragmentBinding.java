/*
 * Typed access to the activity_fragment layout: inflate() creates the views and returns their
 * binding, while bind() wraps views already inflated from that layout. The overloads without a
 * component forward to the ones that take one, passing DataBindingUtil's default component. Every
 * path ends in ViewDataBinding with R.layout.activity_fragment, so the layout is fixed here.
 * container and toolbar are final and set once, in the constructor.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Data-binding base for activity_fragment: the included headlayout_2 as toolbar and the fragment
 * container.
 */
public abstract class ActivityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Headlayout2Binding toolbar;

  /**
   * Subclasses pass the found container view and the nested toolbar binding; toolbar is a binding,
   * so its views are reached through its own fields.
   */
  protected ActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Headlayout2Binding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through: with true and a non-null root, the new views are
    // added to root.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached and the caller must
    // add the root view itself.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, null, false, component);
  }

  public static ActivityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_fragment.
    return (ActivityFragmentBinding)bind(component, view, R.layout.activity_fragment);
  }
}
