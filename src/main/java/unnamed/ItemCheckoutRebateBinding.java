/*
 * Finds the icon and the rebate text of the item_checkout_rebate layout by id and hands them to
 * CheckoutRebateBinding's constructor instead of keeping its own fields. It binds no variables,
 * and its executeBindings only clears the dirty flag that the constructor's invalidateAll sets.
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

/** The binding of layout item_checkout_rebate: CheckoutRebateBinding's views, found by id. */
public class ItemCheckoutRebateBinding extends CheckoutRebateBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.rebate_text, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemCheckoutRebateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0, icon at 1 and rebate_text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCheckoutRebateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes the arguments: slot 1 is cast to ImageView and slot 2 to TextView, so
        // swapping the table entries would break these casts.
        super(bindingComponent, root, 0,
            (ImageView) bindings[1],
            (TextView) bindings[2]);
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
        // Every variable id is refused.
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
}
