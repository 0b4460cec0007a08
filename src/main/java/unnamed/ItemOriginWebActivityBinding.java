package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_origin_web_activity, OriginItemWebActivity's page: the fragment container fl_container, which binds no variables. */
public class ItemOriginWebActivityBinding extends LayoutOnlyBinding {

    public ItemOriginWebActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
