/*
 * Declares the abstract data-binding holder for the fragment_item_detail2 layout. It keeps public
 * final references to the layout's views and nested bindings, all handed in by a subclass
 * constructor, plus five bindable variables. Each variable has a concrete getter that reads a
 * public @Bindable field and an abstract setter that the subclass implements. The static inflate
 * and bind factories all route to ViewDataBinding, either inflating fragment_item_detail2 or
 * resolving the binding of a view already inflated from it. The overloads without a component fill
 * in DataBindingUtil's default component.
 */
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
 * A subclass supplies every view reference through the constructor and implements the five
 * setters; callers can obtain instances through the static factories at the end of the class.
 */
public abstract class BaseItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final View bottomSheetMask;
    @NonNull
    public final View boxBottom;
    @NonNull
    public final ConstraintLayout clBottomSheet;
    @NonNull
    public final ConstraintLayout clCart;
    @NonNull
    public final View clRootWallFeedBack;
    @NonNull
    public final ConstraintLayout clSeller;
    @NonNull
    public final ConstraintLayout clShop;
    @NonNull
    public final ConstraintLayout clTopbar;
    @NonNull
    public final ConstraintLayout clWish;
    @NonNull
    public final RecyclerView contentView;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final DragLayout dlSeller;
    @NonNull
    public final EmptyView emptyView;
    /**
     * Binding object of an included layout, so the included layout's own views are reached through
     * it rather than as fields of this class.
     */
    @NonNull
    public final ItemDetailBottomSheetBinding includeBottomSheet;
    @NonNull
    public final ImageView ivActionMore;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivCart;
    @NonNull
    public final ImageView ivContactUs;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivShop;
    @NonNull
    public final ImageView ivWish;
    @NonNull
    public final ImageView ivWishList;
    @NonNull
    public final LottieAnimationView ivWishLottie;
    @NonNull
    public final LottieAnimationView lavLoading;
    @NonNull
    public final RefreshHeaderView refreshHeaderView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout reviewsSheet;
    @NonNull
    public final FragmentContainerView reviewsSheetContainer;
    @NonNull
    public final CoordinatorLayout reviewsSheetHost;
    @NonNull
    public final View reviewsSheetMask;
    @NonNull
    public final ConstraintLayout bottomActionLayout;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final TabLayout tl;
    @NonNull
    public final TextView tvAddCartTip;
    @NonNull
    public final TextView tvAddToCart;
    @NonNull
    public final TextView tvCart;
    @NonNull
    public final TextView tvCartNum;
    @NonNull
    public final TextView tvCheckout;
    @NonNull
    public final TextView tvSellerTip;

    /** The arrow under the seller tip (the question alert's indicator), found by id. */
    @NonNull
    public final View questionAlertIndicator;
    @NonNull
    public final TextView tvShop;
    @NonNull
    public final TextView tvWish;
    @NonNull
    public final View vAnimAnchor;
    @NonNull
    public final View vClose;
    @NonNull
    public final ConstraintLayout vSearch;
    @NonNull
    public final View vSearchBg;
    @NonNull
    public final View vTopbarLine;
    /**
     * Wraps a ViewStub, so the view behind it exists only after the stub has been inflated; check
     * the proxy before touching that view.
     */
    @NonNull
    public final ViewStubProxy vsShopLevelTip;

    /**
     * Each parameter after _localFieldCount is stored in the field of the same name, so a subclass
     * must pass them in exactly this order; _localFieldCount goes to the superclass as the number
     * of observed fields the subclass tracks.
     */
    public BaseItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View bottomSheetMask, View boxBottom, ConstraintLayout clBottomSheet, ConstraintLayout clCart, View clRootWallFeedBack, ConstraintLayout clSeller, ConstraintLayout clShop, ConstraintLayout clTopbar, ConstraintLayout clWish, RecyclerView contentView, View dividerBottom, DragLayout dlSeller, EmptyView emptyView, ItemDetailBottomSheetBinding includeBottomSheet, ImageView ivActionMore, ImageView ivBack, ImageView ivBadge, ImageView ivCart, ImageView ivContactUs, ImageView ivClose, ImageView ivSearch, ImageView ivShop, ImageView ivWish, ImageView ivWishList, LottieAnimationView ivWishLottie, LottieAnimationView lavLoading, RefreshHeaderView refreshHeaderView, RefreshLayout refreshLayout, FrameLayout reviewsSheet, FragmentContainerView reviewsSheetContainer, CoordinatorLayout reviewsSheetHost, View reviewsSheetMask, ConstraintLayout bottomActionLayout, StatusBar statusBar, TabLayout tl, TextView tvAddCartTip, TextView tvAddToCart, TextView tvCart, TextView tvCartNum, TextView tvCheckout, TextView tvSellerTip, TextView tvShop, TextView tvWish, View vAnimAnchor, View vClose, ConstraintLayout vSearch, View vSearchBg, View vTopbarLine, ViewStubProxy vsShopLevelTip) {
        super(_bindingComponent, _root, _localFieldCount);
        // Unlike the other views, this one is not a constructor argument; it is looked up under
        // _root by id at construction time, so it holds whatever that id resolves to in the
        // inflated hierarchy.
        this.questionAlertIndicator = _root.findViewById(com.fd.mod.itemdetail.R.id.v_seller_tip_indicator);
        this.bottomSheetMask = bottomSheetMask;
        this.boxBottom = boxBottom;
        this.clBottomSheet = clBottomSheet;
        this.clCart = clCart;
        this.clRootWallFeedBack = clRootWallFeedBack;
        this.clSeller = clSeller;
        this.clShop = clShop;
        this.clTopbar = clTopbar;
        this.clWish = clWish;
        this.contentView = contentView;
        this.dividerBottom = dividerBottom;
        this.dlSeller = dlSeller;
        this.emptyView = emptyView;
        this.includeBottomSheet = includeBottomSheet;
        this.ivActionMore = ivActionMore;
        this.ivBack = ivBack;
        this.ivBadge = ivBadge;
        this.ivCart = ivCart;
        this.ivContactUs = ivContactUs;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.ivShop = ivShop;
        this.ivWish = ivWish;
        this.ivWishList = ivWishList;
        this.ivWishLottie = ivWishLottie;
        this.lavLoading = lavLoading;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.reviewsSheet = reviewsSheet;
        this.reviewsSheetContainer = reviewsSheetContainer;
        this.reviewsSheetHost = reviewsSheetHost;
        this.reviewsSheetMask = reviewsSheetMask;
        this.bottomActionLayout = bottomActionLayout;
        this.statusBar = statusBar;
        this.tl = tl;
        this.tvAddCartTip = tvAddCartTip;
        this.tvAddToCart = tvAddToCart;
        this.tvCart = tvCart;
        this.tvCartNum = tvCartNum;
        this.tvCheckout = tvCheckout;
        this.tvSellerTip = tvSellerTip;
        this.tvShop = tvShop;
        this.tvWish = tvWish;
        this.vAnimAnchor = vAnimAnchor;
        this.vClose = vClose;
        this.vSearch = vSearch;
        this.vSearchBg = vSearchBg;
        this.vTopbarLine = vTopbarLine;
        this.vsShopLevelTip = vsShopLevelTip;
    }

    /**
     * Only declared here. getBadgeText reads the public field below, so an implementation must write
     * badgeText for the getter to see the new value.
     */
    public abstract void setBadgeText(@Nullable String badgeText);

    /**
     * Returns the field as last written; nothing here reads from the views or triggers a rebind.
     */
    @Nullable
    public String getBadgeText() {
        return badgeText;
    }

    @Bindable
    public String badgeText;

    /**
     * Implemented by the subclass; it must store into itemViewModel for getItemViewModel to return
     * the new value.
     */
    public abstract void setItemViewModel(@Nullable ItemDetailViewModel2 itemViewModel);

    @Nullable
    public ItemDetailViewModel2 getItemViewModel() {
        return itemViewModel;
    }

    /**
     * Stays null until a setter or a direct write assigns it, and the getter passes that null
     * straight through.
     */
    @Bindable
    public ItemDetailViewModel2 itemViewModel;

    /**
     * Same contract as the other setters: writing fragmentHandler is the implementation's job.
     */
    public abstract void setFragmentHandler(@Nullable ItemDetailFragment2.ClickHandler fragmentHandler);

    @Nullable
    public ItemDetailFragment2.ClickHandler getFragmentHandler() {
        return fragmentHandler;
    }

    @Bindable
    public ItemDetailFragment2.ClickHandler fragmentHandler;

    /**
     * The implementation must write activityViewModel for getActivityViewModel to see the change.
     */
    public abstract void setActivityViewModel(@Nullable ItemDetailActivityViewModel activityViewModel);

    @Nullable
    public ItemDetailActivityViewModel getActivityViewModel() {
        return activityViewModel;
    }

    @Bindable
    public ItemDetailActivityViewModel activityViewModel;

    /**
     * The implementation must write skuViewModel for getSkuViewModel to see the change.
     */
    public abstract void setSkuViewModel(@Nullable SkuDialogViewModel skuViewModel);

    @Nullable
    public SkuDialogViewModel getSkuViewModel() {
        return skuViewModel;
    }

    @Bindable
    public SkuDialogViewModel skuViewModel;

    /**
     * Inflates without a parent by way of the deprecated overload, so the root receives no layout
     * params from a container.
     */
    @NonNull
    public static BaseItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseItemDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned binding's root is detached
        // and the caller must add it to a hierarchy.
        return ViewDataBinding.<BaseItemDetailBinding>inflateInternal(inflater, R.layout.fragment_item_detail2, null, false, component);
    }

    /**
     * Use this form when a container's layout params matter; with attachToRoot true the inflated
     * root is added to root straight away.
     */
    @NonNull
    public static BaseItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
        // Resolves the binding of a view already inflated from fragment_item_detail2 and casts the
        // result to this type.
        return (BaseItemDetailBinding) bind(component, view, R.layout.fragment_item_detail2);
    }

    /**
     * Default-component form of bind.
     */
    public static BaseItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
