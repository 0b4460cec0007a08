/*
 * Declares the data-binding class for the address map fragment layout, holding a root
 * ConstraintLayout, an empty-state view, a RecyclerView and two text views. Its static factories
 * either inflate that layout or bind an already-inflated view. All of them go through
 * ViewDataBinding with the default binding component unless one is passed in, and each casts the
 * result to this type.
 */
package unnamed;

import com.brimeto.lib.view.EmptyView;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public abstract class FragmentAddressType5MapBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The view fields are set once here and are final; the first three arguments go straight to
     * ViewDataBinding.
     */
    public FragmentAddressType5MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout rootLayout,
                                          EmptyView emptyView,
                                          RecyclerView recyclerView,
                                          TextView titleView,
                                          TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static FragmentAddressType5MapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, through the deprecated overload that takes a
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddressType5MapBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; parent also supplies the
        // layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressType5MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // The cast relies on this layout resource, the same id used by every factory here.
        return (FragmentAddressType5MapBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.fragment_address_type5_map, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAddressType5MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
        return (FragmentAddressType5MapBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.fragment_address_type5_map, parent, attachToParent, component);
    }

    public static FragmentAddressType5MapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressType5MapBinding bind(@NonNull View view, @Nullable2 Object component) {
        // Binds an existing view instead of inflating; the view should be the root of that same
        // layout.
        return (FragmentAddressType5MapBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.fd.mod.address.R.layout.fragment_address_type5_map);
    }
}
