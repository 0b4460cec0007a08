/*
 * Abstract data-binding base for the refund return item layout. It keeps a group, three thumbnails
 * and three text views from the inflated layout, plus a bindable ReturnInfo that the concrete
 * subclass applies through setReturnInfo. All static inflate and bind helpers end in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, and the overloads without
 * a component pass DataBindingDefaults.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.fd.mod.refund.R;
import com.fd.mod.refund.model.ReturnInfo;

public abstract class RefundReturnItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Group returnGroup;
    @NonNull
    public final ImageView thumbnailLeft;
    @NonNull
    public final ImageView thumbnailRight;
    @NonNull
    public final ImageView thumbnailCenter;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    /**
     * Public and not final; getReturnInfo returns whatever was last stored here, and null until
     * something is stored.
     */
    @androidx.databinding.Bindable
    public ReturnInfo returnInfo;

    /**
     * The generated subclass passes the views in this order. The fields are final, so each view is
     * fixed for the life of the binding.
     */
    public RefundReturnItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Group returnGroup, ImageView thumbnailLeft, ImageView thumbnailRight, ImageView thumbnailCenter,
                                      TextView titleText, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.returnGroup = returnGroup;
        this.thumbnailLeft = thumbnailLeft;
        this.thumbnailRight = thumbnailRight;
        this.thumbnailCenter = thumbnailCenter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setReturnInfo(@Nullable2 ReturnInfo returnInfo);

    @Nullable2
    public ReturnInfo getReturnInfo() {
        return returnInfo;
    }

    @NonNull
    public static RefundReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached and has no parent layout
        // params until a caller adds it.
        return inflate(inflater, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    public static RefundReturnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefundReturnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // The cast relies on this layout resource producing a RefundReturnItemBinding; any other
        // type here throws ClassCastException.
        return (RefundReturnItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_refund_detail_return_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RefundReturnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        return (RefundReturnItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_refund_detail_return_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from the same layout instead of inflating a new one.
     */
    public static RefundReturnItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static RefundReturnItemBinding bind(@NonNull View view, @Nullable2 Object component) {
        return (RefundReturnItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_refund_detail_return_item);
    }
}
