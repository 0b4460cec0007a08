/*
 * Binds the fragment container of layout activity_add_on_search with no bound expressions. The
 * public constructor maps the layout's views into slots, and the private one takes the container
 * from slot 1, tags the root and marks everything dirty. The dirty flag is then cleared by the
 * first executeBindings, and hasPendingBindings reports whether that has happened yet.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.search.R;

/**
 * Binding of layout activity_add_on_search: the container that AddOnSearchActivity puts its fragment in.
 */
public class ActivityAddOnSearchBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot number is where mapBindings puts the container; the private constructor reads
        // it back from bindings[1].
        sViewsWithIds.put(R.id.container, 1);
    }

    @NonNull
    public final FrameLayout container;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddOnSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root and slot 1 is the container listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityAddOnSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough, since nothing is bound but the layout itself; requestRebind
            // then schedules executeBindings.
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
            // Clears the flag without touching any view; after this, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
