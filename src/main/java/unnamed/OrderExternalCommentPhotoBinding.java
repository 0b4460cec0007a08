/*
 * Provides static factories for order_external_comment_photo, a layout whose binding exposes no
 * child views. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * id, and the bind overloads end in ViewDataBinding.bind. The mapper chooses the concrete subclass
 * from that id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Abstract binding for order_external_comment_photo
 */
public abstract class OrderExternalCommentPhotoBinding extends ViewDataBinding {

    /**
     * Adds no fields of its own, so callers reach the inflated views only through the root.
     */
    public OrderExternalCommentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static OrderExternalCommentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderExternalCommentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id comes from the ordercomment R class, not the orders module used by the
        // other order bindings.
        return ViewDataBinding.<OrderExternalCommentPhotoBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_external_comment_photo, root, attachToRoot, component);
    }

    @NonNull
    public static OrderExternalCommentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderExternalCommentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give an unattached root whose layout_ attributes are not applied
        // as LayoutParams.
        return ViewDataBinding.<OrderExternalCommentPhotoBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_external_comment_photo, null, false, component);
    }

    /**
     * Expects the root view of order_external_comment_photo inflated with data binding.
     */
    public static OrderExternalCommentPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderExternalCommentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the mapper resolves this layout id to a subclass of this type.
        return (OrderExternalCommentPhotoBinding) bind(component, view, com.brimeto.ordercomment.R.layout.order_external_comment_photo);
    }
}
