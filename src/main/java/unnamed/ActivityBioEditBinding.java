/*
 * Finds the bio-edit page's four views in the root by id, in the constructor. Both inflate
 * overloads and bind go through ViewDataBinding with the default component, so the layout's mapper
 * decides which class is created. Nothing is bound, so the rebind hooks are no-ops.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_bio_edit: its views are found by id. */
public class ActivityBioEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etBio;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.TextView tvSave;


    public ActivityBioEditBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.etBio = root.findViewById(com.brimeto.android.R.id.et_bio);
        this.ivBack = root.findViewById(com.brimeto.android.R.id.iv_back);
        this.tvCount = root.findViewById(com.brimeto.android.R.id.tv_count);
        this.tvSave = root.findViewById(com.brimeto.android.R.id.tv_save);
        // Tags the root so ViewDataBinding.bind and getBinding can find this binding from the
        // view.
        setRootTag(root);
    }

    @NonNull
    public static ActivityBioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal is generic, so its return is inferred as ActivityBioEditBinding. If the
        // mapper builds another class for this layout, the ClassCastException surfaces here at the
        // call site.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_bio_edit, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBioEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the root itself, and the root's layout_
        // attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBioEditBinding bind(@NonNull View view) {
        // Looks up the binding for an already inflated activity_bio_edit root; the cast holds only
        // if the mapper returns this type.
        return (ActivityBioEditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_bio_edit);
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
