/*
 * Data binding for the item_goods layout from the common library module: a product card with image
 * views, a tag area, title, price, discount and sold-count text, two constraint sections and two
 * view stubs, plus the bindable ItemInfo. The factories either inflate the layout or bind an
 * existing view of it, and those without a component use DataBindingUtil's default component. The
 * constructor only stores the views it is given. Writing the item into them is left to a
 * subclass's setItemInfo, and getItemInfo returns the stored field.
 */
package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewStubProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.view.TagLayout;
import com.brimeto.android.view.TopRoundImageView;

public abstract class ItemGoodsBinding extends ViewDataBinding {

   /**
    * A constraint barrier positions neighbouring views and shows nothing itself.
    */
   @NonNull
   public final Barrier barrier;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final ConstraintLayout footerLayout;
   @NonNull
   public final ImageView coverImage;
   @NonNull
   public final ImageView badgeImage;
   @NonNull
   public final TopRoundImageView goodsImage;
   @NonNull
   public final ImageView wishImage;
   @NonNull
   public final ImageView cartImage;
   @NonNull
   public final ImageView tagImage;
   @NonNull
   public final ImageView arrowImage;
   @NonNull
   public final ImageView fireImage;
   @NonNull
   public final LinearLayout tagContainer;
   @NonNull
   public final Space space;
   @NonNull
   public final TagLayout tagLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final AppCompatTextView discountText;
   @NonNull
   public final TextView soldText;
   @NonNull
   public final ConstraintLayout rootLayout;
   /**
    * Last item handed to the binding, returned unchanged by getItemInfo.
    */
   @Bindable
   public ItemInfo itemInfo;
   /**
    * Stub wrappers: a view behind firstSubview or secondSubview exists only after its ViewStub is
    * inflated, so callers must check or inflate it before use.
    */
   @NonNull
   public final ViewStubProxy firstSubview;
   @NonNull
   public final ViewStubProxy secondSubview;

   /**
    * Arguments must follow the order of the fields exactly, since several share a type and a
    * swapped pair would still compile.
    */
   public ItemGoodsBinding(
         Object bindingComponent, View root, int localFieldCount, Barrier barrier, ConstraintLayout contentLayout,
         ConstraintLayout footerLayout, ImageView coverImage, ImageView badgeImage, TopRoundImageView goodsImage,
         ImageView wishImage, ImageView cartImage, ImageView tagImage,
         ImageView arrowImage, ImageView fireImage, LinearLayout tagContainer,
         Space space, TagLayout tagLayout, TextView titleText,
         TextView priceText, AppCompatTextView discountText, TextView soldText,
         ConstraintLayout rootLayout, ViewStubProxy firstSubview, ViewStubProxy secondSubview) {
      super(bindingComponent, root, localFieldCount);
      this.barrier = barrier;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.coverImage = coverImage;
      this.badgeImage = badgeImage;
      this.goodsImage = goodsImage;
      this.wishImage = wishImage;
      this.cartImage = cartImage;
      this.tagImage = tagImage;
      this.arrowImage = arrowImage;
      this.fireImage = fireImage;
      this.tagContainer = tagContainer;
      this.space = space;
      this.tagLayout = tagLayout;
      this.titleText = titleText;
      this.priceText = priceText;
      this.discountText = discountText;
      this.soldText = soldText;
      this.rootLayout = rootLayout;
      this.firstSubview = firstSubview;
      this.secondSubview = secondSubview;
   }

   @NonNull
   public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ItemGoodsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
      return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ItemGoodsBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
      // Both inflate paths end in inflateInternal for the item_goods layout and cast its result to
      // this class.
      return (ItemGoodsBinding)inflateInternal(inflater, com.fd.lib.common.R.layout.item_goods, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static ItemGoodsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
      return (ItemGoodsBinding)inflateInternal(inflater, com.fd.lib.common.R.layout.item_goods, (ViewGroup)null, false, component);
   }

   public static ItemGoodsBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemGoodsBinding bindWithComponent(@NonNull View view, @Nullable2 Object component) {
      // Wraps a view already inflated from item_goods instead of creating a new one.
      return (ItemGoodsBinding)bind(component, view, com.fd.lib.common.R.layout.item_goods);
   }

   /**
    * Left to a subclass, which decides how the item reaches the card's views.
    */
   public abstract void setItemInfo(@Nullable2 ItemInfo itemInfo);

   @Nullable2
   public ItemInfo getItemInfo() {
      return this.itemInfo;
   }
}
