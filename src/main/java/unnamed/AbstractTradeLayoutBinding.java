package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of TradeLayoutBinding's layout, in the order its constructor hands them on.
 */
public abstract class AbstractTradeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvSelectTip;

    @NonNull
    public final TextView tvTitle;

    protected AbstractTradeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider,
            ImageView icon,
            ImageView ivBack,
            RecyclerView rv,
            TextView tvPriceTip,
            TextView tvSelectTip,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.ivBack = ivBack;
        this.rv = rv;
        this.tvPriceTip = tvPriceTip;
        this.tvSelectTip = tvSelectTip;
        this.tvTitle = tvTitle;
    }
}
