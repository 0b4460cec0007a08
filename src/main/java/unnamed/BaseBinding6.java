/*
 * Keeps the order tip's single text view and offers three ways to create the binding. Each inflate
 * or bind that takes no component calls the matching deprecated overload with DataBindingUtil's
 * default component, and those overloads do the work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_found_order_tip
 */
public abstract class BaseBinding6 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;


    public BaseBinding6(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * The caller controls the parent and whether the view is attached to it.
     */
    @NonNull
    public static BaseBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the result as BaseBinding6, so no cast is needed.
        return ViewDataBinding.<BaseBinding6>inflateInternal(inflater, com.fd.mod.orders.R.layout.item_found_order_tip, root, attachToRoot, component);
    }

    @NonNull
    public static BaseBinding6 inflate(@NonNull LayoutInflater inflater) {
        // This resolves to the two-argument overload that takes a component, which inflates with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false for attachToRoot leaves the view unattached, so the caller must
        // add it.
        return ViewDataBinding.<BaseBinding6>inflateInternal(inflater, com.fd.mod.orders.R.layout.item_found_order_tip, null, false, component);
    }

    public static BaseBinding6 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseBinding6 bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call is ViewDataBinding's static bind, not this class's two-argument
        // overload, so it does not recurse. The view has to belong to this layout for the cast to
        // hold.
        return (BaseBinding6) bind(component, view, com.fd.mod.orders.R.layout.item_found_order_tip);
    }
}
