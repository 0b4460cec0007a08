/*
 * Binds an ItemDetail and two LiveData sources to several TextViews and the root layout through
 * Android data binding. Setters and LiveData change callbacks only record bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views whose bits are set. Bit 0x1 covers the price LiveData, 0x2 the title
 * LiveData, 0x4 the ItemDetail and 0x10 a full rebind, while 0x20 and 0x40 are derived inside
 * executeBindings from whether the sell title is empty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.ItemDetail;

public class ItemDetailBinding2 extends ItemDetailTitleDescBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 14 of the bindings array are found through these view ids; mapBindings is
        // asked for 15 slots, and slot 0 becomes the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ItemDetailResources.id.cl_star, 5);
        sViewsWithIds.put(ItemDetailResources.id.ll_rank, 6);
        sViewsWithIds.put(ItemDetailResources.id.ll_star, 7);
        sViewsWithIds.put(ItemDetailResources.id.tv_rank, 8);
        sViewsWithIds.put(ItemDetailResources.id.tv_quality_title, 9);
        sViewsWithIds.put(ItemDetailResources.id.iv_qa, 10);
        sViewsWithIds.put(ItemDetailResources.id.flow_title, 11);
        sViewsWithIds.put(ItemDetailResources.id.tv_vat_1, 12);
        sViewsWithIds.put(ItemDetailResources.id.tv_origin_price, 13);
        sViewsWithIds.put(ItemDetailResources.id.iv_fold_down, 14);
    }

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * All bits are set until invalidateAll() narrows this to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ItemDetailBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed field ids that onFieldChange handles: 0 for the price LiveData and 1
        // for the sell title.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[5]
                , (Flow) bindings[11]
                , (ImageView) bindings[14]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        // Tags on the root and the four bound views are cleared, then setRootTag links the root
        // view to this binding and invalidateAll schedules the first full bind.
        this.rootView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.salesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 requests a full rebind; the masks 0x14 and 0x11 used in executeBindings() both include
            // it, so every view is redrawn.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts, so a request recorded by a setter or a LiveData change
            // stays pending until executeBindings zeroes mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        // An unknown variableId leaves every field untouched and returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.itemDetail == variableId) {
            setItemDetail((ItemDetail) variable);
        }
        else if (BR.titleLiveData == variableId) {
            setTitleLiveData((androidx.lifecycle.LiveData<CharSequence>) variable);
        }
        else if (BR.uiEvent == variableId) {
            setUiEvent((androidx.lifecycle.LiveData<PriceUIData>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable2 android.view.View.OnClickListener ClickListener) {
        // Only stores the listener: no dirty bit is set, no rebind is requested and
        // executeBindings never reads clickListener, so no view changes.
        this.clickListener = ClickListener;
    }

    @Override
    public void setItemDetail(@Nullable2 ItemDetail itemDetail) {
        // Bit 0x4 makes the next executeBindings rerun every block guarded by 0x14.
        this.itemDetail = itemDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemDetail);
        super.requestRebind();
    }

    @Override
    public void setTitleLiveData(@Nullable2 androidx.lifecycle.LiveData<CharSequence> titleLiveData) {
        // Registration under local field id 1 sends later value changes to onChangeSellTitle,
        // which sets bit 0x2.
        updateLiveDataRegistration(1, titleLiveData);
        this.titleLiveData = titleLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleLiveData);
        super.requestRebind();
    }

    @Override
    public void setUiEvent(@Nullable2 androidx.lifecycle.LiveData<PriceUIData> uiEvent) {
        // Registers uiEvent under local field id 0, which onFieldChange routes to onChangePriceInfo, so later
        // value changes set bit 0x1.
        updateLiveDataRegistration(0, uiEvent);
        this.uiEvent = uiEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePriceInfo((androidx.lifecycle.LiveData<PriceUIData>) object, fieldId);
            case 1 :
                return onChangeSellTitle((androidx.lifecycle.LiveData<CharSequence>) object, fieldId);
        }
        // Any other local id returns false, reporting that nothing needs rebinding.
        return false;
    }
    /**
     * Only a change reported for BR._all marks the price bit; other field ids are ignored.
     */
    public final boolean onChangePriceInfo(androidx.lifecycle.LiveData<PriceUIData> androidxLifecycleQLiveDataUIData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangePriceInfo, but for the title LiveData and bit 0x2.
     */
    public final boolean onChangeSellTitle(androidx.lifecycle.LiveData<CharSequence> androidxLifecycleQLiveDataString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a change that arrives while
            // views are being set records fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ItemDetail itemDetail = this.itemDetail;
        java.lang.String sellTitle = null;
        boolean visibleFlag = false;
        SpannableStringBuilder buildSalesText = null;
        java.lang.String priceInfoText = null;
        ItemDetailInfo productDetail = null;
        boolean sellTitleVisibleFlag = false;
        java.lang.String brandIcon = null;
        boolean sellDescVisibleFlag = false;
        boolean vatVisibleFlag = false;
        androidx.lifecycle.LiveData<PriceUIData> androidxLifecycleQLiveDataUIData = this.uiEvent;
        PriceUIData priceInfo = null;
        boolean priceInfoHasMiddleStrike = false;
        boolean priceInfoHasMainPrice = false;
        java.lang.String idString = null;
        CharSequence priceInfoTextCharSequence = null;
        java.lang.String sellNum = null;

        // Runs when the ItemDetail changed or on a full rebind. A null ItemDetail or detail leaves
        // idString and sellNum null, and ItemDetailTextUtils then builds the title and sales text
        // from those nulls.
        if ((dirtyFlags & 0x14L) != 0) {

            if (itemDetail != null) {
                productDetail = itemDetail.getItemDetail();
            }

            if (productDetail != null) {
                idString = productDetail.id;
                sellNum = productDetail.sellNum;
            }
            sellTitle = ItemDetailTextUtils.getDisplayTitle(productDetail);
            buildSalesText = ItemDetailTextUtils.buildSalesText(sellNum);

            if (sellNum != null) {
                visibleFlag = sellNum.length() > 0;
            }
            // A null sellTitle counts as visible and only an empty string gives false; for
            // example, sellTitle "" gives false and sets bit 0x20, so the brand icon is checked
            // below.
            sellTitleVisibleFlag = !(sellTitle != null ? sellTitle.isEmpty() : false);

            if ((dirtyFlags & 0x14L) != 0) {
                if (sellTitleVisibleFlag) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // When the LiveData or its value is missing, strike stays false and the text stays
            // null, and hasMainPrice is then asked about a null text.
            if (androidxLifecycleQLiveDataUIData != null) {
                priceInfo = androidxLifecycleQLiveDataUIData.getValue();
            }
            if (priceInfo != null) {
                priceInfoHasMiddleStrike = priceInfo.getHasMiddleStrike();
                priceInfoTextCharSequence = priceInfo.getPriceText();
            }
            priceInfoText = priceInfoTextCharSequence != null ? priceInfoTextCharSequence.toString() : null;

            priceInfoHasMainPrice = ItemDetailTextUtils.hasMainPrice(priceInfoTextCharSequence);
        }

        // The brand icon is only checked when the sell title is empty
        if ((dirtyFlags & 0x20L) != 0) {

            brandIcon = (productDetail != null ? productDetail.brandIcon : null);

            if (brandIcon != null) {
                sellDescVisibleFlag = brandIcon.length() > 0;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: an empty sell title with brandIcon "x" gives sellDescVisibleFlag true, so
            // salesView stays visible showing the empty title; a non-empty title makes it visible
            // without reading brandIcon.
            vatVisibleFlag = sellTitleVisibleFlag ? true : sellDescVisibleFlag;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.bindVisibleGone(this.titleView, visibleFlag);
            TextViewBindingAdapter.setText(this.titleView, buildSalesText);

            TextViewBindingAdapter.setText(this.subtitleView, idString);
            TextViewBindingAdapter.setText(this.salesView, sellTitle);
            BindingAdapters.bindVisibleGone(this.salesView, vatVisibleFlag);

        }
        // Only a full rebind reapplies bindFullSpan, so it runs at the first bind and after
        // invalidateAll but not on later data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.bindFullSpan(this.rootView, true);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapters.bindMiddleStrike(this.priceView, priceInfoHasMiddleStrike);
            BindingAdapters.bindVisibleGone(this.priceView, priceInfoHasMainPrice);

            TextViewBindingAdapter.setText(this.priceView, priceInfoText);
        }
    }
}
