/*
 * Wraps the layout holding the shop category's empty state. The single EmptyView is found by id
 * when the binding is constructed. bind builds the binding around an inflated root; inflate
 * creates that root first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.itemdetail.R;

/** Binding of layout shop_category_empty: the views that its callers use, found by id. */
public class ShopCategoryEmptyBinding extends LayoutOnlyBinding {

    @NonNull
    public final EmptyView stateView;

    public ShopCategoryEmptyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The cast assumes the view with id state_view is an EmptyView; findViewById searches the
        // root and every descendant.
        this.stateView = (EmptyView) root.findViewById(R.id.state_view);
    }

    @NonNull
    public static ShopCategoryEmptyBinding bind(@NonNull View root) {
        // No binding component is passed, so each call makes a new wrapper around the same root.
        return new ShopCategoryEmptyBinding(null, root);
    }

    @NonNull
    public static ShopCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent still supplies layout params, then adds the
        // root by hand. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.shop_category_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
