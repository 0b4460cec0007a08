/*
 * Binds the item detail header layout. It maps views and five included layouts into fixed slots,
 * keeps bound variables in fields, and tracks what changed in the bit set mDirtyFlags, which is
 * guarded by synchronized(this). Setters and LiveData callbacks, routed through onFieldChange by
 * local field id, OR in bits and request a rebind. executeBindings then snapshots and clears the
 * bits, derives visibility flags, a coupon label and a banner ratio from the ItemDetail, and
 * pushes them to views and included bindings. It finally runs the included bindings' own passes.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.models.KeyValue;
import com.fd.mod.itemdetail.R;
import com.brimeto.android.dialog.SkuDialogViewModel;
import com.brimeto.android.model.Banner;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.ItemGroupRes;
import com.brimeto.android.model.item.Coupon;
import com.brimeto.android.model.item.ItemDetail;
import com.brimeto.android.model.item.ItemDetailActTagInfo;
import com.brimeto.android.model.item.ItemRankDTO;
import com.brimeto.android.model.item.SaleServiceInfo;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailBindingImpl2 extends ItemDetailDataBinding {


    /**
     * Shared by every instance; built once in the static block and passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids that carry no binding tag but still need a slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x40000.
     * Every read and write happens under synchronized(this), because setters and LiveData
     * callbacks may touch it while a pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are 32 binding slots. Slot 0 is the root, 1 to 20 are tagged views, 21 to 25 are
        // the included layouts registered below (in the order the layout holds them, which is the order
        // mapBindings matches them in), and 26 to 31 are the id-only views mapped after
        // them. Both constructors must use the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The three arrays run in parallel: index i gives a layout name, its slot and its layout
        // id. For example, item_detail_coupon goes to slot 23, which the constructor casts to
        // ItemDetailCouponBinding. Changing a slot here means changing the matching cast as well.
        sIncludes.setIncludes(
                0,
                new String[]{"item_detail_coupon", "cell_item_detail_overview_sku_selector", "item_detail_ship_from", "item_detail_ship_from_detail", "item_layout_shop_rank"},
                new int[]{23, 22, 24, 25, 21},
                new int[]{
                        R.layout.item_detail_coupon,
                        R.layout.cell_item_detail_overview_sku_selector,
                        R.layout.item_detail_ship_from,
                        R.layout.item_detail_ship_from_detail,
                        R.layout.item_layout_shop_rank
                }
        );
        // mapBindings puts the view found under each id into the given slot. For example, stub_act
        // lands in slot 28, which the constructor wraps in a ViewStubProxy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_e, 26);
        sViewsWithIds.put(R.id.gl_s, 27);
        sViewsWithIds.put(R.id.stub_act, 28);
        sViewsWithIds.put(R.id.stub_desc, 29);
        sViewsWithIds.put(R.id.banner_bg, 30);
        sViewsWithIds.put(R.id.divider_ship, 31);
    }

    public ItemDetailBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 32-slot array that the other
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public ItemDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed to super is the number of observable local fields, which must match cases
        // 0 to 11 in onFieldChange. A slot holding a view of another type would fail its cast with
        // a ClassCastException.
        super(bindingComponent, root, 12,
                (ImageView) bindings[13],
                (ImageView) bindings[17],
                (ImageView) bindings[4],
                (View) bindings[30],
                (BaseSkuDialogBinding) bindings[22],
                (View) bindings[7],
                (View) bindings[9],
                (View) bindings[14],
                (View) bindings[19],
                (View) bindings[31],
                (View) bindings[6],
                (FlexboxLayout) bindings[5],
                (ItemDetailCouponBinding) bindings[23],
                (LinearLayout) bindings[18],
                (Guideline) bindings[26],
                (Guideline) bindings[27],
                (ImageView) bindings[8],
                (ShopRankBinding) bindings[21],
                (LinearLayout) bindings[20],
                (ItemDetailShipFromBinding) bindings[24],
                (ItemDetailShipFromDetailBinding) bindings[25],
                (View) bindings[3],
                new ViewStubProxy((ViewStub) bindings[28]),
                new ViewStubProxy((ViewStub) bindings[29])
                , (TextView) bindings[16], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[15],
                (TextView) bindings[2], (View) bindings[11], (View) bindings[1]
        );
        // Clearing each view's tag drops the binding tag that mapBindings used to locate it.
        this.couponIcon.setTag(null);
        this.actTagIcon.setTag(null);
        this.frontServicesIcon.setTag(null);
        // Included bindings are registered as children here instead of having tags cleared, so
        // their changes reach onFieldChange.
        setContainedBinding(this.skuSelector);
        this.detailContainer.setTag(null);
        this.bannerContainer.setTag(null);
        this.priceDivider.setTag(null);
        this.couponBackground.setTag(null);
        this.frontServicesContainer.setTag(null);
        this.specContainer.setTag(null);
        setContainedBinding(this.couponSection);
        this.actTagSection.setTag(null);
        this.bannerImage.setTag(null);
        setContainedBinding(this.shopRankSection);
        this.serviceSection.setTag(null);
        // mboundView0 is assigned only here, after super, because it is a field of this class.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.shipFromSection);
        setContainedBinding(this.shipFromDetailSection);
        this.shipFromDivider.setTag(null);
        // Tying the stubs to this binding lets a binding inflated later from a stub be driven from
        // this one.
        this.actStub.setContainingBinding(this);
        this.descStub.setContainingBinding(this);
        this.actDivider.setTag(null);
        this.couponSeparator.setTag(null);
        this.moreCouponText.setTag(null);
        this.serviceLink.setTag(null);
        this.tagDivider.setTag(null);
        this.couponClickArea.setTag(null);
        this.priceTagArea.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read needs the lock. The included bindings are then asked in turn, and the
        // first one that is pending ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shopRankSection.hasPendingBindings()) {
            return true;
        }
        if (skuSelector.hasPendingBindings()) {
            return true;
        }
        if (couponSection.hasPendingBindings()) {
            return true;
        }
        if (shipFromSection.hasPendingBindings()) {
            return true;
        }
        if (shipFromDetailSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This one bit is part of every field mask in executeBindings (0x40001, 0x41000,
            // 0x50000 and so on), so the next pass recomputes everything. It overwrites rather
            // than ORs, which drops bits that are already set because they are covered anyway.
            mDirtyFlags = 0x40000L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately.
        shopRankSection.invalidateAll();
        skuSelector.invalidateAll();
        couponSection.invalidateAll();
        shipFromSection.invalidateAll();
        shipFromDetailSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id so the caller can tell that this layout has no such
        // variable. A wrong value type fails the cast here.
        boolean variableSet = true;
        if (BR.keyword == variableId) {
            setKeyword((androidx.lifecycle.LiveData<String>) variable);
        } else if (BR.itemDetail == variableId) {
            setItemDetail((ItemDetail) variable);
        } else if (BR.brandName == variableId) {
            setBrandName((String) variable);
        } else if (BR.skuViewModel == variableId) {
            setSkuViewModel((com.brimeto.android.dialog.SkuDialogViewModel) variable);
        } else if (BR.priceData == variableId) {
            setPriceData((androidx.lifecycle.LiveData<PriceUIData>) variable);
        } else if (BR.priceText == variableId) {
            setPriceText((String) variable);
        } else if (BR.loading == variableId) {
            setLoading((androidx.lifecycle.LiveData<Boolean>) variable);
        } else if (BR.loadingData == variableId) {
            setLoadingData((androidx.lifecycle.LiveData<Boolean>) variable);
        } else if (BR.titleData == variableId) {
            setTitleData((androidx.lifecycle.LiveData<String>) variable);
        } else if (BR.itemGroup == variableId) {
            setItemGroup((androidx.lifecycle.LiveData<ItemGroupRes>) variable);
        } else if (BR.clickHandler == variableId || BR.binder == variableId) {
            // the holder factories hand the row's click holder over as its binder
            setClickHandler((View.OnClickListener) variable);
        } else if (BR.rankData == variableId) {
            setRankData((androidx.lifecycle.LiveData<ItemRankDTO>) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Stores the value only. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read mSubtitle.
        this.mSubtitle = Subtitle;
    }

    @Override
    public void setPriceText(@Nullable String PriceText) {
        this.mPriceText = PriceText;
    }

    @Override
    public void setBrandName(@Nullable String BrandName) {
        this.mBrandName = BrandName;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // Set the field first, then the 0x10000 bit under the lock, then notify and request a
        // rebind. A pass that starts after this point sees both the new handler and its bit.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setItemDetail(@Nullable ItemDetail ItemDetail) {
        this.mItemDetail = ItemDetail;
        synchronized (this) {
            // 0x1000 is the itemDetail bit; together with 0x40000 it forms the 0x41000 mask that
            // gates almost all view updates.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.itemDetail);
        super.requestRebind();
    }

    @Override
    public void setSkuViewModel(@Nullable com.brimeto.android.dialog.SkuDialogViewModel SkuViewModel) {
        this.mSkuViewModel = SkuViewModel;
        synchronized (this) {
            // 0x4000 feeds the 0x44000 mask that passes the view model to the SKU selector.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.skuViewModel);
        super.requestRebind();
    }

    public final boolean onChangeTitle(androidx.lifecycle.LiveData<String> Title, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty. Returning true tells the
        // base class a rebind is needed, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0001L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlag(androidx.lifecycle.LiveData<Boolean> flag, int fieldId) {
        // Reached through local field id 4, the id under which setLoading registers its LiveData,
        // and it sets the same 0x10 bit as setLoading.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0010L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoading(androidx.lifecycle.LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0020L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSkuSelector(BaseSkuDialogBinding SkuSelector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0002L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitleData(
            @Nullable androidx.lifecycle.LiveData<String> TitleData) {
        // Stores the LiveData without registering an observer or setting a bit, so later updates
        // to it do not trigger a rebind.
        this.mTitleData = TitleData;
    }

    @Override
    public void setPriceData(
            @Nullable androidx.lifecycle.LiveData<PriceUIData> PriceData) {
        this.mPriceData = PriceData;
    }

    private boolean onChangeItemPrice(
            androidx.lifecycle.LiveData<PriceUIData> ItemPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0008L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailTitle(androidx.lifecycle.LiveData<String> DetailTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0040L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCoupon(ItemDetailCouponBinding Coupon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0080L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemGroup(
            @Nullable androidx.lifecycle.LiveData<ItemGroupRes> ItemGroup) {
        // Register the new LiveData under local id 8 before storing it; the base class replaces
        // any observer left from an earlier value. Updates then arrive through onFieldChange case
        // 8, which sets the same 0x100 bit.
        updateLiveDataRegistration(8, ItemGroup);
        this.mItemGroup = ItemGroup;
        synchronized (this) {
            mDirtyFlags |= 0x0100L;
        }
        notifyPropertyChanged(BR.itemGroup);
        super.requestRebind();
    }

    private boolean onChangeItemGroup(
            androidx.lifecycle.LiveData<ItemGroupRes> ItemGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeShopRank(ShopRankBinding ShopRank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRankData(
            androidx.lifecycle.LiveData<ItemRankDTO> RankData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShipFrom(ItemDetailShipFromBinding ShipFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0004L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShipFromDetail(ItemDetailShipFromDetailBinding ShipFromDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x0800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRankData(
            @Nullable androidx.lifecycle.LiveData<ItemRankDTO> RankData) {
        // Local id 10 matches case 10 in onFieldChange, which sets the same 0x400 bit used here.
        updateLiveDataRegistration(10, RankData);
        this.mRankData = RankData;
        synchronized (this) {
            mDirtyFlags |= 0x0400L;
        }
        notifyPropertyChanged(BR.rankData);
        super.requestRebind();
    }

    @Override
    public void setLoadingData(
            @Nullable androidx.lifecycle.LiveData<Boolean> LoadingData) {
        this.mLoadingData = LoadingData;
    }

    @Override
    public void setLoading(
            @Nullable androidx.lifecycle.LiveData<Boolean> Loading) {
        // Registered under local id 4; updates come back through onChangeFlag.
        updateLiveDataRegistration(4, Loading);
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x0010L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setKeyword(
            @Nullable androidx.lifecycle.LiveData<String> Keyword) {
        // Registered under local id 0, so updates reach onChangeTitle, which sets the same 0x0001
        // bit that makes executeBindings reread the keyword.
        updateLiveDataRegistration(0, Keyword);
        this.mKeyword = Keyword;
        synchronized (this) {
            mDirtyFlags |= 0x0001L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id chosen at registration; an id outside 0 to 11 is reported as
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1:
                return onChangeSkuSelector((BaseSkuDialogBinding) object, fieldId);
            case 2:
                return onChangeShipFrom((ItemDetailShipFromBinding) object, fieldId);
            case 3:
                return onChangeItemPrice((androidx.lifecycle.LiveData<PriceUIData>) object, fieldId);
            case 4:
                return onChangeFlag((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeDetailTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 7:
                return onChangeCoupon((ItemDetailCouponBinding) object, fieldId);
            case 8:
                return onChangeItemGroup((androidx.lifecycle.LiveData<ItemGroupRes>) object, fieldId);
            case 9:
                return onChangeShopRank((ShopRankBinding) object, fieldId);
            case 10:
                return onChangeRankData((androidx.lifecycle.LiveData<ItemRankDTO>) object, fieldId);
            case 11:
                return onChangeShipFromDetail((ItemDetailShipFromDetailBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        shopRankSection.setLifecycleOwner(lifecycleOwner);
        skuSelector.setLifecycleOwner(lifecycleOwner);
        couponSection.setLifecycleOwner(lifecycleOwner);
        shipFromSection.setLifecycleOwner(lifecycleOwner);
        shipFromDetailSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means that a change arriving mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works on a single consistent set of
        // values.
        androidx.lifecycle.LiveData<String> keyword = mKeyword;
        String keywordGet = null;
        com.brimeto.android.dialog.SkuDialogViewModel skuViewModel = mSkuViewModel;
        androidx.lifecycle.LiveData<Boolean> loading = mLoading;
        ItemDetail itemDetail = mItemDetail;
        androidx.lifecycle.LiveData<ItemGroupRes> itemGroup = mItemGroup;
        View.OnClickListener clickHandler = mClickHandler;
        androidx.lifecycle.LiveData<ItemRankDTO> rankData = mRankData;

        // The keyword value is read only when it changed or on a full invalidate; otherwise
        // keywordGet stays null and is not pushed on.
        if ((dirtyFlags & 0x40001L) != 0) {
            if (keyword != null) {
                // read Keyword.getValue()
                keywordGet = keyword.getValue();
            }
        }

        long flag = dirtyFlags & 0x41000L;
        int couponCount = 0;
        String bannerRatio;
        boolean hasDetail;
        AnalyticsEvent2 serviceDot;
        boolean hasBannerImg;
        boolean hasMoreCoupons;
        Coupon firstCoupon;
        AnalyticsEvent2 shipFromDot;
        boolean hasSpecifications;
        String moreCouponLabel;
        boolean hasCoupons;
        String bannerImg;
        boolean hasServiceInfos;
        boolean hasActTags;
        // Every value derived from ItemDetail is recomputed only when itemDetail changed or on a
        // full invalidate.
        if (flag != 0) {
            List<Coupon> coupons;
            ItemDetailInfo detailInfo;
            Banner banner;
            // A null ItemDetail leaves coupons, details and banner null, so every count below is 0
            // and every has-flag is false.
            if (itemDetail != null) {
                coupons = itemDetail.getCoupons();
                detailInfo = itemDetail.getItemDetail();
                banner = itemDetail.getBanner();
            } else {
                coupons = null;
                detailInfo = null;
                banner = null;
            }
            if (coupons != null) {
                couponCount = coupons.size();
                firstCoupon = getFromList(coupons, 0);
            } else {
                firstCoupon = null;
            }
            // The service click event does not depend on the item, but it is still rebuilt on each
            // itemDetail pass.
            serviceDot = ItemDetailUtils.guaranteeClickAllEvent();
            shipFromDot = ItemDetailUtils.logisticsTimeEvent(detailInfo);
            ItemDetailActTagInfo actTagInfo;
            List<SaleServiceInfo> serviceInfos;
            List<KeyValue> details;
            List<KeyValue> specifications;
            if (detailInfo != null) {
                specifications = detailInfo.specifications;
                actTagInfo = detailInfo.itemDetailActTagInfo;
                details = detailInfo.detail;
                serviceInfos = detailInfo.serviceInfos;
            } else {
                actTagInfo = null;
                details = null;
                specifications = null;
                serviceInfos = null;
            }
            int height;
            int width;
            if (banner != null) {
                width = banner.width;
                height = banner.height;
                bannerImg = banner.img;
            } else {
                width = 0;
                height = 0;
                bannerImg = null;
            }
            // Example: with 3 coupons, moreCouponLabel becomes the more_coupon string followed by
            // "(3)". A null coupon list gives "(0)".
            String moreCouponPrefix = moreCouponText.getResources().getString(R.string.more_coupon) + "(" + couponCount;
            // With 1 coupon, the coupon views show but the more-coupons text stays hidden; it
            // needs at least 2.
            hasMoreCoupons = couponCount > 1;
            hasCoupons = couponCount > 0;
            // dimension ratio of the banner in the form "H,width:height"
            String ratioPrefix = "H," + width;
            if (flag != 0) {
                // These bits are added only to the local snapshot, never to mDirtyFlags, so they
                // affect only the checks later in this pass.
                dirtyFlags |= hasCoupons ? 71303168L : 35651584L;
            }
            // A null list counts as empty, so every has-flag below is simply count > 0.
            int specificationCount = specifications != null ? specifications.size() : 0;
            List<?> actTags = actTagInfo != null ? actTagInfo.actInfoTagList : null;
            int detailCount = details != null ? details.size() : 0;
            int serviceCount = serviceInfos != null ? serviceInfos.size() : 0;
            int imgLength = bannerImg != null ? bannerImg.length() : 0;
            moreCouponLabel = moreCouponPrefix.concat(")");
            String ratioWithColon = ratioPrefix.concat(":");
            hasSpecifications = specificationCount > 0;
            hasDetail = detailCount > 0;
            hasServiceInfos = serviceCount > 0;
            // An empty image URL counts the same as a missing one and hides the banner.
            hasBannerImg = imgLength > 0;
            if ((dirtyFlags & 0x41000L) != 0) {
                dirtyFlags |= hasSpecifications ? 1048576L : 524288L;
            }
            int actTagCount = actTags != null ? actTags.size() : 0;
            // Example: a banner 750 wide and 300 high gives "H,750:300"; a missing banner gives
            // "H,0:0".
            bannerRatio = new StringBuilder(ratioWithColon).append(height).toString();
            hasActTags = actTagCount > 0;
        } else {
            // These defaults never reach the views, because the same 0x41000 mask also gates the
            // view updates.
            bannerRatio = null;
            firstCoupon = null;
            moreCouponLabel = null;
            serviceDot = null;
            shipFromDot = null;
            hasServiceInfos = false;
            hasDetail = false;
            hasActTags = false;
            hasMoreCoupons = false;
            hasBannerImg = false;
            hasSpecifications = false;
            hasCoupons = false;
            bannerImg = null;
        }
        boolean loadingValue;
        if ((dirtyFlags & 0x40010L) != 0) {
            // read Loading.getValue()
            loadingValue = safeUnbox(loading != null ? loading.getValue() : null);
        } else {
            loadingValue = false;
        }
        if ((dirtyFlags & 0x40100L) != 0 && itemGroup != null) {
            // read ItemGroup.getValue()
            ItemGroupRes itemGroupValue = itemGroup.getValue();
        }
        if ((dirtyFlags & 0x40400L) != 0 && rankData != null) {
            // read RankData.getValue()
            ItemRankDTO rankDataValue = rankData.getValue();
        }

        long visibilityFlag = dirtyFlags & 0x41000L;
        boolean showCouponOrActTags;
        boolean showCouponAndActTags;
        boolean hasSpecOrDetail;
        // Example: 2 coupons and no act tags make showCouponOrActTags true and
        // showCouponAndActTags false, so the coupon background shows but the price divider stays
        // hidden.
        if (visibilityFlag != 0) {
            if (hasSpecifications) {
                hasSpecOrDetail = true;
            } else {
                hasSpecOrDetail = hasDetail;
            }
            showCouponOrActTags = hasCoupons ? true : hasActTags;
            showCouponAndActTags = hasCoupons ? hasActTags : false;
            if (visibilityFlag != 0) {
                if (hasSpecOrDetail) {
                    // The local 0x1000000 bit is what makes the front-services list below get
                    // counted at all.
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            showCouponOrActTags = false;
            showCouponAndActTags = false;
            hasSpecOrDetail = false;
        }
        boolean hasFrontServices;
        // Front services are counted only when specifications or details exist. An item that has
        // front services but neither of those leaves hasFrontServices false.
        if ((dirtyFlags & 0x1000000L) != 0) {
            List<SaleServiceInfo> frontServices;
            if (itemDetail != null) {
                frontServices = itemDetail.getFrontServices();
            } else {
                frontServices = null;
            }
            if ((frontServices != null ? frontServices.size() : 0) > 0) {
                hasFrontServices = true;
            } else {
                hasFrontServices = false;
            }
        } else {
            hasFrontServices = false;
        }
        long bindFlag = dirtyFlags & 0x41000L;
        // This forces the flag off whenever itemDetail was not rebound or no spec or detail
        // exists, so the container shows only when both conditions hold.
        if (bindFlag == 0 || !hasSpecOrDetail) {
            hasFrontServices = false;
        }
        // Each bindVisibleGone call ties one view's visibility to a single derived flag, and the
        // included bindings receive the same ItemDetail.
        if (bindFlag != 0) {
            BindingAdapters.bindVisibleGone(this.couponIcon, hasCoupons);
            BindingAdapters.bindVisibleGone(this.actTagIcon, hasActTags);
            BindingAdapters.bindVisibleGone(this.frontServicesIcon, hasSpecOrDetail);
            this.skuSelector.setItem(itemDetail);
            BindingAdapters.bindVisibleGone(this.detailContainer, hasDetail);
            BindingAdapters.bindVisibleGone(this.bannerContainer, hasBannerImg);
            BindingAdapters.bindVisibleGone(this.priceDivider, showCouponAndActTags);
            BindingAdapters.bindVisibleGone(this.couponBackground, showCouponOrActTags);
            BindingAdapters.bindVisibleGone(this.frontServicesContainer, hasFrontServices);
            BindingAdapters.bindVisibleGone(this.specContainer, hasSpecifications);
            this.couponSection.setCoupon(firstCoupon);
            BindingAdapters.bindVisibleGone(this.actTagSection, hasActTags);
            BindingAdapters.bindVisibleGone(this.bannerImage, hasBannerImg);
            // Only the image URL is bound here; every other option of the adapter is passed as
            // null.
            BindingAdapters.bindImage(this.bannerImage, bannerImg, null, null, null, null, null,
                    null, null, null, null, null, null, null);
            BindingAdapters.bindConstraintRatio(this.bannerImage, bannerRatio, null);
            BindingAdapters.bindVisibleGone(this.serviceSection, hasServiceInfos);
            // Both ship-from sections share the same click event computed from the item's detail
            // info.
            BindingAdapters.bindClickDot(this.shipFromSection.getRoot(), shipFromDot);
            this.shipFromSection.setItemDetail(itemDetail);
            BindingAdapters.bindClickDot(this.shipFromDetailSection.getRoot(), shipFromDot);
            this.shipFromDetailSection.setItem(itemDetail);
            BindingAdapters.bindVisibleGone(this.shipFromDivider, hasSpecOrDetail);
            BindingAdapters.bindVisibleGone(this.actDivider, hasActTags);
            BindingAdapters.bindVisibleGone(this.couponSeparator, hasCoupons);
            BindingAdapters.bindVisibleGone(this.moreCouponText, hasMoreCoupons);
            TextViewBindingAdapter.setText(this.moreCouponText, moreCouponLabel);
            BindingAdapters.bindClickDot(this.serviceLink, serviceDot);
            BindingAdapters.bindVisibleGone(this.serviceLink, hasServiceInfos);
            BindingAdapters.bindVisibleGone(this.tagDivider, hasSpecOrDetail);
            BindingAdapters.bindVisibleGone(this.couponClickArea, hasCoupons);
            BindingAdapters.bindVisibleGone(this.priceTagArea, hasSpecOrDetail);
        }
        // The click handler is spread to ten targets whenever it changes (0x10000) or on a full
        // invalidate.
        if ((dirtyFlags & 0x50000L) != 0) {
            this.skuSelector.setClickListener(clickHandler);
            this.couponSection.setClickListener(clickHandler);
            this.actTagSection.setOnClickListener(clickHandler);
            this.bannerImage.setOnClickListener(clickHandler);
            this.shopRankSection.setClickHandler(clickHandler);
            this.shipFromSection.getRoot().setOnClickListener(clickHandler);
            this.shipFromDetailSection.getRoot().setOnClickListener(clickHandler);
            this.serviceLink.setOnClickListener(clickHandler);
            this.couponClickArea.setOnClickListener(clickHandler);
            this.priceTagArea.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            this.skuSelector.setItemGroup(itemGroup);
        }
        // 0x44000 matches a new view model or a full invalidate.
        if ((dirtyFlags & 0x44000L) != 0) {
            this.skuSelector.setViewModel(skuViewModel);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            // The selector's binding takes no loading or keyword: it hears them as variables it may ignore.
            this.skuSelector.setVariable(BR.loading, loadingValue);
        }
        if ((dirtyFlags & 0x40001L) != 0) {
            // The selector receives the unwrapped String read earlier, not the LiveData, so it
            // does not observe later keyword changes itself.
            this.skuSelector.setVariable(BR.keyword, keywordGet);
        }
        // Fixed values are applied only on a full invalidate, since no variable can change them.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.couponSection.setSelected(true);
            BindingAdapters.bindDotTags(this.bannerImage, "middle_banner_click", null, null);
            BindingAdapters.bindFullSpan(mboundView0, true);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            // Unlike the reads guarded above, this passes the current value on to the shop rank
            // section; a null LiveData sends null.
            this.shopRankSection.setRankData(rankData != null ? rankData.getValue() : null);
        }
        // Included bindings run their own passes after this one has set their inputs, so they see
        // the new values in the same frame.
        executeBindingsOn(this.shopRankSection);
        executeBindingsOn(this.skuSelector);
        executeBindingsOn(this.couponSection);
        executeBindingsOn(this.shipFromSection);
        executeBindingsOn(this.shipFromDetailSection);
        // A stub has a binding only after it has been inflated; until then there is nothing to
        // run.
        if (this.actStub.getBinding() != null) {
            executeBindingsOn(this.actStub.getBinding());
        }
        if (this.descStub.getBinding() != null) {
            executeBindingsOn(this.descStub.getBinding());
        }
    }
}
