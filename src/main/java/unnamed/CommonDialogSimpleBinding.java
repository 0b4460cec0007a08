/*
 * A data binding for common_dialog_simple. Its constructor finds the title, the message, the two
 * button texts and a spacer by id. inflate and bind go through ViewDataBinding's generic paths
 * with the default component, which in turn build an instance of this class. There are no
 * variables or expressions, so executeBindings does nothing, and hasPendingBindings always reports
 * false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of common_dialog_simple: its views are found by id. */
public class CommonDialogSimpleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvNegative;

    @NonNull
    public final android.widget.TextView tvPositive;

    @NonNull
    public final android.view.View vSpace;


    public CommonDialogSimpleBinding(@Nullable Object component, @NonNull View root) {
        // A local field count of 0 means no observable fields are tracked.
        super(component, root, 0);
        // Each view is looked up under the root passed in. The ids come from the common library's
        // R, not from the module's own R.
        this.tvTitle = root.findViewById(com.fd.lib.common.R.id.tv_title);
        this.tvMessage = root.findViewById(com.fd.lib.common.R.id.tv_message);
        this.tvNegative = root.findViewById(com.fd.lib.common.R.id.tv_negative);
        this.tvPositive = root.findViewById(com.fd.lib.common.R.id.tv_positive);
        this.vSpace = root.findViewById(com.fd.lib.common.R.id.v_space);
        // The tag is set after the views are found. It lets DataBindingUtil.getBinding(root)
        // return this instance later.
        setRootTag(root);
    }

    @NonNull
    public static CommonDialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal creates the binding that the binder mapper registers for
        // common_dialog_simple. It attaches the view to the parent only if attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.common_dialog_simple, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogSimpleBinding bind(@NonNull View view) {
        // The cast succeeds only when the mapper maps this layout to this class.
        return (CommonDialogSimpleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.common_dialog_simple);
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
        // Always false: the layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
