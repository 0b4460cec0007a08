/*
 * Binds the address-confirmation dialog layout to its views and to three string values. Every
 * static bind and inflate method ends in ViewDataBinding's own bind or inflateInternal with
 * R.layout.dialog_address_confirm. The overloads without a component fill in DataBindingUtil's
 * default one. The constructor only stores the view references it is handed. The title, subtitle
 * and message strings are read back through plain getters, and writing them is left to the
 * abstract setters a concrete subclass supplies.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;

public abstract class DialogAddressConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView confirmButton;

    @Bindable
    public String message;

    @NonNull
    public final TextView messageView;

    @Bindable
    public String subtitle;

    @Bindable
    public String title;

    @NonNull
    public final TextView titleView;

    /**
     * Takes the views in a fixed order that a subclass must match. The TextView parameter named
     * message goes to messageView, not to the String field message.
     */
    public DialogAddressConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView cancelButton, TextView closeButton, ConstraintLayout contentLayout,
                                       TextView confirmButton, TextView message,
                                       TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.messageView = message;
        this.titleView = titleView;
    }

    @Deprecated
    public static DialogAddressConfirmBinding bind(@NonNull View view, @Nullable2 Object component) {
        // Passes this class's layout id so the framework can pick the matching binding for the
        // given view, then casts the result.
        return (DialogAddressConfirmBinding)bind(component, view, R.layout.dialog_address_confirm);
    }

    public static DialogAddressConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddressConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
        // With attachToParent false, the parent only supplies layout parameters. With true, the
        // inflated root is also added to it.
        return (DialogAddressConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_address_confirm, parent, attachToParent, component);
    }

    @NonNull
    public static DialogAddressConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddressConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return ((DialogAddressConfirmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_address_confirm, null, false, component));
    }

    @NonNull
    public static DialogAddressConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMessage(@Nullable2 String value);

    public abstract void setSubtitle(@Nullable2 String value);

    public abstract void setTitle(@Nullable2 String value);

    @Nullable2
    public String getMessage() {
        return this.message;
    }

    @Nullable2
    public String getSubtitle() {
        return this.subtitle;
    }

    @Nullable2
    public String getTitle() {
        return this.title;
    }
}
