package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.SkuValue;

/**
 * Binding of the layout item_sku_value_text (one SKU value as a text chip): its view and variable, whose
 * setter SkuTagBinding implements.
 */
public abstract class BaseDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Bindable
    protected SkuValue skuValue;

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setSkuValue(@Nullable SkuValue skuValue);
}
