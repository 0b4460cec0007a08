/*
 * Abstract data-binding class for the activity_add_address_v3 layout: it holds typed references to
 * six views and offers static factories that either inflate that layout or bind a view already
 * inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the binding.
 * The constructor only forwards the component, root and local field count to ViewDataBinding and
 * stores the six views.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;

public abstract class ActivityAddAddressV3Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * _localFieldCount is the number of observable local fields the binding tracks; it goes
     * unchanged to ViewDataBinding.
     */
    public ActivityAddAddressV3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , EmptyView emptyView
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ActivityAddAddressV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddAddressV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // attachToRoot is passed through, so the caller decides whether the inflated layout is
        // added to root, which may be null.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.activity_add_address_v3, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddAddressV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddAddressV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // A null parent with false means the layout is created unattached and gets no layout
        // params from a parent.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.activity_add_address_v3, null, false, component);
    }
    public static ActivityAddAddressV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddAddressV3Binding bind(@NonNull View view, @Nullable2 Object component) {
        // The lookup goes by the layout id, and the cast holds only for a view inflated from
        // activity_add_address_v3.
        return (ActivityAddAddressV3Binding) androidx.databinding.ViewDataBinding.bind(component, view, com.fd.mod.address.R.layout.activity_add_address_v3);
    }
}
