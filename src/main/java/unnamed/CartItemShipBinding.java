/*
 * Holds the five views of the ship row layout, set once by a subclass through the protected
 * constructor. inflate and bind obtain that subclass via ViewDataBinding with layout id
 * trade_item_cart_ship and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout trade_item_cart_ship: its views by id, for the screens and holders that use it.
 */
public abstract class CartItemShipBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llFreeShip;

    @NonNull
    public final View layoutShipArrow;

    @NonNull
    public final TextView tvFreeShip;

    @NonNull
    public final TextView tvShipFrom;

    @NonNull
    public final ImageView tvGroupEdit;

    /**
     * Arguments are assigned in this order to the same-named fields. tvFreeShip and tvShipFrom
     * share a type, so swapping them still compiles.
     */
    protected CartItemShipBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llFreeShip, View layoutShipArrow, TextView tvFreeShip, TextView tvShipFrom, ImageView tvGroupEdit) {
        super(bindingComponent, root, localFieldCount);
        this.llFreeShip = llFreeShip;
        this.layoutShipArrow = layoutShipArrow;
        this.tvFreeShip = tvFreeShip;
        this.tvShipFrom = tvShipFrom;
        this.tvGroupEdit = tvGroupEdit;
    }

    @NonNull
    public static CartItemShipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemShipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.trade_item_cart_ship, root, attachToRoot, null);
    }

    public static CartItemShipBinding bind(@NonNull View view) {
        return (CartItemShipBinding) ViewDataBinding.bind(null, view, R.layout.trade_item_cart_ship);
    }

}
