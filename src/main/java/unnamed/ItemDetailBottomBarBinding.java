/*
 * Binding for an item detail bottom bar with photo and video boxes and their labels, and no
 * variables. mapBindings finds six views, and all of them, the root included, go to the base
 * class. The dirty-flag methods only record whether a pass is pending, and executeBindings clears
 * the mask without changing any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.R;

public class ItemDetailBottomBarBinding extends ItemDetailBindingBase  {

    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 through 5; slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.cl_bottom, 1);
        sViewsWithIds.put(R.id.box_photo, 2);
        sViewsWithIds.put(R.id.tv_photo, 3);
        sViewsWithIds.put(R.id.box_video, 4);
        sViewsWithIds.put(R.id.tv_video, 5);
    }

    /**
     * All bits set at first, so a pass counts as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ItemDetailBottomBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 through 5.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemDetailBottomBarBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Unlike the other bindings here, slot 0 is passed to the base as a ConstraintLayout, so
        // rootLayout comes from the base class; slot 2 is the photo box and 4 the video box.
        super(bindingComponent,
                root,
                0,
                (View) bindings[2],
                (View) bindings[4],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[5]);

        // initialize views
        rootLayout.setTag(null);

        // Records this binding on the root view once the root's tag is cleared.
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
        // Returns true for any id although no variable is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the mask; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
