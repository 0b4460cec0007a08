/*
 * Exposes the order-list footer's RecyclerView, pay-info text and FooterControlView, taken from
 * the slots that mapBindings fills by id. The constructor casts each slot, clears the root's tag,
 * tags the root with this binding and marks it dirty, which schedules one rebind. executeBindings
 * only clears the flag because no variables are declared. hasPendingBindings stays true from
 * construction until that rebind runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.mod.orders.views.FooterControlView;

/**
 * Binding of item_order_list_footer (an order of the order list: its skus, what was paid, its buttons): its views by id.
 */
public class ItemOrderListFooterBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvPayInfo;
    public final FooterControlView footerView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fd.mod.orders.R.id.recycler_view, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_pay_info, 2);
        // Slots 1 to 3 must match the casts in the private constructor, because a view of the
        // wrong type fails there with ClassCastException.
        sViewsWithIds.put(com.fd.mod.orders.R.id.footer_view, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemOrderListFooterBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 is the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemOrderListFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvPayInfo = (TextView) bindings[2];
        this.footerView = (FooterControlView) bindings[3];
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    }
}
