package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fl_item_search_history_yep, which binds no views or variables. */
public class FlItemSearchHistoryYepBinding extends LayoutOnlyBinding {

    public FlItemSearchHistoryYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
