package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_snap_img_thumb, which binds no views or variables. */
public class ItemDetailSnapImgThumbBinding extends LayoutOnlyBinding {

    public ItemDetailSnapImgThumbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
