/*
 * Exposes three views of the allow-location layout as plain View fields. mapBindings fills four
 * slots: the root in slot 0 and, in slots 1 to 3, the views for the ids in sViewsWithIds. The
 * constructor reads those slots, clears the root's tag, stores the binding on the root and marks
 * it dirty. There are no variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one flag under the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_allow_location: its views by id, with no bound expressions.
 */
public class DialogAllowLocationBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.to_hearder takes slot 1 and is read into toHearder; R.id.ev (slot 2) and
        // R.id.ev_location (slot 3) follow the same way.
        sViewsWithIds.put(R.id.to_hearder, 1);
        sViewsWithIds.put(R.id.ev, 2);
        sViewsWithIds.put(R.id.ev_location, 3);
    }

    @NonNull
    public final View toHearder;
    @NonNull
    public final View ev;
    @NonNull
    public final View evLocation;

    private long mDirtyFlags = -1L;

    public DialogAllowLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogAllowLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that there are no observed fields to track.
        super(bindingComponent, root, 0);
        // Plain View casts accept whatever widget type the layout uses for these ids.
        this.toHearder = (View) bindings[1];
        this.ev = (View) bindings[2];
        this.evLocation = (View) bindings[3];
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
        // Every variable id is refused with false, since the binding has none to store.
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

    @NonNull
    public static DialogAllowLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAllowLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_allow_location, root, attachToRoot, null);
    }

    public static DialogAllowLocationBinding bind(@NonNull View view) {
        return (DialogAllowLocationBinding) ViewDataBinding.bind(null, view, R.layout.dialog_allow_location);
    }

}
