package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.brimeto.android.model.item.CommentSkuInfo;
import com.brimeto.android.model.item.ShopCommentDetail;
import com.bumptech.glide.Glide;
import com.fd.mod.itemdetail.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of item_shop_reviews_comment (a review row of the shop reviews page): the reviewer
 * header, the text, photos, the SKU line and the reviewed item's card, and the helpful (like)
 * button. The row's binder (ShopCommentFragment's click holder) handles taps on the item card and
 * the like button.
 */
public class ItemShopReviewsCommentBinding extends LayoutOnlyBinding {

    /** The reviewer: avatar and name (bindCommentHeader fills them). */
    public static final class Header {
        @NonNull public final ImageView avatar;
        @NonNull public final TextView userName;

        Header(View root) {
            avatar = root.findViewById(R.id.iv_avatar);
            userName = root.findViewById(R.id.tv_user_name);
        }
    }

    /** The helpful button: its touch target, its animation and the count. */
    public static final class LikeLayout {
        @NonNull public final View likeButton;
        @NonNull public final LottieAnimationView likeAnimation;
        @NonNull public final TextView likeCount;

        LikeLayout(View root) {
            likeButton = root.findViewById(R.id.like_layout);
            likeAnimation = root.findViewById(R.id.icon_like);
            likeCount = root.findViewById(R.id.helpful_count);
        }
    }

    @NonNull public final Header header;
    @NonNull public final TextView content;
    @NonNull public final FlexboxLayout images;
    @NonNull public final FlexboxLayout skuLayout;
    @NonNull public final View skuView;
    @NonNull public final ImageView skuImage;
    @NonNull public final TextView skuTitle;
    @NonNull public final TextView skuPrice;
    @NonNull public final LikeLayout likeLayout;

    @Nullable private ShopCommentDetail detail;
    private int position;

    public ItemShopReviewsCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        header = new Header(root);
        content = root.findViewById(R.id.tv_content);
        images = root.findViewById(R.id.photos_layout);
        skuLayout = root.findViewById(R.id.flex_sku);
        skuView = root.findViewById(R.id.cl_sku);
        skuImage = root.findViewById(R.id.iv_sku);
        skuTitle = root.findViewById(R.id.tv_sku_title);
        skuPrice = root.findViewById(R.id.tv_sku_price);
        likeLayout = new LikeLayout(root);
    }

    @Nullable
    public ShopCommentDetail getDetail() {
        return detail;
    }

    /** The review: its reviewed item's card and helpful count show at once. */
    public void setDetail(@Nullable ShopCommentDetail detail) {
        this.detail = detail;
        CommentSkuInfo sku = detail == null ? null : detail.getSkuInfo();
        skuView.setVisibility(sku == null ? View.GONE : View.VISIBLE);
        if (sku != null) {
            skuTitle.setText(sku.getTitle());
            skuPrice.setText(sku.getSalePrice());
            Glide.with(skuImage).load(sku.getImage()).into(skuImage);
        }
        likeLayout.likeCount.setText(detail == null ? "" : getRoot().getContext().getString(R.string.helpful) + "(" + detail.likeCount + ")");
    }

    /** The row's adapter position. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.binder) {
            View.OnClickListener listener = (View.OnClickListener) variable;
            skuView.setOnClickListener(listener);
            likeLayout.likeButton.setOnClickListener(listener);
            return true;
        }
        if (variableId == BR.data) {
            setDetail((ShopCommentDetail) variable);
            return true;
        }
        return false;
    }
}
