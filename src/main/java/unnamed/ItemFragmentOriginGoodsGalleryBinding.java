/*
 * Finds the full-screen gallery's views by id once, in the constructor, and keeps them as final
 * fields. It holds no data and no bind logic, so the callers fill the banner, the indicator, the
 * thumbnails, the price and the title themselves.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;
import com.youth.banner.Banner;

/**
 * Binding of item_fragment_origin_goods_gallery, GoodsDetailGalleryFragment's full-screen pictures:
 * the picture banner, its "n/m" indicator, the thumbnail strip, price, title and close, found by id.
 */
public class ItemFragmentOriginGoodsGalleryBinding extends LayoutOnlyBinding {
    @NonNull public final Banner<String, SnapImageBannerAdapter> banner;
    @NonNull public final TextView indicatorText;
    @NonNull public final RecyclerView thumbList;
    @NonNull public final TextView priceText;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView closeView;

    /**
     * findViewById's result is assigned to the generic Banner type unchecked. If the view with
     * that id isn't a Banner, the cast fails here in the constructor; a wrong adapter type would
     * only show up when the banner is used.
     */
    @SuppressWarnings("unchecked")
    public ItemFragmentOriginGoodsGalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        banner = root.findViewById(R.id.banner);
        indicatorText = root.findViewById(R.id.tv_indicator);
        thumbList = root.findViewById(R.id.rv_thumb);
        priceText = root.findViewById(R.id.tv_price);
        titleText = root.findViewById(R.id.tv_title);
        closeView = root.findViewById(R.id.iv_close);
    }
}
