/*
 * Data-binding class for the fragment_order_review layout that exposes its list, empty-state view,
 * refresh header and refresh layout as final fields. Instances come from the static bind and
 * inflate factories, never from direct construction by callers. The non-deprecated overloads fill
 * in DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take an
 * explicit component. The two-argument bind and the four-argument inflate call the ViewDataBinding
 * entry points and cast the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

public abstract class OrderReviewBinding extends ViewDataBinding {

    /**
     * View references are assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RefreshHeaderView refreshHeaderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    public OrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, EmptyView emptyView, RefreshHeaderView refreshHeaderView, RefreshLayout refreshLayout) {
        // The superclass must be initialised before any field is set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
    }

    public static OrderReviewBinding bind(@NonNull View view) {
        // Takes the component from DataBindingUtil.getDefaultComponent(), like the other non-deprecated overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderReviewBinding bind(@NonNull View view, @Nullable2 Object component) {
        // Binds an existing view tree that was already inflated from fragment_order_review, then
        // casts the generic binding to this type.
        return (OrderReviewBinding) ViewDataBinding.bind(component, view, com.fd.mod.orders.R.layout.fragment_order_review);
    }

    @NonNull
    public static OrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload with the default component, which
        // inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, keeping root and attachToRoot and adding the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // Inflates the layout under root; when attachToRoot is true the new view is added to root.
        return (OrderReviewBinding) ViewDataBinding.inflateInternal(inflater, com.fd.mod.orders.R.layout.fragment_order_review, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OrderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // A null root with attachToRoot false means the view is inflated detached and the root
        // element's layout parameters are ignored.
        return (OrderReviewBinding) ViewDataBinding.inflateInternal(inflater, com.fd.mod.orders.R.layout.fragment_order_review, null, false, component);
    }
}
