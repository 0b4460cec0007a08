/*
 * Holds the ten views of the trade_item_invalid_activity_cart layout as public final fields and
 * offers static inflate and bind entry points that go through ViewDataBinding. The class is
 * abstract: a subclass finds the views, passes them to the constructor in a fixed order and keeps
 * the rebinding state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout trade_item_invalid_activity_cart: its views by id, for the screens and holders that use it.
 */
public abstract class TradeInvalidActivityCartBinding extends ViewDataBinding {
    @NonNull
    public final TextView endPrice;

    @NonNull
    public final TextView tvReSelect;

    @NonNull
    public final TextView tvMoreLikeThis;

    @NonNull
    public final TextView tvInvalidNotice;

    @NonNull
    public final ImageView iconInfo;

    @NonNull
    public final TextView bottomNotice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView cartImage;

    @NonNull
    public final ImageView cartSelect;

    @NonNull
    public final TextView tvSkuText;

    /**
     * The subclass must pass the views in this parameter order, because several neighbouring
     * parameters share a type and a swapped argument would still compile but fill the wrong field.
     * localFieldCount tells the base class how many observable fields it tracks.
     */
    protected TradeInvalidActivityCartBinding(Object bindingComponent, View root, int localFieldCount, TextView endPrice, TextView tvReSelect, TextView tvMoreLikeThis, TextView tvInvalidNotice, ImageView iconInfo, TextView bottomNotice, TextView tvTitle, ImageView cartImage, ImageView cartSelect, TextView tvSkuText) {
        super(bindingComponent, root, localFieldCount);
        this.endPrice = endPrice;
        this.tvReSelect = tvReSelect;
        this.tvMoreLikeThis = tvMoreLikeThis;
        this.tvInvalidNotice = tvInvalidNotice;
        this.iconInfo = iconInfo;
        this.bottomNotice = bottomNotice;
        this.tvTitle = tvTitle;
        this.cartImage = cartImage;
        this.cartSelect = cartSelect;
        this.tvSkuText = tvSkuText;
    }

    @NonNull
    public static TradeInvalidActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeInvalidActivityCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null passes no DataBindingComponent. The layout id decides which binding class is
        // built for the inflated view, and attachToRoot only takes effect when root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.trade_item_invalid_activity_cart, root, attachToRoot, null);
    }

    public static TradeInvalidActivityCartBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from trade_item_invalid_activity_cart; a view
        // from another layout yields a different binding type and the cast throws.
        return (TradeInvalidActivityCartBinding) ViewDataBinding.bind(null, view, R.layout.trade_item_invalid_activity_cart);
    }

}
