/*
 * Binds one ItemInfo to a product cell: an image, a discount price in red or a title color, a
 * struck-through original price, and a discount tag that is hidden when it is empty. Setters
 * record what changed as bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views they cover. Bit 0x1 means the item
 * changed; bit 0x2 means a full rebind, which also attaches the root click listener and the
 * strike-through. A click on the root reaches onItemClick, which opens the detail screen for
 * whatever item is bound at that moment.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.android.model.ItemInfo;

public class ItemPriceBindingImpl extends CellDetailShopRecommendBinding  implements IndexedClickListener.OnIndexedClickListener {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable2
    public final android.view.View.OnClickListener clickCallback;

    // dirty flags: 0x1 itemInfo changed, 0x2 full rebind
    public  long mDirtyFlags = -1L;
    public ItemPriceBindingImpl(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's five views (indices 0 to 4) into an array and hands them to the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.soldText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        // Only BR.itemInfo is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.itemInfo == variableId) {
            setItemInfo((com.brimeto.android.model.ItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable2 com.brimeto.android.model.ItemInfo ItemInfo) {
        this.itemInfo = ItemInfo;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so a full rebind (0x2) that is already
            // pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified, and the view update is scheduled rather than done here.
        notifyPropertyChanged(BR.itemInfo);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Reads the item bound at click time, which is null if none was set, and passes it
        // unchanged to the detail opener.
        com.brimeto.android.model.ItemInfo itemInfo = this.itemInfo;
        ItemDetailTextUtils.openItemDetail(getRoot().getContext(), itemInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough: 0x2 falls inside the 0x3 mask, so it refreshes everything
                // that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so editing fields of the same ItemInfo does not cause
        // a rebind; setItemInfo must be called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setItemInfo call made during
        // binding sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfo itemInfo = this.itemInfo;
        // Either an item change or a full rebind means the item must be read. Example: after
        // setItemInfo the flags are 0x1; 0x1 & 0x3 is nonzero, so the texts refresh, but 0x1 & 0x2
        // is zero, so the listener is not reattached.
        long itemInfoDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String discountTagItemInfoDiscountTag = null;
        java.lang.String displayDiscountPriceText;
        int f_redTitleTextColor;
        java.lang.String itemInfoDisplayOriginalPriceText;
        boolean discountTagItemInfoDiscountTagLengthInt0;
        java.lang.String displayImageItemInfo;

        if (itemInfoDirtyFlags != 0) {
            boolean itemInfoIsDiscount;
            // With a null item, the texts and the image become null and the item counts as not
            // discounted, so the title takes the wall_title color.
            if (itemInfo != null) {
                displayDiscountPriceText = itemInfo.display_discount_price_text;
                itemInfoIsDiscount = itemInfo.is_discount;
                displayImageItemInfo = itemInfo.display_image;
                discountTagItemInfoDiscountTag = itemInfo.discountTag;
                itemInfoDisplayOriginalPriceText = itemInfo.display_original_price_text;
            } else {
                displayDiscountPriceText = null;
                itemInfoDisplayOriginalPriceText = null;
                displayImageItemInfo = null;
                itemInfoIsDiscount = false;
            }
            if (itemInfoDirtyFlags != 0) {
                if (itemInfoIsDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            f_redTitleTextColor = getColorFromResource(this.titleText,
                    itemInfoIsDiscount ? com.fd.mod.itemdetail.ItemDetailResources.color.f_red : com.fd.mod.itemdetail.ItemDetailResources.color.wall_title);
            // The tag view stays visible only for a tag of length 1 or more; a null or empty tag
            // gives length 0, so the view is gone.
            discountTagItemInfoDiscountTagLengthInt0 = (discountTagItemInfoDiscountTag != null ? discountTagItemInfoDiscountTag.length() : 0) > (0);
        } else {
            displayDiscountPriceText = null;
            itemInfoDisplayOriginalPriceText = null;
            f_redTitleTextColor = 0;
            discountTagItemInfoDiscountTagLengthInt0 = false;
            displayImageItemInfo = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImage(this.image, displayImageItemInfo, null, null, null, null, null, null, 4, null, null, null, null, null);
            // titleText shows the discount price and priceText shows the original price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, displayDiscountPriceText);
            this.titleText.setTextColor(f_redTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemInfoDisplayOriginalPriceText);
            BindingAdapters.bindVisibleGone(this.soldText, discountTagItemInfoDiscountTagLengthInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldText, discountTagItemInfoDiscountTag);
        }
        // The listener and the strike-through do not depend on the item, so they are applied only
        // on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
            BindingAdapters.bindMiddleStrike(this.priceText, true);
        }
    }
}
