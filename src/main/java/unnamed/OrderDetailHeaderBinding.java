/*
 * Abstract data-binding class for the order_detail_header layout that holds final references to
 * its views: the root constraint layout, a flexbox of tags, status and arrow icons, an info
 * layout, an order summary view, an item list, a barrier, seven text views and a divider. The
 * constructor only receives and stores these references, so a concrete subclass finds them and
 * supplies any binding logic. The static bind and inflate helpers send the layout id and a
 * component (the DataBindingUtil default unless one is given) to the base class and cast the
 * result to this type.
 */
package unnamed;

import com.fd.mod.orders.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public abstract class OrderDetailHeaderBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final FlexboxLayout tagsLayout;

	@NonNull
	public final ImageView statusIcon;

	@NonNull
	public final ImageView arrowIcon;

	@NonNull
	public final LinearLayout infoLayout;

	/**
	 * A project view type, stored here like the platform views.
	 */
	@NonNull
	public final OrderSummaryView summaryView;

	@NonNull
	public final RecyclerView itemList;

	/**
	 * The constraint Barrier is a layout helper; it is kept as a reference only and has no content
	 * to fill.
	 */
	@NonNull
	public final Barrier barrier;

	@NonNull
	public final TextView orderNumber;

	@NonNull
	public final TextView orderDate;

	@NonNull
	public final TextView orderStatus;

	@NonNull
	public final TextView totalPrice;

	@NonNull
	public final TextView couponText;

	@NonNull
	public final TextView contactText;

	@NonNull
	public final TextView paymentText;

	@NonNull
	public final TextView shippingText;

	@NonNull
	public final View divider;

	/**
	 * The parameter order must match the subclass's call exactly, since many arguments share the
	 * TextView type and a swap would still compile.
	 */
	public OrderDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout, FlexboxLayout tagsLayout, ImageView statusIcon,
			ImageView arrowIcon, LinearLayout infoLayout, OrderSummaryView summaryView,
			RecyclerView itemList, Barrier barrier, TextView orderNumber, TextView orderDate,
			TextView orderStatus, TextView totalPrice, TextView couponText, TextView contactText,
			TextView paymentText, TextView shippingText, View divider) {
		// The base constructor takes the component, root view and number of observed fields before
		// any view reference is stored.
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.tagsLayout = tagsLayout;
		this.statusIcon = statusIcon;
		this.arrowIcon = arrowIcon;
		this.infoLayout = infoLayout;
		this.summaryView = summaryView;
		this.itemList = itemList;
		this.barrier = barrier;
		this.orderNumber = orderNumber;
		this.orderDate = orderDate;
		this.orderStatus = orderStatus;
		this.totalPrice = totalPrice;
		this.couponText = couponText;
		this.contactText = contactText;
		this.paymentText = paymentText;
		this.shippingText = shippingText;
		this.divider = divider;
	}

	/**
	 * Wraps an already inflated order_detail_header root using the default component.
	 */
	public static OrderDetailHeaderBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static OrderDetailHeaderBinding bindWithComponent(@NonNull View view,
			@Nullable2 Object component) {
		// The cast assumes the base bind created a binding for order_detail_header.
		return (OrderDetailHeaderBinding)bind(component, view, R.layout.order_detail_header);
	}

	@NonNull
	public static OrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and the default component.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static OrderDetailHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
			@Nullable2 ViewGroup parent, boolean attachToParent) {
		// Parent and attachToParent are passed through unchanged; only the component is defaulted.
		return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static OrderDetailHeaderBinding inflateWithParentAndComponent(
			@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
			boolean attachToParent, @Nullable2 Object component) {
		// The parent supplies layout params even when attachToParent is false.
		return (OrderDetailHeaderBinding)inflateInternal(inflater, R.layout.order_detail_header, parent, attachToParent, component);
	}

	@Deprecated
	@NonNull
	public static OrderDetailHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			@Nullable2 Object component) {
		// A null parent with attach false inflates the root detached and without parent layout
		// params.
		return (OrderDetailHeaderBinding)inflateInternal(inflater, R.layout.order_detail_header, null, false, component);
	}
}
