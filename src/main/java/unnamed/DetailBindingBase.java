/*
 * Declares the four views and the bindable ship-detail variable of ShipDetailV2BindingImpl's
 * layout. The subclass creates the views and implements setShipDetail. Each view field is assigned
 * only once, in the constructor, in parameter order.
 */
package unnamed;

import android.view.View;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ShipDetailV2BindingImpl's layout, in the order its constructor hands them on.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView content;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView shipFromTo;

    @Bindable
    protected com.brimeto.android.model.ShipDetailV2 shipDetail;

    protected DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView content,
            View divider,
            TextView tvConfirm,
            TextView shipFromTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.divider = divider;
        this.tvConfirm = tvConfirm;
        this.shipFromTo = shipFromTo;
    }

    /**
     * Abstract, so the generated subclass decides how a new detail reaches the views.
     */
    public abstract void setShipDetail(com.brimeto.android.model.ShipDetailV2 value);
}
