package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of search_prop_filter_cell, which binds no views or variables. */
public class SearchPropFilterCellBinding extends LayoutOnlyBinding {

    public SearchPropFilterCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
