/*
 * Declares the binding type for the fragment_discover layout, holding its root, list, empty view
 * and refresh views in final fields filled once by the constructor. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_discover. The
 * overloads differ only in parent, attach flag and component, and those without a component pass
 * DataBindingDefaults.getDefaultComponent().
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

public abstract class FragmentDiscoverBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RefreshHeaderView refreshHeader;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores each view argument as given and passes localFieldCount to the superclass unchanged,
     * so the caller decides which view fills which field.
     */
    public FragmentDiscoverBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView, EmptyView emptyView, RefreshHeaderView refreshHeader, RefreshLayout refreshLayout) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
    }

    @Deprecated
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        return (FragmentDiscoverBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload below, which inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
    }

    public static FragmentDiscoverBinding bind(@NonNull View view) {
        // Attaches to an already inflated view instead of inflating a new one.
        return bind(view, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The result is cast to this type because the layout id passed is fragment_discover.
        return (FragmentDiscoverBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_discover);
    }

    @Deprecated
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // A null parent with attachToRoot false returns the inflated tree unattached.
        return (FragmentDiscoverBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
    }
}
