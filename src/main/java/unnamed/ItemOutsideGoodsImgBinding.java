package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_outside_goods_img, which binds no views or variables. */
public class ItemOutsideGoodsImgBinding extends ItemGoodsImgBinding {

    public ItemOutsideGoodsImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
