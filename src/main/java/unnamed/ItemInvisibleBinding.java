/*
 * Abstract data binding for the item_invisible layout that exposes no view fields; its inflate and
 * bind overloads resolve that layout id, fall back to the default binding component when none is
 * given, and cast the ViewDataBinding result to this type.
 */
package unnamed;


import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.CommonResources;

public abstract class ItemInvisibleBinding extends ViewDataBinding {
  public ItemInvisibleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemInvisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (ItemInvisibleBinding)ViewDataBinding.inflateInternal(inflater, CommonResources.layout.item_invisible, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemInvisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // No parent is given, so the returned view is unattached and its root layout parameters are
    // not resolved against a container.
    return (ItemInvisibleBinding)ViewDataBinding.inflateInternal(inflater, CommonResources.layout.item_invisible, null, false, component);
  }

  public static ItemInvisibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvisibleBinding bind(@NonNull View view, @Nullable2 Object component) {
    return (ItemInvisibleBinding)ViewDataBinding.bind(component, view, CommonResources.layout.item_invisible);
  }
}
