/*
 * Abstract binding for order_write_item_comment_radio with no view fields, so only the root is
 * reachable. All inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and
 * those lacking a component supply DataBindingUtil.getDefaultComponent(). The overloads without a
 * parent inflate detached, with a null parent and attachToRoot false. bind routes through the same
 * default component to ViewDataBinding.bind with this layout id.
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
 * Abstract binding for order_write_item_comment_radio
 */
public abstract class OrderWriteItemCommentRadioBinding extends ViewDataBinding {

    /**
     * The generated subclass calls this, and the local field count is handed straight to
     * ViewDataBinding.
     */
    public OrderWriteItemCommentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static OrderWriteItemCommentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderWriteItemCommentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderWriteItemCommentRadioBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_write_item_comment_radio, root, attachToRoot, component);
    }

    @NonNull
    public static OrderWriteItemCommentRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderWriteItemCommentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderWriteItemCommentRadioBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_write_item_comment_radio, null, false, component);
    }

    /**
     * Meant for a view already inflated from this layout.
     */
    public static OrderWriteItemCommentRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderWriteItemCommentRadioBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderWriteItemCommentRadioBinding) bind(component, view, com.brimeto.ordercomment.R.layout.order_write_item_comment_radio);
    }
}
