/*
 * Data binding for a refresh list layout with no binding variables: mapBindings gathers the root
 * and three views found by ID, and the constructor passes them to the base class. One dirty bit
 * tracks a pending rebind, and executeBindings, having nothing to bind, only clears it.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

public class RefreshListBinding extends RefreshListBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brimeto.android.R.id.refresh_layout, 1);
        sViewsWithIds.put(com.brimeto.android.R.id.refresh_header_view, 2);
        sViewsWithIds.put(com.brimeto.android.R.id.content_view, 3);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor as 3, 2, 1, the order it takes them rather than slot
        // order; each cast must match that slot's view type.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (RefreshHeaderView) bindings[2], (RefreshLayout) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
