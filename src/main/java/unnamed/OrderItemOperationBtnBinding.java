/*
 * Abstract binding for order_item_operation_btn that exposes its button text view and its red tip
 * text view as fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The overloads without a parent inflate detached, with a
 * null parent and attachToRoot false. bind wraps a view already inflated from this layout, through
 * the same default-component path.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for order_item_operation_btn
 */
public abstract class OrderItemOperationBtnBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvRedTip;


    /**
     * The generated subclass calls this with the views it found by id, and the local field count
     * goes straight to ViewDataBinding.
     */
    public OrderItemOperationBtnBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvButton, TextView tvRedTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvButton = tvButton;
        this.tvRedTip = tvRedTip;
    }

    @NonNull
    public static OrderItemOperationBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemOperationBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderItemOperationBtnBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.order_item_operation_btn, root, attachToRoot, component);
    }

    @NonNull
    public static OrderItemOperationBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemOperationBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderItemOperationBtnBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.order_item_operation_btn, null, false, component);
    }

    public static OrderItemOperationBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemOperationBtnBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderItemOperationBtnBinding) bind(component, view, com.fd.mod.orders.R.layout.order_item_operation_btn);
    }
}
