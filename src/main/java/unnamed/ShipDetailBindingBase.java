/*
 * Declares the typed views of the ship detail sheet's binding and a detail variable whose setter
 * is left to a subclass. inflate builds the layout through DataBindingUtil. Callers then set the
 * detail and read the views through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ShipDetail;
import com.fd.mod.itemdetail.R;

/**
 * The ship detail sheet (dialog_ship_detail): the views of ShipDetailBinding's layout, in the order its
 * constructor hands them on, and the detail it shows.
 */
public abstract class ShipDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivShipFlag;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvFastDesc;

    @NonNull
    public final TextView tvShipTo;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * The leading three arguments go to ViewDataBinding; the six views follow in field order, so
     * their positions must match whatever subclass calls this constructor.
     */
    protected ShipDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivShipFlag,
            RecyclerView rv,
            TextView tvConfirm,
            TextView tvFastDesc,
            TextView tvShipTo,
            TextView tvSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShipFlag = ivShipFlag;
        this.rv = rv;
        this.tvConfirm = tvConfirm;
        this.tvFastDesc = tvFastDesc;
        this.tvShipTo = tvShipTo;
        this.tvSubTitle = tvSubTitle;
    }

    @Bindable
    @Nullable
    protected ShipDetail detail;

    /**
     * A null detail is accepted, so the implementation has to bind the views with no ship data.
     */
    public abstract void setDetail(@Nullable ShipDetail detail);

    @NonNull
    public static ShipDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent and the binding is still returned;
        // the generic return supplies the cast.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ship_detail, parent, attachToParent);
    }
}
