/*
 * Wraps the common library's wall_global_feedback layout in a ViewDataBinding that declares no
 * variables and watches no fields. It is obtained from inflate or bind through data binding's
 * default component, and its binding hooks do nothing, so it never reports pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of wall_global_feedback: its views are found by id. */
public class WallGlobalFeedbackBinding2 extends ViewDataBinding {

    public WallGlobalFeedbackBinding2(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @NonNull
    public static WallGlobalFeedbackBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.wall_global_feedback, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WallGlobalFeedbackBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is not attached and takes no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallGlobalFeedbackBinding2 bind(@NonNull View view) {
        // Binds an already inflated view of this layout; the cast fails with ClassCastException if
        // another class comes back for this layout.
        return (WallGlobalFeedbackBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.wall_global_feedback);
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
