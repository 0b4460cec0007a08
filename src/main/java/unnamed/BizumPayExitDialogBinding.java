/*
 * Binds the views of the trade module's exit dialog layout: a root constraint layout and four text
 * views for title, description, amount and confirm text. The static bind overloads wrap a view
 * already inflated from that layout, and the inflate overloads create one. Each overload without a
 * component passes the default component down to the deprecated overload that calls the data
 * binding library.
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

public abstract class BizumPayExitDialogBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView descriptionText;
   @NonNull
   public final TextView amountText;
   @NonNull
   public final TextView confirmText;

   /**
    * Only stores the views it is given; the superclass keeps the binding component, the root and
    * the count of observed local fields.
    */
   public BizumPayExitDialogBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView descriptionText, TextView amountText, TextView confirmText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.amountText = amountText;
      this.confirmText = confirmText;
   }

   /**
    * Uses DataBindingUtil.getDefaultComponent() as the binding component.
    */
   public static BizumPayExitDialogBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BizumPayExitDialogBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
      // Delegates to the data binding library with this dialog's layout id; the cast assumes that
      // id resolves to this binding class.
      return (BizumPayExitDialogBinding)ViewDataBinding.bind(bindingComponent, view, TradeResIds.LayoutRes.dialog_trade_bizum_pay_exit);
   }

   @NonNull
   public static BizumPayExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static BizumPayExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
      // Keeps the caller's parent and attach flag and fills in only the binding component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static BizumPayExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
      // The parent supplies layout parameters for the inflated root, and when attachToRoot is true
      // the inflated view is also added to it.
      return (BizumPayExitDialogBinding)ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.dialog_trade_bizum_pay_exit, root, attachToRoot, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static BizumPayExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
      // Inflates with no parent and without attaching, so the caller must add the returned root
      // view to its dialog or container itself.
      return (BizumPayExitDialogBinding)ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.dialog_trade_bizum_pay_exit, null, false, bindingComponent);
   }
}
