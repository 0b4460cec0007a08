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

/**
 * Abstract binding for view_pay_info. Its 24 views are final and set once in the constructor, so
 * the layout must provide each of them.
 */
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
    Object component, View view, int i, View viewTop, View viewBottom, ConstraintLayout c,
    ConstraintLayout c2, EditText e, EditText e2, FrameLayout f, ImageView i2, ImageView i3,
    ImageView i4, ImageView i5, LinearLayout l, PaymentCardInput p, RecyclerView r, Barrier m,
    TextView t, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6, TextView t7,
    TextView t8, View viewBottom2) {

    // ViewDataBinding must be built first. i is handed through as its local field count.
    super(component, view, i);
    // Assignments follow parameter order. Note the name shift: viewBottom becomes bottomDivider
    // and viewBottom2 becomes footerDivider.
    this.topDivider = viewTop;
    this.bottomDivider = viewBottom;
    this.cardContainer = c;
    this.expandContainer = c2;
    this.amountInput = e;
    this.noteInput = e2;
    this.cardLayout = f;
    // i2 through i5 map in order to cardIcon, arrowIcon, infoIcon and closeIcon. Swapping two of
    // these arguments compiles without error.
    this.cardIcon = i2;
    this.arrowIcon = i3;
    this.infoIcon = i4;
    this.closeIcon = i5;
    this.paymentInfoLayout = l;
    this.paymentCardInput = p;
    this.itemList = r;
    this.barrier = m;
    // t through t8 map in order to the eight TextViews, from titleText to hintText.
    this.titleText = t;
    this.subtitleText = t2;
    this.cardNumberText = t3;
    this.holderText = t4;
    this.expiryText = t5;
    this.cvvText = t6;
    this.totalText = t7;
    this.hintText = t8;
    this.footerDivider = viewBottom2;
  }

  /*
   * Binding entry points.
   */

  // bind view
  public static ViewPayInfoBinding bind(@NonNull View view) {
    // This is the same as bindWithComponent with the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  // bind view
  @Deprecated
  public static ViewPayInfoBinding bindWithComponent(
    @NonNull View view, @Nullable2 Object component
  ) {

    // The cast holds only for a view inflated from view_pay_info.
    return (ViewPayInfoBinding)androidx.databinding.ViewDataBinding.bind(component, view,
      TradeResIds.LayoutRes.view_pay_info);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @NonNull
  public static ViewPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root's layout attributes wait until the view is
    // added.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  // inflate including LayoutInflater with or without attachParent and attachToParent
  @NonNull
  public static ViewPayInfoBinding inflateWithParent(
    @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent
  ) {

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

    // A non-null parent supplies layout params. The view is attached only when attachToParent is
    // true.
    return (ViewPayInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      TradeResIds.LayoutRes.view_pay_info, parent, attachToParent, component);
  }

  // inflate including LayoutInflater with null attachParent and false attachToParent
  @Deprecated
  @NonNull
  public static ViewPayInfoBinding inflateWithComponent(
    @NonNull LayoutInflater inflater, @Nullable2 Object component
  ) {

    // The caller must add the returned root view itself.
    return (ViewPayInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      TradeResIds.LayoutRes.view_pay_info, null, false, component);
  }
}
