/*
 * Data binding for the layout TradeResIds.LayoutRes.dialog_trade_capitec_pay_exit that exposes its
 * root ConstraintLayout and four TextViews as final fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those cast the result of
 * ViewDataBinding.bind or inflateInternal to this type. Being abstract, the class is only
 * instantiated through a subclass.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public abstract class CapitecPayExitBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * The first three arguments go to ViewDataBinding, and the views are stored as given.
   */
  public CapitecPayExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView messageText, TextView confirmText,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component.
   */
  public static CapitecPayExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CapitecPayExitBinding bind(@NonNull View view, @Nullable2 Object component) {
    return (CapitecPayExitBinding)ViewDataBinding.bind(component, view, TradeResIds.LayoutRes.dialog_trade_capitec_pay_exit);
  }

  @NonNull
  public static CapitecPayExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CapitecPayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapitecPayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return (CapitecPayExitBinding)ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.dialog_trade_capitec_pay_exit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CapitecPayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return (CapitecPayExitBinding)ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.dialog_trade_capitec_pay_exit, null, false, component);
  }
}
