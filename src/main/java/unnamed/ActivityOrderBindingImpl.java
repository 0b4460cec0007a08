/*
 * Builds the concrete order-page binding by having the library walk the inflated layout once into
 * a five-slot array. The four views are then passed to the abstract parent. sViewsWithIds decides
 * which slot each view lands in: slot 0 is the root and slots 1 to 4 are the views. A dirty-flag
 * word under the object's lock drives the rebind lifecycle. Since nothing is bound,
 * executeBindings only clears that word.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.view.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_order; its views are found by id.
 */
public class ActivityOrderBindingImpl extends ActivityOrderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must match the indices the bindings-array constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.orders.R.id.iv_back, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tv_title, 2);
        sViewsWithIds.put(com.fd.mod.orders.R.id.tab_layout, 3);
        sViewsWithIds.put(com.fd.mod.orders.R.id.view_pager, 4);
    }

    /**
     * Starts non-zero, so a fresh binding reports a pending rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four registered ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order: back, title, tabs,
        // pager.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TabLayout) bindings[3]
                , (RtlViewPager) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending; hasPendingBindings only compares with zero.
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
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
            // between threads.
            mDirtyFlags = 0;
        }
    }
}
