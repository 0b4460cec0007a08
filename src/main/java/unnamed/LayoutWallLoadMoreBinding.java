/*
 * Binds the wall's load-more layout with no variables: inflate and bind both go through the
 * data-binding runtime with the default component. Since nothing is bound, the binding hooks below
 * do no work and report none pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_wall_load_more: its views are found by id. */
public class LayoutWallLoadMoreBinding extends ViewDataBinding {

    public LayoutWallLoadMoreBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @NonNull
    public static LayoutWallLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id belongs to the common library's resources, and the default component is
        // passed so inflation matches the bind path.
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.layout_wall_load_more, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWallLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWallLoadMoreBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this same layout.
        return (LayoutWallLoadMoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.layout_wall_load_more);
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
        // Returning false tells callers that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
