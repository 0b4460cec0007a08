/*
 * Data binding for a ranking row: it holds a RankItem and a Drawable, records which of them
 * changed in a bit mask, and on executeBindings pushes only the affected values into the views.
 * Setters and invalidateAll set bits under the instance lock and request a rebind; executeBindings
 * takes and clears the mask under the same lock, then runs three blocks keyed on the item,
 * drawable and full-bind bits. The constructor ends with invalidateAll, so the first pass binds
 * every view.
 */
package unnamed;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.RankItem;
import com.brimeto.android.util.ColorUtils;

public class RankItemBinding extends RankItemBindingBase {

    /**
     * No included layouts and no id-mapped views, so every binding slot is filled from the
     * layout's own bindings.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // Dirty Flags: 0x1 drawable, 0x2 item, 0x4 initial bind
    public long dirtyFlags = -1L;

    public RankItemBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root layout and indices 1 to 6 go to the base class views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RankItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        // Resets the tag of each bound view once mapping is done.
        this.ivBg.setTag(null);
        this.ivCover.setTag(null);
        this.ivRanking.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tags.setTag(null);
        this.tvContent.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (RankVariableIds.drawable == variableId) {
            setDrawable((Drawable) variable);
        }
        else if (RankVariableIds.item == variableId) {
            setItem((RankItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable2 RankItem Item) {
        this.mItem = Item;
        // The bit is set under the lock executeBindings uses to take and clear the mask.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(RankVariableIds.item);
        super.requestRebind();
    }

    @Override
    public void setDrawable(@Nullable2 Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(RankVariableIds.drawable);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 falls inside every mask executeBindings tests
                // (0x6, 0x5 and 0x4), so no pending bit needs keeping.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        Integer imageMode = 2;
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter called during the pass sets bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable drawable = mDrawable;
        RankItem item = mItem;
        // Item-derived values are recomputed when the item changed (0x2) or on a full bind (0x4).
        long itemDirty = dirtyFlags & 0x6L;
        String discountPrice;
        String clientUrl;
        String orginalPrice;
        Boolean hasDiscount;
        String orderNums;
        String displayImage;
        boolean showOrderNums;
        String priceColor;
        if (itemDirty != 0) {
            if (item != null) {
                discountPrice = item.discountPrice;
                clientUrl = item.clientUrl;
                orginalPrice = item.orginalPrice;
                displayImage = item.displayImage;
                hasDiscount = item.hasDiscount;
                orderNums = item.orderNums;
            } else {
                displayImage = null;
                hasDiscount = null;
                orderNums = null;
                discountPrice = null;
                clientUrl = null;
                orginalPrice = null;
            }
            // A null hasDiscount unboxes to false. Example: hasDiscount true and orderNums "" give
            // priceColor "#FF4500" and showOrderNums false.
            boolean hasDiscountValue = ViewDataBinding.safeUnbox(hasDiscount);
            boolean orderNumsEmpty = TextUtils.isEmpty(orderNums);
            dirtyFlags = itemDirty != 0 ? dirtyFlags | (hasDiscountValue ? 0x10L : 0x8L) : dirtyFlags;
            showOrderNums = !orderNumsEmpty;
            priceColor = hasDiscountValue ? "#FF4500" : "#222222";
        } else {
            displayImage = null;
            hasDiscount = null;
            orderNums = null;
            discountPrice = null;
            clientUrl = null;
            orginalPrice = null;
            showOrderNums = false;
            priceColor = null;
        }
        // Example: after setItem alone the mask is 0x2, so this block runs while the drawable and
        // strike-style blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setClickUrl(this.ivBg, clientUrl, null);
            BindingAdapters.loadImage(this.ivCover, displayImage, null, null, null, null, null, null, null, imageMode, null, imageMode, null, null);
            TextViewBindingAdapter.setText(this.tags, orginalPrice);
            BindingAdapters.setVisible(this.tags, hasDiscount);
            TextViewBindingAdapter.setText(this.tvContent, discountPrice);
            this.tvContent.setTextColor(ColorUtils.parseColor(priceColor));
            TextViewBindingAdapter.setText(this.tvPrice, orderNums);
            BindingAdapters.setVisible(this.tvPrice, showOrderNums);
        }
        // The ranking image is reloaded only on a drawable change (0x1) or a full bind.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImage(this.ivRanking, null, drawable, null, null, null, null, null, null, null, null, null, null, null);
        }
        // Strike style is applied on full binds only, not on item or drawable changes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setStrikeStyle(this.tags, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }
}
