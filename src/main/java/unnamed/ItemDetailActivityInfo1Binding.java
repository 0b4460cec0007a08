package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_activity_info1, which binds no views or variables. */
public class ItemDetailActivityInfo1Binding extends LayoutOnlyBinding {

    public ItemDetailActivityInfo1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
