/*
 * Supplies the zipcode dialog's views to DialogSelectAddressZipcodeBinding: mapBindings walks the
 * root once using the six-entry id map. The private constructor then casts slots 1 to 6 to their
 * view types in the superclass's argument order. With no variables or observed fields, the dirty
 * flag set by invalidateAll is the only state, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/** The binding of layout dialog_select_address_zipcode that its mapper makes: the views of DialogSelectAddressZipcodeBinding found by id. */
public class DialogSelectAddressZipcodeBinding2 extends DialogSelectAddressZipcodeBinding {
    /**
     * Slot order here fixes the argument order below: root_layout in slot 1 becomes the
     * ConstraintLayout argument, and title in slot 6 becomes the TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.zipcode_list, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    private long mDirtyFlags = -1L;

    public DialogSelectAddressZipcodeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 leaves slot 0 outside the map, next to the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogSelectAddressZipcodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (View) bindings[2], (EmptyView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until executeBindings resets the flag.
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
            mDirtyFlags = 0L;
        }
    }
}
