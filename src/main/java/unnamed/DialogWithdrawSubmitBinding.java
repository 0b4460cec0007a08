/*
 * Binds the withdraw submission dialog layout: a message text plus confirm and cancel texts, found
 * by id when the binding is built. The inflate and bind forms reach the data binding library with
 * the layout id and the default component. The binding returned is the one the library maps to
 * that layout. With no variables or observed fields, hasPendingBindings is always false and
 * executeBindings does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_withdraw_submit: its views are found by id. */
public class DialogWithdrawSubmitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.widget.TextView confirmButton;

    @NonNull
    public final android.widget.TextView cancelButton;

    public DialogWithdrawSubmitBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Each field holds what findViewById finds under root, or null if root has no view with
        // that id.
        this.contentText = root.findViewById(com.fd.lib.common.R.id.content_text);
        this.confirmButton = root.findViewById(com.fd.lib.common.R.id.confirm_button);
        this.cancelButton = root.findViewById(com.fd.lib.common.R.id.cancel_button);
        setRootTag(root);
    }

    @NonNull
    public static DialogWithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attachToParent true, the inflated root is added to parent;
        // otherwise parent only lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.dialog_withdraw_submit, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithdrawSubmitBinding bind(@NonNull View view) {
        return (DialogWithdrawSubmitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.dialog_withdraw_submit);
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
