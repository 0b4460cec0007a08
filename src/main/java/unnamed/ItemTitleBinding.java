/*
 * Data binding whose root is a single TextView, exposed as titleText. It takes no variables and
 * binds nothing: invalidateAll sets dirty bit 0x1 and schedules a pass, and executeBindings only
 * clears the flags. hasPendingBindings is therefore true from construction until that pass runs.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ItemTitleBinding extends BaseBinding6 {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTitleBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, and index 0 is both the root and the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }

    requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable2 Object variable)  {
    boolean variableSet = true;
    // Reports every variable id as accepted, although nothing is stored.
    return variableSet;
}

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
