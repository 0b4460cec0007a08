/*
 * Prime price row binding that finds its background image and price text by id in the constructor.
 * setItemDetailInfo writes to the views at once rather than through a rebind. It reads the
 * activity info, its doc config's tips background and its advance price, with null checks at each
 * step. The view model is only stored and read back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.DetailActInfo;
import com.brimeto.android.model.item.SecKillConfig;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_detail_activity_prime_price (the item detail's prime price row: the activity's background picture
 * and its advance price; the mapper's ItemDetailActivityPrimePriceBinding extends it), views found by id.
 */
public class ItemDetailPrimePriceBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView priceText;

    @Nullable
    private ItemDetailInfo itemDetailInfo;

    @Nullable
    private ItemDetailActivityViewModel viewModel;

    public ItemDetailPrimePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.backgroundImage = (ImageView) root.findViewById(R.id.iv_prime_price_bg);
        this.priceText = (TextView) root.findViewById(R.id.tv_prime_price);
    }

    @Nullable
    public ItemDetailInfo getItemDetailInfo() {
        return itemDetailInfo;
    }

    /** Shows the item's activity: its tips background picture and its advance price. */
    public void setItemDetailInfo(@Nullable ItemDetailInfo itemDetailInfo) {
        this.itemDetailInfo = itemDetailInfo;
        // A null info, activity or config stops the chain. For example, info with no
        // itemActivityInfo gives act null and so config null; bindImage then gets a null source
        // and the price text is cleared.
        DetailActInfo act = itemDetailInfo != null ? itemDetailInfo.itemActivityInfo : null;
        SecKillConfig config = act != null ? act.getDocConfig() : null;
        BindingAdapters.bindImage(backgroundImage, config != null ? config.tipsBgImg : null, null, null, null, null,
                null, null, null, null, null, null, null, null);
        priceText.setText(act != null ? act.getAdvPriceStr() : null);
    }

    @Nullable
    public ItemDetailActivityViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ItemDetailActivityViewModel viewModel) {
        // Only stored; no view changes.
        this.viewModel = viewModel;
    }
}
