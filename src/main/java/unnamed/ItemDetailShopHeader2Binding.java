package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;

/**
 * Binding of item_detail_shop_header_2 (the item detail's shop row: the shop's contacts, its card, its reviews line and
 * the billboard of its recommended items): the included layouts' bindings and the billboard found by id. The row's
 * value is the shop state; the billboard remembers its first shown page for the slide trace.
 */
public class ItemDetailShopHeader2Binding extends LayoutOnlyBinding {

    @NonNull
    public final ShopLayoutDescBinding contactLayout;

    @NonNull
    public final ShopLayoutDetailDescBinding shopCardLayout;

    @NonNull
    public final ItemDetailShopTitleBinding reviewLayout;

    @NonNull
    public final RecyclerView detailBillboard;

    @Nullable
    private ShopDetailState shopState;

    private int lastFirstVisiblePosition;

    public ItemDetailShopHeader2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.contactLayout = DataBindingUtil.bind(root.findViewById(R.id.layout_shop_contact), bindingComponent);
        this.shopCardLayout = DataBindingUtil.bind(root.findViewById(R.id.layout_shop_card), bindingComponent);
        this.reviewLayout = DataBindingUtil.bind(root.findViewById(R.id.layout_shop_review), bindingComponent);
        this.detailBillboard = (RecyclerView) root.findViewById(R.id.rv_detail_billboard);
    }

    @Nullable
    public ShopDetailState getShopState() {
        return shopState;
    }

    public void setShopState(@Nullable ShopDetailState shopState) {
        this.shopState = shopState;
    }

    public int lastFirstVisiblePosition() {
        return lastFirstVisiblePosition;
    }

    public void updateLastFirstVisiblePosition(int position) {
        lastFirstVisiblePosition = position;
    }
}
