/*
 * Abstract binding for the home coupon row. It holds three view fields and two bindable values; a
 * concrete subclass fills the values through setInfo and setTitleText, and the layout reads them
 * when it rebinds.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.CouponItemInfo;

/**
 * The views and variables of layout_home_coupon_item (the home coupon row), in the order CouponItemBinding2 hands them on.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView advanceTextView;
    @NonNull
    public final TextView discountTextView;

    @Bindable
    protected CouponItemInfo info;
    @Bindable
    protected String title;

    protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView advanceTextView, TextView discountTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.advanceTextView = advanceTextView;
        this.discountTextView = discountTextView;
    }

    /**
     * Abstract, so each concrete binding decides how a new value leads to a rebind.
     */
    public abstract void setInfo(CouponItemInfo info);

    public abstract void setTitleText(String titleText);
}
