/*
 * View binding for the item_wall_bottom_area layout, holding typed references to the root
 * ConstraintLayout and twelve child views. inflate builds the view tree from the layout and passes
 * it to bind. bind looks up each child by ID inside that root and creates the binding only if
 * every child is found. The fields keep the references found at bind time and are never looked up
 * again, and getRoot returns the root.
 */
package unnamed;



import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fd.lib.common.CommonResources;

public final class ItemWallBottomAreaBinding implements ViewBinding
{
    /**
     * This is the view passed to bind itself, not one of its children, and bind's cast means that
     * view must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View boxLike;
    @NonNull
    public final ConstraintLayout clGoodsInfo;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ShapeableImageView ivGoodsImg;
    /**
     * The field is typed as LottieAnimationView, so the view with ID iv_like must be one or the
     * cast in bind fails.
     */
    @NonNull
    public final LottieAnimationView ivLike;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvGoodsSold;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Stores the given views as they are, with no lookup or null check, so only bind ties them to
     * the layout.
     */
    public ItemWallBottomAreaBinding(@NonNull final ConstraintLayout rootView, @NonNull final View boxLike, @NonNull final ConstraintLayout clGoodsInfo, @NonNull final ImageView ivAvatar, @NonNull final ImageView ivDelete, @NonNull final ShapeableImageView ivGoodsImg, @NonNull final LottieAnimationView ivLike, @NonNull final TextView tvGoodsPrice, @NonNull final TextView tvGoodsSold, @NonNull final TextView tvLikeNum, @NonNull final TextView tvNickname, @NonNull final TextView tvSubTitle, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.boxLike = boxLike;
        this.clGoodsInfo = clGoodsInfo;
        this.ivAvatar = ivAvatar;
        this.ivDelete = ivDelete;
        this.ivGoodsImg = ivGoodsImg;
        this.ivLike = ivLike;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsSold = tvGoodsSold;
        this.tvLikeNum = tvLikeNum;
        this.tvNickname = tvNickname;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
    
    @NonNull
    public static ItemWallBottomAreaBinding bind(@NonNull final View view) {
        // Lookups run in a fixed order, and id is reassigned before each one. When a lookup
        // returns null, id still holds that missing view's ID for the message below. Each cast
        // requires the found view to be of the field's type.
        int id = CommonResources.id.box_like;
        final View boxLike = ViewBindings.findChildViewById(view, id);
        if (boxLike != null) {
            id = CommonResources.id.cl_goods_info;
            final ConstraintLayout clGoodsInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clGoodsInfo != null) {
                id = CommonResources.id.iv_avatar;
                final ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivAvatar != null) {
                    id = CommonResources.id.iv_delete;
                    final ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivDelete != null) {
                        id = CommonResources.id.iv_goods_img;
                        final ShapeableImageView ivGoodsImg = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (ivGoodsImg != null) {
                            id = CommonResources.id.iv_like;
                            final LottieAnimationView ivLike = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                            if (ivLike != null) {
                                id = CommonResources.id.tv_goods_price;
                                final TextView tvGoodsPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvGoodsPrice != null) {
                                    id = CommonResources.id.tv_goods_sold;
                                    final TextView tvGoodsSold = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvGoodsSold != null) {
                                        id = CommonResources.id.tv_like_num;
                                        final TextView tvLikeNum = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvLikeNum != null) {
                                            id = CommonResources.id.tv_nickname;
                                            final TextView tvNickname = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvNickname != null) {
                                                id = CommonResources.id.tv_sub_title;
                                                final TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvSubTitle != null) {
                                                    id = CommonResources.id.tv_title;
                                                    final TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvTitle != null) {
                                                        // view itself becomes rootView, so bind must receive
                                                        // the layout's root view, not a parent of it.
                                                        return new ItemWallBottomAreaBinding((ConstraintLayout)view, boxLike, clGoodsInfo, ivAvatar, ivDelete, ivGoodsImg, ivLike, tvGoodsPrice, tvGoodsSold, tvLikeNum, tvNickname, tvSubTitle, tvTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of the
        // first ID that failed.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
    
    @NonNull
    public static ItemWallBottomAreaBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static ItemWallBottomAreaBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent is passed to the inflater, but attachToRoot is always false here; attaching
        // happens through addView below when b is true. If b is true, viewGroup must not be null,
        // or addView throws a NullPointerException.
        final View inflate = layoutInflater.inflate(CommonResources.layout.item_wall_bottom_area, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
