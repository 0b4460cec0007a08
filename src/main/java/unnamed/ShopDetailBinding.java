package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;
import com.fd.mod.itemdetail.R;

/**
 * The views of the shop page (activity_shop_detai_yep, ShopDetailActivityYep), found by id: the
 * loading view, back, the back-to-top button and the wall's list. The mapper's
 * ActivityShopDetaiYepBinding is this page's binding.
 */
public abstract class ShopDetailBinding extends LayoutOnlyBinding {
    @NonNull public final EmptyView loadingView;
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvSearch;
    @NonNull public final ImageView ivTop;
    @NonNull public final RecyclerView recyclerView;

    protected ShopDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        loadingView = root.findViewById(R.id.loading_view);
        ivBack = root.findViewById(R.id.iv_back);
        tvSearch = root.findViewById(R.id.tv_search);
        ivTop = root.findViewById(R.id.iv_top);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
