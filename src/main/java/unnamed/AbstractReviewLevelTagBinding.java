/*
 * Keeps the views of a review-level tag section as final fields, including the binding of a nested
 * all-review-level layout. A subclass finds every view and hands them to the protected
 * constructor, which stores each one unchanged.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.ReviewTagLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ReviewLevelTagBinding's layout, in the order its constructor hands them on.
 */
public abstract class AbstractReviewLevelTagBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clExpand;

    @NonNull
    public final ImageView ivArrow;

    /**
     * A binding of its own rather than a view, so its views are reached through it, not through
     * this class.
     */
    @NonNull
    public final ItemAllReviewLevelBinding itemAllReviewLevelBinding;

    @NonNull
    public final RecyclerView rvTagPercent;

    @NonNull
    public final ReviewTagLayout tagLayout;

    @NonNull
    public final ConstraintLayout levelContainer;

    @NonNull
    public final TextView tvWorthBuyingPercent;

    /**
     * clExpand and levelContainer are both ConstraintLayouts, so only their position in this list
     * tells them apart. The nested binding has to be built before this constructor runs, because
     * it is passed in already made.
     */
    protected AbstractReviewLevelTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clExpand,
            ImageView ivArrow,
            ItemAllReviewLevelBinding itemAllReviewLevelBinding,
            RecyclerView rvTagPercent,
            ReviewTagLayout tagLayout,
            ConstraintLayout levelContainer,
            TextView tvWorthBuyingPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clExpand = clExpand;
        this.ivArrow = ivArrow;
        this.itemAllReviewLevelBinding = itemAllReviewLevelBinding;
        this.rvTagPercent = rvTagPercent;
        this.tagLayout = tagLayout;
        this.levelContainer = levelContainer;
        this.tvWorthBuyingPercent = tvWorthBuyingPercent;
    }
}
