/*
 * Data binding for a wallet screen layout that binds no data. It maps a root ConstraintLayout, a
 * SmartRefreshLayout, a RecyclerView and an EmptyView into binding slots, and its rebinds only
 * clear the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.fd.mod.wallet.WalletResources;

public class WalletFragmentBinding extends YepBalanceBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views are found by id and put in slots 1 to 3; slot 0 is left for the root.
        sViewsWithIds.put(WalletResources.IdResources.refresh_layout, 1);
        sViewsWithIds.put(WalletResources.IdResources.content_view, 2);
        sViewsWithIds.put(WalletResources.IdResources.empty_view, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mRoot;

    // dirty flag
    public long mDirtyFlags = -1L;

    public WalletFragmentBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 4 view slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
public WalletFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields. The views are passed as content (slot 2), empty view (slot 3)
        // and refresh layout (slot 1).
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (EmptyView) bindings[3]
                , (SmartRefreshLayout) bindings[1]
        );
        // Slot 0 is the root ConstraintLayout, which this class keeps itself rather than passing
        // it to the base constructor.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only dirty bit, and it replaces the initial -1.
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
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
            // Reports every variable id as set, although nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No values are observed, so no change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, and no view receives data.
            mDirtyFlags = 0;
        }
    }
}
