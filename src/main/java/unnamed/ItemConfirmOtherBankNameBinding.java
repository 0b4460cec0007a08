/*
 * Binds the other-bank-name confirmation item: the constructor looks up the title, status view,
 * bank-name input and container by id and keeps them in final fields. The static inflate and bind
 * methods go through the data binding library and cast its result to this class. Nothing is bound
 * from variables, so the overrides report no pending work, ignore invalidation and reject every
 * variable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_confirm_other_bank_name: its views are found by id. */
public class ItemConfirmOtherBankNameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View ivStatus;

    @NonNull
    public final android.widget.EditText etBankName;

    @NonNull
    public final android.view.View clOther;


    public ItemConfirmOtherBankNameBinding(@Nullable Object component, @NonNull View root) {
        // No observable fields are tracked, so onFieldChange is never needed.
        super(component, root, 0);
        // Each lookup returns null when the layout has no view with that id, despite the @NonNull
        // marks.
        this.tvTitle = root.findViewById(com.fd.lib.common.R.id.tv_title);
        this.ivStatus = root.findViewById(com.fd.lib.common.R.id.iv_status);
        this.etBankName = root.findViewById(com.fd.lib.common.R.id.et_bank_name);
        this.clOther = root.findViewById(com.fd.lib.common.R.id.cl_other);
        // Tags the root with this binding, so bind on the same view later returns this instance.
        setRootTag(root);
    }

    @NonNull
    public static ItemConfirmOtherBankNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.item_confirm_other_bank_name, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConfirmOtherBankNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOtherBankNameBinding bind(@NonNull View view) {
        // The cast relies on the library building this class for this layout.
        return (ItemConfirmOtherBankNameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.item_confirm_other_bank_name);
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
        // Returns false for every id, so callers setting a variable learn it was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
