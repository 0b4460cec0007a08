/*
 * Holds the content layout, title, message, and confirm and cancel buttons of
 * dialog_pix_pay_confirm, found by id when the binding is built. inflate creates the view
 * unattached, wraps it through bind, and then adds it to the parent if asked. bind reuses a
 * binding already stored on the view by the constructor's setRootTag; otherwise it builds a new
 * one with the default component. There are no variables, so the binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_pix_pay_confirm: its views are found by id; inflate and bind build it directly. */
public class DialogPixPayConfirmBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView confirmButton;

    @NonNull
    public final android.widget.TextView cancelButton;

    public DialogPixPayConfirmBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // A missing id leaves its field null, so the layout must hold all five ids.
        this.contentLayout = root.findViewById(com.fd.mod.trade.R.id.content_layout);
        this.titleText = root.findViewById(com.fd.mod.trade.R.id.title_text);
        this.messageText = root.findViewById(com.fd.mod.trade.R.id.message_text);
        this.confirmButton = root.findViewById(com.fd.mod.trade.R.id.confirm_button);
        this.cancelButton = root.findViewById(com.fd.mod.trade.R.id.cancel_button);
        setRootTag(root);
    }

    @NonNull
    public static DialogPixPayConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.fd.mod.trade.R.layout.dialog_pix_pay_confirm, parent, false);
        DialogPixPayConfirmBinding binding = bind(view);
        // Attaching after bind means the binding exists before the view joins the hierarchy. A
        // null parent skips attachment even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return binding;
    }

    @NonNull
    public static DialogPixPayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on the view, else a new one. */
    @NonNull
    public static DialogPixPayConfirmBinding bind(@NonNull View view) {
        DialogPixPayConfirmBinding binding = DataBindingUtil.getBinding(view);
        // For example, calling inflate and then bind on the same root returns that one binding,
        // not a second.
        return binding != null ? binding : new DialogPixPayConfirmBinding(DataBindingUtil.getDefaultComponent(), view);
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
