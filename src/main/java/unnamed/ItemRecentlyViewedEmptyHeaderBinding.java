/*
 * Data binding for item_recently_viewed_empty_header that maps the root and go_shopping_button by
 * id and passes the button, as a TextView, to its superclass. It binds no variables, so its only
 * state is the dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_recently_viewed_empty_header: its views by id, with no bound expressions.
 */
public class ItemRecentlyViewedEmptyHeaderBinding extends EmptyHeaderBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Uses slot 1 of the bindings array. Slot 0 is the root, so mapBindings is given size 2.
        sViewsWithIds.put(R.id.go_shopping_button, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemRecentlyViewedEmptyHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRecentlyViewedEmptyHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast needs go_shopping_button to be a TextView or a subclass such as Button.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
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
            // True from construction until executeBindings clears the flag, and true again after
            // each invalidateAll.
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
