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
import androidx.databinding.k;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.item.ShopCommentDetail;
import com.google.android.flexbox.FlexboxLayout;

// 店铺评论
public abstract class ShopCommentBinding extends k {
    /**
     * The fields below are the layout's child views. commentHeader and voteCell are nested
     * bindings.
     */
    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CommentHeaderBinding commentHeader;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FlexboxLayout imagesLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final CellCommentVoteBinding voteCell;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Both ints read 0 until their setters run.
     */
    @Bindable
    public int mIndex;

    @Bindable
    public int mPosition;

    @Bindable
    public ShopCommentDetail mShopComment;

    /**
     * The two ConstraintLayouts, the two FlexboxLayouts and the three TextViews share types. A
     * swapped argument still compiles but binds the wrong view, so keep this order.
     */
    public ShopCommentBinding(Object obj, View view, int i, CommentHeaderBinding commentHeaderBinding,
                                 ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                                 FlexboxLayout flexboxLayout, FlexboxLayout flexboxLayout2, ImageView imageView,
                                 TextView textView, TextView textView2, TextView textView3, CellCommentVoteBinding cellCommentVoteBinding) {
        super(obj, view, i);
        this.commentHeader = commentHeaderBinding;
        this.topLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.tagsLayout = flexboxLayout;
        this.imagesLayout = flexboxLayout2;
        this.avatarView = imageView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.voteCell = cellCommentVoteBinding;
    }

    public static ShopCommentBinding bind(@NonNull View view) {
        // Uses the default DataBindingUtil component, as do the other overloads without a
        // component argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopCommentBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // Tied to the item_shop_reviews_comment layout. Changing the layout means changing all
        // four call sites.
        return (ShopCommentBinding) k.l(obj, view, ItemDetailResources.layout.item_shop_reviews_comment);
    }

    @NonNull
    public static ShopCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object obj) {
        return (ShopCommentBinding) k.c0(layoutInflater, ItemDetailResources.layout.item_shop_reviews_comment, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ShopCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // This overload never attaches the view, because the parent is null and attach is false.
        return (ShopCommentBinding) k.c0(layoutInflater, ItemDetailResources.layout.item_shop_reviews_comment, null, false, obj);
    }

    @Nullable2
    public View.OnClickListener getClickListener() {
        // Returns null until setClickListener has stored a listener.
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
        return this.mShopComment;
    }

    /**
     * Subclasses must store each value in its m field, or the getters will not see it.
     */
    public abstract void setClickListener(@Nullable2 View.OnClickListener onClickListener);

    public abstract void setIndex(int index);

    public abstract void setPosition(int position);

    public abstract void setShopComment(@Nullable2 ShopCommentDetail shopCommentDetail);
}
