/*
 * Holds the wallet coupon screen's title, back button, four section layouts and three value texts,
 * which the constructor finds by id on the root. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind with the default
 * component. No variables or observed fields are declared, so the binding hooks do nothing and
 * nothing is ever pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_wallet_coupon: its views are found by id. */
public class ActivityWalletCouponBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Typed as a plain View, so callers get only the general View calls on it, such as click
     * listeners and visibility.
     */
    @NonNull
    public final android.view.View backButton;

    /**
     * This field and the next three are plain Views as well, so any layout type with these ids is
     * accepted.
     */
    @NonNull
    public final android.view.View balanceLayout;

    @NonNull
    public final android.view.View voucherLayout;

    @NonNull
    public final android.view.View couponsLayout;

    @NonNull
    public final android.view.View paymentsLayout;

    @NonNull
    public final android.widget.TextView balanceText;

    @NonNull
    public final android.widget.TextView amountText;

    @NonNull
    public final android.widget.TextView couponCountText;


    public ActivityWalletCouponBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields, so no observable is registered and onFieldChange has nothing to react
        // to.
        super(component, root, 0);
        // findViewById returns null when the layout lacks an id; the @NonNull marks do not guard
        // against that.
        this.titleText = root.findViewById(com.brimeto.android.R.id.title_text);
        this.backButton = root.findViewById(com.brimeto.android.R.id.back_button);
        this.balanceLayout = root.findViewById(com.brimeto.android.R.id.balance_layout);
        this.voucherLayout = root.findViewById(com.brimeto.android.R.id.voucher_layout);
        this.couponsLayout = root.findViewById(com.brimeto.android.R.id.coupons_layout);
        this.paymentsLayout = root.findViewById(com.brimeto.android.R.id.payments_layout);
        this.balanceText = root.findViewById(com.brimeto.android.R.id.balance_text);
        this.amountText = root.findViewById(com.brimeto.android.R.id.amount_text);
        this.couponCountText = root.findViewById(com.brimeto.android.R.id.coupon_count_text);
        // Records this binding on the root, so bind on the same view returns it instead of
        // creating another.
        setRootTag(root);
    }

    @NonNull
    public static ActivityWalletCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation and binding happen together here, with the default component.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_wallet_coupon, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the view unattached and without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletCouponBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from activity_wallet_coupon.
        return (ActivityWalletCouponBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_wallet_coupon);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings applies nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }
}
