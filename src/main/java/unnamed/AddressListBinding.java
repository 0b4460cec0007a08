/*
 * Binds the address list layout's views. The constructor resolves the root and six child views
 * from the inflated tree into seven numbered slots, hands the six children to the superclass and
 * marks the binding dirty. No variables or observable fields are bound, so the dirty flags only
 * move between 1 after invalidateAll and 0 after executeBindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;

public class AddressListBinding extends ActivityAddAddressV3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts EMPTY_BINDING_INFO = null;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root, so these six
     * ids fill slots 1 to 6 of the seven that mapBindings is asked for.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(com.fd.mod.address.R.id.tv_title, 1);
        VIEW_ID_MAP.put(com.fd.mod.address.R.id.iv_back, 2);
        VIEW_ID_MAP.put(com.fd.mod.address.R.id.cl_save, 3);
        VIEW_ID_MAP.put(com.fd.mod.address.R.id.tv_save, 4);
        VIEW_ID_MAP.put(com.fd.mod.address.R.id.rv, 5);
        VIEW_ID_MAP.put(com.fd.mod.address.R.id.empty_view, 6);
    }

    public long dirtyFlags = -1;

    public AddressListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, EMPTY_BINDING_INFO, VIEW_ID_MAP));
    }

    public AddressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot, not in map order: cl_save from slot 3 goes first and
        // tv_title from slot 1 goes last.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (EmptyView) bindings[6]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Clears the flags without touching any view, since there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
