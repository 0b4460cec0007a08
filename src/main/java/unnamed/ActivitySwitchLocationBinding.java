/*
 * Holds the switch-location screen's back button, search field and clear button, which the
 * constructor looks up by id on the root. inflate goes through ViewDataBinding.inflateInternal and
 * bind through ViewDataBinding.bind, both with the default component. The binding has no variables
 * and no observed fields, so every rebinding hook does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_switch_location: its views are found by id. */
public class ActivitySwitchLocationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.EditText searchInputTv;

    @NonNull
    public final android.widget.ImageView buttonClear;


    public ActivitySwitchLocationBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields means nothing is observed, which matches onFieldChange returning
        // false.
        super(component, root, 0);
        // findViewById returns null when the layout lacks the id, despite the @NonNull mark.
        this.btnBack = root.findViewById(com.brimeto.android.R.id.btn_back);
        this.searchInputTv = root.findViewById(com.brimeto.android.R.id.search_input_tv);
        this.buttonClear = root.findViewById(com.brimeto.android.R.id.button_clear);
        // Records this binding on the root so that bind can find it again for the same view.
        setRootTag(root);
    }

    @NonNull
    public static ActivitySwitchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_switch_location, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params come from a container and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchLocationBinding bind(@NonNull View view) {
        return (ActivitySwitchLocationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_switch_location);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings writes nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
