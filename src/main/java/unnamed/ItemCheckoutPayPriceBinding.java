/*
 * Finds twelve views of the item_checkout_pay_price layout by id and exposes them as final fields
 * with nothing bound to them. They are texts for totals, shipping, balance, coupon and voucher,
 * two Groups and two ConstraintLayout containers. The constructor fills a thirteen-slot array from
 * the id table, copies slots 1 to 12, clears slot 0's tag, registers this binding on the root and
 * marks it dirty. executeBindings later only clears the dirty flag, and inflate or bind supply the
 * instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_checkout_pay_price: its views by id, with no bound expressions.
 */
public class ItemCheckoutPayPriceBinding extends ViewDataBinding {
    /**
     * Each value is the slot whose cast in the private constructor reads that view; for example,
     * tv_total at 4 becomes tvTotal.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_product_total, 1);
        sViewsWithIds.put(R.id.tv_shipping_cost, 2);
        sViewsWithIds.put(R.id.tv_real_shipping_cost, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.promotion_container, 5);
        sViewsWithIds.put(R.id.balance_group, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.coupon_group, 8);
        sViewsWithIds.put(R.id.tv_coupon_name, 9);
        sViewsWithIds.put(R.id.tv_coupon_amount, 10);
        sViewsWithIds.put(R.id.voucher_layout, 11);
        sViewsWithIds.put(R.id.tv_voucher_amount, 12);
    }

    @NonNull
    public final TextView tvProductTotal;

    @NonNull
    public final TextView tvShippingCost;

    @NonNull
    public final TextView tvRealShippingCost;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final ConstraintLayout promotionContainer;

    /**
     * balanceGroup and couponGroup are ConstraintLayout Groups, each changing the visibility of
     * the views it references.
     */
    @NonNull
    public final Group balanceGroup;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final Group couponGroup;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final ConstraintLayout voucherLayout;

    @NonNull
    public final TextView tvVoucherAmount;

    /**
     * Every bit is set at first; invalidateAll writes 1 and executeBindings 0, and
     * hasPendingBindings is true while it is nonzero.
     */
    private long mDirtyFlags = -1L;

    public ItemCheckoutPayPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 plus twelve mapped ids; this count must stay above the largest
        // index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ItemCheckoutPayPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvProductTotal = (TextView) bindings[1];
        this.tvShippingCost = (TextView) bindings[2];
        this.tvRealShippingCost = (TextView) bindings[3];
        this.tvTotal = (TextView) bindings[4];
        this.promotionContainer = (ConstraintLayout) bindings[5];
        this.balanceGroup = (Group) bindings[6];
        this.tvBalance = (TextView) bindings[7];
        this.couponGroup = (Group) bindings[8];
        this.tvCouponName = (TextView) bindings[9];
        this.tvCouponAmount = (TextView) bindings[10];
        this.voucherLayout = (ConstraintLayout) bindings[11];
        this.tvVoucherAmount = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind through ViewDataBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the super call passes 0, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemCheckoutPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckoutPayPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates item_checkout_pay_price and returns its binding; root and
        // attachToRoot pass through unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_pay_price, root, attachToRoot, null);
    }

    public static ItemCheckoutPayPriceBinding bind(@NonNull View view) {
        // The cast assumes the view comes from item_checkout_pay_price.
        return (ItemCheckoutPayPriceBinding) ViewDataBinding.bind(null, view, R.layout.item_checkout_pay_price);
    }

}
