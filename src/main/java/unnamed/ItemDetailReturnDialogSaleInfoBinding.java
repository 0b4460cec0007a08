/*
 * Data binding for the item-detail return dialog's sale info layout, holding its image view, two
 * text views and a SaleServiceInfo variable. The static factories either inflate the layout or
 * bind an existing view. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. Overloads without a component pass
 * DataBindingDefaults.getDefaultComponent(). Setting the variable is left to subclasses, while the
 * getter only returns the mSaleServiceInfo field.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.item.SaleServiceInfo;

public abstract class ItemDetailReturnDialogSaleInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @BindableProperty
  public SaleServiceInfo mSaleServiceInfo;

  public ItemDetailReturnDialogSaleInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView titleView, TextView descriptionView) {
    // The view references come from the caller and are stored as final fields; _localFieldCount
    // goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setSaleServiceInfo(@Nullable2 SaleServiceInfo saleServiceInfo);

  @Nullable2
  public SaleServiceInfo getSaleServiceInfo() {
    return mSaleServiceInfo;
  }

  @NonNull
  public static ItemDetailReturnDialogSaleInfoBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailReturnDialogSaleInfoBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailReturnDialogSaleInfoBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    // The cast holds only if the binding created for this layout id is an instance of this class.
    // attachToRoot decides whether the inflated view is added to root.
    return (ItemDetailReturnDialogSaleInfoBinding)ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.ItemDetailResources.layout.item_detail_return_dialog_sale_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDetailReturnDialogSaleInfoBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflating with a null root and false means the view is attached nowhere and gets no layout
    // params from a parent.
    return (ItemDetailReturnDialogSaleInfoBinding)ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.ItemDetailResources.layout.item_detail_return_dialog_sale_info, null, false, component);
  }

  public static ItemDetailReturnDialogSaleInfoBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailReturnDialogSaleInfoBinding bindTo(@NonNull View view,
      @Nullable2 Object component) {
    // view must be the root of this layout, since binding is resolved by the given layout id.
    return (ItemDetailReturnDialogSaleInfoBinding)ViewDataBinding.bind(component, view, com.fd.mod.itemdetail.ItemDetailResources.layout.item_detail_return_dialog_sale_info);
  }
}
