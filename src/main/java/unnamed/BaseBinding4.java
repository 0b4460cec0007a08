/*
 * Keeps the voucher sheet's views as final fields, each stored once by the constructor in the
 * order a subclass passes them. inflate builds the layout through DataBindingUtil and returns it
 * typed as this base.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.wallet.R;

/**
 * Base binding of dialog_voucher (the voucher/cashback sheet): the card with its corner image, the
 * close button, the account balance, the titles and the list. The wallet mapper's CashbackBinding
 * fills it.
 */
public abstract class BaseBinding4 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout outlineView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView cornerImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalTitleText;

    /**
     * Three TextViews come last, in the order balance, title, total title. Passing them in another
     * order compiles but shows text in the wrong place.
     */
    protected BaseBinding4(Object bindingComponent, View root, int localFieldCount, ConstraintLayout outlineView,
            ImageView closeButton, ImageView cornerImage, RecyclerView recyclerView, TextView balanceText,
            TextView titleText, TextView totalTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.outlineView = outlineView;
        this.closeButton = closeButton;
        this.cornerImage = cornerImage;
        this.recyclerView = recyclerView;
        this.balanceText = balanceText;
        this.titleText = titleText;
        this.totalTitleText = totalTitleText;
    }

    @NonNull
    public static BaseBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to the inflater. With attachToRoot true the new view
        // is added to root, and with false root supplies only layout params.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_voucher, root, attachToRoot);
    }
}
