/*
 * Binds a sign-in dialog layout. The root is a ConstraintLayout, and four child views are found by
 * resource id and handed to the parent binding. No variables or observable fields are bound:
 * setVariable, onFieldChange and executeBindings do no view work. The dirty flag therefore only
 * records that a rebind was requested and not yet run.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.customservice.AppResources;

public class CustomServiceSignBinding extends ImDialogSignInBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.iv_switch, 1);
        sViewsWithIds.put(AppResources.Id.tv_desc, 2);
        sViewsWithIds.put(AppResources.Id.btn_sign_in, 3);
        sViewsWithIds.put(AppResources.Id.btn_contract_now, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public CustomServiceSignBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public CustomServiceSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in this order: slot 4 (btn_contract_now), slot 3
        // (btn_sign_in), slot 1 (iv_switch), slot 2 (tv_desc). The slot numbers here must stay in
        // step with the id table above.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then tags the root with this binding and marks
        // everything dirty so that a first rebind is queued.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running the bindings only resets the flag, which makes
            // hasPendingBindings report false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
