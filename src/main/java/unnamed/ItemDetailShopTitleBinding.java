package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.item.ShopRecommend;
import com.brimeto.android.model.item.ShopTagAndGoodRate;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_detail_shop_title (the item detail's shop reviews line: the shop's recommend title and text, its good
 * rate and review count, and the arrow to all reviews): views found by id, filled from what is set.
 */
public class ItemDetailShopTitleBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView goodRateView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final View moreView;

    public ItemDetailShopTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.titleView = (TextView) root.findViewById(R.id.tv_shop_review_title);
        this.descView = (TextView) root.findViewById(R.id.tv_shop_review_desc);
        this.goodRateView = (TextView) root.findViewById(R.id.tv_shop_good_rate);
        this.countView = (TextView) root.findViewById(R.id.tv_shop_review_count);
        this.moreView = root.findViewById(R.id.iv_shop_review_more);
    }

    public void setUi(@Nullable ShopRecommend ui) {
        titleView.setText(ui == null ? null : ui.getTitle());
        descView.setText(ui == null ? null : ui.getDesc());
    }

    public void setData(@Nullable ShopTagAndGoodRate data) {
        goodRateView.setText(data == null ? null : data.getShopGoodRate());
        countView.setText(data == null ? null : data.getShopCommentCount());
    }

    public void setShowMore(boolean showMore) {
        moreView.setVisibility(showMore ? View.VISIBLE : View.GONE);
    }
}
