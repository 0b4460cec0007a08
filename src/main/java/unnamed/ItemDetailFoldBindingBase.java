/*
 * Base binding of a fold row. A subclass passes the arrow, icon, fold container and title views
 * into the constructor in that order, and implements the two abstract setters for the nullable
 * fold state and click listener. getExpanded returns the stored state source as it stands, and it
 * is null until something assigns it.
 */
package unnamed;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ItemDetailFoldBinding3's layout, in the order its constructor hands them on.
 */
public abstract class ItemDetailFoldBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.LinearLayout llFold;

    @NonNull
    public final android.widget.TextView titleView;

    /**
     * All four views are passed by position; arrowView and iconView are both ImageView, so
     * swapping them still compiles.
     */
    protected ItemDetailFoldBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView arrowView,
            android.widget.ImageView iconView,
            android.widget.LinearLayout llFold,
            android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.llFold = llFold;
        this.titleView = titleView;
    }

    /** The fold state the row shows and toggles (the row's value). */
    @androidx.annotation.Nullable
    protected StateLiveData<Boolean> expandedState;

    /**
     * The row's click listener, null until assigned; this class offers no getter for it.
     */
    @androidx.annotation.Nullable
    protected android.view.View.OnClickListener clickListener;

    @androidx.annotation.Nullable
    public StateLiveData<Boolean> getExpanded() {
        return expandedState;
    }

    public abstract void setClickListener(android.view.View.OnClickListener value);

    public abstract void setExpanded(StateLiveData<Boolean> value);
}
