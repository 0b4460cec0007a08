/*
 * Keeps the views of the add-on search filter bar, with one bound view model. A subclass passes
 * the views to the constructor in a fixed order, and the constructor stores each in a final field
 * once; the view model is set only through setViewModel.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;

/**
 * The views of AddOnSearchFilterBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseAddOnSearchFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final ConstraintLayout sortTypeLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ImageView priceIcon;

    @NonNull
    public final ImageView sortTypeIcon;

    @NonNull
    public final ImageView listModeIcon;

    /**
     * sT is a Space, so it only takes up room in the layout and draws nothing.
     */
    @NonNull
    public final Space sT;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView sortTypeText;

    @Bindable
    protected AddOnSearchViewModel2 mViewModel;

    /**
     * The parameters are grouped by type: four ConstraintLayouts, four ImageViews, one Space and
     * three TextViews. Swapping two parameters of the same type compiles but binds the wrong view.
     */
    protected BaseAddOnSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout filterLayout,
            ConstraintLayout priceLayout,
            ConstraintLayout sortTypeLayout,
            ConstraintLayout rootLayout,
            ImageView filterIcon,
            ImageView priceIcon,
            ImageView sortTypeIcon,
            ImageView listModeIcon,
            Space sT,
            TextView filterText,
            TextView priceText,
            TextView sortTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
        this.priceLayout = priceLayout;
        this.sortTypeLayout = sortTypeLayout;
        this.rootLayout = rootLayout;
        this.filterIcon = filterIcon;
        this.priceIcon = priceIcon;
        this.sortTypeIcon = sortTypeIcon;
        this.listModeIcon = listModeIcon;
        this.sT = sT;
        this.filterText = filterText;
        this.priceText = priceText;
        this.sortTypeText = sortTypeText;
    }

    /**
     * The concrete subclass implements this. It is the only way mViewModel is filled.
     */
    public abstract void setViewModel(AddOnSearchViewModel2 value);
}
