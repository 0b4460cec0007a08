/*
 * The constructor forwards component and root to ShopRankBinding unchanged; this class declares no
 * fields or methods of its own.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_layout_shop_rank: the views of ShopRankBinding. */
public class ItemLayoutShopRankBinding extends ShopRankBinding {

    public ItemLayoutShopRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
