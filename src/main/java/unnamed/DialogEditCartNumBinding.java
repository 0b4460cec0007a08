/*
 * Abstract data binding for the cart quantity dialog. The base constructor stores the dialog's
 * views and the included NumEditBinding stepper. The static inflate and bind methods produce the
 * concrete binding from the dialog_edit_cart_num layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it explicitly.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fd.mod.trade.TradeResIds;

public abstract class DialogEditCartNumBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final View dividerView;
    /**
     * Binding of an included layout rather than a plain view; its own views are reached through
     * it.
     */
    @NonNull
    public final NumEditBinding stepperLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;

    public DialogEditCartNumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , View dividerView
        , NumEditBinding stepperLayout
        , TextView titleText
        , TextView confirmText
        , TextView cancelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.dividerView = dividerView;
        this.stepperLayout = stepperLayout;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }
    @NonNull
    public static DialogEditCartNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEditCartNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot,
        @Nullable2 Object component) {
        // inflateInternal builds whatever binding the layout maps to. The cast throws
        // ClassCastException if that binding is not a DialogEditCartNumBinding.
        return (DialogEditCartNumBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.dialog_edit_cart_num, root, attachToRoot, component);
    }
    @NonNull
    public static DialogEditCartNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEditCartNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // No parent and no attachment, so the caller must add the returned root to a view tree.
        return (DialogEditCartNumBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.dialog_edit_cart_num, null, false, component);
    }
    public static DialogEditCartNumBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogEditCartNumBinding bind(@NonNull View root, @Nullable2 Object component) {
        // Binds an existing view inflated from dialog_edit_cart_num instead of inflating a new
        // one.
        return (DialogEditCartNumBinding) androidx.databinding.ViewDataBinding.bind(component, root, TradeResIds.LayoutRes.dialog_edit_cart_num);
    }
}
