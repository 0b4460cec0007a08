/*
 * Implements CheckoutItemPaymentMethodsBinding for the checkout_item_payment_methods layout by
 * passing its one id'd view, a RecyclerView, to the parent constructor. The public constructor
 * maps the tree into a two-slot array. The private constructor casts slot 1, stores the binding on
 * the root and schedules a rebind, which only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout checkout_item_payment_methods: CheckoutItemPaymentMethodsBinding's views, found by id. */
public class CheckoutItemPaymentMethodsBindingImpl extends CheckoutItemPaymentMethodsBinding {
    /**
     * payment_methods_list maps to slot 1, which is the slot cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payment_methods_list, 1);
    }

    private long mDirtyFlags = -1L;

    public CheckoutItemPaymentMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CheckoutItemPaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a count of 0 observed fields, since the layout observes nothing, along with the
        // cast view for the parent.
        super(bindingComponent, root, 0,
            (RecyclerView) bindings[1]);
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
        // The layout has no variables, so every id is refused.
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
