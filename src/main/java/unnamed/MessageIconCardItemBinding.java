/*
 * Gives IconCardItemBinding the icon and title views of the message_icon_card_item layout, found
 * by id and passed through its constructor. The layout binds no expressions, so after construction
 * the only work is a dirty-flag cycle: invalidateAll sets it, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** The binding that layout message_icon_card_item builds: its views by id, nothing bound by expression. */
public class MessageIconCardItemBinding extends IconCardItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must be an ImageView and slot 2 a TextView. The casts in the constructor throw
        // ClassCastException if the layout's views with these ids are of other types.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    private long dirtyFlags = -1L;

    public MessageIconCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MessageIconCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can return it from the view later.
        setRootTag(root);
        // Raises the flag so a first pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is non-zero, so hasPendingBindings reports true until executeBindings
            // runs.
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
        // Returning false signals that this layout has no variable matching the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the entire rebind, because no view takes a bound value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
