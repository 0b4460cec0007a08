package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of AddOnSearchFilterBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseAddOnSearchFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout view7;

    @NonNull
    public final ConstraintLayout view4;

    @NonNull
    public final ConstraintLayout view1;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ImageView view9;

    @NonNull
    public final ImageView view6;

    @NonNull
    public final ImageView view3;

    @NonNull
    public final ImageView view10;

    @NonNull
    public final Space sT;

    @NonNull
    public final TextView view8;

    @NonNull
    public final TextView view5;

    @NonNull
    public final TextView view2;

    protected BaseAddOnSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout view7,
            ConstraintLayout view4,
            ConstraintLayout view1,
            ConstraintLayout filterLayout,
            ImageView view9,
            ImageView view6,
            ImageView view3,
            ImageView view10,
            Space sT,
            TextView view8,
            TextView view5,
            TextView view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view7 = view7;
        this.view4 = view4;
        this.view1 = view1;
        this.filterLayout = filterLayout;
        this.view9 = view9;
        this.view6 = view6;
        this.view3 = view3;
        this.view10 = view10;
        this.sT = sT;
        this.view8 = view8;
        this.view5 = view5;
        this.view2 = view2;
    }

    public abstract void setViewModel(AddOnSearchViewModel2 value);
}
