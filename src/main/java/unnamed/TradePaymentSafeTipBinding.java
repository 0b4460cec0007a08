/*
 * Builds the trade_payment_safe_tip binding: it finds a tip text view and a ConstraintLayout by id
 * and passes them to the PaymentSafeTipBinding constructor in slot order. No variables or
 * expressions are bound, so a rebind only clears the dirty flag.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout trade_payment_safe_tip: its views by id, with no bound expressions.
 */
public class TradePaymentSafeTipBinding extends PaymentSafeTipBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_tip takes slot 1 and cl_images slot 2, matching the order of the super-call
        // arguments.
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.cl_images, 2);
    }

    private long mDirtyFlags = -1L;

    public TradePaymentSafeTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TradePaymentSafeTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if tv_tip is not a TextView or cl_images is not a
        // ConstraintLayout.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag for lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later.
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
        // Any variable id is refused, since the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0L;
        }
    }

}
