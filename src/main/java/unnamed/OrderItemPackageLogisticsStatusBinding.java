/*
 * Concrete binding of order_item_package_logistics_status, used as the logistic binding that
 * OrderListItemBinding contains. The public constructor maps the root, status_text and
 * delivery_time into a three-slot array. The private constructor stores the two text views, untags
 * the root, tags it with this binding and requests a rebind. There are no variables or observed
 * fields, so rebinding only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of order_item_package_logistics_status: its views by id.
 */
public class OrderItemPackageLogisticsStatusBinding extends ViewDataBinding {
    public final TextView statusText;
    public final TextView deliveryTime;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fd.mod.orders.R.id.status_text, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.delivery_time, 2);
    }

    private long mDirtyFlags = -1L;

    public OrderItemPackageLogisticsStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderItemPackageLogisticsStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots 1 and 2 follow the sViewsWithIds values for status_text and delivery_time.
        // Changing one without the other would hand each field the other view.
        this.statusText = (TextView) bindings[1];
        this.deliveryTime = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until
            // executeBindings clears it.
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
