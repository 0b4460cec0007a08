/*
 * Data-binding class for a layout with a ConstraintLayout root and three views found by id: two
 * ImageViews and a TextView. It declares no variables, so binding only clears a dirty flag. The
 * first constructor maps the view tree into a four-slot array. The second constructor passes those
 * slots to the superclass and marks the binding dirty, so one bind pass is pending from the start.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

public class CheckMessageBinding extends AbstractCheckMessageBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public CheckMessageBinding(@Nullable2 DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The slot count is 4: the root plus the three views with ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(ItemDetailResources.id.iv_check_icon, 1);
        sViewsWithIds.put(ItemDetailResources.id.tv_message, 2);
        sViewsWithIds.put(ItemDetailResources.id.iv_arrow, 3);
    }

    public CheckMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes these views in a different order from the slots: slot 3, then slot
        // 1, then slot 2.
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there is no view state to update.
            this.mDirtyFlags = 0L;
        }
    }
}
