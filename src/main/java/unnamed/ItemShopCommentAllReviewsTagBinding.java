package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.item.ShopRecommend;
import com.brimeto.android.model.item.ShopTagAndGoodRate;
import com.brimeto.android.view.ReviewTagLayout;

/**
 * The base of item_shop_comment_all_reviews_tag's binding (ShopRecommendBinding): the shop reviews
 * page's head row, with the shop's reviews line (item_detail_shop_title), its review tags and the
 * expand area whose arrow follows the fold flag.
 */
public abstract class ItemShopCommentAllReviewsTagBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ItemDetailShopTitleBinding mboundView11;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final ReviewTagLayout tagLayout;

    /** Set while the tags are folded: the arrow then offers to expand them. */
    @Bindable
    protected boolean expanded;

    @Bindable
    protected View.OnClickListener listener;

    @Bindable
    protected ShopRecommend recommend;

    @Bindable
    protected ShopTagAndGoodRate rate;

    protected ItemShopCommentAllReviewsTagBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout contentLayout, ItemDetailShopTitleBinding mboundView11, ImageView arrowView,
            ReviewTagLayout tagLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.mboundView11 = mboundView11;
        this.arrowView = arrowView;
        this.tagLayout = tagLayout;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setListener(@Nullable View.OnClickListener listener);

    public abstract void setRecommend(@Nullable ShopRecommend recommend);

    public abstract void setRate(@Nullable ShopTagAndGoodRate rate);

    // The names the shop reviews page (ShopCommentFragment) reads and sets these under.

    /** The expand area, which shows only when the tags run past three lines. */
    @NonNull
    public ConstraintLayout getExpandView() {
        return contentLayout;
    }

    public boolean getFold() {
        return expanded;
    }

    public void setFold(boolean fold) {
        setExpanded(fold);
    }

    @Nullable
    public ShopRecommend getShopRecommend() {
        return recommend;
    }

    public void setShopRecommend(@Nullable ShopRecommend shopRecommend) {
        setRecommend(shopRecommend);
    }

    @Nullable
    public ShopTagAndGoodRate getTagAndGoodRate() {
        return rate;
    }

    public void setTagAndGoodRate(@Nullable ShopTagAndGoodRate tagAndGoodRate) {
        setRate(tagAndGoodRate);
    }
}
