/*
 * Declares the data-binding holder for item_message, with four child views as final fields and a
 * JiGuangBean model variable. Static factories inflate or bind the layout through ViewDataBinding,
 * and the overloads without a component use DataBindingUtil's default one. The class is abstract:
 * the subclass implements setModel, which stores mModel and refreshes the views. getModel returns
 * whatever was last stored, or null before any set.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.JiGuangBean;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleF;

  /**
   * Protected so the subclass can write it in setModel; getModel only reads it back.
   */
  @Bindable
  protected JiGuangBean mModel;

  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessage, TextView tvDate, TextView tvTitle, TextView tvTitleF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessage = ivMessage;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTitleF = tvTitleF;
  }

  public abstract void setModel(@Nullable JiGuangBean model);

  @Nullable
  public JiGuangBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root is the container the new views are added to and must not be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_message and returns its binding. The type argument
    // lets the result come back as ItemMessageBinding without a cast.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, matching the single-argument inflate above.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_message layout for the cast to an ItemMessageBinding to
    // hold.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
