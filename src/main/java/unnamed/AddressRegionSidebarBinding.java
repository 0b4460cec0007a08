/*
 * Holds the view reference for the item_address_region_sidebar layout and creates or attaches its
 * data binding. The bind and inflate overloads without a component pass
 * BindingComponents.getDefault() to the deprecated overloads that take one. Those call
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.address.R;

public abstract class AddressRegionSidebarBinding extends ViewDataBinding {

    @NonNull
    public final TextView sidebarText;

    /**
     * Stores the sidebar TextView passed in by the concrete subclass, and hands the binding
     * component, root and local field count unchanged to ViewDataBinding.
     */
    public AddressRegionSidebarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sidebarText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sidebarText = sidebarText;
    }

    public static AddressRegionSidebarBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefault());
    }

    @Deprecated
    public static AddressRegionSidebarBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The cast only holds when the view's root came from item_address_region_sidebar; binding
        // the root of another layout does not produce this type.
        return (AddressRegionSidebarBinding)ViewDataBinding.bind(component, view, R.layout.item_address_region_sidebar);
    }

    @NonNull
    public static AddressRegionSidebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, BindingComponents.getDefault());
    }

    @NonNull
    public static AddressRegionSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
    }

    @Deprecated
    @NonNull
    public static AddressRegionSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        return (AddressRegionSidebarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_region_sidebar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddressRegionSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied
        // and the caller must add the returned root to a container itself.
        return (AddressRegionSidebarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_region_sidebar, (ViewGroup)null, false, component);
    }
}
