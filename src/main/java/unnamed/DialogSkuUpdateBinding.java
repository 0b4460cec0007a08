/*
 * Holds the SKU dialog's nine views, each looked up once by id in the constructor and cast to its
 * widget type. The class has no inflate helper, so the root must be passed in already inflated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/** Binding of dialog_sku_update (the SKU dialog: picture, price, chosen values, attribute rows, quantity, add button), views found by id. */
public class DialogSkuUpdateBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView selectedText;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final LinearLayout attrsContainer;

    @NonNull
    public final TextView minusButton;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView plusButton;

    @NonNull
    public final TextView addButton;

    /**
     * Each cast must match the widget in the layout, or ClassCastException is thrown while the
     * binding is built; minusButton and plusButton are TextViews, not Buttons.
     */
    public DialogSkuUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.thumbImage = (ImageView) root.findViewById(R.id.iv_sku_thumb);
        this.priceText = (TextView) root.findViewById(R.id.tv_sku_price);
        this.selectedText = (TextView) root.findViewById(R.id.tv_sku_selected);
        this.promptText = (TextView) root.findViewById(R.id.tv_sku_prompt);
        this.attrsContainer = (LinearLayout) root.findViewById(R.id.ll_sku_attrs);
        this.minusButton = (TextView) root.findViewById(R.id.tv_qty_minus);
        this.quantityText = (TextView) root.findViewById(R.id.tv_qty);
        this.plusButton = (TextView) root.findViewById(R.id.tv_qty_plus);
        this.addButton = (TextView) root.findViewById(R.id.tv_sku_add_cart);
    }
}
