/*
 * Concrete binding of the coupon list row: the parent constructor finds all views by id, and the
 * static inflate and bind methods cast the library's result to this class. Nothing is bound, so
 * the overrides report no pending work and refuse every variable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_coupon_list: its views are found by id. */
public class ItemCouponListBinding extends ItemCouponBinding {

    public ItemCouponListBinding(@Nullable Object component, @NonNull View root) {
        // No observable fields; the parent fills every view field from the root.
        super(component, root, 0);
        // Tags the root with this binding, so bind on the same view returns this instance.
        setRootTag(root);
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.item_coupon_list, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponListBinding bind(@NonNull View view) {
        // The cast holds only if the library builds this class for the coupon list layout.
        return (ItemCouponListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.item_coupon_list);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable or expression can change.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
