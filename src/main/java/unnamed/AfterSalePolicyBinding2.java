/*
 * A concrete binding for the after-sale policy layout that finds its views by id. Its only bound
 * behaviour is setPolicyText, which turns the string into the root's background colour. The data
 * binding hooks below are empty, so nothing is observed or rebound later.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.R;

/** Binding of after_sale_policy (AfterSalePolicyBinding, which AfterSalePolicyView reads): its views are found by id. */
public class AfterSalePolicyBinding2 extends AfterSalePolicyBinding {

    public AfterSalePolicyBinding2(@Nullable Object component, @NonNull View root) {
        // The three views are looked up by id before the super call. If an id is absent from the
        // tree, findViewById returns null and that field stays null.
        super(component, root, 0, root.findViewById(R.id.root_layout), root.findViewById(R.id.policy_flow),
                root.findViewById(R.id.policy_title));
        // Tags the root with this binding, so looking up the binding from the view later returns
        // this instance.
        setRootTag(root);
    }

    @NonNull
    public static AfterSalePolicyBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.after_sale_policy, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AfterSalePolicyBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AfterSalePolicyBinding2 bind(@NonNull View view) {
        return (AfterSalePolicyBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.after_sale_policy);
    }

    /** The policy's background colour ("#RRGGBB"). */
    @Override
    public void setPolicyText(@Nullable String policyText) {
        this.policyText = policyText;
        // Color.parseColor throws IllegalArgumentException for strings it can't parse, so only
        // values such as #1A2B3C belong here. null keeps the previous background.
        if (policyText != null) getRoot().setBackgroundColor(Color.parseColor(policyText));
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
