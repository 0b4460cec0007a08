package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data-binding base of layout order_list_item_found_order, the order list's "find orders by phone" row; the orders mapper's binding of that layout extends it. */
public abstract class ItemFindOrderByPhoneBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFindOrder;

    protected ItemFindOrderByPhoneBinding(Object bindingComponent, View root, int localFieldCount, TextView tvFindOrder) {
        super(bindingComponent, root, localFieldCount);
        this.tvFindOrder = tvFindOrder;
    }
}
