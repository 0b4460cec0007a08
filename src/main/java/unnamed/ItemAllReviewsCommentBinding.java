/*
 * Finds the review row's nineteen views by id in the constructor and holds them in final fields
 * for the holder to fill. No variables or observed fields are involved. bind is the only factory
 * and always builds a new binding with no component, so callers inflate item_all_reviews_comment
 * themselves and pass the view in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of item_all_reviews_comment (a review row of the all-reviews sheet): the reviewer, the
 * text, photos, SKU and size line, tag chips, the shop's reply and the helpful (like) button. It
 * binds no variables: AllReviewsCommentViewHolder fills the views.
 */
public class ItemAllReviewsCommentBinding extends LayoutOnlyBinding {
    @NonNull public final ImageView ivAvatar;
    @NonNull public final TextView tvUserName;
    @NonNull public final ImageView ivMemberIcon;
    /**
     * Typed as a plain View, so only View methods apply without a cast. The same holds for
     * sizeAndSkuLayout, cardReplay and likeLayout.
     */
    @NonNull public final View linkMemberIcon;
    @NonNull public final TextView tvContentBefore;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvTags;
    /**
     * The photo, SKU and tag containers are FlexboxLayouts; the holder adds their child views at
     * run time.
     */
    @NonNull public final FlexboxLayout photosLayout;
    @NonNull public final View sizeAndSkuLayout;
    @NonNull public final TextView contentSize;
    @NonNull public final FlexboxLayout flexSku;
    @NonNull public final FlexboxLayout contentTagsContainer;
    @NonNull public final View cardReplay;
    @NonNull public final ImageView ivComplainAvatar;
    @NonNull public final TextView tvComplainName;
    @NonNull public final TextView tvComplainContent;
    @NonNull public final View likeLayout;
    /**
     * A Lottie view, which plays an animation file instead of only showing a fixed drawable.
     */
    @NonNull public final LottieAnimationView iconLike;
    @NonNull public final TextView helpfulCount;

    public ItemAllReviewsCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Lookups run once, here. findViewById returns null for an id not in root's subtree, so
        // every id below must exist in the layout.
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvUserName = root.findViewById(R.id.tv_user_name);
        ivMemberIcon = root.findViewById(R.id.iv_member_icon);
        linkMemberIcon = root.findViewById(R.id.link_member_icon);
        tvContentBefore = root.findViewById(R.id.tv_content_before);
        tvContent = root.findViewById(R.id.tv_content);
        tvTags = root.findViewById(R.id.tv_tags);
        photosLayout = root.findViewById(R.id.photos_layout);
        sizeAndSkuLayout = root.findViewById(R.id.size_and_sku_layout);
        contentSize = root.findViewById(R.id.content_size);
        flexSku = root.findViewById(R.id.flex_sku);
        contentTagsContainer = root.findViewById(R.id.content_tags_container);
        cardReplay = root.findViewById(R.id.card_replay);
        ivComplainAvatar = root.findViewById(R.id.iv_complain_avatar);
        tvComplainName = root.findViewById(R.id.tv_complain_name);
        tvComplainContent = root.findViewById(R.id.tv_complain_content);
        likeLayout = root.findViewById(R.id.like_layout);
        iconLike = root.findViewById(R.id.icon_like);
        helpfulCount = root.findViewById(R.id.helpful_count);
    }

    @NonNull
    public static ItemAllReviewsCommentBinding bind(@NonNull View view) {
        // Always a new binding; no existing binding stored on the view is looked up.
        return new ItemAllReviewsCommentBinding(null, view);
    }
}
