/*
 * Data binding for a trade item row that reuses the PaymentPriceBinding base, maps a root layout
 * and two text views, and declares no variables. The only state is the dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TradeItemBinding extends PaymentPriceBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.Id.tv_title, 1);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.Id.tv_value, 2);
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * All bits set, so the binding starts dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public TradeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0 and the title and value ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TradeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound. The title at slot 1 and the value
        // at slot 2 go to the base constructor in that order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Inside this constructor, root is the View parameter and this.root is the
        // ConstraintLayout field taken from slot 0.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Passes the View parameter, not the field, so the binding is recorded on the view that
        // was bound.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called last in the constructor, once every field is set.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

}
