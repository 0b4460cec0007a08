/*
 * Holds typed references to the views of one layout and offers static ways to create or attach the
 * binding. The two overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. The deprecated inflate variants call
 * ViewDataBinding.inflateInternal, and the deprecated bind variant calls ViewDataBinding.bind,
 * each casting the result to this type. A concrete subclass passes the view instances to the
 * constructor, which only stores them alongside the superclass state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.refund.R;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

/**
 * Abstract data-binding base for the reverse list layout. All inflate and bind paths resolve
 * through R.layout.fragment_reverse_list.
 */
public abstract class FragmentReverseListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RefreshHeaderView refreshHeader;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * _localFieldCount tells the ViewDataBinding superclass how many observable local fields the
     * binding tracks. The views are stored exactly as given.
     */
    public FragmentReverseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout container, RecyclerView recyclerView, EmptyView emptyView,
                                         ConstraintLayout contentLayout, RefreshHeaderView refreshHeader,
                                         RefreshLayout refreshLayout, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.titleView = title;
        this.subtitleView = subtitle;
    }

    @NonNull
    public static FragmentReverseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component-only overload, which passes a null root and false, so the
        // layout is inflated detached from any parent.
        return FragmentReverseListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReverseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return FragmentReverseListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReverseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // The returned binding is cast to this abstract type, so the binding created for this
        // layout id must extend it.
        return (FragmentReverseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reverse_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentReverseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        return (FragmentReverseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reverse_list, null, false, component);
    }

    /**
     * view must be the root of an already inflated fragment_reverse_list layout.
     */
    public static FragmentReverseListBinding bind(@NonNull View view) {
        return FragmentReverseListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReverseListBinding bind(@NonNull View view, @Nullable2 Object component) {
        return (FragmentReverseListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_reverse_list);
    }
}
