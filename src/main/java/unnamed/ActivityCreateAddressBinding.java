/*
 * Binds the activity_create_address layout by walking its view tree with mapBindings and keeping
 * the loading view and a FrameLayout container. With no variables, one dirty flag is the only
 * state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_create_address: its views by id, with no bound expressions.
 */
public class ActivityCreateAddressBinding extends ViewDataBinding {
    /**
     * Maps the two view ids to slots 1 and 2; slot 0 is the root, as the constructor reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
    }

    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 1; 0 means
     * no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slot 0 for the root and slots 1 and 2 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCreateAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout at that slot, or construction fails
        // with a ClassCastException.
        this.loadingView = (EmptyView) bindings[1];
        this.flContainer = (FrameLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag was cleared just before; this line attaches the binding to the
        // root.
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is ever set, since no variables exist to use other bits.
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
            // A rebind has nothing to evaluate and only clears the flag: 1 becomes 0, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_address, root, attachToRoot, null);
    }

    public static ActivityCreateAddressBinding bind(@NonNull View view) {
        return (ActivityCreateAddressBinding) ViewDataBinding.bind(null, view, R.layout.activity_create_address);
    }

}
