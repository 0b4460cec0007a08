/*
 * Holds the views of one order_comment_review_sku_item row, plus three bindable variables: a
 * WriteOrderCommentViewModel, the row position and a CommentDraft item. Instances come from
 * inflate, which builds the row from the layout, or from bind, which wraps an existing view. The
 * short overloads forward to the deprecated overloads, passing DataBindingUtil's default
 * component. The setters are abstract, so a concrete subclass stores each value in its m-prefixed
 * field and updates the views, and the getters read those fields back.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.ordercomment.writecomment.model.CommentDraft;
import com.brimeto.ordercomment.writecomment.model.WriteOrderCommentViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class OrderCommentReviewSkuItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final EditText commentEdit;

    @NonNull
    public final FlexboxLayout photosLayout;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final FlexboxLayout skuLayout;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemRecycler;

    @NonNull
    public final TextView skuText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public WriteOrderCommentViewModel mViewModel;

    /**
     * This is a primitive int, so until setPosition runs it reads 0, the same value as the first
     * row.
     */
    @Bindable
    public int mPosition;

    /**
     * Null until setItem is called, and getItem returns null in the meantime.
     */
    @Bindable
    public CommentDraft mItem;

    /**
     * Every view arrives already found by the caller; the constructor only stores the views and
     * passes the root and field count on to ViewDataBinding.
     */
    public OrderCommentReviewSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, FlexboxLayout tagsLayout, EditText commentEdit, FlexboxLayout photosLayout, ImageView photoImage, FlexboxLayout skuLayout, LinearLayout ratingLayout, TextView titleText, RecyclerView itemRecycler, TextView skuText, TextView priceText, TextView countText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.tagsLayout = tagsLayout;
        this.commentEdit = commentEdit;
        this.photosLayout = photosLayout;
        this.photoImage = photoImage;
        this.skuLayout = skuLayout;
        this.ratingLayout = ratingLayout;
        this.titleText = titleText;
        this.itemRecycler = itemRecycler;
        this.skuText = skuText;
        this.priceText = priceText;
        this.countText = countText;
        this.subtitleText = subtitleText;
    }

    /**
     * getViewModel returns mViewModel, so this setter must keep that field up to date for reads to
     * match.
     */
    public abstract void setViewModel(@Nullable WriteOrderCommentViewModel viewModel);

    @Nullable
    public WriteOrderCommentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setItem(@Nullable CommentDraft item);

    @Nullable
    public CommentDraft getItem() {
        return mItem;
    }

    @NonNull
    public static OrderCommentReviewSkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderCommentReviewSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderCommentReviewSkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the row is added to root at once. A RecyclerView adapter must
        // pass false, because RecyclerView adds item views itself.
        return ViewDataBinding.<OrderCommentReviewSkuItemBinding>inflateInternal(inflater, R.layout.order_comment_review_sku_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static OrderCommentReviewSkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params on the row's root element are not resolved
        // against a parent.
        return ViewDataBinding.<OrderCommentReviewSkuItemBinding>inflateInternal(inflater, R.layout.order_comment_review_sku_item, null, false, component);
    }

    public static OrderCommentReviewSkuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCommentReviewSkuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an order_comment_review_sku_item layout; the result of
        // ViewDataBinding.bind is cast to this type.
        return (OrderCommentReviewSkuItemBinding)ViewDataBinding.bind(component, view, R.layout.order_comment_review_sku_item);
    }
}
