/*
 * Binds the review footer. The cash-back tip, comment view and RecyclerView come from the id
 * table, and the logistics status row is an included layout whose own binding becomes the logistic
 * field. The constructor passes all four to OrderListItemBinding. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the included binding, so the child is
 * invalidated, queried and rebound together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of item_order_review_footer: its views by id.
 */
public class ItemOrderReviewFooterBinding extends OrderListItemBinding {
    /**
     * Five entries, one for each slot including the root in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fd.mod.orders.R.id.cash_back_tip, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.comment_view, 2);
        // The included logistics layout hangs under slot 0, the root, and its binding is placed in
        // slot 3.
        sIncludes.setIncludes(0, new String[] {"order_item_package_logistics_status"}, new int[] {3}, new int[] {com.fd.mod.orders.R.layout.order_item_package_logistics_status});
        sViewsWithIds.put(com.fd.mod.orders.R.id.recycler_view, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemOrderReviewFooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemOrderReviewFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (OrderItemPackageLogisticsStatusBinding) bindings[3], (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the included binding dirty along with this one, so the child also rebinds when the
        // parent is invalidated.
        logistic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included logistics binding is dirty.
        return logistic.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Runs the included binding's pending bindings after this binding clears its own flag.
        executeBindingsOn(logistic);
    }
}
