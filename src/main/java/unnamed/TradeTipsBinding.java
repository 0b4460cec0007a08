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
public abstract class TradeTipsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvActivityName;

    @NonNull
    public final TextView tvTip;

    protected TradeTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout bg,
            ImageView ivArrow,
            RecyclerView rv,
            TextView tvActivityName,
            TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.ivArrow = ivArrow;
        this.rv = rv;
        this.tvActivityName = tvActivityName;
        this.tvTip = tvTip;
    }
}
