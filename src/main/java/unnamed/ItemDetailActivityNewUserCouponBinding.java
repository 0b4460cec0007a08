/*
 * Declares the typed binding for the item detail new user coupon layout: seven view fields set
 * once in the constructor, three bindable variables, and static factories that inflate or bind
 * that layout. Subclasses write the variables through the abstract setters, and the getters here
 * read them back. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with ItemDetailResources.layout.item_detail_activity_new_user_coupon, and the overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;

public abstract class ItemDetailActivityNewUserCouponBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ItemDetailInfo itemDetail;
    /**
     * The variable is named clickListener, but its accessors are setOnClickListener and
     * getOnClickListener.
     */
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public ItemDetailActivityViewModel viewModel;

    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvCouponDesc;
    @NonNull
    public final TextView tvCouponExpiration;
    @NonNull
    public final TextView tvFollowAndShop;
    @NonNull
    public final TextView tvTitle;
    /**
     * The seven views follow the field order, ivCoupon through tvTitle, so a subclass must pass
     * them in that order.
     */
    public ItemDetailActivityNewUserCouponBinding(Object component, View view, int layout
        , ImageView ivCoupon
        , Space space
        , TextView tvCoupon
        , TextView tvCouponDesc
        , TextView tvCouponExpiration
        , TextView tvFollowAndShop
        , TextView tvTitle
    ) {
        super(component, view, layout);
        this.ivCoupon = ivCoupon;
        this.space = space;
        this.tvCoupon = tvCoupon;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponExpiration = tvCouponExpiration;
        this.tvFollowAndShop = tvFollowAndShop;
        this.tvTitle = tvTitle;
    }

    public abstract void setItemDetail(@Nullable ItemDetailInfo itemDetail);

    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable ItemDetailActivityViewModel viewModel);

    /**
     * Returns the field as it is; it stays null until something assigns it.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    @Nullable
    public ItemDetailInfo getItemDetail() {
        return itemDetail;
    }

    @Nullable
    public ItemDetailActivityViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    @NonNull
    public static ItemDetailActivityNewUserCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The parent and attachToParent arguments go straight to inflateInternal; of the other
        // overloads, only inflate(inflater, parent, attachToParent) reaches this one.
        return (ItemDetailActivityNewUserCouponBinding)ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.item_detail_activity_new_user_coupon, parent, attachToParent, component);
    }

    @NonNull
    public static ItemDetailActivityNewUserCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailActivityNewUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailActivityNewUserCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemDetailActivityNewUserCouponBinding)ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.item_detail_activity_new_user_coupon, null, false, component);
    }

    @Deprecated
    public static ItemDetailActivityNewUserCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDetailActivityNewUserCouponBinding)ViewDataBinding.bind(component, view, ItemDetailResources.layout.item_detail_activity_new_user_coupon);
    }

    public static ItemDetailActivityNewUserCouponBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
