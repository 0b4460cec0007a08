/*
 * Builds the concrete binding for order_detail_item_operation_btn. It finds five child views
 * through a fixed id-to-slot table and passes them to the superclass in slot order. Without
 * variables or observed fields, binding passes only clear mDirtyFlags. Construction maps the
 * views, clears the root tag, tags the root with this binding and schedules the first rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of order_detail_item_operation_btn; its views are found by id.
 */
public class OrderDetailItemOperationBtnBindingImpl extends OrderDetailItemOperationBtnBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_button, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.iv_review, 2);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_red_tip, 3);
        sViewsWithIds.put(com.fd.mod.orders.R.id.bubble_countdown, 4);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_countdown, 5);
    }

    public long mDirtyFlags = -1L;

    public OrderDetailItemOperationBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots: the root plus the five ids in sViewsWithIds. The count must
        // grow with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OrderDetailItemOperationBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the static block; otherwise a cast fails or a view lands in the
        // wrong field.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings sets it back to
            // 0.
            mDirtyFlags = 0x2L;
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
