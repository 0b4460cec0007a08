package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.SkuValue;

/**
 * Binding for the item_sku_value layout. A concrete subclass supplies setSkuValue.
 */
public abstract class ItemSkuValueBinding extends ViewDataBinding {

    @NonNull
    public final ImageView skuImage;

    @NonNull
    public final TextView skuText;

    @NonNull
    public final AppCompatTextView skuLabel;

    @Bindable
    public SkuValue skuValue;

    public ItemSkuValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView skuImage, TextView skuText, AppCompatTextView skuLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skuImage = skuImage;
        this.skuText = skuText;
        this.skuLabel = skuLabel;
    }

    /**
     * getSkuValue returns the skuValue field, so implementations are expected to store the value
     * there.
     */
    public abstract void setSkuValue(@Nullable2 SkuValue skuValue);

    @Nullable2
    public SkuValue getSkuValue() {
        return skuValue;
    }

    @NonNull
    public static ItemSkuValueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkuValueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSkuValueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // The cast assumes the binding created for item_sku_value is this class or a subclass; any
        // other class throws ClassCastException.
        return (ItemSkuValueBinding)

            ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_sku_value, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSkuValueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object component) {
        return (ItemSkuValueBinding)

            ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_sku_value, null, false, component);
    }

    public static ItemSkuValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSkuValueBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The view must have been inflated from item_sku_value for this lookup to produce this
        // binding type.
        return (ItemSkuValueBinding) ViewDataBinding.bind(
            component, view, com.fd.mod.itemdetail.R.layout.item_sku_value);
    }
}
