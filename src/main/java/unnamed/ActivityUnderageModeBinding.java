/*
 * Holds the underage-mode screen's back button, title and toggle text, which the constructor looks
 * up by id. inflate goes through ViewDataBinding.inflateInternal and bind through
 * ViewDataBinding.bind, both with the default component. No variable or observed field exists, so
 * every binding hook is a no-op.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_underage_mode: its views are found by id. */
public class ActivityUnderageModeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvToggle;


    public ActivityUnderageModeBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields, so no observable is ever registered for onFieldChange.
        super(component, root, 0);
        this.btnBack = root.findViewById(com.brimeto.android.R.id.btn_back);
        this.tvTitle = root.findViewById(com.brimeto.android.R.id.tv_title);
        // findViewById returns null for an id absent from the layout, despite the @NonNull fields.
        this.tvToggle = root.findViewById(com.brimeto.android.R.id.tv_toggle);
        // Stores this binding on the root so that a later bind call on it returns the same object.
        setRootTag(root);
    }

    @NonNull
    public static ActivityUnderageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_underage_mode, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnderageModeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is neither attached nor sized by a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnderageModeBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_underage_mode.
        return (ActivityUnderageModeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_underage_mode);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as executeBindings applies nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, because none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
