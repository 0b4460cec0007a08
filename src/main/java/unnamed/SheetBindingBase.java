/*
 * Holds the resolved views of a data-binding layout as typed final fields and offers static
 * factories. The factories inflate the layout or wrap an inflated view through DataBindingUtil,
 * which returns the concrete binding generated for it. Callers create a binding through inflate or
 * bind, then reach each view through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.brimeto.android.R;

/** Data binding of layout fragment_survey_coupon: the views its users reach by field. */
public abstract class SheetBindingBase extends ViewDataBinding {
    @NonNull public final ConstraintLayout sheetLayout;
    @NonNull public final ImageView closeButton;
    @NonNull public final ImageView couponImage;
    @NonNull public final TextView couponButton;
    @NonNull public final TextView descText;
    @NonNull public final TextView couponAmountText;
    @NonNull public final TextView titleText;
    @NonNull public final View bottomView;

    /**
     * Views arrive already resolved and in the same order as the fields; localFieldCount is passed
     * through to ViewDataBinding unchanged.
     */
    protected SheetBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout sheetLayout, ImageView closeButton, ImageView couponImage, TextView couponButton, TextView descText, TextView couponAmountText, TextView titleText, View bottomView) {
        super(bindingComponent, root, localFieldCount);
        this.sheetLayout = sheetLayout;
        this.closeButton = closeButton;
        this.couponImage = couponImage;
        this.couponButton = couponButton;
        this.descText = descText;
        this.couponAmountText = couponAmountText;
        this.titleText = titleText;
        this.bottomView = bottomView;
    }

    @NonNull
    public static SheetBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is built detached and its layout_ attributes
        // take effect only once a parent adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return of DataBindingUtil.inflate supplies the cast to this base type, so
        // the layout's binding must extend it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_survey_coupon, root, attachToRoot);
    }

    public static SheetBindingBase bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; if that view already carries a binding,
        // DataBindingUtil returns that one rather than building another.
        return DataBindingUtil.bind(view);
    }
}
