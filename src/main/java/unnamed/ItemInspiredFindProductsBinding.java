package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_inspired_find_products (the "find more products" row of FindMoreViewHolder): its text, found by id. */
public class ItemInspiredFindProductsBinding extends LayoutOnlyBinding {
    @NonNull
    public final TextView findMoreText;

    public ItemInspiredFindProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        findMoreText = root.findViewById(com.fd.mod.itemdetail.R.id.find_more_text);
    }
}
