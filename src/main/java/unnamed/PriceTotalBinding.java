/*
 * Holds the title and value text views of layout item_price_total, and creates the binding in one
 * of two ways: by inflating that layout or by wrapping a view already inflated from it. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with no binding component. bind casts
 * whatever ViewDataBinding.bind returns for that layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_price_total: its views by id, for the screens and holders that use it.
 */
public abstract class PriceTotalBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    protected PriceTotalBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvValue) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @NonNull
    public static PriceTotalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_price_total, root, attachToRoot, null);
    }

    public static PriceTotalBinding bind(@NonNull View view) {
        // The cast assumes view is the root of an item_price_total layout.
        return (PriceTotalBinding) ViewDataBinding.bind(null, view, R.layout.item_price_total);
    }

}
