/*
 * Holds direct references to the four views of the account-management layout, so a page can reach
 * them without looking them up again. The public constructor finds each view by id under the given
 * root and then stores this binding on the root. The static inflate and bind methods reach that
 * constructor through the data-binding library's lookup for the layout. The layout has no
 * variables or observed fields, so the rebind hooks below do nothing and never report work
 * pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_manage_account: its views are found by id. */
public class ActivityManageAccountBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View layoutSwitchAccount;

    @NonNull
    public final android.view.View layoutDeleteAccount;


    public ActivityManageAccountBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields: nothing in this layout is observed, so onFieldChange is never
        // expected to see a real change.
        super(component, root, 0);
        // findViewById searches root and its descendants, so root must be the inflated
        // activity_manage_account hierarchy for these lookups to succeed.
        this.ivBack = root.findViewById(com.brimeto.android.R.id.iv_back);
        this.tvTitle = root.findViewById(com.brimeto.android.R.id.tv_title);
        this.layoutSwitchAccount = root.findViewById(com.brimeto.android.R.id.layout_switch_account);
        this.layoutDeleteAccount = root.findViewById(com.brimeto.android.R.id.layout_delete_account);
        // Stores this binding as the root's tag, so a later bind on the same view can return it
        // instead of building another.
        setRootTag(root);
    }

    @NonNull
    public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The library inflates the layout and builds the binding registered for it; the default
        // component is used because no custom one is passed.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_manage_account, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root view to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageAccountBinding bind(@NonNull View view) {
        return (ActivityManageAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_manage_account);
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
     * Returns false for every id, which tells the caller that the layout has no variable by that
     * id.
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
