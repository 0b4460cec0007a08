/*
 * Holds seven views as final fields, set once by a subclass that finds them in the layout and
 * passes them to the protected constructor, which hands the rest on to ViewDataBinding.
 */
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
public abstract class ActivitySelectPayBankBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView payIcon;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView bankList;

    @NonNull
    public final TextView payInfo;

    @NonNull
    public final TextView tvSelectTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are matched by position, not by id. payIcon and back are both ImageView, and
     * payInfo, tvSelectTip and tvTitle are all TextView, so a swap in the caller still compiles
     * and fills the wrong field.
     */
    protected ActivitySelectPayBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider,
            ImageView payIcon,
            ImageView back,
            RecyclerView bankList,
            TextView payInfo,
            TextView tvSelectTip,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.payIcon = payIcon;
        this.back = back;
        this.bankList = bankList;
        this.payInfo = payInfo;
        this.tvSelectTip = tvSelectTip;
        this.tvTitle = tvTitle;
    }
}
