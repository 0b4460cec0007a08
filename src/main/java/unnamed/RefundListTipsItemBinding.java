/*
 * Data-binding class for the refund list tips item layout that exposes its tips text view and
 * divider. Static factories either inflate that layout, detached or under a parent, or bind an
 * already inflated view; the variants without a binding component pass the default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;

public abstract class RefundListTipsItemBinding extends ViewDataBinding {

	// views
	@NonNull
	public final TextView tipsText;
	@NonNull
	public final View divider;

	public RefundListTipsItemBinding(Object bindingComponent, View root, int localFieldCount
	, TextView tipsText
	, View divider
	) {
		super(bindingComponent, root, localFieldCount);
		this.tipsText = tipsText;
		this.divider = divider;
	}

	@NonNull
	public static RefundListTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static RefundListTipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
		// Inflated with no parent and not attached, so the root gets no layout params from a
		// container.
		return (RefundListTipsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_list_tips_item, null, false, bindingComponent);
	}

	@NonNull
	public static RefundListTipsItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
		return inflateAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static RefundListTipsItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object bindingComponent) {
		// When attachToParent is true the root is added to parent; otherwise parent only supplies
		// layout params.
		return (RefundListTipsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_list_tips_item, parent, attachToParent, bindingComponent);
	}

	public static RefundListTipsItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static RefundListTipsItemBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
		// The view must be the root of the tips item layout, because the result is cast to this
		// type.
		return (RefundListTipsItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_refund_list_tips_item);
	}

}
