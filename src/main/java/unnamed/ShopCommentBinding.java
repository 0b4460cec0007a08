/*
 * Abstract data binding for the item_shop_reviews_comment layout. The constructor stores the
 * layout's views and the header and vote bindings in final fields. Four bindable values, a click
 * listener, index, position and ShopCommentDetail, are read through getters here and written by a
 * subclass's setters. Each bind and inflate overload reaches ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.item.ShopCommentDetail;
import com.google.android.flexbox.FlexboxLayout;

// 店铺评论
public abstract class ShopCommentBinding extends ViewDataBinding {
    /**
     * The fields below are the layout's child views. userInfoInclude and voteInclude are nested
     * bindings.
     */
    @NonNull
    public final ImageView ivSkuImage;

    @NonNull
    public final ConstraintLayout skuLayout;

    @NonNull
    public final CommentHeaderBinding userInfoInclude;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final FlexboxLayout flexSku;

    @NonNull
    public final TextView tvSkuAction;

    @NonNull
    public final FlexboxLayout flexPhoto;

    @NonNull
    public final TextView tvSkuTitle;

    @NonNull
    public final ConstraintLayout commentLayout;

    @NonNull
    public final CellCommentVoteBinding voteInclude;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Defaults to 0 before setIndex runs, so 0 cannot be told apart from an unset index.
     */
    @Bindable
    public int mIndex;

    /**
     * Defaults to 0 before setPosition runs, just like mIndex.
     */
    @Bindable
    public int mPosition;

    @Bindable
    public ShopCommentDetail mShopComment;

    /**
     * Argument order differs from field order. The header binding comes first and the vote binding
     * last. commentLayout takes the first ConstraintLayout and skuLayout the second. flexPhoto
     * takes the first FlexboxLayout and flexSku the second. The three TextViews go to tvContent,
     * tvSkuAction and tvSkuTitle in that order. Swapping two arguments of the same type still
     * compiles but binds the wrong views.
     */
    public ShopCommentBinding(Object obj, View view, int i, CommentHeaderBinding commentHeaderBinding,
                                 ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                                 FlexboxLayout flexboxLayout, FlexboxLayout flexboxLayout2, ImageView imageView,
                                 TextView textView, TextView textView2, TextView textView3, CellCommentVoteBinding cellCommentVoteBinding) {
        // The int is passed through to ViewDataBinding as its local field count.
        super(obj, view, i);
        this.userInfoInclude = commentHeaderBinding;
        this.commentLayout = constraintLayout;
        this.skuLayout = constraintLayout2;
        this.flexPhoto = flexboxLayout;
        this.flexSku = flexboxLayout2;
        this.ivSkuImage = imageView;
        this.tvContent = textView;
        this.tvSkuAction = textView2;
        this.tvSkuTitle = textView3;
        this.voteInclude = cellCommentVoteBinding;
    }

    public static ShopCommentBinding bind(@NonNull View view) {
        // Uses the default binding component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopCommentBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // Calls the inherited static bind with the component first. The cast succeeds only if the
        // view was inflated from item_shop_reviews_comment.
        return (ShopCommentBinding) bind(obj, view, ItemDetailResources.layout.item_shop_reviews_comment);
    }

    @NonNull
    public static ShopCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup only supplies layout parameters and the root is not
        // added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object obj) {
        return (ShopCommentBinding) inflateInternal(layoutInflater, ItemDetailResources.layout.item_shop_reviews_comment, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ShopCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // Passes a null parent and false, so the returned root is detached and has no layout
        // parameters from a parent.
        return (ShopCommentBinding) inflateInternal(layoutInflater, ItemDetailResources.layout.item_shop_reviews_comment, null, false, obj);
    }

    @Nullable2
    public View.OnClickListener getClickListener() {
        // Null until setClickListener stores a listener.
        return this.mClickListener;
    }

    public int getIndex() {
        return this.mIndex;
    }

    public int getPosition() {
        return this.mPosition;
    }

    @Nullable2
    public ShopCommentDetail getShopComment() {
        // Null until setShopComment stores a detail.
        return this.mShopComment;
    }

    public abstract void setClickListener(@Nullable2 View.OnClickListener onClickListener);

    /**
     * The abstract setters are meant to store into the bindable fields above, which the getters
     * then return.
     */
    public abstract void setIndex(int index);

    public abstract void setPosition(int position);

    public abstract void setShopComment(@Nullable2 ShopCommentDetail shopCommentDetail);
}
