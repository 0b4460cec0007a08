package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;
import com.fd.mod.itemdetail.databinding.ItemCardBinding;

/** Binding of more_inspired_products_dialog_item: the product card of the "more inspired" list. */
public class MoreInspiredProductsDialogItemBinding extends ItemCardBinding {
    /** The card's image (the card binder loads it as ivDisplay). */
    @NonNull public final ImageView productImage;
    @NonNull public final View overlayView;

    public MoreInspiredProductsDialogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        productImage = ivDisplay;
        overlayView = root.findViewById(R.id.overlay_view);
    }
}
