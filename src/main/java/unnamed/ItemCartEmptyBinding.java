/*
 * Holds item_cart_empty's empty-state title and go-shopping views, gathered by mapBindings into a
 * three-slot array and cast into final fields. Nothing is bound: setVariable refuses every
 * variable, and executeBindings only clears the dirty flag that invalidateAll sets. The factories
 * use ViewDataBinding with a null component, so the class returned depends on the layout id.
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
 * Binding of layout item_cart_empty: its views by id, with no bound expressions.
 */
public class ItemCartEmptyBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2; slot 0 is the root, giving the 3 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_empty_title, 1);
        sViewsWithIds.put(R.id.tv_go_shopping, 2);
    }

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvGoShopping;

    /**
     * All bits set at first, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCartEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must stay one more than the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCartEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the layout observes no objects.
        super(bindingComponent, root, 0);
        this.tvEmptyTitle = (TextView) bindings[1];
        this.tvGoShopping = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // setRootTag records this binding on the root, after its own tag was cleared, so bind can
        // later find it for this view.
        setRootTag(root);
        // Schedules one binding pass, which only resets the flag to 0.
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
            // Clearing the flag is the whole pass: there are no expressions to evaluate.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; inflate(inflater) passes null and
        // false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_empty, root, attachToRoot, null);
    }

    public static ItemCartEmptyBinding bind(@NonNull View view) {
        // The cast holds only when the binding made for item_cart_empty is this class.
        return (ItemCartEmptyBinding) ViewDataBinding.bind(null, view, R.layout.item_cart_empty);
    }

}
