/*
 * Holds the three views of a promised-delivery block, namely a list, the carrier's name and the
 * estimated arrival, plus the bindable logistics value. The subclass passes the views in
 * constructor order. The value is set only through the abstract setPromiseLogistics, which the
 * subclass implements.
 */
package unnamed;

import android.view.View;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of PromiseLogisticsBindingImpl's layout, in the order its constructor hands them on.
 */
public abstract class PromiseBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView logisticsNameView;

    @NonNull
    public final TextView etaView;

    @Bindable
    protected com.brimeto.android.model.PromiseLogisticsDTO logistics;

    /**
     * logisticsNameView and etaView are both TextViews, so swapping them in the subclass's call
     * would compile and show each text in the other's view.
     */
    protected PromiseBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rv,
            TextView logisticsNameView,
            TextView etaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.logisticsNameView = logisticsNameView;
        this.etaView = etaView;
    }

    public abstract void setPromiseLogistics(com.brimeto.android.model.PromiseLogisticsDTO value);
}
