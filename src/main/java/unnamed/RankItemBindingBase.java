/*
 * Declares the six views of one ranking-wall item and its two bindable variables, an item and a
 * drawable. The subclass passes the views in constructor order and implements the setters that
 * take the variables.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.RankItem;

/**
 * The views and variables of item_wall_ranking_item (one item of a ranking wall): its frame, cover, rank badge,
 * prices and order count. RankItemBinding binds them.
 */
public abstract class RankItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout ivBg;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivRanking;
    @NonNull
    public final TextView tags;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPrice;

    @Bindable
    protected RankItem mItem;
    @Bindable
    protected Drawable mDrawable;

    /**
     * The views arrive in parameter order. tags, tvContent and tvPrice are all TextViews, so the
     * subclass's call must keep their order exactly or the texts land in the wrong views.
     */
    protected RankItemBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout ivBg,
            ImageView ivCover, ImageView ivRanking, TextView tags, TextView tvContent, TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.ivRanking = ivRanking;
        this.tags = tags;
        this.tvContent = tvContent;
        this.tvPrice = tvPrice;
    }

    public abstract void setItem(@Nullable RankItem item);

    public abstract void setDrawable(@Nullable Drawable drawable);
}
