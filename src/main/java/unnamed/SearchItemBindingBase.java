/*
 * Abstract base for one search result item's binding. Ten views from the inflated layout are kept
 * in public final fields that the constructor sets once. Two bindable properties, the item and its
 * click listener, are left for a concrete subclass to store and apply through its setters.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.flexbox.FlexboxLayout;
import com.brimeto.android.model.ItemInfo;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of SearchItemBinding's layout, in the order its constructor hands them on.
 */
public abstract class SearchItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout uiBalance;

    @NonNull
    public final View divider;

    @NonNull
    public final FlexboxLayout flTags;

    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final ImageView imgFakeSmart;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvIsDiscount;

    @NonNull
    public final TextView tvPrice;

    protected SearchItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout uiBalance,
            View divider,
            FlexboxLayout flTags,
            Guideline glE,
            Guideline glS,
            ImageView imgFakeSmart,
            ImageView ivCover,
            TextView tvDiscountPrice,
            TextView tvIsDiscount,
            TextView tvPrice) {
        // Fields are filled by position. glE and glS are both Guidelines, and the image and text
        // views share types, so swapped arguments compile but point fields at the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.uiBalance = uiBalance;
        this.divider = divider;
        this.flTags = flTags;
        this.glE = glE;
        this.glS = glS;
        this.imgFakeSmart = imgFakeSmart;
        this.ivCover = ivCover;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvIsDiscount = tvIsDiscount;
        this.tvPrice = tvPrice;
    }

    /**
     * Protected and bindable, so the subclass's setItemInfo and setClickListener implementations
     * can keep these values for its binding code.
     */
    @Bindable
    protected ItemInfo mItemInfo;

    @Bindable
    protected View.OnClickListener mClickListener;

    public abstract void setClickListener(View.OnClickListener value);

    public abstract void setItemInfo(ItemInfo value);
}
