/*
 * Data binding for a layout whose only view is a TextView; it binds no variables. With no id
 * table, mapBindings fills a single slot, which becomes the base class's textView. The constructor
 * then resets that view's tag, sets the root tag and marks the binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends SimpleBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child needs an id lookup; mapBindings is asked for one slot only.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, so hasPendingBindings reports pending work until executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable2 final Object variable) {
        // Accepts every variable id while storing nothing.
        return true;
    }

    public SingleTextBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // textView comes from slot 0 of the one-slot array. Its tag is cleared before setRootTag
        // tags the root.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
