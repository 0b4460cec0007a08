/*
 * Gives layout cell_item_detail_faq its own binding type, with its views and behaviour inherited
 * from FaqItemBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of cell_item_detail_faq: the views of FaqItemBinding. */
public class CellItemDetailFaqBinding extends FaqItemBinding {

    public CellItemDetailFaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
