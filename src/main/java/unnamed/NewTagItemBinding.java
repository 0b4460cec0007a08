/*
 * Concrete data binding for a tag-item layout with no bound variables. The static table maps four
 * view ids to slots 1 to 4 of the bindings array, and slot 0 is the root ConstraintLayout. The
 * constructor passes those views to NewTagItemBaseBinding. Dirty state is one flag guarded by
 * synchronized(this): invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package unnamed;


import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiTextView;
import androidx.legacy.widget.Space;

import com.fd.lib.common.R;

public class NewTagItemBinding extends NewTagItemBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts as -1, so all bits are set and the binding counts as pending even before
     * invalidateAll runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.iv_new_tag, 4);
    }

    public NewTagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the total number of view slots, the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NewTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, bindings[2] is iv_image and
        // bindings[4] is iv_new_tag, passed in the order the base constructor declares.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[4], (Space) bindings[3], (EmojiTextView)bindings[1]);
        this.mboundView0 = ((ConstraintLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
