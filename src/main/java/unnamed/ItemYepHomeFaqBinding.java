/*
 * Gives layout item_yep_home_faq a ViewDataBinding that keeps no view references and has no
 * variables or expressions, so every binding hook below is empty or returns false. Callers get an
 * instance through inflate or bind, and both ask DataBindingUtil's mapper for the binding of that
 * layout id with the default DataBindingComponent. The constructor only hands the root to
 * ViewDataBinding and tags it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_yep_home_faq: its views are found by id. */
public class ItemYepHomeFaqBinding extends ViewDataBinding {

    public ItemYepHomeFaqBinding(@Nullable Object component, @NonNull View root) {
        // A local field count of zero means no observable fields are tracked, so onFieldChange is
        // never handed a field to report.
        super(component, root, 0);
        setRootTag(root);
    }

    @NonNull
    public static ItemYepHomeFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_yep_home_faq, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemYepHomeFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's layout_ attributes are not turned into
        // LayoutParams until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYepHomeFaqBinding bind(@NonNull View view) {
        return (ItemYepHomeFaqBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_yep_home_faq);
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
