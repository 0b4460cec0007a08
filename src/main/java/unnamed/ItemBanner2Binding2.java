package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_banner_2, which binds no views or variables. */
public class ItemBanner2Binding2 extends LayoutOnlyBinding {

    public ItemBanner2Binding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
