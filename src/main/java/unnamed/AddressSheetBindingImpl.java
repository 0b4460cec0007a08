/*
 * Data binding for a layout whose root ConstraintLayout holds a title, a cancel image, a
 * RecyclerView and an EmptyView, and which has no variables. A static table gives each child view
 * id a slot. The constructor maps the inflated views into a six-slot array and hands them to the
 * base class. A dirty flag records whether a rebind is pending until executeBindings clears it.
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

import com.brimeto.android.view.EmptyView;

public class AddressSheetBindingImpl extends AddressSheetBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so a new binding counts as pending. invalidateAll sets it to 1, executeBindings
     * resets it to 0, and hasPendingBindings reports any nonzero value.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot indices 1 to 5 are for child views; slot 0, the root layout, is not listed here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.fd.mod.address.R.id.cl_bottom, 1);
        sViewsWithIds.put(com.fd.mod.address.R.id.tv_title, 2);
        sViewsWithIds.put(com.fd.mod.address.R.id.iv_cancel, 3);
        sViewsWithIds.put(com.fd.mod.address.R.id.rv, 4);
        sViewsWithIds.put(com.fd.mod.address.R.id.empty_view, 5);
    }

    public AddressSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 through 5, matching the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    public AddressSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its view was given in the table; reordering slots without
        // changing these casts throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (EmptyView) bindings[5], (ImageView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
        // Clears the root layout's tag before setRootTag ties the root view to this binding.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag; with no variables there are no view updates to apply.
            this.mDirtyFlags = 0;
        }
    }
}
