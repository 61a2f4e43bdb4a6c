/*
 * Typed access to the fragment_message layout, made of the refresh container srlMessage, the
 * EmptyRecyclerView rvMessage and the no-data binding idEmptyView. Static inflate() builds new
 * views and bind() wraps existing ones. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and defer to the component overloads, which all name
 * R.layout.fragment_message. The three fields are final and fixed in the constructor, so a binding
 * always points at the same view tree.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;

/**
 * Data-binding base for fragment_message: the message list in its refresh layout and the included
 * no_data_layout shown when the list is empty.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final NoDataLayoutBinding idEmptyView;

  @NonNull
  public final EmptyRecyclerView rvMessage;

  @NonNull
  public final SwipeRefreshLayout srlMessage;

  /**
   * idEmptyView is a nested binding, not a View; reach the no-data views through its own fields.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataLayoutBinding idEmptyView, EmptyRecyclerView rvMessage, SwipeRefreshLayout srlMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEmptyView = idEmptyView;
    this.rvMessage = rvMessage;
    this.srlMessage = srlMessage;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id ties this call to fragment_message; the type argument makes the returned
    // binding this subclass's type.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the result is a detached tree the
    // caller must add.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding bind() produces for view, so view must be the root of a
    // fragment_message tree.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
