package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_sku_value_big_img, which binds no views or variables. */
public class ItemSkuValueBigImgBinding extends LayoutOnlyBinding {

    public ItemSkuValueBigImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
