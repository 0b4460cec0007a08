/*
 * Exposes the views and variables of a data-bound item-detail row to the code that drives it. A
 * concrete subclass passes each view, nested binding and stub into the protected constructor,
 * which stores them in public final fields so callers reach views directly without lookups. The
 * row's variables sit in protected fields. Some are plain values: strings, a click listener, the
 * item detail and the sku view model. Others are LiveData sources: title, price, group, rank,
 * loading and keyword. Reading goes through the concrete getters here, while every setter is
 * abstract, so how a new value reaches the views is left to the subclass.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import com.brimeto.android.model.ItemGroupRes;
import com.brimeto.android.model.item.ItemDetail;
import com.brimeto.android.model.item.ItemRankDTO;

/**
 * The item detail's overview row (item_item_detail_overview): the views of ItemDetailBindingImpl2's layout, in
 * the order its constructor hands them on, and its variables.
 */
public abstract class ItemDetailDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView couponIcon;

    @NonNull
    public final ImageView actTagIcon;

    @NonNull
    public final ImageView frontServicesIcon;

    @NonNull
    public final View bannerBg;

    /**
     * A nested binding rather than a view: it is the included layout's own binding, and that
     * layout's views and variables are reached through it, as with couponSection, shopRankSection
     * and the ship-from sections.
     */
    @NonNull
    public final BaseSkuDialogBinding skuSelector;

    @NonNull
    public final View detailContainer;

    @NonNull
    public final View bannerContainer;

    @NonNull
    public final View priceDivider;

    @NonNull
    public final View couponBackground;

    @NonNull
    public final View dividerShip;

    @NonNull
    public final View frontServicesContainer;

    @NonNull
    public final FlexboxLayout specContainer;

    @NonNull
    public final ItemDetailCouponBinding couponSection;

    @NonNull
    public final LinearLayout actTagSection;

    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ShopRankBinding shopRankSection;

    @NonNull
    public final LinearLayout serviceSection;

    @NonNull
    public final ItemDetailShipFromBinding shipFromSection;

    @NonNull
    public final ItemDetailShipFromDetailBinding shipFromDetailSection;

    @NonNull
    public final View shipFromDivider;

    /**
     * Stubs are wrapped in ViewStubProxy; the view a stub stands for exists only after the stub is
     * inflated, so check isInflated or the proxy's root before using it.
     */
    @NonNull
    public final ViewStubProxy actStub;

    @NonNull
    public final ViewStubProxy descStub;

    @NonNull
    public final TextView actDivider;

    @NonNull
    public final TextView couponSeparator;

    @NonNull
    public final TextView moreCouponText;

    @NonNull
    public final TextView serviceLink;

    @NonNull
    public final TextView tagDivider;

    @NonNull
    public final View couponClickArea;

    @NonNull
    public final View priceTagArea;

    /**
     * These variables start as null; each getter below returns its field as it stands, with no
     * copy or default.
     */
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mPriceText;
    @Bindable
    protected String mBrandName;
    @Bindable
    protected View.OnClickListener mClickHandler;
    @Bindable
    protected ItemDetail mItemDetail;
    @Bindable
    protected com.brimeto.android.dialog.SkuDialogViewModel mSkuViewModel;
    @Bindable
    protected LiveData<String> mTitleData;
    @Bindable
    protected LiveData<PriceUIData> mPriceData;
    @Bindable
    protected LiveData<ItemGroupRes> mItemGroup;
    @Bindable
    protected LiveData<ItemRankDTO> mRankData;
    /**
     * mLoadingData and mLoading are two separate Boolean sources with separate setters and
     * getters, so check which one a caller passes.
     */
    @Bindable
    protected LiveData<Boolean> mLoadingData;
    @Bindable
    protected LiveData<Boolean> mLoading;
    @Bindable
    protected LiveData<String> mKeyword;

    /**
     * Views arrive by position: several parameters share the type View, ImageView or TextView, so
     * swapping two of them still compiles but wires a field to the wrong view. _localFieldCount is
     * handed to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected ItemDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView couponIcon,
            ImageView actTagIcon,
            ImageView frontServicesIcon,
            View bannerBg,
            BaseSkuDialogBinding skuSelector,
            View detailContainer,
            View bannerContainer,
            View priceDivider,
            View couponBackground,
            View dividerShip,
            View frontServicesContainer,
            FlexboxLayout specContainer,
            ItemDetailCouponBinding couponSection,
            LinearLayout actTagSection,
            Guideline glE,
            Guideline glS,
            ImageView bannerImage,
            ShopRankBinding shopRankSection,
            LinearLayout serviceSection,
            ItemDetailShipFromBinding shipFromSection,
            ItemDetailShipFromDetailBinding shipFromDetailSection,
            View shipFromDivider,
            ViewStubProxy actStub,
            ViewStubProxy descStub,
            TextView actDivider,
            TextView couponSeparator,
            TextView moreCouponText,
            TextView serviceLink,
            TextView tagDivider,
            View couponClickArea,
            View priceTagArea) {
        // Java requires super to run before any field is stored; the assignments that follow only
        // copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.couponIcon = couponIcon;
        this.actTagIcon = actTagIcon;
        this.frontServicesIcon = frontServicesIcon;
        this.bannerBg = bannerBg;
        this.skuSelector = skuSelector;
        this.detailContainer = detailContainer;
        this.bannerContainer = bannerContainer;
        this.priceDivider = priceDivider;
        this.couponBackground = couponBackground;
        this.dividerShip = dividerShip;
        this.frontServicesContainer = frontServicesContainer;
        this.specContainer = specContainer;
        this.couponSection = couponSection;
        this.actTagSection = actTagSection;
        this.glE = glE;
        this.glS = glS;
        this.bannerImage = bannerImage;
        this.shopRankSection = shopRankSection;
        this.serviceSection = serviceSection;
        this.shipFromSection = shipFromSection;
        this.shipFromDetailSection = shipFromDetailSection;
        this.shipFromDivider = shipFromDivider;
        this.actStub = actStub;
        this.descStub = descStub;
        this.actDivider = actDivider;
        this.couponSeparator = couponSeparator;
        this.moreCouponText = moreCouponText;
        this.serviceLink = serviceLink;
        this.tagDivider = tagDivider;
        this.couponClickArea = couponClickArea;
        this.priceTagArea = priceTagArea;
    }

    /**
     * Setters are abstract: the subclass stores the value and decides whether and when the views
     * are rebound.
     */
    public abstract void setSubtitle(String value);

    public abstract void setPriceText(String value);

    public abstract void setBrandName(String value);

    public abstract void setClickHandler(View.OnClickListener value);

    public abstract void setItemDetail(ItemDetail value);

    public abstract void setSkuViewModel(com.brimeto.android.dialog.SkuDialogViewModel value);

    /**
     * LiveData variables are passed as sources, not values; the getter returns the source itself,
     * and its current value is read from that source.
     */
    public abstract void setTitleData(LiveData<String> value);

    public abstract void setPriceData(LiveData<PriceUIData> value);

    public abstract void setItemGroup(LiveData<ItemGroupRes> value);

    public abstract void setRankData(LiveData<ItemRankDTO> value);

    public abstract void setLoadingData(LiveData<Boolean> value);

    public abstract void setLoading(LiveData<Boolean> value);

    public abstract void setKeyword(LiveData<String> value);

    /**
     * Getters only read the protected fields; they never trigger a rebind or observe a LiveData.
     */
    public String getSubtitle() {
        return mSubtitle;
    }

    public String getPriceText() {
        return mPriceText;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    public ItemDetail getItemDetail() {
        return mItemDetail;
    }

    public com.brimeto.android.dialog.SkuDialogViewModel getSkuViewModel() {
        return mSkuViewModel;
    }

    public LiveData<String> getTitleData() {
        return mTitleData;
    }

    public LiveData<PriceUIData> getPriceData() {
        return mPriceData;
    }

    public LiveData<ItemGroupRes> getItemGroup() {
        return mItemGroup;
    }

    public LiveData<ItemRankDTO> getRankData() {
        return mRankData;
    }

    public LiveData<Boolean> getLoadingData() {
        return mLoadingData;
    }

    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    public LiveData<String> getKeyword() {
        return mKeyword;
    }
}
