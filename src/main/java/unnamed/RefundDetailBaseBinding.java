/*
 * Holds six views of the refund detail header layout and one bindable RefundDetail whose setter a
 * subclass implements. The constructor stores each view once, after ViewDataBinding's setup. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component, and
 * each casts the binding made for item_refund_detail_header to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.model.RefundDetail;

/**
 * Abstract binding for item_refund_detail_header
 */
public abstract class RefundDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout llAssetDetail;

    @NonNull
    public final TextView tvTopAmountLabel;

    @NonNull
    public final TextView tvRefundApply;

    @NonNull
    public final TextView tvRefundExtraCost;

    @NonNull
    public final TextView tvTopAmount;


    /**
     * tvTopAmountLabel, tvRefundApply, tvRefundExtraCost and tvTopAmount share a type and arrive
     * in that order; a caller that mixes them up still compiles but stores them under the wrong
     * names.
     */
    public RefundDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout llAssetDetail, TextView tvTopAmountLabel, TextView tvRefundApply, TextView tvRefundExtraCost, TextView tvTopAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.llAssetDetail = llAssetDetail;
        this.tvTopAmountLabel = tvTopAmountLabel;
        this.tvRefundApply = tvRefundApply;
        this.tvRefundExtraCost = tvRefundExtraCost;
        this.tvTopAmount = tvTopAmount;
    }

    /**
     * getRefundDetail returns this field, so it shows a new detail only after the subclass's
     * setRefundDetail stores it; it is null before that.
     */
    @Bindable
    protected RefundDetail refundDetail;

    @Nullable
    public RefundDetail getRefundDetail() {
        return refundDetail;
    }

    public abstract void setRefundDetail(@Nullable RefundDetail refundDetail);

    @NonNull
    public static RefundDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class from the layout id; the type argument only fixes
        // the return type.
        return ViewDataBinding.<RefundDetailBaseBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_detail_header, root, attachToRoot, component);
    }

    @NonNull
    public static RefundDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the root itself.
        return ViewDataBinding.<RefundDetailBaseBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_detail_header, null, false, component);
    }

    public static RefundDetailBaseBinding bind(@NonNull View view) {
        // The view must be the root of item_refund_detail_header; it is bound with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundDetailBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first in ViewDataBinding's three-argument static bind, and the result
        // is cast to this type.
        return (RefundDetailBaseBinding) bind(component, view, com.fd.mod.refund.R.layout.item_refund_detail_header);
    }
}
