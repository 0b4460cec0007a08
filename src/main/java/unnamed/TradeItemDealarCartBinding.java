/*
 * Builds the trade_item_dealar_cart binding by finding six views by id and passing them to the
 * TradeItemDealerCartBinding constructor in slot order. No variables or expressions are bound, so
 * a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.ImageView;
import android.widget.TextView;

/** The binding of layout trade_item_dealar_cart: TradeItemDealerCartBinding's views, found by id. */
public class TradeItemDealarCartBinding extends TradeItemDealerCartBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers fix the super-call order: slot 1 is the ImageView and slots 2 to 6 are
        // TextViews, so renumbering two text ids would swap their fields without any compile
        // error.
        sViewsWithIds.put(R.id.item_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.quantity_text, 4);
        sViewsWithIds.put(R.id.subtotal_text, 5);
        sViewsWithIds.put(R.id.price_title_text, 6);
    }

    private long mDirtyFlags = -1L;

    public TradeItemDealarCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root at slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TradeItemDealarCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
            (ImageView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Records this binding as the root's tag so the view can be mapped back to it.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind, which then clears it.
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
            // Reports pending work until executeBindings has run at least once after the last
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step.
            mDirtyFlags = 0L;
        }
    }
}
