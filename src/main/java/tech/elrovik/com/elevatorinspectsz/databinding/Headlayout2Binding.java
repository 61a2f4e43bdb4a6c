/*
 * Exposes nine views of headlayout_2 through the data binding library instead of plain view
 * binding: two buttons, the head layout, the back image, the title, the add and more controls, and
 * two text views. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.headlayout_2. Because this class is abstract, what they
 * return is an instance of a concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Unlike the view-binding classes here, inflation does not
 * go through XMLParseInstrumentation.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.R;

public abstract class Headlayout2Binding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView headAddBtn;

  @NonNull
  public final ImageView headBackImg;

  @NonNull
  public final TextView headMoreBtn;

  @NonNull
  public final TextView headTitleName;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding. The view arguments are
   * stored as given, so the subclass that calls this decides which view fills each field.
   */
  protected Headlayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn1, Button btn2, RelativeLayout head, TextView headAddBtn, ImageView headBackImg,
      TextView headMoreBtn, TextView headTitleName, TextView tvText1, TextView tvText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.head = head;
    this.headAddBtn = headAddBtn;
    this.headBackImg = headBackImg;
    this.headMoreBtn = headMoreBtn;
    this.headTitleName = headTitleName;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @NonNull
  public static Headlayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both take the same
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * should not be used directly.
   */
  @NonNull
  @Deprecated
  public static Headlayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated; the explicit type argument types the result
    // as Headlayout2Binding.
    return ViewDataBinding.<Headlayout2Binding>inflateInternal(inflater, R.layout.headlayout_2, root, attachToRoot, component);
  }

  @NonNull
  public static Headlayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * should not be used directly.
   */
  @NonNull
  @Deprecated
  public static Headlayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attach is false, so the inflated layout comes back unattached.
    return ViewDataBinding.<Headlayout2Binding>inflateInternal(inflater, R.layout.headlayout_2, null, false, component);
  }

  @NonNull
  public static Headlayout2Binding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * should not be used directly.
   */
  @Deprecated
  public static Headlayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind receives the layout id along with the view and builds the binding for
    // it; the result is cast to this type.
    return (Headlayout2Binding)bind(component, view, R.layout.headlayout_2);
  }
}
