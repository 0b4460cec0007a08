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
public abstract class SkuPickBaseBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ConstraintLayout clSkuPick;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivDisplay;

    @NonNull
    public final TextView tvChooseColor;

    @NonNull
    public final TextView tvInvalidTip;

    @NonNull
    public final TextView tvNumTip;

    @NonNull
    public final TextView tvSimilar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewCover;

    protected SkuPickBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrierBottom,
            View bottomView,
            ConstraintLayout clSkuPick,
            ImageView ivArrow,
            ImageView ivCheck,
            ImageView ivDisplay,
            TextView tvChooseColor,
            TextView tvInvalidTip,
            TextView tvNumTip,
            TextView tvSimilar,
            TextView tvTitle,
            View viewCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBottom = barrierBottom;
        this.bottomView = bottomView;
        this.clSkuPick = clSkuPick;
        this.ivArrow = ivArrow;
        this.ivCheck = ivCheck;
        this.ivDisplay = ivDisplay;
        this.tvChooseColor = tvChooseColor;
        this.tvInvalidTip = tvInvalidTip;
        this.tvNumTip = tvNumTip;
        this.tvSimilar = tvSimilar;
        this.tvTitle = tvTitle;
        this.viewCover = viewCover;
    }
}
