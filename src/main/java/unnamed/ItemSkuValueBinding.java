/*
 * Data-binding class for one SKU value row. It holds the row's image, text and label views and
 * accepts a SkuValue through setSkuValue or setVariable. On rebind it writes the value's name, its
 * picture and the row's selected state. Instances come from the static inflate and bind methods,
 * which go through ViewDataBinding with the item_sku_value layout, or from the constructor that
 * looks views up by id. A change of value only requests a rebind; the views are updated later in
 * executeBindings.
 */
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

public class ItemSkuValueBinding extends ViewDataBinding {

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
     * The mapper's constructor: the row's views found by id.
     */
    public ItemSkuValueBinding(@Nullable2 Object _bindingComponent, @NonNull View _root) {
        // Local field count is 0, so no observable is watched; the three views are looked up by
        // their ids in the item-detail resources.
        this(_bindingComponent, _root, 0, _root.findViewById(com.fd.mod.itemdetail.R.id.iv_sku_image),
            _root.findViewById(com.fd.mod.itemdetail.R.id.tv_sku_text), _root.findViewById(com.fd.mod.itemdetail.R.id.tv_sku_label));
        // The root's tag is cleared before setRootTag registers this binding on it.
        _root.setTag(null);
        setRootTag(_root);
    }

    public void setSkuValue(@Nullable2 SkuValue skuValue) {
        this.skuValue = skuValue;
        requestRebind();
    }

    /** SkuValueAdapter2 hands the row's value as BR.sku. */
    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Both variable ids set the same field; any other id returns false and leaves the value as
        // it is.
        if (BR.skuValue != variableId && BR.sku != variableId) {
            return false;
        }
        setSkuValue((SkuValue) variable);
        return true;
    }

    /** The value's name, its picture, and the row selected while the value is. */
    @Override
    protected void executeBindings() {
        SkuValue value = skuValue;
        // A null value clears the text, passes null as the image and leaves the row unselected.
        skuText.setText(value != null ? value.getName() : null);
        BindingAdapters.bindImage(skuImage, value != null ? value.getImg() : null, null, null, null, null, null, null, null, null, null, null, null, null);
        // The selected flag is read only here; since onFieldChange ignores changes and no field is
        // observed, a later change shows only after another rebind.
        getRoot().setSelected(value != null && value.getSelected().get());
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since this class keeps no dirty flags.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable2
    public SkuValue getSkuValue() {
        return skuValue;
    }

    @NonNull
    public static ItemSkuValueBinding inflate(@NonNull LayoutInflater inflater) {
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
        return (ItemSkuValueBinding)

            ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_sku_value, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSkuValueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object component) {
        // With no parent, the inflated row is left unattached.
        return (ItemSkuValueBinding)

            ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_sku_value, null, false, component);
    }

    public static ItemSkuValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSkuValueBinding bind(@NonNull View view, @Nullable2 Object component) {
        return (ItemSkuValueBinding) ViewDataBinding.bind(
            component, view, com.fd.mod.itemdetail.R.layout.item_sku_value);
    }
}
