/*
 * Binds the checkout_dialog_price_item layout, a price breakdown of product total, shipping,
 * promotion, voucher, VIP discount and total, to nine TextView fields. The public constructor
 * collects the views by id through mapBindings, and the private one casts each slot into its
 * field. executeBindings sets no text, so callers write the values straight into these fields.
 * inflate creates the binding before attaching the view, and bind returns the binding already on a
 * view instead of building a second one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout checkout_dialog_price_item: its views by id.
 */
public class PackagePriceBinding extends ViewDataBinding {
    /**
     * Each id goes to a fixed slot from 1 to 9. Slot 0 is the root, which is why the constructor
     * passes 10 to mapBindings; an added id needs both a new slot and a larger count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_product_total, 1);
        sViewsWithIds.put(R.id.tv_shipping_cost, 2);
        sViewsWithIds.put(R.id.tv_promotion_label, 3);
        sViewsWithIds.put(R.id.tv_promotion, 4);
        sViewsWithIds.put(R.id.tv_voucher_label, 5);
        sViewsWithIds.put(R.id.tv_voucher, 6);
        sViewsWithIds.put(R.id.tv_vip_discount_label, 7);
        sViewsWithIds.put(R.id.tv_vip_discount, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
    }

    @NonNull
    public final TextView tvProductTotal;

    @NonNull
    public final TextView tvShippingCost;

    @NonNull
    public final TextView tvPromotionLabel;

    @NonNull
    public final TextView tvPromotion;

    @NonNull
    public final TextView tvVoucherLabel;

    @NonNull
    public final TextView tvVoucher;

    @NonNull
    public final TextView tvVipDiscountLabel;

    @NonNull
    public final TextView tvVipDiscount;

    @NonNull
    public final TextView tvTotal;

    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings. Any nonzero value, including the
     * initial -1, counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;

    public PackagePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PackagePriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvProductTotal = (TextView) bindings[1];
        this.tvShippingCost = (TextView) bindings[2];
        this.tvPromotionLabel = (TextView) bindings[3];
        this.tvPromotion = (TextView) bindings[4];
        this.tvVoucherLabel = (TextView) bindings[5];
        this.tvVoucher = (TextView) bindings[6];
        this.tvVipDiscountLabel = (TextView) bindings[7];
        this.tvVipDiscount = (TextView) bindings[8];
        this.tvTotal = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Puts this binding on the root's tag. Without this, bind on the same view would find
        // nothing and map the views again into a new binding.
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
        // No variables exist in this layout, so nothing can be set this way and false is returned
        // for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears only the dirty flag. After the first pass hasPendingBindings turns false, while
        // the texts stay as the layout or the callers left them.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PackagePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the inflater from adding the view to root. It still uses root for
        // layout params, so the explicit addView below attaches the view only on request.
        View view = inflater.inflate(R.layout.checkout_dialog_price_item, root, false);
        PackagePriceBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static PackagePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static PackagePriceBinding bind(@NonNull View view) {
        // getBinding reads the tag that setRootTag stored, so a second call on the same view
        // returns the first binding.
        PackagePriceBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PackagePriceBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
