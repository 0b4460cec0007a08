/*
 * Data binding for item_order_gift with no variables. mapBindings fills four slots: the root, then
 * the title text, the icon image and the count text, which the constructor keeps as public final
 * fields. The static inflate and bind helpers pass a null binding component instead of
 * DataBindingUtil's default. Dirty flags under this object's lock mark a pass as due from
 * construction until executeBindings clears them; the pass sets no view value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_order_gift: its views by id, with no bound expressions.
 */
public class ItemOrderGiftBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 follow the field order below; with the root in slot 0, mapBindings needs a
        // size of 4.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.count, 3);
    }

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView count;

    private long mDirtyFlags = -1L;

    public ItemOrderGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null stands in for the included-layouts table: nothing is included in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemOrderGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.icon = (ImageView) bindings[2];
        // Each cast must match the view type under that id; a mismatch fails here with
        // ClassCastException.
        this.count = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass after all three fields are set.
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
            // Returns the check directly while holding the lock, so the flag is never read without
            // it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id: no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since nothing is bound.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemOrderGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the view comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes null as the component, so no DataBindingComponent reaches this binding; a
        // non-null root only lends layout params unless attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_gift, root, attachToRoot, null);
    }

    /**
     * Wraps an already-inflated view tree of item_order_gift, again with a null component, and
     * casts the library's result to this type.
     */
    public static ItemOrderGiftBinding bind(@NonNull View view) {
        return (ItemOrderGiftBinding) ViewDataBinding.bind(null, view, R.layout.item_order_gift);
    }

}
