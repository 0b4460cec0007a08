/*
 * Maps the message_adapter_content_note_notifications layout into a binding whose base class keeps
 * three section bindings, one for each included section, each made with NoteSectionBinding.bind.
 * The layout has no variables, so a rebind pass only resets the dirty flag that construction and
 * invalidateAll raise.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

/** The binding that layout message_adapter_content_note_notifications builds: its three included sections. */
public class MessageAdapterContentNoteNotificationsBindingImpl extends MessageAdapterContentNoteNotificationsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is a slot in the bindings array. Slot 0 is the root, so mapBindings below is
        // sized 4.
        sViewsWithIds.put(R.id.left_section, 1);
        sViewsWithIds.put(R.id.center_section, 2);
        sViewsWithIds.put(R.id.right_section, 3);
    }

    private long dirtyFlags = -1L;

    public MessageAdapterContentNoteNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MessageAdapterContentNoteNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 reach the base class as left, center and right. Renumbering the map above
        // would change which section each field gets.
        super(bindingComponent, root, 0
                , NoteSectionBinding.bind((View) bindings[1])
                , NoteSectionBinding.bind((View) bindings[2])
                , NoteSectionBinding.bind((View) bindings[3]));
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Sets the flag to 1 so a first pass runs soon after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now, so repeated invalidations collapse
        // into one pass.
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
        // No variables exist here, so any variable id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is all the pass does; hasPendingBindings reports false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
