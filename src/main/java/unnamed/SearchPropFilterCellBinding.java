package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.model.category.FilterProp;
import com.fd.mod.search.R;

/**
 * Binding of search_prop_filter_cell: one prop of the search filter menu (SearchFilterUiKt's bindFilterProps), its
 * name, the names of its selected values, the button that folds it and the list of its values.
 */
public class SearchPropFilterCellBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final ImageView foldButton;

    @NonNull
    public final RecyclerView propValues;

    @Nullable
    private FilterProp filterProp;

    public SearchPropFilterCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvTip = root.findViewById(R.id.tv_tip);
        this.foldButton = root.findViewById(R.id.iv_fold);
        this.propValues = root.findViewById(R.id.rv_values);
    }

    @NonNull
    public static SearchPropFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.search_prop_filter_cell, null, false);
    }

    @Nullable
    public FilterProp getFilterProp() {
        return filterProp;
    }

    public void setFilterProp(@Nullable FilterProp filterProp) {
        this.filterProp = filterProp;
        invalidateAll();
    }

    /** Shows the prop's name, its selected values (toTip) and its fold state. */
    @Override
    public void invalidateAll() {
        tvName.setText(filterProp == null ? null : filterProp.getName());
        tvTip.setText(filterProp == null ? null : filterProp.toTip());
        foldButton.setImageResource(filterProp == null || filterProp.getFold() ? R.drawable.base_ic_fold_down : R.drawable.base_ic_fold_up);
    }
}
