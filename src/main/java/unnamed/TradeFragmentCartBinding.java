/*
 * Finds the thirty child views of layout trade_fragment_cart by id and passes them in slot order
 * to the CartBinding superclass constructor. There are no variables or observed fields, so after
 * the views are found the binding only tracks a dirty flag. invalidateAll sets that flag and
 * requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout trade_fragment_cart: its views by id, with no bound expressions.
 */
public class TradeFragmentCartBinding extends CartBinding {
    /**
     * Maps each view id to its array slot; slot 0 is the root, so 30 ids plus the root make the 31
     * slots asked of mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.postage_layout, 3);
        sViewsWithIds.put(R.id.free_gift_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.to_top_button, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.select_all_check_box, 8);
        sViewsWithIds.put(R.id.edit_button, 9);
        sViewsWithIds.put(R.id.delete_button, 10);
        sViewsWithIds.put(R.id.wishlist_button, 11);
        sViewsWithIds.put(R.id.checkout_button, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.free_gift_icon, 14);
        sViewsWithIds.put(R.id.free_gift_text, 15);
        sViewsWithIds.put(R.id.head_promotion_layout, 16);
        sViewsWithIds.put(R.id.head_promotion_text, 17);
        sViewsWithIds.put(R.id.postage_text, 18);
        sViewsWithIds.put(R.id.postage_arrow_layout, 19);
        sViewsWithIds.put(R.id.postage_arrow, 20);
        sViewsWithIds.put(R.id.total_price_text, 21);
        sViewsWithIds.put(R.id.total_reduce_text, 22);
        sViewsWithIds.put(R.id.coupon_layout, 23);
        sViewsWithIds.put(R.id.coupon_arrow, 24);
        sViewsWithIds.put(R.id.coupon_text, 25);
        sViewsWithIds.put(R.id.address_text, 26);
        sViewsWithIds.put(R.id.un_protected_price_tips, 27);
        sViewsWithIds.put(R.id.edit_bottom_bar, 28);
        sViewsWithIds.put(R.id.mask_view, 29);
        // Highest slot, 30, so loading_view becomes the last argument to the superclass
        // constructor.
        sViewsWithIds.put(R.id.loading_view, 30);
    }

    private long mDirtyFlags = -1L;

    public TradeFragmentCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private TradeFragmentCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the slot order, e.g. state_layout in slot 1 is cast to EmptyView
        // and refresh_layout in slot 7 to RefreshLayout, while select_all_check_box in slot 8 and
        // the last three slots are passed as plain View; a layout view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (EmptyView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (RecyclerView) bindings[5], (ImageView) bindings[6], (RefreshLayout) bindings[7], (View) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (ConstraintLayout) bindings[13], (ImageView) bindings[14], (TextView) bindings[15], (ConstraintLayout) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (ConstraintLayout) bindings[19], (ImageView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (ConstraintLayout) bindings[23], (ImageView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (View) bindings[28], (View) bindings[29], (View) bindings[30]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can find the binding
        // from that view.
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
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false; nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views take bound values, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

}
