/*
 * Keeps the views of one address row as final fields that the constructor stores once, in the
 * order a subclass passes them. It declares no @Bindable variables, so callers set the views'
 * contents directly through these fields.
 */
package unnamed;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of AddressItemBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseAddressBinding extends ViewDataBinding {
    /**
     * A Barrier has no content. Its position follows the views it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier addressBottom;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShipTip;

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.ImageView ivShipTip;

    /**
     * The type is written out in full here and in the constructor, so changing it means editing
     * both places.
     */
    @NonNull
    public final com.fd.mod.trade.views.AutoScrollTextLayout layoutShipTip;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvDefault;

    @NonNull
    public final android.widget.TextView tvMobile;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvSoldOut;

    @NonNull
    public final android.widget.TextView tvWrong;

    /**
     * Six TextViews come last, one after another. Their order must match the fields, because
     * swapping two of them compiles without error.
     */
    protected BaseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Barrier addressBottom,
            androidx.constraintlayout.widget.ConstraintLayout clShipTip,
            android.widget.ImageView ivArrow,
            android.widget.ImageView ivShipTip,
            com.fd.mod.trade.views.AutoScrollTextLayout layoutShipTip,
            android.widget.TextView tvAddress,
            android.widget.TextView tvDefault,
            android.widget.TextView tvMobile,
            android.widget.TextView tvName,
            android.widget.TextView tvSoldOut,
            android.widget.TextView tvWrong) {
        // The super call must come first, and every final field below is then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBottom = addressBottom;
        this.clShipTip = clShipTip;
        this.ivArrow = ivArrow;
        this.ivShipTip = ivShipTip;
        this.layoutShipTip = layoutShipTip;
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvSoldOut = tvSoldOut;
        this.tvWrong = tvWrong;
    }
}
