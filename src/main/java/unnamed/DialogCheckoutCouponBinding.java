/*
 * Exposes the views of the checkout coupon dialog layout from TradeResIds as final fields: an
 * input box, two icons, a list, an empty-state view, three texts and a divider under a
 * ConstraintLayout root. The binding is created through bind or inflate. Shorter overloads fetch
 * the default component from BindingComponents and forward to the deprecated overloads, which call
 * ViewDataBinding with the dialog_checkout_coupon layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.lib.view.EmptyView;

public abstract class DialogCheckoutCouponBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final EditText couponInput;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView confirmIcon;

    @NonNull
    public final RecyclerView couponList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final View divider;

    /**
     * Arguments come in a fixed order that differs from the field order. The ConstraintLayout
     * comes first and maps to rootLayout, followed by the empty view, the input, and the close and
     * confirm icons. Next are the list and three texts mapped to titleText, messageText and
     * confirmText, and last the divider view. Swapping two arguments of the same type would
     * silently bind the wrong view.
     */
    public DialogCheckoutCouponBinding(Object obj, View view, int i11, ConstraintLayout constraintLayout, EmptyView emptyView, EditText editText, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i11);
        this.rootLayout = constraintLayout;
        this.emptyView = emptyView;
        this.couponInput = editText;
        this.closeIcon = imageView;
        this.confirmIcon = imageView2;
        this.couponList = recyclerView;
        this.titleText = textView;
        this.messageText = textView2;
        this.confirmText = textView3;
        this.divider = view2;
    }

    public static DialogCheckoutCouponBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static DialogCheckoutCouponBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // The cast means the view must be the root of dialog_checkout_coupon.
        return (DialogCheckoutCouponBinding) ViewDataBinding.bind(obj, view, TradeResIds.LayoutRes.dialog_checkout_coupon);
    }

    @NonNull
    public static DialogCheckoutCouponBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, BindingComponents.getDefaultComponent());
    }

    @NonNull
    public static DialogCheckoutCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z11) {
        // z11 is the attach-to-parent flag; when it is true, viewGroup has to be non-null.
        return inflate(layoutInflater, viewGroup, z11, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCheckoutCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z11, @Nullable2 Object obj) {
        return (DialogCheckoutCouponBinding) ViewDataBinding.inflateInternal(layoutInflater, TradeResIds.LayoutRes.dialog_checkout_coupon, viewGroup, z11, obj);
    }

    @Deprecated
    @NonNull
    public static DialogCheckoutCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // No parent and no attach, so the caller must add the returned root to a container.
        return (DialogCheckoutCouponBinding) ViewDataBinding.inflateInternal(layoutInflater, TradeResIds.LayoutRes.dialog_checkout_coupon, null, false, obj);
    }
}
