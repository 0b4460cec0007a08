package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_fold_old, which binds no views or variables. */
public class ItemDetailFoldOldBinding extends LayoutOnlyBinding {

    public ItemDetailFoldOldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
