package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of search_filter_menu_service_cell, which binds no views or variables. */
public class SearchFilterMenuServiceCellBinding extends LayoutOnlyBinding {

    public SearchFilterMenuServiceCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
