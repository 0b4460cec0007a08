/*
 * Collects the views of a person header by calling findViewById on the root once in the
 * constructor and keeping each in a final field. These views include the avatar, names, level
 * icon, gender and age, bio, statistics, rating, follow controls, chat and coupon. The class is
 * abstract and declares no binding logic, and its constructor does not tag the root, so a subclass
 * supplies the ViewDataBinding hooks and calls setRootTag. Because the fields are final, views
 * added to the layout after construction are never picked up, and an id absent from the layout
 * leaves its field null. bind asks DataBindingUtil for the view's binding and casts it to this
 * type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.lib.common.R;

/**
 * Binding of item_person_header (a user's profile header: avatar, names, level, gender and age, bio, statistics,
 * rating, follow, chat and coupon): the views that PersonHeaderViewHolder reads, found by id. The common mapper's
 * ItemPersonHeaderBinding2 is this binding.
 */
public abstract class ItemPersonHeaderBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so callers need a cast to use any widget-specific method.
     */
    @NonNull
    public final View headerContainer;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final ImageView ivLevelIcon;

    @NonNull
    public final View levelIconClickArea;

    @NonNull
    public final View layoutGenderAge;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final View genderAgeDivider;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvBio;

    @NonNull
    public final TextView tvBioLink;

    @NonNull
    public final View layoutStatistic;

    @NonNull
    public final TextView tvFollowerCount;

    @NonNull
    public final TextView tvFollowerLabel;

    @NonNull
    public final TextView tvLikedCount;

    @NonNull
    public final TextView tvLikedLabel;

    @NonNull
    public final View layoutRating;

    /**
     * Comes from the same lookup as the other fields, so it is null if the layout has no
     * rating_bar.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvReviewCount;

    @NonNull
    public final View layoutReviewEntry;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final View viewFollowPlus;

    @NonNull
    public final View viewFollowedCheck;

    @NonNull
    public final ImageView ivUnfollow;

    @NonNull
    public final View layoutChat;

    @NonNull
    public final View layoutCoupon;

    @NonNull
    public final TextView tvDiscountOff;

    @NonNull
    public final TextView tvCouponBanner;

    @NonNull
    public final TextView tvGetCoupon;

    /**
     * Only subclasses can construct this class, and root tagging is left to them, as
     * ItemPersonHeaderBinding2 does right after calling this constructor.
     */
    protected ItemPersonHeaderBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Each lookup searches the whole subtree under root, so if an id is repeated, the first
        // match found is kept.
        this.headerContainer = root.findViewById(R.id.header_container);
        // A cast throws ClassCastException if the id belongs to a view of another type, while a
        // null result passes the cast and stays null.
        this.ivAvatar = (ImageView) root.findViewById(R.id.iv_avatar);
        this.tvNickname = (TextView) root.findViewById(R.id.tv_nickname);
        this.tvUsername = (TextView) root.findViewById(R.id.tv_username);
        this.ivLevelIcon = (ImageView) root.findViewById(R.id.iv_level_icon);
        this.levelIconClickArea = root.findViewById(R.id.level_icon_click_area);
        this.layoutGenderAge = root.findViewById(R.id.layout_gender_age);
        this.tvGender = (TextView) root.findViewById(R.id.tv_gender);
        this.genderAgeDivider = root.findViewById(R.id.gender_age_divider);
        this.tvAge = (TextView) root.findViewById(R.id.tv_age);
        this.tvBio = (TextView) root.findViewById(R.id.tv_bio);
        this.tvBioLink = (TextView) root.findViewById(R.id.tv_bio_link);
        this.layoutStatistic = root.findViewById(R.id.layout_statistic);
        this.tvFollowerCount = (TextView) root.findViewById(R.id.tv_follower_count);
        this.tvFollowerLabel = (TextView) root.findViewById(R.id.tv_follower_label);
        this.tvLikedCount = (TextView) root.findViewById(R.id.tv_liked_count);
        this.tvLikedLabel = (TextView) root.findViewById(R.id.tv_liked_label);
        this.layoutRating = root.findViewById(R.id.layout_rating);
        this.ratingBar = (RatingBar) root.findViewById(R.id.rating_bar);
        this.tvRating = (TextView) root.findViewById(R.id.tv_rating);
        this.tvReviewCount = (TextView) root.findViewById(R.id.tv_review_count);
        this.layoutReviewEntry = root.findViewById(R.id.layout_review_entry);
        this.tvFollow = (TextView) root.findViewById(R.id.tv_follow);
        this.viewFollowPlus = root.findViewById(R.id.view_follow_plus);
        this.viewFollowedCheck = root.findViewById(R.id.view_followed_check);
        this.ivUnfollow = (ImageView) root.findViewById(R.id.iv_unfollow);
        this.layoutChat = root.findViewById(R.id.layout_chat);
        this.layoutCoupon = root.findViewById(R.id.layout_coupon);
        this.tvDiscountOff = (TextView) root.findViewById(R.id.tv_discount_off);
        this.tvCouponBanner = (TextView) root.findViewById(R.id.tv_coupon_banner);
        this.tvGetCoupon = (TextView) root.findViewById(R.id.tv_get_coupon);
    }

    @NonNull
    public static ItemPersonHeaderBinding bind(@NonNull View view) {
        // Returns the binding already on the view or one created for its layout, and the cast
        // fails if that binding is not a subtype of this class.
        return (ItemPersonHeaderBinding) DataBindingUtil.bind(view);
    }
}
