/*
 * Base data binding for the item_refund_fill_photo_optional layout, holding its root
 * ConstraintLayout and one ImageView. The static bind and inflate helpers supply DataBindingUtil's
 * default component where none is given. They delegate to ViewDataBinding with this layout's id
 * and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.RefundResources;

public abstract class ItemRefundFillPhotoOptionalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;

    public ItemRefundFillPhotoOptionalBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.root = constraintLayout;
        this.icon = imageView;
    }

    public static ItemRefundFillPhotoOptionalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRefundFillPhotoOptionalBinding bind(@NonNull View view, @Nullable Object obj) {
        // Looks up the binding for a view already inflated from this layout.
        return (ItemRefundFillPhotoOptionalBinding) ViewDataBinding.bind(obj, view, RefundResources.Layout.item_refund_fill_photo_optional);
    }

    @NonNull
    public static ItemRefundFillPhotoOptionalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates unparented and unattached, through the overload that takes only a component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRefundFillPhotoOptionalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards the parent and attach flag, adding only the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRefundFillPhotoOptionalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemRefundFillPhotoOptionalBinding) ViewDataBinding.inflateInternal(layoutInflater, RefundResources.Layout.item_refund_fill_photo_optional, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemRefundFillPhotoOptionalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the inflated root carries no parent layout params.
        return (ItemRefundFillPhotoOptionalBinding) ViewDataBinding.inflateInternal(layoutInflater, RefundResources.Layout.item_refund_fill_photo_optional, null, false, obj);
    }
}
