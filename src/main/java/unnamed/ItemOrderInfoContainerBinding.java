/*
 * Abstract data binding for the order info container layout, exposing its single LinearLayout. The
 * inflate overloads inflate this layout through ViewDataBinding.inflateInternal, and the bind
 * overloads bind an existing view through ViewDataBinding.bind. Overloads without a component fill
 * in DataBindingUtil's default component.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.orders.R;

/**
 * Declares no bindable variables, only the container view reference.
 */
public abstract class ItemOrderInfoContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout
            container;

    /**
     * Stores the LinearLayout found in the layout; the field is final and set only here.
     */
    public ItemOrderInfoContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ItemOrderInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component delegate with DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Keeps the caller's parent and attach flag and adds the default binding component.
     */
    @NonNull
    public static ItemOrderInfoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflation paths end here or in the parentless overload, with this layout id passed to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ItemOrderInfoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemOrderInfoContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_info_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemOrderInfoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: the parent is null and attachToRoot is false.
        return (ItemOrderInfoContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_info_container, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ItemOrderInfoContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderInfoContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout with this binding class.
        return (ItemOrderInfoContainerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_info_container);
    }
}
