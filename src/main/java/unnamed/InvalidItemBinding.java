/*
 * Abstract holder of twelve views of one layout. A subclass finds the views and passes them to the
 * protected constructor. That constructor first sets up ViewDataBinding with the given component,
 * root and local field count, then stores each view in the field of the same name. This class
 * declares no inflate, no bind and none of the binding hooks.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of SkuPickItemBinding's layout, in the order its constructor hands them on.
 */
public abstract class InvalidItemBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView invalidCart;

    @NonNull
    public final ImageView ivCartItem;

    @NonNull
    public final TextView tvSku;

    @NonNull
    public final TextView tvInvalidNotice;

    @NonNull
    public final TextView tvEditIcon;

    @NonNull
    public final TextView tvMoveToWishList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewCover;

    /**
     * The argument order must match the subclass's call exactly: with five TextViews, three
     * ImageViews and two plain Views, a swap within one type would still compile.
     */
    protected InvalidItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrierBottom,
            View bottomView,
            ConstraintLayout layoutContent,
            ImageView ivArrow,
            ImageView invalidCart,
            ImageView ivCartItem,
            TextView tvSku,
            TextView tvInvalidNotice,
            TextView tvEditIcon,
            TextView tvMoveToWishList,
            TextView tvTitle,
            View viewCover) {
        // The local field count is handed on unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBottom = barrierBottom;
        this.bottomView = bottomView;
        this.layoutContent = layoutContent;
        this.ivArrow = ivArrow;
        this.invalidCart = invalidCart;
        this.ivCartItem = ivCartItem;
        this.tvSku = tvSku;
        this.tvInvalidNotice = tvInvalidNotice;
        this.tvEditIcon = tvEditIcon;
        this.tvMoveToWishList = tvMoveToWishList;
        this.tvTitle = tvTitle;
        this.viewCover = viewCover;
    }
}
