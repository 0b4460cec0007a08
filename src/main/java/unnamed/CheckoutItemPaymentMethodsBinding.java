/*
 * Holds the typed view reference for the checkout payment-methods item layout and offers the ways
 * to obtain one. The bind methods wrap a view that already exists, and the inflate methods create
 * the view from TradeResIds.LayoutRes.checkout_item_payment_methods. The variants without a
 * component argument pass DataBindingUtil's default component to the component-taking variants.
 * Those hand the layout id to ViewDataBinding and cast the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.trade.TradeResIds;

public abstract class CheckoutItemPaymentMethodsBinding extends ViewDataBinding {

    /**
     * RecyclerView taken from the layout and assigned once by the constructor; it can't be
     * replaced afterwards.
     */
    @NonNull
    public final RecyclerView paymentMethodsList;

    public CheckoutItemPaymentMethodsBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.paymentMethodsList = recyclerView;
    }

    public static CheckoutItemPaymentMethodsBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutItemPaymentMethodsBinding bindWithComponent(@NonNull View view, @Nullable2 Object bindingComponent) {
        // The cast assumes the view was built from checkout_item_payment_methods, the same layout
        // id passed here.
        return (CheckoutItemPaymentMethodsBinding) ViewDataBinding.bind(bindingComponent, view, TradeResIds.LayoutRes.checkout_item_payment_methods);
    }

    @NonNull
    public static CheckoutItemPaymentMethodsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckoutItemPaymentMethodsBinding inflateWithAttachment(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithAttachmentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutItemPaymentMethodsBinding inflateWithAttachmentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object bindingComponent) {
        return (CheckoutItemPaymentMethodsBinding) ViewDataBinding.inflateInternal(layoutInflater, TradeResIds.LayoutRes.checkout_item_payment_methods, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CheckoutItemPaymentMethodsBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object bindingComponent) {
        // A null parent and false together return a detached root view with no parent layout
        // parameters.
        return (CheckoutItemPaymentMethodsBinding) ViewDataBinding.inflateInternal(layoutInflater, TradeResIds.LayoutRes.checkout_item_payment_methods, null, false, bindingComponent);
    }
}
