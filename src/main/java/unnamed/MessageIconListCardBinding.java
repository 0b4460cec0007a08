/*
 * Binds the message_icon_list_card layout, keeping only its root, which must be a FrameLayout.
 * Callers create it through inflate or bind, and both reach the private constructor by way of the
 * library. That constructor tags the root, marks the binding dirty and queues a pass. The pass
 * only resets the flag, because there are no variables or observed fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import com.brimeto.android.R;

/** The binding that layout message_icon_list_card builds: its views by id, nothing bound by expression. */
public class MessageIconListCardBinding extends ViewDataBinding {
    /**
     * Left empty, so no child view gets a slot and mapBindings fills slot 0 alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }


    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 1.
     */
    private long dirtyFlags = -1L;

    public MessageIconListCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 leaves room for just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private MessageIconListCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered with the base class.
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MessageIconListCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageIconListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and builds the binding for it, and attaches the root
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.message_icon_list_card, root, attachToRoot);
    }

    public static MessageIconListCardBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value marks a pass as pending.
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
        // The layout has no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
