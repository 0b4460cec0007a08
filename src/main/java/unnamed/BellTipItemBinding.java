/*
 * Data binding for a layout whose root is a ConstraintLayout holding one ImageView and one
 * TextView. The constructors use the static id table to map the view tree into a three-slot array,
 * hand the two child views to the superclass and then mark the binding dirty. No variables or
 * observable fields are bound, so a rebind cycle only moves mDirtyFlags from 1 back to 0.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class BellTipItemBinding extends ItemValueCashHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the casts in the three-argument constructor. Slot 0 is the
        // root view, read as bindings[0].
        sViewsWithIds.put(com.brimeto.android.R.id.iv_bell, 1);
        sViewsWithIds.put(com.brimeto.android.R.id.tv_tip, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public BellTipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public BellTipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first frame runs executeBindings once.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
