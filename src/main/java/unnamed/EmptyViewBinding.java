/*
 * Concrete binding for a ConstraintLayout root that holds an EmptyView. The layout has no
 * variables, so a rebind only clears the one dirty flag that invalidateAll sets.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.CommonResources;
import com.brimeto.lib.view.EmptyView;

public class EmptyViewBinding extends EmptyViewBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor
     * runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps the empty_view id to binding slot 1; slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonResources.id.empty_view, 1);
    }

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the array from mapBindings is the EmptyView, and slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 0, (EmptyView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public EmptyViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 2 views, the root plus the empty_view id, and fills the array
        // that the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so that a clear and a set
        // cannot interleave.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
