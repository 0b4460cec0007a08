/*
 * Holds direct references to the views of the item_me_header layout so callers can fill them and
 * wire them up without searching the tree. Every lookup runs once in the constructor, including
 * wrapping the nested service_entries view in its own ItemMeServiceEntriesBinding, and then the
 * root is tagged with this binding. The class declares no variables and observes nothing, so the
 * data binding hooks at the end all stay idle. Every value shown reaches the views only through
 * these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_me_header: its views are found by id. */
public class ItemMeHeaderBinding extends ViewDataBinding {
    /**
     * Fields typed TextView, ImageView, RatingBar or Banner get a checked cast when assigned from
     * the generic findViewById, so a layout view of another class throws ClassCastException during
     * construction. Fields typed plain View skip that cast and give callers only the View API,
     * such as click listeners and visibility.
     */
    @NonNull
    public final android.widget.TextView tvMyOrders;

    /**
     * This is a nested binding rather than a view; reach its seven views through this field's own
     * fields.
     */
    @NonNull
    public final ItemMeServiceEntriesBinding serviceEntries;

    @NonNull
    public final android.view.View clPending;

    @NonNull
    public final android.view.View clPreparing;

    @NonNull
    public final android.view.View clShipped;

    @NonNull
    public final android.view.View clReview;

    @NonNull
    public final android.view.View clAfterSale;

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.view.View tvLogin;

    @NonNull
    public final android.view.View vProfile;

    @NonNull
    public final android.view.View ivMore;

    @NonNull
    public final android.view.View ivShare;

    @NonNull
    public final android.view.View tvEditProfile;

    @NonNull
    public final android.view.View clFollowing;

    @NonNull
    public final android.view.View clFollowers;

    @NonNull
    public final android.widget.TextView tvAfterSale;

    @NonNull
    public final android.widget.TextView tvPendingCount;

    @NonNull
    public final android.widget.TextView tvPreparingCount;

    @NonNull
    public final android.widget.TextView tvShippedCount;

    @NonNull
    public final android.widget.TextView tvOrderReviewCount;

    @NonNull
    public final android.widget.TextView tvAfterSaleCount;

    @NonNull
    public final android.widget.TextView tvUsername;

    @NonNull
    public final android.view.View vProfileDetails;

    @NonNull
    public final android.widget.TextView tvBio;

    @NonNull
    public final android.widget.TextView tvBioLink;

    @NonNull
    public final android.widget.ImageView ivLevelIcon;

    @NonNull
    public final android.view.View vLevelIconClick;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvGender;

    @NonNull
    public final android.view.View vAgeDivider;

    @NonNull
    public final android.widget.TextView tvAge;

    @NonNull
    public final android.view.View vBindEmail;

    @NonNull
    public final android.widget.TextView tvFollowingCount;

    @NonNull
    public final android.widget.TextView tvFollowingLabel;

    @NonNull
    public final android.widget.TextView tvFollowersCount;

    @NonNull
    public final android.widget.TextView tvFollowersLabel;

    @NonNull
    public final android.widget.TextView tvLikedCollectedCount;

    @NonNull
    public final android.widget.TextView tvLikedCollectedLabel;

    @NonNull
    public final android.view.View llRating;

    @NonNull
    public final android.view.View llRatingLink;

    @NonNull
    public final android.widget.RatingBar ratingBar;

    @NonNull
    public final android.widget.TextView tvRating;

    @NonNull
    public final android.widget.TextView tvReviewCount;

    /**
     * usHeaderView and defaultHeaderView are both looked up from the same root. Nothing in this
     * class picks one, so any switching between them, such as by visibility, is up to callers.
     */
    @NonNull
    public final android.view.View usHeaderView;

    @NonNull
    public final android.view.View defaultHeaderView;


    public ItemMeHeaderBinding(@Nullable Object component, @NonNull View root) {
        // A local field count of 0 means no observable field is tracked, matching onFieldChange
        // always returning false.
        super(component, root, 0);
        this.tvMyOrders = root.findViewById(com.brimeto.android.R.id.tv_my_orders);
        // findViewById returns the nested layout's root and bind wraps it. The service_entries id
        // must be present, because the nested constructor calls findViewById on that view straight
        // away and a null would throw.
        this.serviceEntries = ItemMeServiceEntriesBinding.bind(root.findViewById(com.brimeto.android.R.id.service_entries));
        this.clPending = root.findViewById(com.brimeto.android.R.id.cl_pending);
        this.clPreparing = root.findViewById(com.brimeto.android.R.id.cl_preparing);
        this.clShipped = root.findViewById(com.brimeto.android.R.id.cl_shipped);
        this.clReview = root.findViewById(com.brimeto.android.R.id.cl_review);
        this.clAfterSale = root.findViewById(com.brimeto.android.R.id.cl_after_sale);
        this.banner = root.findViewById(com.brimeto.android.R.id.banner);
        this.tvName = root.findViewById(com.brimeto.android.R.id.tv_name);
        this.tvLogin = root.findViewById(com.brimeto.android.R.id.tv_login);
        this.vProfile = root.findViewById(com.brimeto.android.R.id.v_profile);
        this.ivMore = root.findViewById(com.brimeto.android.R.id.iv_more);
        this.ivShare = root.findViewById(com.brimeto.android.R.id.iv_share);
        this.tvEditProfile = root.findViewById(com.brimeto.android.R.id.tv_edit_profile);
        this.clFollowing = root.findViewById(com.brimeto.android.R.id.cl_following);
        this.clFollowers = root.findViewById(com.brimeto.android.R.id.cl_followers);
        this.tvAfterSale = root.findViewById(com.brimeto.android.R.id.tv_after_sale);
        this.tvPendingCount = root.findViewById(com.brimeto.android.R.id.tv_pending_count);
        this.tvPreparingCount = root.findViewById(com.brimeto.android.R.id.tv_preparing_count);
        this.tvShippedCount = root.findViewById(com.brimeto.android.R.id.tv_shipped_count);
        this.tvOrderReviewCount = root.findViewById(com.brimeto.android.R.id.tv_order_review_count);
        this.tvAfterSaleCount = root.findViewById(com.brimeto.android.R.id.tv_after_sale_count);
        this.tvUsername = root.findViewById(com.brimeto.android.R.id.tv_username);
        this.vProfileDetails = root.findViewById(com.brimeto.android.R.id.v_profile_details);
        this.tvBio = root.findViewById(com.brimeto.android.R.id.tv_bio);
        this.tvBioLink = root.findViewById(com.brimeto.android.R.id.tv_bio_link);
        this.ivLevelIcon = root.findViewById(com.brimeto.android.R.id.iv_level_icon);
        this.vLevelIconClick = root.findViewById(com.brimeto.android.R.id.v_level_icon_click);
        this.ivAvatar = root.findViewById(com.brimeto.android.R.id.iv_avatar);
        this.tvGender = root.findViewById(com.brimeto.android.R.id.tv_gender);
        this.vAgeDivider = root.findViewById(com.brimeto.android.R.id.v_age_divider);
        this.tvAge = root.findViewById(com.brimeto.android.R.id.tv_age);
        this.vBindEmail = root.findViewById(com.brimeto.android.R.id.v_bind_email);
        this.tvFollowingCount = root.findViewById(com.brimeto.android.R.id.tv_following_count);
        this.tvFollowingLabel = root.findViewById(com.brimeto.android.R.id.tv_following_label);
        this.tvFollowersCount = root.findViewById(com.brimeto.android.R.id.tv_followers_count);
        this.tvFollowersLabel = root.findViewById(com.brimeto.android.R.id.tv_followers_label);
        this.tvLikedCollectedCount = root.findViewById(com.brimeto.android.R.id.tv_liked_collected_count);
        this.tvLikedCollectedLabel = root.findViewById(com.brimeto.android.R.id.tv_liked_collected_label);
        this.llRating = root.findViewById(com.brimeto.android.R.id.ll_rating);
        this.llRatingLink = root.findViewById(com.brimeto.android.R.id.ll_rating_link);
        this.ratingBar = root.findViewById(com.brimeto.android.R.id.rating_bar);
        this.tvRating = root.findViewById(com.brimeto.android.R.id.tv_rating);
        this.tvReviewCount = root.findViewById(com.brimeto.android.R.id.tv_review_count);
        this.usHeaderView = root.findViewById(com.brimeto.android.R.id.us_header_view);
        this.defaultHeaderView = root.findViewById(com.brimeto.android.R.id.default_header_view);
        // This runs after every lookup. Tagging the root lets the data binding library return this
        // binding for the view later, as DataBindingUtil.getBinding does.
        setRootTag(root);
    }

    @NonNull
    public static ItemMeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal hands off to the data binding library, which inflates item_me_header,
        // builds this binding through its generated mapper, and attaches to parent only when
        // attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_me_header, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout params until the view is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeHeaderBinding bind(@NonNull View view) {
        // The cast assumes the library's mapper produces this class for item_me_header, so view
        // should be the root of that layout.
        return (ItemMeHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_me_header);
    }

    /**
     * Left empty, and hasPendingBindings below is always false, so executePendingBindings has
     * nothing to push into the views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Left empty because with no variables or observed fields there is nothing to mark dirty, so
     * no rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * Returns false for every id; values reach the header only through the view fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
