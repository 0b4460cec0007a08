/*
 * Builds the concrete order-comment binding from a two-slot array that the library fills in one
 * pass over the layout. Slot 0, the root frame, becomes flRoot. Slot 1, found through the only id
 * entry, becomes fragmentContainer. The usual dirty-flag word, guarded by the object's lock, marks
 * a pending rebind after construction. executeBindings clears it and binds nothing else.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_order_comment; its views are found by id.
 */
public class ActivityOrderCommentBindingImpl extends ActivityOrderCommentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container needs an id entry; the root reaches the binding through slot 0.
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.fragment_container, 1);
    }

    public long mDirtyFlags = -1L;

    public ActivityOrderCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame plus the one registered id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityOrderCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as flRoot, so the root frame and flRoot are the same view.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (FrameLayout) bindings[1]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and setting it schedules the library's rebind
            // pass.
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
            // Clearing the flag completes the rebind; no view values are set here.
            mDirtyFlags = 0;
        }
    }
}
