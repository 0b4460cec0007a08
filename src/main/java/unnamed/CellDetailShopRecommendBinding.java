/*
 * Data binding for the cell_detail_shop_recommend layout, holding its image, title, price and
 * sold-count views plus the bindable ItemInfo. The static factories either inflate the layout or
 * bind an existing view of it, and the variants without a component pass DataBindingUtil's default
 * component. The class is abstract: setItemInfo, which pushes the item into the views, is left to
 * a subclass, while getItemInfo just returns the stored field.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemInfo;

public abstract class CellDetailShopRecommendBinding extends ViewDataBinding {

   @NonNull
   public final ImageView image;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final TextView soldText;
   @Bindable
   public ItemInfo itemInfo;

   public CellDetailShopRecommendBinding(
         Object bindingComponent, View root, int localFieldCount, ImageView image, TextView titleText,
         TextView priceText, TextView soldText) {
      // localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
      // fields by it.
      super(bindingComponent, root, localFieldCount);
      this.image = image;
      this.titleText = titleText;
      this.priceText = priceText;
      this.soldText = soldText;
   }

   @NonNull
   public static CellDetailShopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static CellDetailShopRecommendBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
      return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static CellDetailShopRecommendBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
      return (CellDetailShopRecommendBinding)inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.cell_detail_shop_recommend, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static CellDetailShopRecommendBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
      return (CellDetailShopRecommendBinding)inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.cell_detail_shop_recommend, (ViewGroup)null, false, component);
   }

   public static CellDetailShopRecommendBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CellDetailShopRecommendBinding bindWithComponent(@NonNull View view, @Nullable2 Object component) {
      // Binds a view already inflated from cell_detail_shop_recommend instead of inflating a new
      // one.
      return (CellDetailShopRecommendBinding)bind(component, view, com.fd.mod.itemdetail.R.layout.cell_detail_shop_recommend);
   }

   public abstract void setItemInfo(@Nullable2 ItemInfo itemInfo);

   @Nullable2
   public ItemInfo getItemInfo() {
      return this.itemInfo;
   }
}
