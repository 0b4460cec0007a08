/*
 * Finds three views of the item_check_empty_address layout by id, two constraint layouts and a
 * text, and exposes them as final fields without binding any variable or expression. The
 * constructor fills a four-slot array from the id table, copies slots 1 to 3, registers the
 * binding on the root and marks it dirty; executeBindings only clears that mark. Callers get an
 * instance from inflate, for a new view, or from bind, for one already inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_check_empty_address: its views by id, with no bound expressions.
 */
public class ItemCheckEmptyAddressBinding extends ViewDataBinding {
    /**
     * Id-to-slot table read by mapBindings. The indexes here must match the casts in the private
     * constructor, and the size passed to mapBindings must exceed the largest index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notice_layout, 1);
        sViewsWithIds.put(R.id.notice_scroll_text, 2);
        sViewsWithIds.put(R.id.add_address_layout, 3);
    }

    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final TextView noticeScrollText;

    @NonNull
    public final ConstraintLayout addAddressLayout;

    private long mDirtyFlags = -1L;

    public ItemCheckEmptyAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCheckEmptyAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.noticeLayout = (ConstraintLayout) bindings[1];
        this.noticeScrollText = (TextView) bindings[2];
        this.addAddressLayout = (ConstraintLayout) bindings[3];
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
            // Stays true from construction until executeBindings sets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id; this binding holds no variables.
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
    public static ItemCheckEmptyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckEmptyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_check_empty_address, root, attachToRoot, null);
    }

    public static ItemCheckEmptyAddressBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from item_check_empty_address.
        return (ItemCheckEmptyAddressBinding) ViewDataBinding.bind(null, view, R.layout.item_check_empty_address);
    }

}
