/*
 * Declares the sixteen views of the item-detail layout and the four bindable inputs its
 * expressions read: a click listener, the ItemDetail, a LiveData discount text and a LiveData
 * PriceUIData. The concrete binding passes every view in through the constructor, in parameter
 * order, and implements the four setters.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import com.brimeto.android.view.CountdownView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.item.ItemDetail;

/**
 * The views of ItemDetailInfoBinding's layout, in the order its constructor hands them on.
 */
public abstract class BindingBase extends ViewDataBinding {
    /**
     * Typed ImageView; the layout's CountdownView is flexPrice below.
     */
    @NonNull
    public final ImageView countdownView;

    @NonNull
    public final CountdownView flexPrice;

    @NonNull
    public final FlexboxLayout viewSelfShop;

    /**
     * Guidelines only position other views and draw nothing.
     */
    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final ImageView ivOnlinePay;

    @NonNull
    public final ImageView ivSelfShop;

    /**
     * Typed TextView, not ImageView.
     */
    @NonNull
    public final TextView ivSelfShopArrow;

    @NonNull
    public final TextView tvBrandLabel;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvOnlinePay;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final TextView tvSecKill;

    @NonNull
    public final TextView tvSellNum;

    @NonNull
    public final TextView tvStrikePrice;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View tvVatTip;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected ItemDetail mDetail;

    /**
     * LiveData inputs refresh the views only when the binding has a lifecycle owner set.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<String> mDiscountText;

    @Bindable
    protected androidx.lifecycle.LiveData<PriceUIData> mPriceState;

    /**
     * Several neighbouring parameters share a type (glE and glS, the many TextViews), so a
     * misordered call would swap views without any compile error.
     */
    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView countdownView,
            CountdownView flexPrice,
            FlexboxLayout viewSelfShop,
            Guideline glE,
            Guideline glS,
            ImageView ivOnlinePay,
            ImageView ivSelfShop,
            TextView ivSelfShopArrow,
            TextView tvBrandLabel,
            TextView tvDiscount,
            TextView tvOnlinePay,
            AppCompatTextView tvPrice,
            TextView tvSecKill,
            TextView tvSellNum,
            TextView tvStrikePrice,
            View tvVatTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.flexPrice = flexPrice;
        this.viewSelfShop = viewSelfShop;
        this.glE = glE;
        this.glS = glS;
        this.ivOnlinePay = ivOnlinePay;
        this.ivSelfShop = ivSelfShop;
        this.ivSelfShopArrow = ivSelfShopArrow;
        this.tvBrandLabel = tvBrandLabel;
        this.tvDiscount = tvDiscount;
        this.tvOnlinePay = tvOnlinePay;
        this.tvPrice = tvPrice;
        this.tvSecKill = tvSecKill;
        this.tvSellNum = tvSellNum;
        this.tvStrikePrice = tvStrikePrice;
        this.tvVatTip = tvVatTip;
    }

    public abstract void setClickListener(View.OnClickListener value);

    public abstract void setDetail(ItemDetail value);

    /**
     * The value can be null only where the caller passes null; it is typed as LiveData rather than
     * a plain String so the text follows later changes.
     */
    public abstract void setDiscountText(androidx.lifecycle.LiveData<java.lang.String> value);

    public abstract void setPriceState(androidx.lifecycle.LiveData<PriceUIData> value);
}
