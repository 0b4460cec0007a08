/*
 * Binds the coupon and balance section of checkout: mapBindings walks the inflated tree once and
 * fills an array of slots, with each id in sViewsWithIds picking its slot, and the constructor
 * casts each slot into a typed field. A dirty-flag word guarded by this object's lock tracks
 * pending work: invalidateAll sets it and asks for a rebind, and executeBindings clears it. There
 * are no variables or expressions, so a rebind only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

import com.brimeto.android.R;

/**
 * Binding of layout item_coupon_balance: its views by id, with no bound expressions.
 */
public class ItemCouponBalanceBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the bindings array; index 0 is not used here and holds the
     * root, which the constructor reads as bindings[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coupon_layout, 1);
        sViewsWithIds.put(R.id.tv_coupon, 2);
        sViewsWithIds.put(R.id.balance_layout, 3);
        sViewsWithIds.put(R.id.balance_switch, 4);
        sViewsWithIds.put(R.id.iv_balance_info, 5);
        sViewsWithIds.put(R.id.tv_balance_amount, 6);
        sViewsWithIds.put(R.id.voucher_switch, 7);
        sViewsWithIds.put(R.id.iv_clear_promo_code, 8);
        sViewsWithIds.put(R.id.tv_apply_promo_code, 9);
        sViewsWithIds.put(R.id.et_promo_code, 10);
        sViewsWithIds.put(R.id.tv_voucher_amount, 11);
        sViewsWithIds.put(R.id.voucher_layout, 12);
        sViewsWithIds.put(R.id.voucher_info, 13);
        sViewsWithIds.put(R.id.promo_code_layout, 14);
        sViewsWithIds.put(R.id.tv_promo_code_error, 15);
        sViewsWithIds.put(R.id.promo_code_list_title, 16);
        sViewsWithIds.put(R.id.rv_promo_codes, 17);
    }

    @NonNull
    public final ConstraintLayout couponLayout;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final ConstraintLayout balanceLayout;

    @NonNull
    public final SwitchButton balanceSwitch;

    @NonNull
    public final ImageView ivBalanceInfo;

    @NonNull
    public final TextView tvBalanceAmount;

    @NonNull
    public final SwitchButton voucherSwitch;

    @NonNull
    public final ImageView ivClearPromoCode;

    @NonNull
    public final TextView tvApplyPromoCode;

    @NonNull
    public final EditText etPromoCode;

    @NonNull
    public final TextView tvVoucherAmount;

    @NonNull
    public final ConstraintLayout voucherLayout;

    @NonNull
    public final View voucherInfo;

    @NonNull
    public final ConstraintLayout promoCodeLayout;

    @NonNull
    public final TextView tvPromoCodeError;

    @NonNull
    public final TextView promoCodeListTitle;

    @NonNull
    public final RecyclerView rvPromoCodes;

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemCouponBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the 17 mapped ids at indexes 1 to 17 plus slot 0 for the root; an
        // index past 17 in sViewsWithIds would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ItemCouponBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException; a view absent from the layout leaves its slot null.
        this.couponLayout = (ConstraintLayout) bindings[1];
        this.tvCoupon = (TextView) bindings[2];
        this.balanceLayout = (ConstraintLayout) bindings[3];
        this.balanceSwitch = (SwitchButton) bindings[4];
        this.ivBalanceInfo = (ImageView) bindings[5];
        this.tvBalanceAmount = (TextView) bindings[6];
        this.voucherSwitch = (SwitchButton) bindings[7];
        this.ivClearPromoCode = (ImageView) bindings[8];
        this.tvApplyPromoCode = (TextView) bindings[9];
        this.etPromoCode = (EditText) bindings[10];
        this.tvVoucherAmount = (TextView) bindings[11];
        this.voucherLayout = (ConstraintLayout) bindings[12];
        this.voucherInfo = (View) bindings[13];
        this.promoCodeLayout = (ConstraintLayout) bindings[14];
        this.tvPromoCodeError = (TextView) bindings[15];
        this.promoCodeListTitle = (TextView) bindings[16];
        this.rvPromoCodes = (RecyclerView) bindings[17];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings, which clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this object's lock with hasPendingBindings and executeBindings, so the flag is
        // read and written as one value across threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Only schedules executeBindings; the flag stays set until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, since the layout has no expressions.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemCouponBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, unlike the sibling bindings that pass DataBindingUtil's default
        // one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_balance, root, attachToRoot, null);
    }

    public static ItemCouponBalanceBinding bind(@NonNull View view) {
        // Binds an already inflated view, with a null component, and casts the result to this
        // class.
        return (ItemCouponBalanceBinding) ViewDataBinding.bind(null, view, R.layout.item_coupon_balance);
    }

}
