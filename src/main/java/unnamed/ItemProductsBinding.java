/*
 * Data binding for item_products that records only the layout root and binds nothing. Its single
 * dirty flag makes hasPendingBindings true from construction until executeBindings runs, and true
 * again after each invalidateAll.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_products (its module's mapper names it): no views by id and no bound expressions.
 */
public class ItemProductsBinding extends ViewDataBinding {
    /**
     * The initial value of -1 keeps the binding dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id map means mapBindings fills only slot 0 with the root, which is why the size
        // is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Asks the runtime to schedule a call to executeBindings.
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
            mDirtyFlags = 0L;
        }
    }
}
