/*
 * Wraps layout_home_bottom_bar in a binding with no view fields or variables, so every
 * ViewDataBinding hook below is empty or returns false. Instances come from inflate or bind, and
 * both go through DataBindingUtil's mapper for that layout id with the default
 * DataBindingComponent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_home_bottom_bar: its views are found by id. */
public class LayoutHomeBottomBarSw600dpBinding extends ViewDataBinding {

    public LayoutHomeBottomBarSw600dpBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @NonNull
    public static LayoutHomeBottomBarSw600dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The mapper decides which binding inflateInternal returns for layout_home_bottom_bar; the
        // generic return only gives it this type.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.layout_home_bottom_bar, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeBottomBarSw600dpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached, and its layout_ attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBottomBarSw600dpBinding bind(@NonNull View view) {
        return (LayoutHomeBottomBarSw600dpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.layout_home_bottom_bar);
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
        // No variable id is accepted here, and returning false tells the caller the variable went
        // unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
