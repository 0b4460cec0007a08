/*
 * Adds no fields or behaviour to ProductTipsBinding; the constructor passes the component and root
 * straight to it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_post_with_product_tips: the views of ProductTipsBinding. */
public class DialogPostWithProductTipsBinding extends ProductTipsBinding {

    public DialogPostWithProductTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
