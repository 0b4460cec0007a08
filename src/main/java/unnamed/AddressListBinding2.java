/*
 * Binds the views of the address list layout to typed fields for data binding. The one-argument
 * constructor has mapBindings walk the root and fill an 8-slot array: slot 0 holds the root, and
 * slots 1 to 7 are assigned through viewsById. The second constructor casts those slots into the
 * base class fields. The binding has no variables or observed fields, so dirtyFlags only records
 * whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.address.R;

public class AddressListBinding2 extends AddressListBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable2
    public static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Each value is the slot that view gets in the mapBindings array. For example, R.id.rv
        // lands in slot 3, which the constructor casts to RecyclerView.
        viewsById.put(R.id.tv_title, 1);
        viewsById.put(R.id.iv_close, 2);
        viewsById.put(R.id.rv, 3);
        viewsById.put(R.id.empty_view, 4);
        viewsById.put(R.id.box_bottom, 5);
        viewsById.put(R.id.tv_manage, 6);
        viewsById.put(R.id.tv_add, 7);
    }
    @NonNull
    public final ConstraintLayout root;

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public AddressListBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsById));
    }

    public AddressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the base constructor's parameters, not in slot
        // order, so box_bottom (slot 5) comes first.
        super(bindingComponent, root, 0, (android.view.View) bindings[5]
                , (com.brimeto.android.view.EmptyView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The flag must be set before requestRebind, so that hasPendingBindings sees the pending
        // work when the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        // Accepts any variable id and value, stores nothing and reports success.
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
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending flag.
            this.dirtyFlags = 0;
        }
    }
}
