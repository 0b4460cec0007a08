/*
 * Shows one sku value as a selectable row. setSkuValue writes the value's name and subscribes to
 * its selected and enable observables, and each change to either repaints the row's selected and
 * enabled state through showState. The subscription pair moves from the old value to the new one
 * on every set. setVariable routes the data variable to setSkuValue and the handler variable to
 * the root's click listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import com.brimeto.android.model.SkuValue;
import com.fd.mod.itemdetail.R;

/**
 * A sku value's row in the item detail's inline selector (item_detail_overview_sku_second_dimen; the mapper's
 * ItemDetailOverviewSkuSecondDimenBinding extends it): the value's name, its row selected and enabled as the value is;
 * the row's tap goes to the adapter's binder (a click handler).
 */
public class ItemDetailSkuSecondDimenBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView nameText;

    @Nullable
    private SkuValue skuValue;

    /**
     * One callback instance is shared by both observables, so it can be removed by reference from
     * each of them when the value changes.
     */
    private final Observable.OnPropertyChangedCallback stateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showState();
        }
    };

    public ItemDetailSkuSecondDimenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.nameText = (TextView) root.findViewById(R.id.tv_sku_value);
    }

    @Nullable
    public SkuValue getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(@Nullable SkuValue value) {
        // Unsubscribing from the previous value first keeps a recycled row from repainting itself
        // when the value it used to show changes.
        if (skuValue != null) {
            skuValue.getSelected().removeOnPropertyChangedCallback(stateCallback);
            skuValue.getEnable().removeOnPropertyChangedCallback(stateCallback);
        }
        skuValue = value;
        if (value != null) {
            value.getSelected().addOnPropertyChangedCallback(stateCallback);
            value.getEnable().addOnPropertyChangedCallback(stateCallback);
        }
        nameText.setText(value != null ? value.getName() : null);
        showState();
    }

    private void showState() {
        // The row is selected only when a value is set and its flag is true. It is enabled unless
        // a value is set with enable false, so a row with a null value is unselected but enabled.
        getRoot().setSelected(skuValue != null && skuValue.getSelected().get());
        getRoot().setEnabled(skuValue == null || skuValue.getEnable().get());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setSkuValue((SkuValue) variable);
            return true;
        }
        // A handler that is not a View.OnClickListener falls through to false and leaves any
        // earlier listener on the root in place.
        if (BR.handler == variableId && variable instanceof View.OnClickListener) {
            getRoot().setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
