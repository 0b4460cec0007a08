/*
 * Exposes the list and confirm button of layout checkout_dialog_package_items. Static factories
 * either inflate that layout or bind an existing view through ViewDataBinding, which chooses the
 * concrete subclass from the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout checkout_dialog_package_items: its views by id, for the screens and holders that use it.
 */
public abstract class DialogCheckoutItemsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView confirmButton;

    protected DialogCheckoutItemsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * view tree itself.
     */
    @NonNull
    public static DialogCheckoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckoutItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component means the created binding gets no DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.checkout_dialog_package_items, root, attachToRoot, null);
    }

    public static DialogCheckoutItemsBinding bind(@NonNull View view) {
        // The cast holds only when the view came from checkout_dialog_package_items, because
        // ViewDataBinding.bind picks the binding class from that layout id.
        return (DialogCheckoutItemsBinding) ViewDataBinding.bind(null, view, R.layout.checkout_dialog_package_items);
    }

}
