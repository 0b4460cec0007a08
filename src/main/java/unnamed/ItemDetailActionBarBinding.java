/*
 * Binds an action-bar layout made of a root LinearLayout and three text views. It has no bindable
 * variables, so a binding pass only clears the dirty flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ItemDetailActionBarBinding extends BaseBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices into the objs array from mapBindings. Index 0 is the root container, so the
        // array has 4 slots.
        sViewsWithIds.put(com.fd.mod.itemdetail.R.id.tv_exit, 1);
        sViewsWithIds.put(com.fd.mod.itemdetail.R.id.tv_save, 2);
        sViewsWithIds.put(com.fd.mod.itemdetail.R.id.tv_cancel, 3);
    }

    @NonNull
    public final LinearLayout container;
    public long mDirtyFlags;

    public ItemDetailActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemDetailActionBarBinding(DataBindingComponent component, View root, Object[] objs) {
        // Passed in the order objs[3], objs[1], objs[2], which are the tv_cancel, tv_exit and
        // tv_save views.
        super(component, root, 0, (TextView) objs[3], (TextView) objs[1], (TextView) objs[2]);
        mDirtyFlags = -1L;
        container = (LinearLayout) objs[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit marks one pending pass; executeBindings sets it back to 0 and
            // hasPendingBindings reads it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
