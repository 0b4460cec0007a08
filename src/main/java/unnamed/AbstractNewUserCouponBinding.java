/*
 * Keeps the new-user coupon banner's views as final fields, plus a bindable NewUserCouponUIData
 * that a subclass stores and renders. The constructor only records the views; setData is left to
 * the subclass, and getData and getClaimButton read back what is held here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.NewUserCouponUIData;
import com.brimeto.android.view.CountdownTimeView;

/** The generated base of view_stub_new_user_coupon's binding: the new-user coupon banner and its data. */
public abstract class AbstractNewUserCouponBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CountdownTimeView countdownView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final AppCompatTextView tvPrice;

    /**
     * Null until a subclass's setData stores a value, because nothing in this class assigns it.
     */
    @Bindable
    protected NewUserCouponUIData mData;

    protected AbstractNewUserCouponBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clRoot,
                                           CountdownTimeView countdownView, ImageView ivBg, TextView tvDes, TextView tvGet,
                                           AppCompatTextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.countdownView = countdownView;
        this.ivBg = ivBg;
        this.tvDes = tvDes;
        this.tvGet = tvGet;
        this.tvPrice = tvPrice;
    }

    public abstract void setData(@MaybeNull NewUserCouponUIData data);

    @MaybeNull
    public NewUserCouponUIData getData() {
        // Returns whatever the subclass last stored; before any setData call this is null.
        return mData;
    }

    /** The claim button is the "get" text (the page claims the coupon on its tap). */
    @NonNull
    public TextView getClaimButton() {
        // Returns the same tvGet instance, so a listener set here is set on tvGet as well.
        return tvGet;
    }
}
