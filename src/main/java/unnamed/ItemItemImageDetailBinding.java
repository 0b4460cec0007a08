package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_item_image_detail, which binds no views or variables. */
public class ItemItemImageDetailBinding extends LayoutOnlyBinding {

    public ItemItemImageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
