/*
 * Abstract data-binding class for the item_switch_region layout, exposing its two ImageViews and
 * its label. The overloads without a component fill in DataBindingDefaults.getDefaultComponent()
 * and forward to the deprecated ones. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id and cast the result, so the cast throws
 * ClassCastException unless the binding made for that layout is a subclass of this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.usersettings.UserSettingsRes;

public abstract class ItemSwitchRegionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatTextView label;

  public ItemSwitchRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }

  @NonNull
  public static ItemSwitchRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwitchRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
    // When parent is non-null, its layout params are applied to the inflated root, and
    // attachToParent decides whether the root is also added to parent.
    return (ItemSwitchRegionBinding) ViewDataBinding.inflateInternal(inflater, UserSettingsRes.layout.item_switch_region,parent,attachToParent,component);
  }

  @Deprecated
  @NonNull
  public static ItemSwitchRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent.
    return (ItemSwitchRegionBinding) ViewDataBinding.inflateInternal(inflater, UserSettingsRes.layout.item_switch_region,null,false,component);
  }

  public static ItemSwitchRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchRegionBinding bind(@NonNull View view, @Nullable2 Object component) {
    return (ItemSwitchRegionBinding)ViewDataBinding.bind(component, view, UserSettingsRes.layout.item_switch_region);
  }
}
