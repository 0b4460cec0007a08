/*
 * Declares the two views of fragment_all_order, the refresh layout and the order list, as final
 * fields that subclasses set through the constructor. The static inflate and bind methods all pass
 * the layout id to ViewDataBinding's inflateInternal or bind. These let the data binding mapper
 * build the binding for that id and return it cast to this type. The overloads without a component
 * use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.RefreshLayout;

/**
 * Abstract binding for fragment_all_order
 */
public abstract class FragmentAllOrderBinding extends ViewDataBinding {
    @NonNull
    public final RefreshLayout pb;

    @NonNull
    public final RecyclerView rvAllOrder;


    public FragmentAllOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, RefreshLayout pb, RecyclerView rvAllOrder) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.pb = pb;
        this.rvAllOrder = rvAllOrder;
    }

    @NonNull
    public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAllOrderBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.fragment_all_order, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the view comes back detached and without parent layout
        // params.
        return ViewDataBinding.<FragmentAllOrderBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.fragment_all_order, null, false, component);
    }

    public static FragmentAllOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding made for this layout is not a
        // FragmentAllOrderBinding.
        return (FragmentAllOrderBinding) bind(component, view, com.fd.mod.orders.R.layout.fragment_all_order);
    }
}
