/*
 * Holds the five views of order_detail_item_operation_btn as final typed fields and offers static
 * factories to inflate or wrap that layout. All inflate overloads reach
 * ViewDataBinding.inflateInternal with the same layout id, and the bind overloads reach
 * ViewDataBinding.bind. From that id the mapper builds the concrete subclass, which fills the
 * fields through the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for order_detail_item_operation_btn
 */
public abstract class OrderDetailItemOperationBtnBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvButton;

    @NonNull
    public final ImageView ivReview;

    @NonNull
    public final TextView tvRedTip;

    @NonNull
    public final LinearLayout bubbleCountdown;

    @NonNull
    public final TextView tvCountdown;


    /**
     * The subclass passes the views in the same order as these parameters. Fields are set once, so
     * the references cannot be replaced later.
     */
    public OrderDetailItemOperationBtnBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvButton, ImageView ivReview, TextView tvRedTip, LinearLayout bubbleCountdown, TextView tvCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvButton = tvButton;
        this.ivReview = ivReview;
        this.tvRedTip = tvRedTip;
        this.bubbleCountdown = bubbleCountdown;
        this.tvCountdown = tvCountdown;
    }

    /**
     * With a non-null root, the layout's root attributes become LayoutParams for that parent, and
     * attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static OrderDetailItemOperationBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailItemOperationBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object and passed through unchecked. Null is allowed by the
        // annotation.
        return ViewDataBinding.<OrderDetailItemOperationBtnBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.order_detail_item_operation_btn, root, attachToRoot, component);
    }

    @NonNull
    public static OrderDetailItemOperationBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailItemOperationBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated root unattached, without LayoutParams from
        // its layout_ attributes.
        return ViewDataBinding.<OrderDetailItemOperationBtnBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.order_detail_item_operation_btn, null, false, component);
    }

    /**
     * The view should be the root of order_detail_item_operation_btn inflated with data binding,
     * not a child view.
     */
    public static OrderDetailItemOperationBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailItemOperationBtnBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the mapper returning a binding built for this layout id.
        return (OrderDetailItemOperationBtnBinding) bind(component, view, com.fd.mod.orders.R.layout.order_detail_item_operation_btn);
    }
}
