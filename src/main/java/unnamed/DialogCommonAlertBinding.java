/*
 * Binds layout dialog_common_alert of the common library without holding any view or variable.
 * Inflation and binding go through ViewDataBinding with the default component, and the overridden
 * hooks do nothing, so this binding never has work to run.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_common_alert: its views are found by id. */
public class DialogCommonAlertBinding extends ViewDataBinding {

    /**
     * Passes 0 observable fields to the superclass, then tags the root so the binding can be found
     * from it.
     */
    public DialogCommonAlertBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @NonNull
    public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the parent only supplies layout params and the root stays
        // detached.
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.dialog_common_alert, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonAlertBinding bind(@NonNull View view) {
        return (DialogCommonAlertBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.dialog_common_alert);
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, since no variable or field can mark this binding dirty.
     */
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

    /**
     * With a local field count of 0 no observable is registered, so there is no change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
