package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;

/**
 * The views of AddOnSearchFilterBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseAddOnSearchFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout filterIcon;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ConstraintLayout filterText;

    @NonNull
    public final ConstraintLayout listModeIcon;

    @NonNull
    public final ImageView priceIcon;

    @NonNull
    public final ImageView priceLayout;

    @NonNull
    public final ImageView priceText;

    @NonNull
    public final ImageView rootLayout;

    @NonNull
    public final Space sT;

    @NonNull
    public final TextView sortTypeIcon;

    @NonNull
    public final TextView sortTypeLayout;

    @NonNull
    public final TextView sortTypeText;

    protected BaseAddOnSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout filterIcon,
            ConstraintLayout filterLayout,
            ConstraintLayout filterText,
            ConstraintLayout listModeIcon,
            ImageView priceIcon,
            ImageView priceLayout,
            ImageView priceText,
            ImageView rootLayout,
            Space sT,
            TextView sortTypeIcon,
            TextView sortTypeLayout,
            TextView sortTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterIcon = filterIcon;
        this.filterLayout = filterLayout;
        this.filterText = filterText;
        this.listModeIcon = listModeIcon;
        this.priceIcon = priceIcon;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.sT = sT;
        this.sortTypeIcon = sortTypeIcon;
        this.sortTypeLayout = sortTypeLayout;
        this.sortTypeText = sortTypeText;
    }

    public abstract void setViewModel(AddOnSearchViewModel2 value);
}
