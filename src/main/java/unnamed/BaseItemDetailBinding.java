package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.R;
import com.brimeto.android.dialog.SkuDialogViewModel;
import com.brimeto.android.ui.home.ItemDetailFragment2;
import com.brimeto.android.view.DragLayout;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.StatusBar;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;
import com.brimeto.android.viewmodel.ItemDetailViewModel2;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract binding for the layout fragment_item_detail2. It holds one final field per view with an
 * id, plus the bindable variables whose setters a subclass implements.
 */
public abstract class BaseItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final View topSpacer;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout bottomBarLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout priceLayout;
    @NonNull
    public final ConstraintLayout cartLayout;
    @NonNull
    public final ConstraintLayout buyLayout;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final DragLayout dragLayout;
    @NonNull
    public final EmptyView emptyView;
    /**
     * This is a nested binding for an included layout, not a View. Its views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final ItemDetailBottomSheetBinding bottomSheet;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView cartImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView imImage;
    @NonNull
    public final ImageView contactImage;
    @NonNull
    public final ImageView sellerImage;
    @NonNull
    public final ImageView topItemImage;
    @NonNull
    public final ImageView refreshImage;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LottieAnimationView saveAnimation;
    @NonNull
    public final RefreshHeaderView refreshHeader;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout skuContainer;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final View shadowView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView shipText;
    @NonNull
    public final TextView cartCountText;
    @NonNull
    public final TextView addToCartText;
    @NonNull
    public final TextView buyNowText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View imageOverlay;
    /**
     * Wraps a view stub. The stubbed layout's views exist only after the stub is inflated, so
     * nothing under it can be read earlier.
     */
    @NonNull
    public final ViewStubProxy stubHolder;

    public BaseItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View topSpacer, View bottomSpacer, ConstraintLayout contentLayout, ConstraintLayout bottomBarLayout, View divider, ConstraintLayout priceLayout, ConstraintLayout cartLayout, ConstraintLayout buyLayout, ConstraintLayout actionLayout, RecyclerView recyclerView, View overlayView, DragLayout dragLayout, EmptyView emptyView, ItemDetailBottomSheetBinding bottomSheet, ImageView backImage, ImageView shareImage, ImageView cartImage, ImageView moreImage, ImageView searchImage, ImageView imImage, ImageView contactImage, ImageView sellerImage, ImageView topItemImage, ImageView refreshImage, LottieAnimationView loadingAnimation, LottieAnimationView saveAnimation, RefreshHeaderView refreshHeader, RefreshLayout refreshLayout, FrameLayout skuContainer, FragmentContainerView fragmentContainer, CoordinatorLayout coordinatorLayout, View shadowView, ConstraintLayout footerLayout, StatusBar statusBar, TabLayout tabLayout, TextView titleText, TextView priceText, TextView originalPriceText, TextView subtitleText, TextView shipText, TextView cartCountText, TextView addToCartText, TextView buyNowText, View dividerTop, View dividerBottom, ConstraintLayout bottomContainer, View bottomDivider, View imageOverlay, ViewStubProxy stubHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.contentLayout = contentLayout;
        this.bottomBarLayout = bottomBarLayout;
        this.divider = divider;
        this.priceLayout = priceLayout;
        this.cartLayout = cartLayout;
        this.buyLayout = buyLayout;
        this.actionLayout = actionLayout;
        this.recyclerView = recyclerView;
        this.overlayView = overlayView;
        this.dragLayout = dragLayout;
        this.emptyView = emptyView;
        this.bottomSheet = bottomSheet;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.cartImage = cartImage;
        this.moreImage = moreImage;
        this.searchImage = searchImage;
        this.imImage = imImage;
        this.contactImage = contactImage;
        this.sellerImage = sellerImage;
        this.topItemImage = topItemImage;
        this.refreshImage = refreshImage;
        this.loadingAnimation = loadingAnimation;
        this.saveAnimation = saveAnimation;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.skuContainer = skuContainer;
        this.fragmentContainer = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.shadowView = shadowView;
        this.footerLayout = footerLayout;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.subtitleText = subtitleText;
        this.shipText = shipText;
        this.cartCountText = cartCountText;
        this.addToCartText = addToCartText;
        this.buyNowText = buyNowText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.bottomContainer = bottomContainer;
        this.bottomDivider = bottomDivider;
        this.imageOverlay = imageOverlay;
        this.stubHolder = stubHolder;
    }

    /**
     * Only declared here. getItemId reads the public field below, so an implementation must write
     * itemId for the getter to see the new value.
     */
    public abstract void setItemId(@Nullable String itemId);

    @Nullable
    public String getItemId() {
        return itemId;
    }

    /**
     * Public and mutable. Assigning it directly bypasses setItemId and whatever that setter does.
     */
    @Bindable
    public String itemId;

    /**
     * Same pattern as itemId: the getter only reflects what the implemented setter stores in the
     * field.
     */
    public abstract void setDetailViewModel(@Nullable ItemDetailViewModel2 detailViewModel);

    @Nullable
    public ItemDetailViewModel2 getDetailViewModel() {
        return detailViewModel;
    }

    @Bindable
    public ItemDetailViewModel2 detailViewModel;

    public abstract void setClickHandler(@Nullable ItemDetailFragment2.ClickHandler clickHandler);

    @Nullable
    public ItemDetailFragment2.ClickHandler getClickHandler() {
        return clickHandler;
    }

    @Bindable
    public ItemDetailFragment2.ClickHandler clickHandler;

    public abstract void setActivityViewModel(@Nullable ItemDetailActivityViewModel activityViewModel);

    @Nullable
    public ItemDetailActivityViewModel getActivityViewModel() {
        return activityViewModel;
    }

    @Bindable
    public ItemDetailActivityViewModel activityViewModel;

    public abstract void setSkuDialogViewModel(@Nullable SkuDialogViewModel skuDialogViewModel);

    @Nullable
    public SkuDialogViewModel getSkuDialogViewModel() {
        return skuDialogViewModel;
    }

    @Bindable
    public SkuDialogViewModel skuDialogViewModel;

    /**
     * Uses the default binding component. It is equivalent to calling the deprecated overload
     * below with that component.
     */
    @NonNull
    public static BaseItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseItemDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned unattached, and no
        // parent layout params are applied to it.
        return ViewDataBinding.<BaseItemDetailBinding>inflateInternal(inflater, R.layout.fragment_item_detail2, null, false, component);
    }

    @NonNull
    public static BaseItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. The returned binding
        // still describes the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseItemDetailBinding>inflateInternal(inflater, R.layout.fragment_item_detail2, root, attachToRoot, component);
    }

    @Deprecated
    public static BaseItemDetailBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        // The view must be the root of a fragment_item_detail2 layout. The cast assumes the
        // binding found for that layout id is of this type.
        return (BaseItemDetailBinding) bind(component, view, R.layout.fragment_item_detail2);
    }

    /**
     * Binds a view that was inflated without data binding, using the default component.
     */
    public static BaseItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
