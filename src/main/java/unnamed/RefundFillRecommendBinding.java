/*
 * Data-binding base for the refund recommendation layout. It holds final references to nine views
 * and three bindable values, two Boolean flags and a SelectorItem, whose setters a concrete
 * subclass implements. The static inflate and bind helpers all load or attach
 * layout_refund_fill_recommend and cast the result. The overloads without a component argument
 * supply DataBindingUtil's default one, and those taking an Object component are deprecated.
 */
package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.model.SelectorItem;
import com.fd.mod.refund.view.BankCardView;

public abstract class RefundFillRecommendBinding extends ViewDataBinding {

  /**
   * Boxed, so it can be null as well as true or false; getShowBankCard returns it unchanged.
   */
  @Bindable
  public Boolean showBankCard;

  @Bindable
  public Boolean showAddress;

  /**
   * Starts null and is returned as is by getSelectorItem.
   */
  @Bindable
  public SelectorItem selectorItem;

  @NonNull
  public final BankCardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Receives views already resolved for this layout, plus the count of locally observed fields
   * that ViewDataBinding tracks; each view is stored unchanged in the matching final field.
   */
  public RefundFillRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BankCardView cardView, ConstraintLayout rootLayout, ImageView iconView, ImageView logoView,
      ImageView arrowView, LinearLayout containerLayout, TextView actionText, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.logoView = logoView;
    this.arrowView = arrowView;
    this.containerLayout = containerLayout;
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract: the concrete binding decides how a new value reaches the views, while the getter
   * below only reads the field.
   */
  public abstract void setShowBankCard(@Nullable Boolean showBankCard);

  @Nullable
  public Boolean getShowBankCard() {
    return showBankCard;
  }

  public abstract void setShowAddress(@Nullable Boolean showAddress);

  @Nullable
  public Boolean getShowAddress() {
    return showAddress;
  }

  public abstract void setSelectorItem(@Nullable SelectorItem selectorItem);

  @Nullable
  public SelectorItem getSelectorItem() {
    return selectorItem;
  }

  @NonNull
  public static RefundFillRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload to inflateInternal with a null parent and
    // attachToRoot false, so the returned root belongs to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundFillRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters even when attachToRoot is false; with true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFillRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object Component) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another type.
    return (RefundFillRecommendBinding)inflateInternal(inflater, com.fd.mod.refund.R.layout.layout_refund_fill_recommend, root, attachToRoot, Component);
  }

  @NonNull
  @Deprecated
  public static RefundFillRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object Component) {
    return (RefundFillRecommendBinding)inflateInternal(inflater, com.fd.mod.refund.R.layout.layout_refund_fill_recommend, null, false, Component);
  }

  public static RefundFillRecommendBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundFillRecommendBinding bind(@NonNull View view, @Nullable Object Component) {
    // Binds by layout id instead of inflating; the same cast rule as inflate applies.
    return (RefundFillRecommendBinding)bind(Component, view, com.fd.mod.refund.R.layout.layout_refund_fill_recommend);
  }
}
