package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.fd.mod.itemdetail.R;

/**
 * Binding of item_shop_detai_info, the shop page's info row (ShopDetailInfoAdapter): logo, name and
 * follow button found by id, and the bindings of its two included cards (the shop card and the contacts card).
 */
public class ItemShopDetaiInfoBinding extends LayoutOnlyBinding {
    @NonNull public final ImageView logo;
    @NonNull public final TextView name;
    @NonNull public final TextView follow;
    @NonNull public final ShopLayoutDetailDescBinding shopCardLayout;
    @NonNull public final ShopLayoutDescBinding contactLayout;

    public ItemShopDetaiInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        logo = root.findViewById(R.id.iv_shop_logo);
        name = root.findViewById(R.id.tv_shop_name);
        follow = root.findViewById(R.id.tv_follow);
        shopCardLayout = DataBindingUtil.bind(root.findViewById(R.id.shop_card_layout));
        contactLayout = DataBindingUtil.bind(root.findViewById(R.id.contact_layout));
    }
}
