package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout item_inspired_products_header (the "inspired products" header: icon and title);
 * the item-detail mapper's binding of that layout extends it.
 */
public abstract class ProductsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView headerTitle;

    protected ProductsHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView headerIcon, TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
    }
}
