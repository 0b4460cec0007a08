/*
 * Abstract data-binding class for the item_banner_2 layout: it holds the layout's banner ImageView
 * and a Banner variable whose setter a concrete subclass implements. Every inflate and bind helper
 * passes the item_banner_2 layout ID to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * then casts the returned binding to this type.
 */
package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brimeto.android.model.Banner;

public abstract class ItemBanner2Binding extends androidx.databinding.ViewDataBinding {

  /**
   * The current Banner variable, returned as is by getBanner. setBanner is abstract, so assigning
   * it and rebinding are left to a concrete subclass.
   */
  @Bindable
  public Banner mBanner;

  @NonNull
  public final ImageView bannerImage;

  public ItemBanner2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  @Nullable
  public Banner getBanner() {
    return mBanner;
  }

  public abstract void setBanner(@Nullable Banner item);

  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component argument pass the result of DataBindingUtil.getDefaultComponent() in its place.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters for the inflated root, which is added to it only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBanner2Binding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBanner2Binding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_banner_2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBanner2Binding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemBanner2Binding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_banner_2, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from item_banner_2 instead of creating a new one.
   */
  public static ItemBanner2Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBanner2Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemBanner2Binding) androidx.databinding.ViewDataBinding.bind(component, view, com.brimeto.android.R.layout.item_banner_2);
  }
}
