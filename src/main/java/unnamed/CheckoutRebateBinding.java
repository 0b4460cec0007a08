/*
 * Holds the views of the checkout rebate item layout, an icon and a text view, and creates that
 * binding in two ways: by inflating the layout or by binding a view that was already inflated. The
 * overloads without a component argument fetch the default component from BindingDefaults and pass
 * it to the deprecated overloads. Those overloads name the layout resource and call
 * ViewDataBinding's internal inflate or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public abstract class CheckoutRebateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView rebateText;

  /**
   * A concrete subclass finds the views and passes them in. _localFieldCount goes to
   * ViewDataBinding unchanged. Both view references stay fixed for the life of the binding.
   */
  public CheckoutRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView rebateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rebateText = rebateText;
  }

  @NonNull
  public static CheckoutRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, BindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static CheckoutRebateBinding inflate(@NonNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutRebateBinding inflate(@NonNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent, @MayBeNull Object component) {
    // Passes parent and attachToParent on unchanged. With attachToParent false, the parent only
    // provides layout params and the returned root stays detached.
    return ViewDataBinding.<CheckoutRebateBinding>inflateInternal(inflater, TradeResIds.LayoutRes.item_checkout_rebate, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CheckoutRebateBinding inflate(@NonNull LayoutInflater inflater,
      @MayBeNull Object component) {
    // Inflates with a null parent and attachToParent false, so the caller has to add the root view
    // to a hierarchy.
    return ViewDataBinding.<CheckoutRebateBinding>inflateInternal(inflater, TradeResIds.LayoutRes.item_checkout_rebate, null, false, component);
  }

  public static CheckoutRebateBinding bind(@NonNull View view) {
    return bind(view, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutRebateBinding bind(@NonNull View view, @MayBeNull Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, which is cast down to
    // this type.
    return (CheckoutRebateBinding)bind(component, view, TradeResIds.LayoutRes.item_checkout_rebate);
  }
}
