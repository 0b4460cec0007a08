/*
 * Finds ten views of the item_checkout_package_footer layout by id, among them a ConstraintLayout
 * Group and a divider, and exposes them as final fields; no variable or expression is bound. The
 * constructor fills an eleven-slot array, copies slots 1 to 10 in table order and registers the
 * binding on the root. It then calls invalidateAll, whose rebind runs executeBindings, which
 * clears the dirty flag and does nothing else.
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
 * Binding of layout item_checkout_package_footer: its views by id, with no bound expressions.
 */
public class ItemCheckoutPackageFooterBinding extends ViewDataBinding {
    /**
     * Id-to-slot table in which each value is the index the private constructor reads for that
     * view. Adding a view means a new index here, a larger slot count in the public constructor
     * and a matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_subtotal, 1);
        sViewsWithIds.put(R.id.details_layout, 2);
        sViewsWithIds.put(R.id.tv_shipping_cost, 3);
        sViewsWithIds.put(R.id.tv_product_total, 4);
        sViewsWithIds.put(R.id.tv_promotion_label, 5);
        sViewsWithIds.put(R.id.tv_promotion_amount, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.detail_group, 8);
        sViewsWithIds.put(R.id.tv_voucher_amount, 9);
        sViewsWithIds.put(R.id.tv_voucher_label, 10);
    }

    @NonNull
    public final TextView tvSubtotal;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView tvShippingCost;

    @NonNull
    public final TextView tvProductTotal;

    @NonNull
    public final TextView tvPromotionLabel;

    @NonNull
    public final TextView tvPromotionAmount;

    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Group: its visibility applies to the views it references in the layout.
     */
    @NonNull
    public final Group detailGroup;

    @NonNull
    public final TextView tvVoucherAmount;

    @NonNull
    public final TextView tvVoucherLabel;

    /**
     * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemCheckoutPackageFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 plus ten mapped ids, the largest being 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemCheckoutPackageFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSubtotal = (TextView) bindings[1];
        this.detailsLayout = (ConstraintLayout) bindings[2];
        this.tvShippingCost = (TextView) bindings[3];
        this.tvProductTotal = (TextView) bindings[4];
        this.tvPromotionLabel = (TextView) bindings[5];
        this.tvPromotionAmount = (TextView) bindings[6];
        this.divider = (View) bindings[7];
        this.detailGroup = (Group) bindings[8];
        this.tvVoucherAmount = (TextView) bindings[9];
        this.tvVoucherLabel = (TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemCheckoutPackageFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckoutPackageFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_package_footer, root, attachToRoot, null);
    }

    public static ItemCheckoutPackageFooterBinding bind(@NonNull View view) {
        // The cast holds only for views inflated from item_checkout_package_footer.
        return (ItemCheckoutPackageFooterBinding) ViewDataBinding.bind(null, view, R.layout.item_checkout_package_footer);
    }

}
