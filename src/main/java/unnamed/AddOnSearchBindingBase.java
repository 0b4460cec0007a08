package unnamed;

import android.view.View;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;

/**
 * The views of AddOnSearchBinding's layout, in the order its constructor hands them on.
 */
public abstract class AddOnSearchBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cancelButton;

    @NonNull
    public final EditText filterExpandedView;

    @NonNull
    public final EditText view2;

    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final RecyclerView rvPriceRangeMenu;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final TextView view1;

    @NonNull
    public final TextView view4;

    protected AddOnSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cancelButton,
            EditText filterExpandedView,
            EditText view2,
            Guideline glE,
            Guideline glS,
            RecyclerView rvPriceRangeMenu,
            TextView searchButton,
            TextView view1,
            TextView view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.filterExpandedView = filterExpandedView;
        this.view2 = view2;
        this.glE = glE;
        this.glS = glS;
        this.rvPriceRangeMenu = rvPriceRangeMenu;
        this.searchButton = searchButton;
        this.view1 = view1;
        this.view4 = view4;
    }

    public abstract void setViewModel(AddOnSearchViewModel2 value);
}
