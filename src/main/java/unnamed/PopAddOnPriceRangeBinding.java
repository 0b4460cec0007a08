/*
 * Abstract binding for the add-on search price panel. A subclass passes the nine views in the
 * constructor's order, and they are kept as public final fields. Through these fields callers
 * reach the min and max inputs, the range list, and the search and cancel buttons. The view model
 * is the one bindable variable, and the subclass implements setViewModel.
 */
package unnamed;

import android.view.View;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;

/**
 * The views of layout pop_add_on_price_range (the price panel of the add-on search), in the order
 * its binding AddOnSearchBinding hands them on.
 */
public abstract class PopAddOnPriceRangeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout filterExpandedView;

    @NonNull
    public final EditText maxPriceInput;

    @NonNull
    public final EditText minPriceInput;

    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final RecyclerView rvPriceRangeMenu;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final TextView priceRangeText;

    @NonNull
    public final TextView cancelButton;

    /**
     * Protected so that the subclass's bindings can read it. It is null until setViewModel is
     * called.
     */
    @Bindable
    protected AddOnSearchViewModel2 mViewModel;

    /**
     * The view arguments are matched by position only. Swapping two of the same type compiles but
     * binds the wrong views: the two EditTexts, the two Guidelines or the three TextViews.
     */
    protected PopAddOnPriceRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout filterExpandedView,
            EditText maxPriceInput,
            EditText minPriceInput,
            Guideline glE,
            Guideline glS,
            RecyclerView rvPriceRangeMenu,
            TextView searchButton,
            TextView priceRangeText,
            TextView cancelButton) {
        // ViewDataBinding sizes its table of observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterExpandedView = filterExpandedView;
        this.maxPriceInput = maxPriceInput;
        this.minPriceInput = minPriceInput;
        this.glE = glE;
        this.glS = glS;
        this.rvPriceRangeMenu = rvPriceRangeMenu;
        this.searchButton = searchButton;
        this.priceRangeText = priceRangeText;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(AddOnSearchViewModel2 value);
}
