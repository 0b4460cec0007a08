/*
 * Abstract binding for order_write_item_comment_logistic_radio. It exposes no view fields, so
 * callers reach only the root through the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and those without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). The overloads without a parent inflate detached, with
 * a null parent and attachToRoot false. bind wraps a view already inflated from this layout
 * through the same default-component route.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for order_write_item_comment_logistic_radio
 */
public abstract class OrderWriteItemCommentLogisticRadioBinding extends ViewDataBinding {

    public OrderWriteItemCommentLogisticRadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static OrderWriteItemCommentLogisticRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderWriteItemCommentLogisticRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderWriteItemCommentLogisticRadioBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_write_item_comment_logistic_radio, root, attachToRoot, component);
    }

    @NonNull
    public static OrderWriteItemCommentLogisticRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderWriteItemCommentLogisticRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderWriteItemCommentLogisticRadioBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_write_item_comment_logistic_radio, null, false, component);
    }

    /**
     * The view is expected to come from this layout, since ViewDataBinding.bind is given this
     * layout's id.
     */
    public static OrderWriteItemCommentLogisticRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderWriteItemCommentLogisticRadioBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderWriteItemCommentLogisticRadioBinding) bind(component, view, com.brimeto.ordercomment.R.layout.order_write_item_comment_logistic_radio);
    }
}
