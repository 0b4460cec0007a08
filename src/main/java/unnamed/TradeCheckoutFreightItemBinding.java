/*
 * Abstract data-binding base for the freight item layout that exposes its container, icon and
 * three text views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the trade_checkout_freight_item layout and casts the result to this
 * type. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public abstract class TradeCheckoutFreightItemBinding extends ViewDataBinding {

    @NonNull
    public final View freightView;

    @NonNull
    public final ImageView freightIcon;

    @NonNull
    public final TextView freightTitle;

    @NonNull
    public final TextView freightPrice;

    @NonNull
    public final TextView freightDesc;


    public TradeCheckoutFreightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View freightView, ImageView freightIcon, TextView freightTitle,
        TextView freightPrice, TextView freightDesc) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed
        // local fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.freightView = freightView;
        this.freightIcon = freightIcon;
        this.freightTitle = freightTitle;
        this.freightPrice = freightPrice;
        this.freightDesc = freightDesc;
    }

    @NonNull
    public static TradeCheckoutFreightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeCheckoutFreightItemBinding inflate(@NonNull LayoutInflater inflater, @MaybeNull Object bindingComponent) {
        // Inflates with no parent, so the root view is neither attached nor given layout params
        // from a container.
        return (TradeCheckoutFreightItemBinding) ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.trade_checkout_freight_item, null, false, bindingComponent);
    }

    @NonNull
    public static TradeCheckoutFreightItemBinding inflate(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeCheckoutFreightItemBinding inflate(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root, so root must then be
        // non-null; the cast fails if the layout's binding is not a
        // TradeCheckoutFreightItemBinding.
        return (TradeCheckoutFreightItemBinding) ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.trade_checkout_freight_item, root, attachToRoot, bindingComponent);
    }

    public static TradeCheckoutFreightItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeCheckoutFreightItemBinding bind(@NonNull View view, @MaybeNull Object bindingComponent) {
        // Binds a view that has already been inflated; view is expected to be the root of this
        // layout.
        return (TradeCheckoutFreightItemBinding) ViewDataBinding.bind(bindingComponent, view, TradeResIds.LayoutRes.trade_checkout_freight_item);
    }
}
