/*
 * Binding for one freight-type row: the constructor finds the name, arrival, price title, price
 * and divider views by id, and callers fill them directly because the class adds no variables.
 * inflate always inflates without attaching and then adds the root itself when asked, so the
 * parent's layout params still apply. bind wraps a view already inflated from this layout. Both
 * factories build a new binding with a null component on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/** Binding of layout item_layout_freight_type_price: the views its users read, found by id. */
public class ItemLayoutFreightTypePriceBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView arrivalText;

    @NonNull
    public final TextView priceTitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View divider;

    public ItemLayoutFreightTypePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.nameText = root.findViewById(R.id.tv_name);
        this.arrivalText = root.findViewById(R.id.tv_arrival);
        this.priceTitleText = root.findViewById(R.id.tv_price_title);
        this.priceText = root.findViewById(R.id.tv_price);
        this.divider = root.findViewById(R.id.divider);
    }

    @NonNull
    public static ItemLayoutFreightTypePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_freight_type_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemLayoutFreightTypePriceBinding(null, root);
    }

    @NonNull
    public static ItemLayoutFreightTypePriceBinding bind(@NonNull View root) {
        // No earlier binding is looked up: each call returns a fresh object over the same views.
        return new ItemLayoutFreightTypePriceBinding(null, root);
    }
}
