/*
 * Binds layout dialog_consent_privacy_policy without keeping any view or variable. The static
 * methods inflate or bind the layout through ViewDataBinding with the default component, and the
 * overridden hooks are empty or return false, so nothing is ever pending or rebound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_consent_privacy_policy: its views are found by id. */
public class DialogConsentPrivacyPolicyBinding extends ViewDataBinding {

    /**
     * No observable fields are tracked (count 0). The root is tagged with this binding so a later
     * lookup from the view finds it.
     */
    public DialogConsentPrivacyPolicyBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @NonNull
    public static DialogConsentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent deciding whether the root is added to parent. A null parent
        // with false returns a detached root.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.dialog_consent_privacy_policy, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConsentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast requires that the binding created for the view's layout id is this class.
     */
    @NonNull
    public static DialogConsentPrivacyPolicyBinding bind(@NonNull View view) {
        return (DialogConsentPrivacyPolicyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.dialog_consent_privacy_policy);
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

    /**
     * Rejects every variable id by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
