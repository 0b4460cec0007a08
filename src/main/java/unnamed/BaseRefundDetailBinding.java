/*
 * Holds the two text views of the refund-total row and the RefundDetail it shows, and builds
 * instances from item_refund_total. Each inflate and bind overload that takes no component fills
 * in DataBindingUtil's default component and hands off to the overload that does. The layout id is
 * therefore named in only three places: the two inflateInternal calls and the bind call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.model.RefundDetail;

/**
 * Abstract binding for item_refund_total
 */
public abstract class BaseRefundDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLabelRefundTotal;

    @NonNull
    public final TextView tvRefundTotal;


    /**
     * The views arrive already looked up from the inflated root. The component, root and field
     * count go to ViewDataBinding unchanged.
     */
    public BaseRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLabelRefundTotal, TextView tvRefundTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabelRefundTotal = tvLabelRefundTotal;
        this.tvRefundTotal = tvRefundTotal;
    }

    /**
     * Protected with no setter here, so it changes only through a subclass's setDetail; getDetail
     * reads it back as is.
     */
    @Bindable
    protected RefundDetail mDetail;

    @Nullable
    public RefundDetail getDetail() {
        return mDetail;
    }

    public abstract void setDetail(@Nullable RefundDetail detail);

    @NonNull
    public static BaseRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so any binding adapters registered with DataBindingUtil
        // apply to views built here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_refund_total under root and returns its binding typed as this class; the
        // view is attached to root only when attachToRoot is true.
        return ViewDataBinding.<BaseRefundDetailBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_total, root, attachToRoot, component);
    }

    @NonNull
    public static BaseRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout params aren't resolved against any container, and
        // the view stays detached.
        return ViewDataBinding.<BaseRefundDetailBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_total, null, false, component);
    }

    public static BaseRefundDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseRefundDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper giving this class's binding for item_refund_total.
        return (BaseRefundDetailBinding) bind(component, view, com.fd.mod.refund.R.layout.item_refund_total);
    }
}
