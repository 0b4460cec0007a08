/*
 * Abstract data-binding class for a layout with an icon, a title, a message and cancel and confirm
 * texts, bound to a single BindCheckRes variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. Overloads
 * that take no component use the default binding component. setBindCheckRes is abstract, so a
 * subclass decides how a new value reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.R;
import com.fd.mod.login.model.BindCheckRes;

public abstract class BindPhoneSuccessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * Holds the value that getBindCheckRes returns as is; it is null until something assigns it.
     */
    @BindableProperty
    public BindCheckRes mBindCheckRes;

    /**
     * Views arrive already resolved from the inflated layout. The superclass only gets the
     * component, the root and the count of observed local fields.
     */
    public BindPhoneSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView titleText, TextView messageText, TextView cancelText,
            TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * Abstract, so the subclass stores the value and pushes it to the views; null is an accepted
     * value.
     */
    public abstract void setBindCheckRes(@Nullable2 BindCheckRes bindCheckRes);

    @Nullable2
    public BindCheckRes getBindCheckRes() {
        return mBindCheckRes;
    }

    @NonNull
    public static BindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default binding component, then the two-argument overload inflates with no
        // parent.
        return inflate(inflater, BindingDefaults.defaultComponent());
    }

    @NonNull
    public static BindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, then delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, BindingDefaults.defaultComponent());
    }

    @Deprecated
    @NonNull
    public static BindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot,
            @Nullable2 Object bindingComponent) {
        // attachToRoot decides whether the new view is added to root. The cast relies on the
        // binding built for this layout being of this type.
        return (BindPhoneSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pay_success_bind_phone, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 Object bindingComponent) {
        // With no parent, the layout params on the layout's root element are not applied, and the
        // caller must add the root view itself.
        return (BindPhoneSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pay_success_bind_phone, null, false, bindingComponent);
    }

    public static BindPhoneSuccessBinding bind(@NonNull View view) {
        return bind(view, BindingDefaults.defaultComponent());
    }

    @Deprecated
    public static BindPhoneSuccessBinding bind(@NonNull View view,
            @Nullable2 Object bindingComponent) {
        // The view must have been inflated from this same layout for the binding found for it to
        // match the cast.
        return (BindPhoneSuccessBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_pay_success_bind_phone);
    }
}
