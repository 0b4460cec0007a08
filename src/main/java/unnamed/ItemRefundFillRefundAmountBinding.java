/*
 * Abstract binding for a layout with a constraint container and three text views, held in final
 * fields. Subclasses supply the binding callbacks. This class stores the views and offers static
 * inflate and bind entry points, which pass the layout id to the data-binding library and cast the
 * result to this type. The shorter forms fill in the default component, and plain inflate also
 * uses no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;

public abstract class ItemRefundFillRefundAmountBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout amountLayout;
	@NonNull
	public final TextView amountText;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final TextView titleText;
 /**
  * The parameter order (container, title, amount, hint) differs from the field order, so
  * subclasses must pass the views in parameter order.
  */
 public ItemRefundFillRefundAmountBinding(Object bindingComponent, View root, int localFieldCount
, ConstraintLayout amountLayout, TextView titleText, TextView amountText, TextView hintText
) {
		super(bindingComponent, root, localFieldCount);
		this.amountLayout = amountLayout;
		this.amountText = amountText;
		this.hintText = hintText;
		this.titleText = titleText;
	}
	@NonNull
	public static ItemRefundFillRefundAmountBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the layout parameters of the layout's root are not applied until the
		// caller adds the view somewhere.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemRefundFillRefundAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemRefundFillRefundAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true the view is added to root; when false, root only supplies its
		// layout parameters.
		return (ItemRefundFillRefundAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_refund_fill_refund_amout, root, attachToRoot, bindingComponent);
	}
	@NonNull
	@Deprecated
	public static ItemRefundFillRefundAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ItemRefundFillRefundAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_refund_fill_refund_amout, null, false, bindingComponent);
	}
	public static ItemRefundFillRefundAmountBinding bind(@NonNull View view) {
		// Wraps an already inflated view tree using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ItemRefundFillRefundAmountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The layout id tells the library which binding class to build for the view.
		return (ItemRefundFillRefundAmountBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_refund_fill_refund_amout);
	}
}
