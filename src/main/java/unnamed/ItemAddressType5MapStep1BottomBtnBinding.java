/*
 * Binding for a bottom button layout that has a next-step container, a label and a progress bar,
 * with no variables. mapBindings finds four views; three go to the base class and the root is kept
 * here. The dirty-flag methods only record whether a pass is pending, and executeBindings clears
 * the mask without changing any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.address.R;

public class ItemAddressType5MapStep1BottomBtnBinding extends BottomButtonBinding  {

    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in the bindings array; slot 0 is the root, read separately in the
        // constructor.
        sViewsWithIds.put(R.id.cl_next_step, 1);
        sViewsWithIds.put(R.id.tv_next, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    /**
     * All bits set at first, so a pass counts as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemAddressType5MapStep1BottomBtnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 through 3.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemAddressType5MapStep1BottomBtnBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 1 is the next-step container, 3 the progress bar and 2 the label; 0 observable
        // fields are tracked.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[1],
                (ProgressBar) bindings[3],
                (TextView) bindings[2]);

        // initialize the root view
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag on the root view before this binding records itself there.
        rootLayout.setTag(null);

        setRootTag(root);

        // Sets the mask to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so every variable is reported as handled even though none is
        // stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the mask is what makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
    }
}
