/*
 * Binds item_order_info_container, whose root LinearLayout is the only mapped view and is passed
 * to the superclass. The id table is empty, so mapBindings fills only slot 0. No variables exist:
 * invalidateAll sets the dirty flag and executeBindings clears it, and that flag is all
 * hasPendingBindings reports.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_order_info_container: slot 0 is the root, the views follow by id.
 */
public class ItemOrderInfoContainerBindingImpl extends ItemOrderInfoContainerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Stays empty, so no child view gets a slot or a field.
        sViewsWithIds = new SparseIntArray();
    }

    public long mDirtyFlags = -1L;

    public ItemOrderInfoContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 leaves slot 1 unfilled, because no ids are registered and only the root in slot 0
        // is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemOrderInfoContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is ever set here, and any nonzero value makes hasPendingBindings return
            // true until executeBindings runs.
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
