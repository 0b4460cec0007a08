/*
 * Data binding for the dialog_switch_tips layout, exposing its primary and secondary text views.
 * It has no variables, so invalidation, rebinding and field changes do nothing, and it never
 * reports pending bindings. Instances come from the static inflate and bind methods, which go
 * through ViewDataBinding with the layout id. The two-argument constructor is another source; it
 * finds both views by id under the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.LoginResources;

public class SwitchTipsDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * Views map by position: the first TextView becomes primaryText, the second secondaryText.
     */
    public SwitchTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    /** The binding that the layout's mapper builds: the views that its callers use, found by id. */
    public SwitchTipsDialogBinding(@androidx.annotation.Nullable Object bindingComponent, @NonNull View root) {
        // A local field count of 0 means there are no observable fields to watch.
        this(bindingComponent, root, 0,
                (TextView) root.findViewById(com.fd.mod.login.R.id.primary_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.secondary_text));
        // Tags the root so ViewDataBinding can later find this binding from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returning false signals that no variable id is recognised.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }


    @NonNull
    public static SwitchTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwitchTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout must map to this binding type, or the cast fails.
        return (SwitchTipsDialogBinding) ViewDataBinding.inflateInternal(inflater, LoginResources.layout.dialog_switch_tips, root, attachToRoot, component);
    }

    @NonNull
    public static SwitchTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwitchTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent; the caller adds the root view.
        return (SwitchTipsDialogBinding) ViewDataBinding.inflateInternal(inflater, LoginResources.layout.dialog_switch_tips, null, false, component);
    }

    public static SwitchTipsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchTipsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of dialog_switch_tips for the cast to succeed.
        return (SwitchTipsDialogBinding) ViewDataBinding.bind(component, view, LoginResources.layout.dialog_switch_tips);
    }
}
