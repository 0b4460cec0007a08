/*
 * Exposes the views of activity_order_detail as typed final fields and provides static factories
 * that inflate or wrap that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id, and every bind overload ends in ViewDataBinding.bind. The data binding
 * mapper then picks the concrete subclass from that id. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.EmptyView;
import com.fd.mod.orders.views.FooterControlView;

/**
 * Abstract binding for activity_order_detail
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final View topBarBackground;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView topBarTitle;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final LinearLayout selfCodConfirmLayout;

    @NonNull
    public final TextView btnSelfCodConfirm;

    @NonNull
    public final FooterControlView footerView;

    @NonNull
    public final FrameLayout serviceEntryView;


    public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View topBarBackground, ImageView ivBack, TextView topBarTitle, RecyclerView rv, EmptyView emptyView, LinearLayout selfCodConfirmLayout, TextView btnSelfCodConfirm, FooterControlView footerView, FrameLayout serviceEntryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarBackground = topBarBackground;
        this.ivBack = ivBack;
        this.topBarTitle = topBarTitle;
        this.rv = rv;
        this.emptyView = emptyView;
        this.selfCodConfirmLayout = selfCodConfirmLayout;
        this.btnSelfCodConfirm = btnSelfCodConfirm;
        this.footerView = footerView;
        this.serviceEntryView = serviceEntryView;
    }

    /**
     * When root is non-null, the layout's root attributes become LayoutParams for that parent, and
     * attachToRoot decides whether the view is also added to it. When root is null, LayoutInflater
     * ignores attachToRoot.
     */
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderDetailBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.activity_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and its layout_
        // attributes are not turned into LayoutParams until a parent adds it.
        return ViewDataBinding.<OrderDetailBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.activity_order_detail, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated. The view is expected to be the root of
     * activity_order_detail, not one of its children.
     */
    public static OrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only because the mapper resolves activity_order_detail to a subclass
        // of this type.
        return (OrderDetailBinding) bind(component, view, com.fd.mod.orders.R.layout.activity_order_detail);
    }
}
