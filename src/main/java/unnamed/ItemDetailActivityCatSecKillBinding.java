package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_activity_cat_sec_kill, which binds no views or variables. */
public class ItemDetailActivityCatSecKillBinding extends LayoutOnlyBinding {

    public ItemDetailActivityCatSecKillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
