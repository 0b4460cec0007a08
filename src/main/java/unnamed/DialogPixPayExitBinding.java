/*
 * Holds the content layout, title, tips text, and confirm and cancel buttons of
 * dialog_pix_pay_exit, found by id in the constructor. inflate builds the view without attaching
 * it, binds it, and then adds it to the parent when asked and when a parent exists. bind returns
 * the binding already recorded on the view by setRootTag, or builds one with the default
 * component. There are no variables or observed fields, so the binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_pix_pay_exit: its views are found by id; inflate and bind build it directly. */
public class DialogPixPayExitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout clContent;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvCancel;

    public DialogPixPayExitBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.clContent = root.findViewById(com.fd.mod.trade.R.id.cl_content);
        this.tvTitle = root.findViewById(com.fd.mod.trade.R.id.tv_title);
        this.tvTips = root.findViewById(com.fd.mod.trade.R.id.tv_tips);
        this.tvConfirm = root.findViewById(com.fd.mod.trade.R.id.tv_confirm);
        this.tvCancel = root.findViewById(com.fd.mod.trade.R.id.tv_cancel);
        setRootTag(root);
    }

    @NonNull
    public static DialogPixPayExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply the layout parameters of
        // the root.
        View view = inflater.inflate(com.fd.mod.trade.R.layout.dialog_pix_pay_exit, parent, false);
        DialogPixPayExitBinding binding = bind(view);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return binding;
    }

    @NonNull
    public static DialogPixPayExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on the view, else a new one. */
    @NonNull
    public static DialogPixPayExitBinding bind(@NonNull View view) {
        DialogPixPayExitBinding binding = DataBindingUtil.getBinding(view);
        // As a result, repeated bind calls on one root share a single binding, and its view fields
        // are looked up only once.
        return binding != null ? binding : new DialogPixPayExitBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no expressions, invalidateAll schedules no rebind.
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
