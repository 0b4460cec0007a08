/*
 * Concrete binding of order_list_item_found_order, built on ItemFindOrderByPhoneBinding. The
 * public constructor maps the root and tv_find_order into a two-slot array. The private
 * constructor passes the tv_find_order view up to the parent, untags the root, tags it with this
 * binding and requests a rebind. With no variables or observed fields, setVariable refuses every
 * id and executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of order_list_item_found_order: its views by id.
 */
public class OrderListItemFoundOrderBinding extends ItemFindOrderByPhoneBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the one the constructor casts to TextView for the parent; slot 0 is the root.
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_find_order, 1);
    }

    private long mDirtyFlags = -1L;

    public OrderListItemFoundOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OrderListItemFoundOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays non-zero until executeBindings runs.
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
