/*
 * Gives the item_detail_service_dialog layout its own binding class that only passes the component
 * and root to ServiceDialogBinding's constructor, adding no views or variables.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_service_dialog: the views of ServiceDialogBinding. */
public class ItemDetailServiceDialogBinding extends ServiceDialogBinding {

    public ItemDetailServiceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
