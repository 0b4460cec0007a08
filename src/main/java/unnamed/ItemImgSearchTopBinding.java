package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_img_search_top, which binds no views or variables. */
public class ItemImgSearchTopBinding extends LayoutOnlyBinding {

    public ItemImgSearchTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
