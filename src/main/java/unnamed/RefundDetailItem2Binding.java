/*
 * Exposes the thirteen views of the refund status item layout and its single variable, a
 * RefundDetail item. The constructor takes views already located by the concrete subclass, which
 * also implements setItem, and getItem returns whatever that setter last stored. The static
 * inflate and bind overloads all route to ViewDataBinding with item_refund_detail_status, and the
 * shorter ones fill in DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.model.RefundDetail;

/**
 * Abstract binding for item_refund_detail_status
 */
public abstract class RefundDetailItem2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ConstraintLayout clStatus;

    @NonNull
    public final TextView tvFinishedResult;

    @NonNull
    public final TextView tvFinishedDesc;

    @NonNull
    public final LinearLayout llProgressDot;

    @NonNull
    public final LinearLayout llProgressDesc;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvHistoryNodeDesc;

    @NonNull
    public final ConstraintLayout clQuickRefund;

    @NonNull
    public final ImageView icIcon;

    @NonNull
    public final ImageView ivReturnConditionLink;

    @NonNull
    public final TextView btnPickup;


    /**
     * Parameter order matters: RefundDetailItem2BindingImpl passes bindings[1] through
     * bindings[13] in exactly this order, so each view lands in the field named after its id.
     */
    public RefundDetailItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerContainer, ConstraintLayout clStatus, TextView tvFinishedResult, TextView tvFinishedDesc, LinearLayout llProgressDot, LinearLayout llProgressDesc, LinearLayout llDesc, TextView tvHistory, TextView tvHistoryNodeDesc, ConstraintLayout clQuickRefund, ImageView icIcon, ImageView ivReturnConditionLink, TextView btnPickup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.clStatus = clStatus;
        this.tvFinishedResult = tvFinishedResult;
        this.tvFinishedDesc = tvFinishedDesc;
        this.llProgressDot = llProgressDot;
        this.llProgressDesc = llProgressDesc;
        this.llDesc = llDesc;
        this.tvHistory = tvHistory;
        this.tvHistoryNodeDesc = tvHistoryNodeDesc;
        this.clQuickRefund = clQuickRefund;
        this.icIcon = icIcon;
        this.ivReturnConditionLink = ivReturnConditionLink;
        this.btnPickup = btnPickup;
    }

    /**
     * Null until setItem runs; the subclass writes it there before it schedules a rebind.
     */
    @Bindable
    protected RefundDetail mItem;

    @Nullable
    public RefundDetail getItem() {
        return mItem;
    }

    /**
     * The subclass marks the item dirty and schedules executeBindings, so the views change on the
     * next rebind and not during this call.
     */
    public abstract void setItem(@Nullable RefundDetail item);

    @NonNull
    public static RefundDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the root only supplies layout parameters, and the returned
        // binding's root is not yet in the view hierarchy.
        return ViewDataBinding.<RefundDetailItem2Binding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_detail_status, root, attachToRoot, component);
    }

    @NonNull
    public static RefundDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument inflate below, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No root is given, so the new tree gets no parent and no layout parameters from one.
        return ViewDataBinding.<RefundDetailItem2Binding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_detail_status, null, false, component);
    }

    public static RefundDetailItem2Binding bind(@NonNull View view) {
        // Uses the default component; the view must already be an inflated
        // item_refund_detail_status root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundDetailItem2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for item_refund_detail_status is this type.
        return (RefundDetailItem2Binding) bind(component, view, com.fd.mod.refund.R.layout.item_refund_detail_status);
    }
}
