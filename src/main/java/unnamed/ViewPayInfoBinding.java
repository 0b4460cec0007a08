/*
 * Gives typed access to the twenty-four views of the view_pay_info layout as final references. The
 * constructor sets them once and nothing else changes them. The static bind helpers attach to an
 * already inflated view, and the inflate helpers build a new one. Each routes through a
 * component-taking variant that supplies DataBindingUtil's default component, then calls
 * ViewDataBinding with the layout id fixed. The class is abstract, so the object returned comes
 * from the library's mapper and is cast to this type.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.trade.TradeResIds;
import com.fd.mod.trade.views.PaymentCardInput;

public abstract class ViewPayInfoBinding extends androidx.databinding.ViewDataBinding {

  /*
   * Field definitions.
   */

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout expandContainer;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout paymentInfoLayout;

  @NonNull
  public final PaymentCardInput paymentCardInput;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView holderText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView cvvText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View footerDivider;

  /*
   * Initializer.
   */

  public ViewPayInfoBinding(
    Object component, View view, int i, View topDivider, View bottomDivider,
    ConstraintLayout cardContainer, ConstraintLayout expandContainer, EditText amountInput,
    EditText noteInput, FrameLayout cardLayout, ImageView cardIcon, ImageView arrowIcon,
    ImageView infoIcon, ImageView closeIcon, LinearLayout paymentInfoLayout,
    PaymentCardInput paymentCardInput, RecyclerView itemList, Barrier barrier, TextView titleText,
    TextView subtitleText, TextView cardNumberText, TextView holderText, TextView expiryText,
    TextView cvvText, TextView totalText, TextView hintText, View footerDivider) {

    // The base constructor runs before any field below is assigned, so every view field is still
    // null while it runs.
    super(component, view, i);
    // Assignments follow parameter order.
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.cardContainer = cardContainer;
    this.expandContainer = expandContainer;
    this.amountInput = amountInput;
    this.noteInput = noteInput;
    this.cardLayout = cardLayout;
    // The four icons share one type, so swapping two of these arguments compiles without error.
    this.cardIcon = cardIcon;
    this.arrowIcon = arrowIcon;
    this.infoIcon = infoIcon;
    this.closeIcon = closeIcon;
    this.paymentInfoLayout = paymentInfoLayout;
    this.paymentCardInput = paymentCardInput;
    this.itemList = itemList;
    this.barrier = barrier;
    // Eight TextViews, titleText to hintText, take parameters 19 to 26 after component, view and
    // i. Like the two EditTexts and the three plain Views, they are told apart only by position.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardNumberText = cardNumberText;
    this.holderText = holderText;
    this.expiryText = expiryText;
    this.cvvText = cvvText;
    this.totalText = totalText;
    this.hintText = hintText;
    this.footerDivider = footerDivider;
  }

  /*
   * Binding entry points.
   */

  // bind view
  public static ViewPayInfoBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  // bind view
  @Deprecated
  public static ViewPayInfoBinding bindWithComponent(
    @NonNull View view, @Nullable2 Object component
  ) {

    // The view must have been inflated from view_pay_info, since the layout id is fixed here and
    // the result is cast to this type.
    return (ViewPayInfoBinding)androidx.databinding.ViewDataBinding.bind(component, view,
      TradeResIds.LayoutRes.view_pay_info);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @NonNull
  public static ViewPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is neither attached nor given parent layout params.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @NonNull
  public static ViewPayInfoBinding inflateWithParent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent
  ) {

    // Fills in DataBindingUtil's default component; a caller needing another one uses
    // inflateWithParentAndComponent directly.
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
      DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @Deprecated
  @NonNull
  public static ViewPayInfoBinding inflateWithParentAndComponent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
    boolean attachToParent, @Nullable2 Object component
  ) {

    // When attachToParent is true, LayoutInflater adds the root to parent; when false, parent only
    // supplies layout params, and a null parent supplies none.
    return (ViewPayInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      TradeResIds.LayoutRes.view_pay_info, parent, attachToParent, component);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @Deprecated
  @NonNull
  public static ViewPayInfoBinding inflateWithComponent(
    @NonNull LayoutInflater inflater, @Nullable2 Object component
  ) {

    // A null parent and false mean the caller must add the returned root to a view tree itself.
    return (ViewPayInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      TradeResIds.LayoutRes.view_pay_info, null, false, component);
  }
}
