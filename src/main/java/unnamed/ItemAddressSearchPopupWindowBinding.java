/*
 * Exposes the district name text of one row in the address search popup, found by id in a layout
 * with no bound expressions. setVariable refuses every id and executeBindings only clears the
 * dirty flag, so the caller sets the name through districtName. inflate creates the view tree,
 * optionally under a parent. bind wraps a view already inflated from
 * item_address_search_popup_window.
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
 * Binding of layout item_address_search_popup_window: its district name by id, with no bound expressions.
 */
public class ItemAddressSearchPopupWindowBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This is slot 1 of the mapBindings array. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.district_name, 1);
    }

    @NonNull
    public final android.widget.TextView districtName;

    private long mDirtyFlags = -1L;

    public ItemAddressSearchPopupWindowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the district name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemAddressSearchPopupWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.districtName = (android.widget.TextView) bindings[1];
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
    public static ItemAddressSearchPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressSearchPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_address_search_popup_window, root, attachToRoot, null);
    }

    public static ItemAddressSearchPopupWindowBinding bind(@NonNull View view) {
        // Expects the root view of this layout and casts the result to this class.
        return (ItemAddressSearchPopupWindowBinding) ViewDataBinding.bind(null, view, R.layout.item_address_search_popup_window);
    }

}
