/*
 * Binds the underage mode dialog layout: a title text plus cancel and confirm texts, found by id
 * when the binding is built. Inflating and binding go through the data binding library with the
 * default component, keyed by the layout id. The binding returned is the one the library maps to
 * that layout. No variables are bound, so each binding-cycle override does nothing or returns
 * false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_underage_mode: its views are found by id. */
public class DialogUnderageModeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView cancelButton;

    @NonNull
    public final android.widget.TextView confirmButton;


    public DialogUnderageModeBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // findViewById is generic here, so the view is assigned as a TextView without a cast. It
        // is null when root holds no view with this id.
        this.titleText = root.findViewById(com.brimeto.android.R.id.tv_title);
        this.cancelButton = root.findViewById(com.brimeto.android.R.id.tv_cancel);
        this.confirmButton = root.findViewById(com.brimeto.android.R.id.tv_confirm);
        setRootTag(root);
    }

    @NonNull
    public static DialogUnderageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attachToParent true, the inflated root is added to parent;
        // otherwise parent only lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.dialog_underage_mode, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUnderageModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnderageModeBinding bind(@NonNull View view) {
        // The cast holds only when the library maps this layout id to this class and view is that
        // layout's root.
        return (DialogUnderageModeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.dialog_underage_mode);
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
