/*
 * Binding for a layout whose root is a single TextView passed to the base as linkText, with no
 * variables. The dirty-flag methods only record a pending pass, and executeBindings clears the
 * mask without changing the text view.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemWithdrawChannelTipBinding extends LinkTextBinding  {

    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed because the only view is the root itself.
        sViewsWithIds = null;
    }

    /**
     * All bits set at first, so a pass counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemWithdrawChannelTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the array to the single root slot.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemWithdrawChannelTipBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 0, the root, is the text view itself.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[0]);

        // initialize views
        linkText.setTag(null);

        // Records this binding on the root view after the text view's tag is cleared.
        setRootTag(root);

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
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the mask.
            mDirtyFlags = 0;
        }
    }
}
