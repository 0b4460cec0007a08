/*
 * Binds the review-comment fold layout from ItemDetailResources, exposing its single TextView as
 * commentText along with a bindable fold string. Creation goes through bind or inflate. Overloads
 * without a component take the default one from BindingComponents and reach ViewDataBinding
 * through the deprecated overloads.
 */
package unnamed;


import androidx.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

public abstract class ItemAllReviewsDefaultCommentFoldBinding extends ViewDataBinding {

    @NonNull
    public final TextView commentText;

    @Bindable
    public String mFoldText;

    public ItemAllReviewsDefaultCommentFoldBinding(Object obj, View view, int i11, TextView textView) {
        super(obj, view, i11);
        this.commentText = textView;
    }

    public static ItemAllReviewsDefaultCommentFoldBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static ItemAllReviewsDefaultCommentFoldBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // The cast requires the view to be the root of item_all_reviews_default_comment_fold.
        return (ItemAllReviewsDefaultCommentFoldBinding) ViewDataBinding.bind(obj, view, ItemDetailResources.LayoutRes.item_all_reviews_default_comment_fold);
    }

    @NonNull
    public static ItemAllReviewsDefaultCommentFoldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAllReviewsDefaultCommentFoldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z11, @Nullable2 Object obj) {
        // z11 is the attach flag; true requires a non-null viewGroup.
        return (ItemAllReviewsDefaultCommentFoldBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.LayoutRes.item_all_reviews_default_comment_fold, viewGroup, z11, obj);
    }

    @Deprecated
    @NonNull
    public static ItemAllReviewsDefaultCommentFoldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        return (ItemAllReviewsDefaultCommentFoldBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.LayoutRes.item_all_reviews_default_comment_fold, null, false, obj);
    }

    @Nullable2
    public String getFoldText() {
        return this.mFoldText;
    }

    /**
     * Abstract, so storing the text and applying it to the views is left to the concrete binding
     * for this layout. Writing mFoldText directly does not call this method.
     */
    public abstract void setFoldText(@Nullable2 String foldText);

    @NonNull
    public static ItemAllReviewsDefaultCommentFoldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z11) {
        return inflate(layoutInflater, viewGroup, z11, BindingComponents.getDefaultComponent());
    }
}
