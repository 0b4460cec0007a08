package unnamed;


import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for item_pay_success; instances come from inflateInternal or bind, not from
 * direct construction.
 */
public abstract class ItemPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView actionView;

  public ItemPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleView, TextView descView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleView = titleView;
    this.descView = descView;
    this.actionView = actionView;
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object dataBindingComponent) {
    // Inflates with no parent and without attaching.
    return (ItemPaySuccessBinding) inflateInternal(inflater, com.fd.mod.trade.R.layout.item_pay_success, null, false, dataBindingComponent);
  }

  @NonNull
  public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload, with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; root must be non-null if attachToRoot is true.
    return ItemPaySuccessBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object dataBindingComponent) {
    return (ItemPaySuccessBinding) inflateInternal(inflater, com.fd.mod.trade.R.layout.item_pay_success,
                  root, attachToRoot, dataBindingComponent);
  }

  /**
   * view must have been inflated from item_pay_success for the cast in the overload below to
   * succeed.
   */
  public static ItemPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaySuccessBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
    // Binds with the given component and checks the view against the item_pay_success layout.
    return (ItemPaySuccessBinding)bind(bindingComponent, view, com.fd.mod.trade.R.layout.item_pay_success);
  }
}
