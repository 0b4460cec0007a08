/*
 * Data-binding holder for the item_add_payment_card layout that keeps one non-null ImageView
 * reference. Its static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind, always
 * with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fd.mod.trade.TradeResIds;

public abstract class ItemAddPaymentCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    public ItemAddPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView
    ) {
        // The base constructor takes the component, the root view and the count of observed local
        // fields before the image view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Binds an existing view, passing DataBindingUtil.getDefaultComponent() as the component.
     */
    public static ItemAddPaymentCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddPaymentCardBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind uses the layout id to create the binding for this view, and the
        // result is cast to this type.
        return (ItemAddPaymentCardBinding) androidx.databinding.ViewDataBinding.bind(component, view, TradeResIds.LayoutRes.item_add_payment_card);
    }

    @NonNull
    public static ItemAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which leads to inflation with no parent and
        // attachToRoot false, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and receives the inflated view only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, passing the item_add_payment_card
        // id to inflateInternal and casting the result.
        return (ItemAddPaymentCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.trade.TradeResIds.LayoutRes.item_add_payment_card, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attachment leave the inflated root detached and without
        // parent layout parameters.
        return (ItemAddPaymentCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.trade.TradeResIds.LayoutRes.item_add_payment_card, null, false, component);
    }

}
