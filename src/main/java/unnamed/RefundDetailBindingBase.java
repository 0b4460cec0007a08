/*
 * Holds the views of the refund detail screen's layout and the one variable bound to it, a
 * RefundDetailActivity. Every inflate and bind overload ends in a ViewDataBinding call with the
 * same activity_refund_detail layout id, and the overloads without a component pass
 * DataBindingUtil's default one. A concrete subclass supplies setActivity and is what those calls
 * return, cast to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.EmptyView;
import com.fd.mod.refund.detail.RefundDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for activity_refund_detail
 */
public abstract class RefundDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llBottomBtn;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTitle;


    /**
     * Receives the six views already located in the inflated tree; the base class keeps the
     * binding component, the root and the count of observed local fields.
     */
    public RefundDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView contentView, EmptyView emptyView, ImageView ivBack, LinearLayout llBottomBtn, SmartRefreshLayout refreshLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.llBottomBtn = llBottomBtn;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * Written by the subclass's setActivity and null until that is called, which is why
     * getActivity is marked nullable.
     */
    @Bindable
    protected RefundDetailActivity activity;

    @Nullable
    public RefundDetailActivity getActivity() {
        return activity;
    }

    public abstract void setActivity(@Nullable RefundDetailActivity activity);

    @NonNull
    public static RefundDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout parameters and, only when attachToRoot is true, also becomes
        // the parent the new tree is added to.
        return ViewDataBinding.<RefundDetailBindingBase>inflateInternal(inflater, com.fd.mod.refund.R.layout.activity_refund_detail, root, attachToRoot, component);
    }

    @NonNull
    public static RefundDetailBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned tree has no parent and no layout
        // parameters taken from one.
        return ViewDataBinding.<RefundDetailBindingBase>inflateInternal(inflater, com.fd.mod.refund.R.layout.activity_refund_detail, null, false, component);
    }

    public static RefundDetailBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundDetailBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_refund_detail tree; the cast assumes the
        // binding produced for that layout is this type.
        return (RefundDetailBindingBase) bind(component, view, com.fd.mod.refund.R.layout.activity_refund_detail);
    }
}
