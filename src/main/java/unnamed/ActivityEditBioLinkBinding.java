/*
 * Binds activity_edit_bio_link, keeping an EditText, two ImageViews and a TextView found by id.
 * With no variables or expressions, the rebind hooks are empty and nothing is ever pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_edit_bio_link: its views are found by id. */
public class ActivityEditBioLinkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etLink;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivClear;

    @NonNull
    public final android.widget.TextView tvSave;


    public ActivityEditBioLinkBinding(@Nullable Object component, @NonNull View root) {
        // No observable fields are watched, hence 0.
        super(component, root, 0);
        // findViewById yields null for any id absent from the inflated layout.
        this.etLink = root.findViewById(com.brimeto.android.R.id.et_link);
        this.ivBack = root.findViewById(com.brimeto.android.R.id.iv_back);
        this.ivClear = root.findViewById(com.brimeto.android.R.id.iv_clear);
        this.tvSave = root.findViewById(com.brimeto.android.R.id.tv_save);
        // Attaches the binding to the root for later lookups.
        setRootTag(root);
    }

    @NonNull
    public static ActivityEditBioLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component; with attachToParent false, the root stays detached from the
        // parent.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_edit_bio_link, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditBioLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditBioLinkBinding bind(@NonNull View view) {
        // The view must be an activity_edit_bio_link root, because the result is cast to this
        // class.
        return (ActivityEditBioLinkBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_edit_bio_link);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing marks work as pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
