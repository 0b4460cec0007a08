/*
 * A subclass passes the unit, title, value and icon views into the constructor in that order and
 * implements both abstract setters. The selected SKU and selected values are kept in protected
 * fields, which the getters return unchanged. inflate builds the layout through ViewDataBinding's
 * own inflation with the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.SkuValue;
import com.fd.mod.itemdetail.ItemDetailResources;

/**
 * The base of item_detail_moq_dimen's binding (SkuItemBinding): one value of a wholesale item's
 * last SKU dimension, with its per-quantity price text (titleView), name (valueView), price
 * (unitView) and icon.
 */
public abstract class ItemDetailMoqDimenBinding extends ViewDataBinding {
    @NonNull
    public final TextView unitView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected SkuValue selectedSku;

    /**
     * The getter returns this same array, so changes a caller makes to it are seen here.
     */
    @Bindable
    protected String[] selectedValues;

    protected ItemDetailMoqDimenBinding(Object bindingComponent, View root, int localFieldCount,
            TextView unitView, TextView titleView, TextView valueView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.unitView = unitView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.iconView = iconView;
    }

    public abstract void setSelectedSku(@Nullable SkuValue selectedSku);

    public abstract void setSelectedValues(@Nullable String[] selectedValues);

    @Nullable
    public SkuValue getSelectedSku() {
        return selectedSku;
    }

    @Nullable
    public String[] getSelectedValues() {
        return selectedValues;
    }

    @NonNull
    public static ItemDetailMoqDimenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToParent false, so the root gets no layout params from
        // a container and the caller must add it to one itself.
        return ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.item_detail_moq_dimen, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
