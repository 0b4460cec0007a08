package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.category.FilterProp;

/**
 * Binding of item_search_filter_prop_more: the "more" cell after a prop's capped values; its row value is the prop,
 * and its click holder opens the prop's full value picker.
 */
public class ItemSearchFilterPropMoreBinding extends LayoutOnlyBinding {

    @Nullable
    public FilterProp filterProp;

    public ItemSearchFilterPropMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data) {
            filterProp = (FilterProp) variable;
            return true;
        }
        if (variableId == BindingConstants.clickHolder) {
            getRoot().setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
