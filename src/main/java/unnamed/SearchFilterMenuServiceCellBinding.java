package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of search_filter_menu_service_cell, which binds no views; it holds the filter panel's view model. */
public class SearchFilterMenuServiceCellBinding extends LayoutOnlyBinding {

    @Nullable
    FoldCatMenu viewModel;

    public SearchFilterMenuServiceCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    /** The filter panel whose express service cell this is. */
    public void setViewModel(@Nullable FoldCatMenu viewModel) {
        this.viewModel = viewModel;
    }
}
