/*
 * Binds a layout whose root ConstraintLayout holds views with ids for a previous step, a next
 * step, a next label, a progress bar and a tick view, and it has no bound variables. The
 * constructor collects the views into an array, passes them to the parent and calls invalidateAll.
 * Later rebinds only clear the dirty flags, because executeBindings writes nothing to the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddressStepBinding extends AddressType5MapStep2BottomBtnBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // so the five ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fd.mod.address.R.id.cl_previous_step, 1);
        sViewsWithIds.put(com.fd.mod.address.R.id.cl_next_step, 2);
        sViewsWithIds.put(com.fd.mod.address.R.id.tv_next, 3);
        sViewsWithIds.put(com.fd.mod.address.R.id.progress_bar, 4);
        sViewsWithIds.put(com.fd.mod.address.R.id.tick_view, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public AddressStepBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the array length: the root slot plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AddressStepBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 0 is the count of observed local fields, which is why onFieldChange can ignore every
        // change. Slots are passed in the parent's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.fd.mod.address.view.TickView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        
        // Stores this binding on the root view so the data binding library can later find it from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; hasPendingBindings reports true
                // until executeBindings sets the flags back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
