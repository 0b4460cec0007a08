/*
 * Wraps an inflated dialog_home_pop_coupon root in a binding that exposes no child views and binds
 * no variables. Both inflate overloads and bind hand the work to the data-binding library with its
 * default component, and the constructor tags the root so the binding can be looked up from that
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_home_pop_coupon: its views are found by id. */
public class DialogHomePopCouponBinding extends ViewDataBinding {

    public DialogHomePopCouponBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Without this tag, DataBindingUtil.getBinding on the root would not find this binding.
        setRootTag(root);
    }

    @NonNull
    public static DialogHomePopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.dialog_home_pop_coupon, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHomePopCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a view with no parent, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomePopCouponBinding bind(@NonNull View view) {
        return (DialogHomePopCouponBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.dialog_home_pop_coupon);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
