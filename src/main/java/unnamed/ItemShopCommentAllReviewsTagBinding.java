/*
 * Fills the header row of the shop reviews page and keeps its state. setTagAndGoodRate writes the
 * good rate, with its label, and the review count; setShopRecommend writes the recommendation line
 * and hides it when empty; setFold keeps the fold flag and turns the arrow. setVariable handles
 * only BR.binder, which becomes the arrow's click listener, and BR.data, which goes to
 * setTagAndGoodRate, so the recommendation and fold state are set through their own setters. The
 * tag layout and percentage list are exposed for the caller to fill; the list only gets a vertical
 * layout manager here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.model.item.ShopRecommend;
import com.brimeto.android.model.item.ShopTagAndGoodRate;
import com.brimeto.android.view.ReviewTagLayout;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_shop_comment_all_reviews_tag (the shop reviews page's header row): the shop's
 * good rate and review count, its recommendation line, the review tags (folded to three lines with
 * an expand arrow) and the tag percentages. The row's binder handles the arrow's taps.
 */
public class ItemShopCommentAllReviewsTagBinding extends LayoutOnlyBinding {
    @NonNull public final TextView goodRate;
    @NonNull public final TextView commentCount;
    @NonNull public final TextView recommendText;
    @NonNull public final ReviewTagLayout tagLayout;
    @NonNull public final ImageView expandView;
    @NonNull public final RecyclerView percentList;

    /**
     * Starts true, matching the arrow's unrotated position at 0 degrees.
     */
    private boolean fold = true;
    @Nullable private ShopRecommend shopRecommend;
    @Nullable private ShopTagAndGoodRate tagAndGoodRate;

    public ItemShopCommentAllReviewsTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        goodRate = root.findViewById(R.id.tv_good_rate);
        commentCount = root.findViewById(R.id.tv_comment_count);
        recommendText = root.findViewById(R.id.tv_recommend);
        tagLayout = root.findViewById(R.id.tag_layout);
        expandView = root.findViewById(R.id.iv_expand);
        percentList = root.findViewById(R.id.rv_percent);
        // A RecyclerView shows nothing without a layout manager, so the list gets a vertical one
        // as soon as it is found.
        percentList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public boolean getFold() {
        return fold;
    }

    /** Folded, the arrow points down; expanded, up. */
    public void setFold(boolean fold) {
        this.fold = fold;
        // Only the flag and the arrow change here: setFold(false) rotates it 180 degrees, and
        // setFold(true) puts it back at 0.
        expandView.setRotation(fold ? 0f : 180f);
    }

    @Nullable
    public ShopRecommend getShopRecommend() {
        return shopRecommend;
    }

    public void setShopRecommend(@Nullable ShopRecommend shopRecommend) {
        this.shopRecommend = shopRecommend;
        // A null recommendation is treated like an empty description.
        String desc = shopRecommend == null ? null : shopRecommend.getDesc();
        recommendText.setText(desc);
        // A null or empty description hides the line with GONE, so it takes no space; any other
        // text makes it VISIBLE again.
        recommendText.setVisibility(desc == null || desc.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public ShopTagAndGoodRate getTagAndGoodRate() {
        return tagAndGoodRate;
    }

    public void setTagAndGoodRate(@Nullable ShopTagAndGoodRate tagAndGoodRate) {
        this.tagAndGoodRate = tagAndGoodRate;
        // The text joins the localized label, a space and the rate returned by getShopGoodRate;
        // null data blanks it with an empty string rather than null.
        goodRate.setText(tagAndGoodRate == null ? "" : getRoot().getContext().getString(R.string.favorable_rate) + " " + tagAndGoodRate.getShopGoodRate());
        // Null data blanks the count as well, so both texts clear together.
        commentCount.setText(tagAndGoodRate == null ? "" : tagAndGoodRate.getShopCommentCount());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The listener from BR.binder goes to the arrow, so a tap reaches whoever supplied it.
        if (variableId == BR.binder) {
            expandView.setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        if (variableId == BR.data) {
            setTagAndGoodRate((ShopTagAndGoodRate) variable);
            return true;
        }
        // Any other id is refused with false, so the caller knows it was not applied.
        return false;
    }
}
