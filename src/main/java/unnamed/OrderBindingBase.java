/*
 * Gives typed access to the logo image and the two text views of the order_goods_list layout. It
 * builds that binding either by inflating the layout or by attaching to a view that already
 * exists. The overloads without a component fall through to the ones that take one, passing
 * DataBindingUtil's default component. The constructor only stores the three views after handing
 * the root and the field count to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for order_goods_list
 */
public abstract class OrderBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvImgTip;

    @NonNull
    public final AppCompatTextView tvStatus;


    public OrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo, AppCompatTextView tvImgTip, AppCompatTextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvImgTip = tvImgTip;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static OrderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers that don't care about components need only the
        // inflater, parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderBindingBase>inflateInternal(inflater, com.fd.mod.orders.R.layout.order_goods_list, root, attachToRoot, component);
    }

    @NonNull
    public static OrderBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must add the returned root view to
        // a container itself.
        return ViewDataBinding.<OrderBindingBase>inflateInternal(inflater, com.fd.mod.orders.R.layout.order_goods_list, null, false, component);
    }

    public static OrderBindingBase bind(@NonNull View view) {
        // Attaches to a view already inflated from order_goods_list rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (OrderBindingBase) bind(component, view, com.fd.mod.orders.R.layout.order_goods_list);
    }
}
