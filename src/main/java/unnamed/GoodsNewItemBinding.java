/*
 * Holds references to the views of a goods item card, together with the bound item and presenter.
 * These views include the images, price and tag rows, action buttons and spacers. The constructor
 * passes each view in once and keeps it in a final field, while the two bindable fields change
 * only through abstract setters that a subclass supplies. The static inflate helpers build a new
 * card from the item_goods_new layout, and the bind helpers wrap a view already inflated from it.
 * Overloads without a component fall back to the default component from BindingDefaults.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.lib.common.CommonResources;
import com.fd.lib.utils.views.LineTagLayout;
import com.brimeto.android.model.ItemInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class GoodsNewItemBinding extends ViewDataBinding {

  @NonNull public final ImageView arrowImage;
  @NonNull public final AppCompatTextView brandText;

  /**
   * Filled from the constructor's lottieView argument, not from a parameter of the same name.
   */
  @NonNull public final LottieAnimationView animationView;

  @NonNull public final ImageView closeImage;
  @NonNull public final View divider;
  @NonNull public final ImageView badgeImage;
  @NonNull public final Guideline guideline;
  @NonNull public final ImageView cartImage;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final ConstraintLayout priceLayout;
  @NonNull public final ConstraintLayout actionLayout;
  @NonNull public final TextView discountText;
  @NonNull public final ConstraintLayout footerLayout;

  @NonNull public final ImageView coverImage;
  @NonNull public final ImageView shareImage;
  @NonNull public final ConstraintLayout infoLayout;

  @NonNull public final TextView originPriceText;
  @NonNull public final TextView priceText;
  @NonNull public final ConstraintLayout bottomLayout;
  @NonNull public final TextView ratingText;
  @NonNull public final LinearLayout rightBar;
  @NonNull public final LinearLayout leftBar;
  @NonNull public final View separator;
  @NonNull public final TextView salesText;
  @NonNull public final AppCompatTextView sizeText;
  @NonNull public final Space spacer;
  @NonNull public final LineTagLayout serviceTagLayout;
  @NonNull public final ImageView tagImage;
  @NonNull public final LineTagLayout attrTagLayout;
  /**
   * A framework android.widget.Space, unlike spacer and bottomSpace, which use the androidx.legacy
   * Space type.
   */
  @NonNull public final android.widget.Space topSpace;
  @NonNull public final ConstraintLayout imageLayout;
  @NonNull public final Space bottomSpace;
  @NonNull public final View overlayView;
  @NonNull public final LineTagLayout tagLayout;
  @NonNull public final TextView titleText;

  /**
   * The item last given to this binding; getItem returns it as is and it may be null.
   */
  @BindableProperty public ItemInfo mItem;
  /**
   * The presenter last given to this binding; getPresenter returns it as is and it may be null.
   */
  @BindableProperty public ItemInfoWrapper mPresenter;
  @NonNull public final ShapeableImageView thumbImage;
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final ImageView favImage;
  @NonNull public final ImageView iconImage;
  @NonNull public final ViewStubProxy layoutState;

  /**
   * Views arrive in a different order from the field declarations. Each argument goes into its
   * same-named field except lottieView, which becomes animationView. bindingComponent, root and
   * localFieldCount go to the base class unchanged.
   */
  public GoodsNewItemBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
      LineTagLayout tagLayout, Space spacer, View divider, ConstraintLayout priceLayout,
      ConstraintLayout actionLayout, ConstraintLayout imageLayout, ConstraintLayout infoLayout,
      ConstraintLayout bottomLayout, LineTagLayout serviceTagLayout,
      ConstraintLayout contentLayout, FrameLayout frameLayout, View overlayView, Guideline guideline,
      ImageView coverImage, ShapeableImageView thumbImage, ImageView badgeImage, ImageView cartImage,
      ImageView favImage, ImageView shareImage, LottieAnimationView lottieView,
      ImageView iconImage, ImageView arrowImage, ImageView closeImage, ImageView tagImage,
      LinearLayout leftBar, LinearLayout rightBar, LineTagLayout attrTagLayout, Space bottomSpace,
      android.widget.Space topSpace, View separator, TextView titleText,
      ConstraintLayout footerLayout, TextView priceText, TextView originPriceText,
      TextView discountText, TextView salesText, TextView ratingText, AppCompatTextView brandText,
      AppCompatTextView sizeText, ViewStubProxy layoutState) {
    super(bindingComponent, root, localFieldCount);
    this.tagLayout = tagLayout;
    this.spacer = spacer;
    this.divider = divider;
    this.priceLayout = priceLayout;
    this.actionLayout = actionLayout;
    this.imageLayout = imageLayout;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.serviceTagLayout = serviceTagLayout;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.overlayView = overlayView;
    this.guideline = guideline;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.badgeImage = badgeImage;
    this.cartImage = cartImage;
    this.favImage = favImage;
    this.shareImage = shareImage;
    this.animationView = lottieView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.tagImage = tagImage;
    this.leftBar = leftBar;
    this.rightBar = rightBar;
    this.attrTagLayout = attrTagLayout;
    this.bottomSpace = bottomSpace;
    this.topSpace = topSpace;
    this.separator = separator;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.originPriceText = originPriceText;
    this.discountText = discountText;
    this.salesText = salesText;
    this.ratingText = ratingText;
    this.brandText = brandText;
    this.sizeText = sizeText;
    this.layoutState = layoutState;
  }

  /**
   * Abstract, so how the item reaches the views is left to a subclass; getItem only reads mItem.
   */
  public abstract void setItem(@MaybeNull ItemInfo item);

  @MaybeNull
  public ItemInfo getItem() {
    return mItem;
  }

  public abstract void setPresenter(@MaybeNull ItemInfoWrapper presenter);

  @MaybeNull
  public ItemInfoWrapper getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static GoodsNewItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default binding component.
    return inflateView(inflater, BindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static GoodsNewItemBinding inflateView(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflateView(inflater, parent, attachToParent, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsNewItemBinding inflateView(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent, @MaybeNull Object component) {
    // inflateInternal returns a general ViewDataBinding, and the cast holds only if item_goods_new
    // yields this binding type. When attachToParent is true, the new root is added to parent.
    return ((GoodsNewItemBinding) ViewDataBinding.inflateInternal(inflater,
        CommonResources.layout.item_goods_new, parent, attachToParent, component));
  }

  @Deprecated
  @NonNull
  public static GoodsNewItemBinding inflateView(@NonNull LayoutInflater inflater,
      @MaybeNull Object component) {
    // Passes no parent and false, so the root stays detached and the caller must add it to a view
    // tree.
    return ((GoodsNewItemBinding) ViewDataBinding.inflateInternal(inflater,
        CommonResources.layout.item_goods_new, null, false, component));
  }

  public static GoodsNewItemBinding bindView(@NonNull View view) {
    // view must be the root of an item_goods_new layout, or the cast in the component overload
    // fails.
    return bindView(view, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static GoodsNewItemBinding bindView(@NonNull View view, @MaybeNull Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id.
    return ((GoodsNewItemBinding) ViewDataBinding.bind(component, view,
        CommonResources.layout.item_goods_new));
  }
}
