/*
 * Builds the binding for itemm_address_guide_bottom_padding on top of its parent binding class.
 * Because the id table is empty, mapBindings collects only the root. A single dirty bit carries
 * the usual ViewDataBinding cycle: the constructor's invalidateAll sets it and schedules a rebind,
 * and executeBindings only clears it, since nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

/** The binding of layout itemm_address_guide_bottom_padding that its mapper makes: the views of AddressGuideBottomPaddingBinding found by id. */
public class ItemmAddressGuideBottomPaddingBinding extends AddressGuideBottomPaddingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1L;

    public ItemmAddressGuideBottomPaddingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, index 0, which holds the root, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemmAddressGuideBottomPaddingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
            // Stays true from construction until the scheduled executeBindings has run and cleared
            // the flag.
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
}
