/*
 * Binds order_detail_exchange_header, a layout with no ids to look up and no variables, so the
 * binding tracks only its root view. The public constructor maps a one-slot array, clears the
 * root's tag, tags the root with this binding and schedules a first pass. That pass does nothing
 * but reset mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of order_detail_exchange_header: its views by id.
 */
public class OrderDetailExchangeHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so mapBindings fills only slot 0, the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * Starts at -1 so every bit reads dirty until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailExchangeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OrderDetailExchangeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
