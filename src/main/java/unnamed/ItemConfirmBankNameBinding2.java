/*
 * Builds the binding for the bank-name confirmation item by looking up its icon and name text by
 * id in the inflated root and handing both to the parent binding. The static inflate and bind
 * methods go through the data binding library and cast its result to this class. No variables or
 * expressions are bound, so every override reports nothing pending and accepts no variable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_confirm_bank_name: its views are found by id. */
public class ItemConfirmBankNameBinding2 extends ItemConfirmBankNameBinding {

    public ItemConfirmBankNameBinding2(@Nullable Object component, @NonNull View root) {
        // The 0 is the count of observed local fields; the two lookups fill the parent's view
        // fields in its constructor's order, and either yields null if the root lacks that id.
        super(component, root, 0, root.findViewById(com.fd.lib.common.R.id.bank_icon), root.findViewById(com.fd.lib.common.R.id.bank_name_text));
        // Tags the root with this binding, so a later bind on the same view returns it instead of
        // building another.
        setRootTag(root);
    }

    @NonNull
    public static ItemConfirmBankNameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.item_confirm_bank_name, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConfirmBankNameBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated with default layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmBankNameBinding2 bind(@NonNull View view) {
        // The cast holds only if the library builds this class for this layout.
        return (ItemConfirmBankNameBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.item_confirm_bank_name);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: there is no state that could need a rebind.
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
