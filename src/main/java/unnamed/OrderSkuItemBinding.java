/*
 * Abstract binding of item_review_cart for one sku row, exposing its image and its attribute,
 * number, price and title texts as fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of item_review_cart, one sku of an order in the review list (OrderSkuViewHolder). */
public abstract class OrderSkuItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvAttributes;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes in the views it found. Each is stored once and never reassigned, since
     * the fields are final.
     */
    protected OrderSkuItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage,
            TextView tvAttributes, TextView tvNumber, TextView tvPrice, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.tvAttributes = tvAttributes;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
}
