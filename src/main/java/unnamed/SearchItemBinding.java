/*
 * Data binding for a search result row: it holds an ItemInfo and a click listener, tracks which
 * changed in a bit mask, and on executeBindings writes only the affected views. Setters and
 * invalidateAll set bits under the instance lock and request a rebind; executeBindings takes and
 * clears the mask under that lock, derives texts, a price color and a cover visibility from the
 * item, then runs blocks for the listener, item and full-bind bits. The cover visibility comes
 * from image_width and image_height, read in two steps joined through an extra mask bit. The
 * constructor ends with invalidateAll, so the first pass binds everything.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fd.mod.search.SearchResources;
import com.brimeto.android.model.ItemInfo;
import com.google.android.flexbox.FlexboxLayout;

public class SearchItemBinding extends SearchItemBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These four views are found by id rather than by binding tag, filling slots 6 to 9; they are
     * not among the views whose tags are reset below.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(SearchResources.id.gl_s, 6);
        sViewsWithIds.put(SearchResources.id.gl_e, 7);
        sViewsWithIds.put(SearchResources.id.fl_tags, 8);
        sViewsWithIds.put(SearchResources.id.divider, 9);
    }
    // Dirty Flags: 0x1 item info, 0x2 click listener, 0x4 initial bind
    public long dirtyFlags = -1L;

    public SearchItemBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 5 come from the layout's bindings, 6 to 9 from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[9]
                , (FlexboxLayout) bindings[8]
                , (Guideline) bindings[7]
                , (Guideline) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        this.uiBalance.setTag(null);
        this.imgFakeSmart.setTag(null);
        this.ivCover.setTag(null);
        this.tvDiscountPrice.setTag(null);
        this.tvIsDiscount.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (BR.itemInfo == variableId) {
            setItemInfo((ItemInfo) variable);
        }
        else if (VariableIds.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable2 View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Set under the same lock executeBindings uses to take and clear the mask.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(VariableIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setItemInfo(@Nullable2 ItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemInfo);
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
                // Assigns instead of ORing: 0x4 falls inside every mask tested later (0x6, 0x5 and
                // 0x4), so earlier bits need not be kept.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes made during the pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemInfo itemInfo = mItemInfo;
        View.OnClickListener clickListener = mClickListener;
        // Item-derived values are recomputed when the item changed (0x1) or on a full bind (0x4).
        long itemInfoDirty = dirtyFlags & 0x5L;
        int viewVisibility = 0;
        String discountPriceText;
        String originalPriceText;
        boolean isDiscount;
        String titleText;
        int discountPriceColor;
        boolean widthIsOne;
        String displayImage;
        if (itemInfoDirty != 0) {
            String imageWidth;
            // A null item gives null texts and width, and isDiscount false, so the price shows
            // with the non-discount color and the cover stays visible.
            if (itemInfo != null) {
                discountPriceText = itemInfo.display_discount_price_text;
                displayImage = itemInfo.display_image;
                originalPriceText = itemInfo.display_original_price_nocur_text;
                isDiscount = itemInfo.is_discount;
                imageWidth = itemInfo.image_width;
            } else {
                originalPriceText = null;
                imageWidth = null;
                discountPriceText = null;
                displayImage = null;
                isDiscount = false;
            }
            if (itemInfoDirty != 0) {
                dirtyFlags |= isDiscount ? 0x40L : 0x20L;
            }
            titleText = TextFormatUtils.titleOrTags(itemInfo);
            // The color is resolved from a resource chosen by is_discount, through the context of
            // tvIsDiscount.
            discountPriceColor = ViewDataBinding.getColorFromResource(tvIsDiscount,
                    isDiscount ? SearchResources.color.f_red : SearchResources.color.f_black);
            // Exact string match: null, "2" or "1.0" all give false.
            widthIsOne = "1".equals(imageWidth);
            // Bit 0x10 carries widthIsOne forward, so image_height is read only when the width was
            // "1".
            if ((dirtyFlags & 0x5L) != 0) {
                if (widthIsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            originalPriceText = null;
            titleText = null;
            discountPriceText = null;
            displayImage = null;
            isDiscount = false;
            widthIsOne = false;
            discountPriceColor = 0;
        }
        boolean heightIsOne;
        // Height is checked only under bit 0x10; otherwise heightIsOne stays false without
        // touching the item.
        if ((dirtyFlags & 0x10L) != 0) {
            heightIsOne = "1".equals(itemInfo != null ? itemInfo.image_height : null);
        } else {
            heightIsOne = false;
        }
        // Example: width "1" and height "1" give View.GONE; width "1" and height "2" leave
        // viewVisibility 0, which is View.VISIBLE.
        long sizeDirty = dirtyFlags & 0x5L;
        if (sizeDirty != 0) {
            // the cover is hidden only when both image width and height are "1"
            if (!widthIsOne) {
                heightIsOne = false;
            }
            if (sizeDirty != 0) {
                dirtyFlags |= heightIsOne ? 0x100L : 0x80L;
            }
            if (heightIsOne) {
                viewVisibility = View.GONE;
            }
        }
        // The listener is rebound to both views on a listener change (0x2) or a full bind.
        if ((0x6L & dirtyFlags) != 0) {
            this.uiBalance.setOnClickListener(clickListener);
            this.ivCover.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same placeholder resource is loaded twice, once for each of two drawable
            // arguments, and the computed visibility is passed to loadImage as well.
            ImageView cover = this.imgFakeSmart;
            Context context = cover.getContext();
            int placeholder = SearchResources.drawable.pic_default_photo;
            BindingAdapters.loadImage(cover, displayImage, null, null, DrawableUtils.getDrawable(context, placeholder),
                    DrawableUtils.getDrawable(this.imgFakeSmart.getContext(), placeholder), null, null,
                    viewVisibility, null, null, null, null, null);
            // The original-price text shows only for discounted items and gets a strike style on
            // full binds.
            BindingAdapters.bindVisibleGone(this.tvDiscountPrice, isDiscount);
            TextViewBindingAdapter.setText(this.tvDiscountPrice, originalPriceText);
            TextViewBindingAdapter.setText(this.tvIsDiscount, discountPriceText);
            this.tvIsDiscount.setTextColor(discountPriceColor);
            TextViewBindingAdapter.setText(this.tvPrice, titleText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setStrikeStyle(this.tvDiscountPrice, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }
}
