/*
 * Concrete subclass of the person header binding. The parent looks up the views, and this class
 * tags the root and provides inflate and bind for item_person_header through data binding with the
 * default component. It binds no variables, so its hooks are empty and hasPendingBindings always
 * returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_person_header: its views are found by id (ItemPersonHeaderBinding). */
public class ItemPersonHeaderBinding2 extends ItemPersonHeaderBinding {

    public ItemPersonHeaderBinding2(@Nullable Object component, @NonNull View root) {
        super(component, root);
        // Tagging the root after the parent's lookups lets DataBindingUtil.getBinding return this
        // instance for the root.
        setRootTag(root);
    }

    @NonNull
    public static ItemPersonHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.item_person_header, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonHeaderBinding2 bind(@NonNull View view) {
        // The cast fails if data binding returns another class for item_person_header.
        return (ItemPersonHeaderBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.item_person_header);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // invalidateAll records nothing, so a rebind is never pending.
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
