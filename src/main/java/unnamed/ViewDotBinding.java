/*
 * Binds the refund list tip row: the constructor gets the dot view and content text from
 * mapBindings and tags the root with this binding. It declares no variables, so setVariable stores
 * nothing, onFieldChange ignores every change, and executeBindings only clears the dirty mask.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewDotBinding extends RefundListTipsItemBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Slots 1 and 2 of a 3-slot bindings array; slot 0 is the root layout.
        sViewsWithIds.put(com.fd.mod.refund.R.id.view_dot, 1);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_content, 2);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true at once; the constructor's invalidateAll
     * sets it to 0x1.
     */
    public long mDirtyFlags = -1;

    public @NonNull
    final ConstraintLayout root;

    public ViewDotBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewDotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Returns true for every id while storing nothing.
        boolean variableSet =  true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
