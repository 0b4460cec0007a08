/*
 * Abstract data-binding base for the refund fill-option layout. It holds the layout's views as
 * final fields, plus the bound selector item, enabled and visible values, whose setters a subclass
 * supplies. Static inflate and bind helpers create or attach a binding for that layout, using
 * either an explicit binding component or BindingDefaults.getDefaultComponent().
 */
package unnamed;

import com.fd.mod.refund.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.model.SelectorItem;
import com.fd.mod.refund.view.BankCardView;

public abstract class RefundFillOptionBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BankCardView bankCardView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @BindableProperty
  public SelectorItem selectorItem;

  @BindableProperty
  public Boolean enabled;

  @BindableProperty
  public Boolean visible;

  public RefundFillOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, BankCardView bankCardView, ImageView logoView, LinearLayout container,
      TextView titleView, TextView subtitleView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.bankCardView = bankCardView;
    this.logoView = logoView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setSelectorItem(@Nullable2 SelectorItem selectorItem);

  public abstract void setEnabled(@Nullable2 Boolean enabled);

  public abstract void setVisible(@Nullable2 Boolean visible);

  @Nullable2
  public SelectorItem getSelectorItem() {
    // These getters return the fields as last assigned, or null if never assigned.
    return selectorItem;
  }

  @Nullable2
  public Boolean getEnabled() {
    return enabled;
  }

  @Nullable2
  public Boolean getVisible() {
    return visible;
  }

  @NonNull
  public static RefundFillOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the view is not attached.
    return inflate(inflater, BindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFillOptionBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent,
      @Nullable2 Object bindingComponent) {
    // inflateInternal inflates the refund layout into parent, attaching when asked, and returns
    // its binding, cast here to this type.
    return (RefundFillOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_fill_option, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static RefundFillOptionBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Non-deprecated form of the call above, supplying the default component.
    return inflateWithAttach(inflater, parent, attachToParent, BindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFillOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    return (RefundFillOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_fill_option, null, false, component);
  }

  public static RefundFillOptionBinding bind(@NonNull View view) {
    return bind(view, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static RefundFillOptionBinding bind(@NonNull View view,
      @Nullable2 Object component) {
    // The view must come from layout_refund_fill_option; ViewDataBinding.bind is given that layout
    // id to pick the binding class.
    return (RefundFillOptionBinding)ViewDataBinding.bind(component, view, R.layout.layout_refund_fill_option);
  }
}
