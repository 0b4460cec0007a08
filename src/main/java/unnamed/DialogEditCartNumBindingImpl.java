/*
 * Builds DialogEditCartNumBinding from a root in two steps. First, mapBindings walks the layout
 * and fills a six-slot array, with the root at slot 0 and the views listed in sViewsWithIds at
 * their slots. Then the private constructor passes those views, plus a NumEditBinding bound to the
 * stepper layout, to the superclass. A dirty flag set by invalidateAll and cleared by
 * executeBindings is the only binding state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.TextView;

/** The binding of layout dialog_edit_cart_num: DialogEditCartNumBinding's views, found by id. */
public class DialogEditCartNumBindingImpl extends DialogEditCartNumBinding {
    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is reserved for the root, so
     * these ids use slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.confirm_text, 4);
        sViewsWithIds.put(R.id.cancel_text, 5);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public DialogEditCartNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one more than the highest slot, 5, so every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogEditCartNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass: background (1), divider (2), the stepper,
        // then title (3), confirm (4) and cancel (5). The stepper is found with findViewById
        // rather than from the array and is wrapped by NumEditBinding.bind.
        super(bindingComponent, root, 0,
            (View) bindings[1],
            (View) bindings[2],
            NumEditBinding.bind(root.findViewById(R.id.stepper_layout)),
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is touched because the layout binds no expressions.
            mDirtyFlags = 0L;
        }
    }
}
