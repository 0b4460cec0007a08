/*
 * Gives the name-editing page typed references to five views: back, cancel, the name field, its
 * clear icon and the save button. All of them use resource ids from the user-settings package. The
 * constructor looks up each view by id under the root and then stores this binding on the root.
 * bind returns the binding for a view that is already inflated, through the library's lookup.
 * There is no inflate factory here, and the empty overrides match a layout with no variables.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_name (NameActivity): its views are found by id. */
public class ActivityNameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.EditText etName;

    @NonNull
    public final android.widget.ImageView ivClear;

    @NonNull
    public final android.widget.TextView btnSave;

    public ActivityNameBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields, because no observable value is bound in this layout.
        super(component, root, 0);
        this.ivBack = root.findViewById(com.fd.mod.usersettings.R.id.iv_back);
        this.tvCancel = root.findViewById(com.fd.mod.usersettings.R.id.tv_cancel);
        this.etName = root.findViewById(com.fd.mod.usersettings.R.id.et_name);
        this.ivClear = root.findViewById(com.fd.mod.usersettings.R.id.iv_clear);
        this.btnSave = root.findViewById(com.fd.mod.usersettings.R.id.btn_save);
        // Tagging the root lets repeated bind calls on the same view return this instance.
        setRootTag(root);
    }

    @NonNull
    public static ActivityNameBinding bind(@NonNull View view) {
        // view must be the root of an activity_name layout; the cast assumes the library returns
        // this binding type for that layout id.
        return (ActivityNameBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fd.mod.usersettings.R.layout.activity_name);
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
