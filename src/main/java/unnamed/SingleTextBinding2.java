/*
 * Data binding for a layout with one TextView and no variables or observed values. The constructor
 * maps the single view, and every later rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class SingleTextBinding2 extends OrderWriteItemCommentTagBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    public long mDirtyFlags = -1L;
public SingleTextBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot, index 0, which holds the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
public SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.tagText.setTag(null);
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
        // No values are observed, so a change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the TextView; clearing the flag only makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
