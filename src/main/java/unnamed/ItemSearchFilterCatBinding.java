/*
 * Shows a filter category's name on the root TextView and marks the root selected when the
 * category is picked; the category arrives under BR.data.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.category.FilterCat;

/** Binding of item_search_filter_cat: a child category of the search filter menu, its name and whether it is picked. */
public class ItemSearchFilterCatBinding extends LayoutOnlyBinding {

    @Nullable
    public FilterCat filterCat;

    public ItemSearchFilterCatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids are refused with false.
        if (variableId != BR.data) return false;
        filterCat = (FilterCat) variable;
        ((TextView) getRoot()).setText(filterCat == null ? null : filterCat.getName());
        // A null category counts as not picked, so a reused view never keeps an old selected
        // state.
        getRoot().setSelected(filterCat != null && filterCat.getSelected());
        return true;
    }
}
