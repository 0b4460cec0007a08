/*
 * Wraps the two text views of the delivery header row. The binding is created through
 * ViewDataBinding's protected static helpers, keyed by the layout id, rather than through
 * DataBindingUtil. Both inflate and bind pass a null binding component, so neither supplies a
 * custom component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout checkout_item_delivery_header: its views by id, for the screens and holders that use it.
 */
public abstract class DeliveryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvDesc;

    protected DeliveryHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView tvName, TextView tvDesc) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static DeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal is the hook that generated bindings call. The trailing null is the
        // binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.checkout_item_delivery_header, root, attachToRoot, null);
    }

    public static DeliveryHeaderBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view maps to another binding class.
        return (DeliveryHeaderBinding) ViewDataBinding.bind(null, view, R.layout.checkout_item_delivery_header);
    }

}
