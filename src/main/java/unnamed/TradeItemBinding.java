package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables; it exposes the title and value views and the root.
 */
public class TradeItemBinding extends PaymentPriceBinding {
    @v6d
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @v6d
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, so 3 slots are
        // mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.Id.tv_title, 1);
        sViewsWithIds.put(com.fd.mod.trade.TradeResIds.Id.tv_value, 2);
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * All bits set, so the binding starts dirty until o() clears it.
     */
    public long dirtyFlags = -1L;

    public TradeItemBinding(@v6d lp4 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TradeItemBinding(lp4 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The root is kept here rather than passed to the base class, and its tag is cleared
        // before setRootTag.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        d0();
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean b0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        A0();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @v6d Object variable) {
        // Every variable id is accepted and the value is ignored.
        return true;
    }

}
