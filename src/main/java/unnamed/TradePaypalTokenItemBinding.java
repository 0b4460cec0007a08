/*
 * Builds the trade_paypal_token_item binding: it finds an icon and two text views by id and passes
 * them to the PaypalTokenItemBinding constructor in slot order. No variables or expressions are
 * bound, so rebinding only clears the dirty flag.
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

/** The binding of layout trade_paypal_token_item: PaypalTokenItemBinding's views, found by id. */
public class TradePaypalTokenItemBinding extends PaypalTokenItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the ImageView, and slots 2 and 3 are the title and subtitle TextViews, in the
        // super-call order.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    private long mDirtyFlags = -1L;

    public TradePaypalTokenItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root at slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TradePaypalTokenItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
            (ImageView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the view maps back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests a rebind instead of binding now.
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
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0L;
        }
    }
}
