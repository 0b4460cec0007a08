package unnamed;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of TradeItemBinding's layout, in the order its constructor hands them on.
 */
public abstract class PaymentPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    protected PaymentPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle,
            TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }
}
