/*
 * Data-binding class for the item_detail_promotion_dialog_gift layout. It holds the root
 * ConstraintLayout, two ImageViews and a title TextView, plus two bindable variables: a click
 * listener and a FreeGift. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id. The overloads without a component argument supply
 * DataBindingDefaults.getDefaultComponent(). The setters for both variables are abstract, so a
 * subclass decides how storing them updates the views.
 */
package unnamed;

import androidx.databinding.Bindable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.item.FreeGift;

public abstract class ItemDetailPromotionDialogGiftBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Read back by getClickListener. Storing it and rebinding are left to the subclass's
   * setClickListener.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Read back by getFreeGift. Like the listener, it is set through the abstract setter.
   */
  @Bindable
  public FreeGift freeGift;

  /**
   * The four view references are stored as given, after ViewDataBinding has been set up with the
   * component, root and local field count.
   */
  public ItemDetailPromotionDialogGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView giftImage, ImageView closeImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.giftImage = giftImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
  }

  public static ItemDetailPromotionDialogGiftBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the two-argument bind with that component
    // filled in.
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailPromotionDialogGiftBinding bind(@NonNull View view,
      @Nullable2 Object component) {
    // The result is cast to this binding type, so the view passed in is expected to come from this
    // layout.
    return (ItemDetailPromotionDialogGiftBinding) ViewDataBinding.bind(component, view,
        ItemDetailResources.layout.item_detail_promotion_dialog_gift);
  }

  @NonNull
  public static ItemDetailPromotionDialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailPromotionDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot keep their LayoutInflater
    // meaning: the parent supplies layout params, and attaching adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailPromotionDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot,
      @Nullable2 Object component) {
    return (ItemDetailPromotionDialogGiftBinding) ViewDataBinding.inflateInternal(inflater,
        ItemDetailResources.layout.item_detail_promotion_dialog_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDetailPromotionDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates without a parent and without attaching, so the caller must add binding.getRoot() to
    // a view hierarchy.
    return (ItemDetailPromotionDialogGiftBinding) ViewDataBinding.inflateInternal(inflater,
        ItemDetailResources.layout.item_detail_promotion_dialog_gift, null, false, component);
  }

  @Nullable2
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @Nullable2
  public FreeGift getFreeGift() {
    return freeGift;
  }

  public abstract void setClickListener(@Nullable2 View.OnClickListener clickListener);

  public abstract void setFreeGift(@Nullable2 FreeGift freeGift);
}
