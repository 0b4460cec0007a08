/*
 * Finds the two text views of the item_checkout_package_header layout by id and exposes them as
 * final fields, binding nothing to them. The constructor maps a three-slot array, copies slots 1
 * and 2, clears the tag on slot 0, registers itself on the root and marks itself dirty;
 * executeBindings only resets that flag. New views come through inflate, existing ones through
 * bind.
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
 * Binding of layout item_checkout_package_header: its views by id, with no bound expressions.
 */
public class ItemCheckoutPackageHeaderBinding extends ViewDataBinding {
    /**
     * Slot indexes 1 and 2 here are the ones read in the private constructor, so the two must stay
     * in step.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_warehouse, 1);
        sViewsWithIds.put(R.id.tv_delivery_time, 2);
    }

    @NonNull
    public final TextView tvWarehouse;

    @NonNull
    public final TextView tvDeliveryTime;

    private long mDirtyFlags = -1L;

    public ItemCheckoutPackageHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCheckoutPackageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvWarehouse = (TextView) bindings[1];
        this.tvDeliveryTime = (TextView) bindings[2];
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
            // Nonzero from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0 in the super call, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemCheckoutPackageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckoutPackageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot and root go to inflateInternal unchanged, with a null component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_package_header, root, attachToRoot, null);
    }

    public static ItemCheckoutPackageHeaderBinding bind(@NonNull View view) {
        return (ItemCheckoutPackageHeaderBinding) ViewDataBinding.bind(null, view, R.layout.item_checkout_package_header);
    }

}
