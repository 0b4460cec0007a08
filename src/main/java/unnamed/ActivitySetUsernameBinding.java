/*
 * Exposes the eight views of layout activity_set_username as fields, each looked up by id in the
 * root's tree when the binding is built. No expression is bound: executeBindings and invalidateAll
 * do nothing and keep no state, so callers read and set the views directly through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_set_username: its views are found by id. */
public class ActivitySetUsernameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.EditText etUsername;

    @NonNull
    public final android.widget.ImageView ivClear;

    @NonNull
    public final android.widget.TextView tvUrlPreview;

    @NonNull
    public final android.view.View availableView;

    @NonNull
    public final android.view.View checkingView;

    @NonNull
    public final android.widget.TextView tvError;


    /**
     * Every lookup runs once, here. The field's declared type is the cast target, so a view of
     * another class under that id throws ClassCastException while the binding is built.
     */
    public ActivitySetUsernameBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields: nothing is observed.
        super(component, root, 0);
        this.backButton = root.findViewById(com.brimeto.android.R.id.back_button);
        this.tvConfirm = root.findViewById(com.brimeto.android.R.id.tv_confirm);
        this.etUsername = root.findViewById(com.brimeto.android.R.id.et_username);
        this.ivClear = root.findViewById(com.brimeto.android.R.id.iv_clear);
        this.tvUrlPreview = root.findViewById(com.brimeto.android.R.id.tv_url_preview);
        this.availableView = root.findViewById(com.brimeto.android.R.id.available_view);
        this.checkingView = root.findViewById(com.brimeto.android.R.id.checking_view);
        this.tvError = root.findViewById(com.brimeto.android.R.id.tv_error);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
    }

    @NonNull
    public static ActivitySetUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout, attaches it to the parent when asked, and builds
        // the binding through the data-binding mapper with the default component.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_set_username, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetUsernameBinding bind(@NonNull View view) {
        return (ActivitySetUsernameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_set_username);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no values are bound.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
