/*
 * Gives CustomOrderCardBinding four views of the message_order_card layout: status text, image
 * container, more-items text and reselect text, in slot order 1 to 4. The root and image container
 * must be LinearLayouts and the other three TextViews, or the casts in the constructor throw. No
 * expressions are bound, so each rebind just clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** The binding that layout message_order_card builds: its views by id, nothing bound by expression. */
public class MessageOrderCardBinding extends CustomOrderCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers give the argument order in the constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_order_status, 1);
        sViewsWithIds.put(R.id.item_image_container, 2);
        sViewsWithIds.put(R.id.tv_more_items, 3);
        sViewsWithIds.put(R.id.tv_reselect, 4);
    }

    private long dirtyFlags = -1L;

    public MessageOrderCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MessageOrderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties the binding to its root view so the library can return it later.
        setRootTag(root);
        // Queues the first pass by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flag, because no view takes a bound value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
