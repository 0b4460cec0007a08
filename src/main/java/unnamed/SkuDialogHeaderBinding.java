/*
 * Declares the binding for the sku_dialog_header_big layout: seven image and text views as final
 * fields and three bindable variables, a SkuDialogViewModel, a click listener and a clickable
 * flag. The setters are abstract, so a concrete subclass decides how each value reaches the views,
 * and the getters return the fields that subclass stores. The static inflate and bind factories
 * create instances through ViewDataBinding with that layout, using DataBindingUtil's default
 * component when none is given.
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
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.dialog.SkuDialogViewModel;

public abstract class SkuDialogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView skuText;

  @Bindable
  public SkuDialogViewModel mSkuDialogViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stays false until a setter stores a value; isClickable reads this field, not the state of the
   * views.
   */
  @Bindable
  public boolean mClickable;

  /**
   * The views are kept exactly as the caller passes them, in this fixed order, along with the
   * caller's count of observed fields.
   */
  public SkuDialogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView priceText,
      TextView originalPriceText, TextView stockText, TextView skuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.stockText = stockText;
    this.skuText = skuText;
  }

  public abstract void setSkuDialogViewModel(@Nullable SkuDialogViewModel skuDialogViewModel);

  /**
   * Returns whatever the subclass's setter stored, and null until a model is stored.
   */
  @Nullable
  public SkuDialogViewModel getSkuDialogViewModel() {
    return mSkuDialogViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setClickable(boolean clickable);

  public boolean isClickable() {
    return mClickable;
  }

  @NonNull
  public static SkuDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkuDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkuDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component are deprecated. The plain overloads pass
    // DataBindingUtil's default component, and the two-argument form inflates with no parent,
    // unattached.
    return ViewDataBinding.<SkuDialogHeaderBinding>inflateInternal(inflater, ItemDetailResources.layout.sku_dialog_header_big, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SkuDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkuDialogHeaderBinding>inflateInternal(inflater, ItemDetailResources.layout.sku_dialog_header_big, null, false, component);
  }

  public static SkuDialogHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkuDialogHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast to this abstract type; the concrete class behind it is whatever
    // ViewDataBinding maps this layout to.
    return (SkuDialogHeaderBinding)ViewDataBinding.bind(component, view, ItemDetailResources.layout.sku_dialog_header_big);
  }
}
