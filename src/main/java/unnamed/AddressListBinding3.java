/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView. That view sits at index 1
 * under the rv id, and the constructor hands it to the base binding. The layout binds no variables
 * and observes no fields, so executeBindings only clears the dirty flag, setVariable accepts any
 * id and onFieldChange reports no change.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AddressListBinding3 extends BaseRecyclerBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. The field starts at -1, and invalidateAll in the
     * constructor replaces it with 1.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(com.fd.mod.address.R.id.rv, 1);
    }

    public AddressListBinding3(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count: slot 0 holds the root layout and slot 1 the view registered
        // under index 1 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    public AddressListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag right after reading it and before setRootTag keeps the layout
        // tag from being read as binding data again.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        return true;
    } 

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
