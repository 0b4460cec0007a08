/*
 * Data-binding class for the item_choose_refund_channel layout, exposing its two TextViews as
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_choose_refund_channel, and both bind overloads go through ViewDataBinding.bind.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;

public abstract class ItemChooseRefundChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * _localFieldCount goes to the ViewDataBinding constructor together with the component and root;
   * the two text views are stored as given.
   */
  public ItemChooseRefundChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static ItemChooseRefundChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseRefundChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseRefundChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_refund_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChooseRefundChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // Same as the four-argument form with no parent and no attachment, so the returned binding's
    // root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_refund_channel, null, false, component);
  }

  public static ItemChooseRefundChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseRefundChannelBinding bind(@NonNull View view, @Nullable2 Object component) {
    // The cast assumes view was inflated from item_choose_refund_channel, the layout id given to
    // ViewDataBinding.bind.
    return (ItemChooseRefundChannelBinding)ViewDataBinding.bind(component, view, R.layout.item_choose_refund_channel);
  }
}
