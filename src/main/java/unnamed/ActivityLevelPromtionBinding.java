/*
 * Keeps five views that a subclass constructor finds and passes in; this class does no lookup of
 * its own.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ActivityTradeTipsBinding's layout, in the order its constructor hands them on.
 */
public abstract class ActivityLevelPromtionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvPromotionTitle;

    @NonNull
    public final TextView tvPromotionDesc;

    protected ActivityLevelPromtionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container,
            ImageView arrow,
            RecyclerView recyclerView,
            TextView tvPromotionTitle,
            TextView tvPromotionDesc) {
        // _localFieldCount goes to ViewDataBinding unchanged. Each field is then set once from the
        // argument of the same name, so a subclass must pass the views in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.arrow = arrow;
        this.recyclerView = recyclerView;
        this.tvPromotionTitle = tvPromotionTitle;
        this.tvPromotionDesc = tvPromotionDesc;
    }
}
