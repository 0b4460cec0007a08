/*
 * Abstract binding of the recently-viewed empty header, holding the go-shopping button. Both
 * inflate and bind go through ViewDataBinding's lookup by layout id, which produces the concrete
 * binding for this layout. The caller gets it typed as this class.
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
 * Binding of layout item_recently_viewed_empty_header: its views by id, for the screens and holders that use it.
 */
public abstract class EmptyHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView goShoppingButton;

    protected EmptyHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView goShoppingButton) {
        super(bindingComponent, root, localFieldCount);
        this.goShoppingButton = goShoppingButton;
    }

    @NonNull
    public static EmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The data-binding runtime inflates the layout and, when attachToRoot is true, attaches it
        // to root. The binding component is left null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_recently_viewed_empty_header, root, attachToRoot, null);
    }

    public static EmptyHeaderBinding bind(@NonNull View view) {
        // The generic binding that the runtime returns for this layout id is cast to this class.
        return (EmptyHeaderBinding) ViewDataBinding.bind(null, view, R.layout.item_recently_viewed_empty_header);
    }

}
