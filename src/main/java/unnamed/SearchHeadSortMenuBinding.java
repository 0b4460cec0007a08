/*
 * Abstract base for the sort bar's binding. The constructor receives thirteen views already found
 * in the inflated layout and keeps each one in a public final field. A bindable
 * BaseSearchViewModel is left for a concrete subclass to set and apply. Callers use the fields to
 * attach listeners or change views directly, while the subclass's setViewModel and binding code
 * decide what the model shows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.viewmodel.search.BaseSearchViewModel;

/**
 * Binding of the search result page's sort bar (layout search_head_sort_menu): the express
 * service button, the sort menu button, the front sort field, the current sort and the whole bar.
 */
public abstract class SearchHeadSortMenuBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ConstraintLayout resetLayout;

    @NonNull
    public final ConstraintLayout sortClearLayout;

    @NonNull
    public final ConstraintLayout sortButtonLayout;

    @NonNull
    public final ConstraintLayout filterEnabledLayout;

    @NonNull
    public final AppCompatImageView expressSelectedIcon;

    @NonNull
    public final AppCompatImageView expressIcon;

    @NonNull
    public final ImageView filterReadyIcon;

    @NonNull
    public final ImageView sortTypeIcon;

    @NonNull
    public final ImageView sortFieldIcon;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView sortText;

    @NonNull
    public final TextView sortLabel;

    /**
     * Bindable and protected, so the concrete subclass can store the model in its setter and read
     * it when it binds; outside code goes through setViewModel.
     */
    @Bindable
    protected BaseSearchViewModel viewModel;

    protected SearchHeadSortMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout filterLayout,
            ConstraintLayout resetLayout,
            ConstraintLayout sortClearLayout,
            ConstraintLayout sortButtonLayout,
            ConstraintLayout filterEnabledLayout,
            AppCompatImageView expressSelectedIcon,
            AppCompatImageView expressIcon,
            ImageView filterReadyIcon,
            ImageView sortTypeIcon,
            ImageView sortFieldIcon,
            TextView filterText,
            TextView sortText,
            TextView sortLabel) {
        // The base class keeps _localFieldCount slots for the observable fields the subclass
        // watches, so this count must match the subclass's field-change handling.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned from the argument in the same position. The five
        // ConstraintLayouts, and the several ImageViews and TextViews, share types, so reordered
        // arguments still compile but wire, say, resetLayout to the filter layout.
        this.filterLayout = filterLayout;
        this.resetLayout = resetLayout;
        this.sortClearLayout = sortClearLayout;
        this.sortButtonLayout = sortButtonLayout;
        this.filterEnabledLayout = filterEnabledLayout;
        this.expressSelectedIcon = expressSelectedIcon;
        this.expressIcon = expressIcon;
        this.filterReadyIcon = filterReadyIcon;
        this.sortTypeIcon = sortTypeIcon;
        this.sortFieldIcon = sortFieldIcon;
        this.filterText = filterText;
        this.sortText = sortText;
        this.sortLabel = sortLabel;
    }

    /**
     * Abstract: only the concrete binding decides how a new model is kept and when the views
     * update from it.
     */
    public abstract void setViewModel(BaseSearchViewModel viewModel);
}
