/*
 * Abstract data-binding base for an empty-state layout holding an icon image and a message text
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * item_inspired_products_empty layout, and both bind overloads end in ViewDataBinding.bind with
 * the same layout id. Overloads without a component argument pass DataBindingUtil's default
 * component. Whatever concrete binding those calls build is cast to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

public abstract class ItemInspiredProductsEmptyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks. It is handed
   * to ViewDataBinding unchanged.
   */
  public ItemInspiredProductsEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
  }

  @NonNull
  public static ItemInspiredProductsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInspiredProductsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspiredProductsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The cast succeeds only if
    // the binding generated for this layout extends this class.
    return (ItemInspiredProductsEmptyBinding) ViewDataBinding
        .inflateInternal(inflater, ItemDetailResources.layout.item_inspired_products_empty,root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInspiredProductsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ItemInspiredProductsEmptyBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.item_inspired_products_empty
      , null, false, component);
  }

  public static ItemInspiredProductsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInspiredProductsEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one. The layout id tells data
    // binding which generated class to build for the view.
    return (ItemInspiredProductsEmptyBinding)ViewDataBinding.bind(component, view, ItemDetailResources.layout.item_inspired_products_empty);
  }
}
