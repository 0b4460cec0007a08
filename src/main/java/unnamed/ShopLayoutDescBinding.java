/*
 * Declares typed view fields for the shop_layout_desc layout (a Flow helper, a logo image, a
 * ConstraintLayout, a name and a description) and a bindable ShopInfo variable. Static factories
 * inflate or bind that layout, each narrowing to inflateInternal or the library bind call with the
 * same layout id. When no component is supplied, the default binding component is used. Subclasses
 * implement the ShopInfo setter.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ShopInfo;

public abstract class ShopLayoutDescBinding extends ViewDataBinding {
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView description;

  /**
   * Holds the bound shop info; getShopInfo returns it, and setShopInfo is implemented by a
   * subclass.
   */
  @Bindable
  public ShopInfo mShopInfo;

  public ShopLayoutDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flow, ImageView logo, ConstraintLayout layout, AppCompatTextView name,
      TextView description) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
    this.logo = logo;
    this.layout = layout;
    this.name = name;
    this.description = description;
  }

  public abstract void setShopInfo(@Nullable ShopInfo shopInfo);

  @Nullable
  public ShopInfo getShopInfo() {
    return mShopInfo;
  }

  @NonNull
  public static ShopLayoutDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params, but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopLayoutDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopLayoutDescBinding>inflateInternal(inflater, com.fd.mod.itemdetail.ItemDetailResources.layout.shop_layout_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ShopLayoutDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopLayoutDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root layout attributes have no parent to resolve
    // against.
    return ViewDataBinding.<ShopLayoutDescBinding>inflateInternal(inflater, com.fd.mod.itemdetail.ItemDetailResources.layout.shop_layout_desc, null, false, component);
  }

  public static ShopLayoutDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopLayoutDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view against this layout id and casts the result to
    // this type.
    return (ShopLayoutDescBinding)bind(component, view, com.fd.mod.itemdetail.ItemDetailResources.layout.shop_layout_desc);
  }
}
