/*
 * Supplies the views of layout fragment_order_review to its OrderReviewBinding superclass by
 * mapping the root through the library mapper into five slots. Construction tags the root with
 * this binding and calls invalidateAll, which sets a dirty flag and requests a rebind.
 * executeBindings only clears the flag, as the binding has no variables or observed fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

/**
 * Binding of fragment_order_review: slot 0 is the root, the views follow by id.
 */
public class FragmentOrderReviewBinding extends OrderReviewBinding {
    /**
     * There are no included layouts, so mapBindings receives null and resolves only the ids below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.orders.R.id.recycler_view, 1);
        sViewsWithIds.put(com.fd.mod.orders.R.id.empty_view, 2);
        sViewsWithIds.put(com.fd.mod.orders.R.id.refresh_header_view, 3);
        sViewsWithIds.put(com.fd.mod.orders.R.id.refresh_layout, 4);
    }

    /**
     * The initial -1 sets every bit, so pending work is reported from the start; any nonzero value
     * counts as pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentOrderReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 plus the four mapped ids, where each id's value is its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentOrderReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (EmptyView) bindings[2]
                , (RefreshHeaderView) bindings[3]
                , (RefreshLayout) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask marks the binding dirty; executeBindings later resets it to 0.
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
