package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_more_inspiration_header, which binds no views or variables. */
public class ItemMoreInspirationHeaderBinding extends LayoutOnlyBinding {

    public ItemMoreInspirationHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
