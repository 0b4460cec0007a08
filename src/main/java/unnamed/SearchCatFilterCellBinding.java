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

import com.brimeto.android.model.category.FilterCat;
import com.fd.mod.search.R;

/**
 * Binding of search_cat_filter_cell: one category of the search filter menu (SearchFilterUiKt's bindFilterCats), its
 * name, the button that folds it and the list of its children.
 */
public class SearchCatFilterCellBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView foldButton;

    @NonNull
    public final RecyclerView valueList;

    @Nullable
    private FilterCat filterCat;

    public SearchCatFilterCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvName = root.findViewById(R.id.tv_name);
        this.foldButton = root.findViewById(R.id.iv_fold);
        this.valueList = root.findViewById(R.id.rv_values);
    }

    @NonNull
    public static SearchCatFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.search_cat_filter_cell, null, false);
    }

    @Nullable
    public FilterCat getFilterCat() {
        return filterCat;
    }

    public void setFilterCat(@Nullable FilterCat filterCat) {
        this.filterCat = filterCat;
        invalidateAll();
    }

    /** Shows the category's name and fold state; the fold button only shows when there is more than the folded two. */
    @Override
    public void invalidateAll() {
        tvName.setText(filterCat == null ? null : filterCat.getName());
        foldButton.setImageResource(filterCat == null || filterCat.getFold() ? R.drawable.base_ic_fold_down : R.drawable.base_ic_fold_up);
        foldButton.setVisibility(filterCat != null && filterCat.getChildren().size() > 2 ? View.VISIBLE : View.GONE);
    }
}
