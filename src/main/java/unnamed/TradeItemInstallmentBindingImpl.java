/*
 * Builds the trade_item_installment binding: it finds one text view by id and passes it to the
 * TradeItemInstallmentBinding constructor. No variables are bound, so rebinding only resets the
 * dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.TextView;

/** The binding of layout trade_item_installment: TradeItemInstallmentBinding's views, found by id. */
public class TradeItemInstallmentBindingImpl extends TradeItemInstallmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The text view takes slot 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.installment_text, 1);
    }

    private long mDirtyFlags = -1L;

    public TradeItemInstallmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TradeItemInstallmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view under installment_text is not a TextView.
        super(bindingComponent, root, 0,
            (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the root's tag for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now.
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
            // Nothing is bound, so only the flag changes.
            mDirtyFlags = 0L;
        }
    }
}
