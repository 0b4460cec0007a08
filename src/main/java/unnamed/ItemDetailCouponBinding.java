/*
 * Declares the data-binding class for a coupon row on the item detail screen: two guidelines, two
 * spaces and five text views, plus three bindable variables for the selection state, a click
 * listener and the coupon. The getters read the m-prefixed fields directly, while the setters are
 * abstract, so the implementing subclass holds the write path. Factories inflate or bind through
 * ViewDataBinding, defaulting the component when none is given.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.brimeto.android.model.item.Coupon;

public abstract class ItemDetailCouponBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Space startSpace;

    @NonNull
    public final Space endSpace;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView originalPriceView;

    @NonNull
    public final TextView discountView;

    @NonNull
    public final TextView expiryView;

    /**
     * Read back by getSelected; false until written.
     */
    @Bindable
    public boolean mSelected;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Like mClickListener, null until written, so getCoupon and getClickListener may return null.
     */
    @Bindable
    public Coupon mCoupon;

    public ItemDetailCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Guideline startGuideline,
                                   Guideline endGuideline,
                                   Space startSpace,
                                   Space endSpace,
                                   TextView titleView,
                                   TextView priceView,
                                   TextView originalPriceView,
                                   TextView discountView,
                                   TextView expiryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.titleView = titleView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.discountView = discountView;
        this.expiryView = expiryView;
    }

    /**
     * Abstract, so each variable's write path lives in the subclass; getSelected only reads the
     * field back.
     */
    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

    public abstract void setClickListener(@Nullable2 View.OnClickListener clickListener);

    @Nullable2
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setCoupon(@Nullable2 Coupon coupon);

    @Nullable2
    public Coupon getCoupon() {
        return mCoupon;
    }

    @NonNull
    public static ItemDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent and no attaching, through the deprecated
        // two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailCouponBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged and adds the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Inflation and the cast both rely on the coupon layout id; a layout tied to another
        // binding class would fail the cast.
        return (ItemDetailCouponBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_detail_coupon, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemDetailCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
        return (ItemDetailCouponBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_detail_coupon, parent, attachToParent, component);
    }

    public static ItemDetailCouponBinding bind(@NonNull View view) {
        // Binds an already-inflated coupon row using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailCouponBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The view must be the root of the coupon layout for the library to return a binding of
        // this type.
        return (ItemDetailCouponBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.fd.mod.itemdetail.R.layout.item_detail_coupon);
    }
}
