/*
 * Gives typed access to the tip text and the images container of layout trade_payment_safe_tip.
 * Both inflate overloads and bind hand the work to ViewDataBinding, which builds the concrete
 * binding registered for that layout and returns it as this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout trade_payment_safe_tip: its views by id, for the screens and holders that use it.
 */
public abstract class PaymentSafeTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTip;

    @NonNull
    public final ConstraintLayout clImages;

    /**
     * Called by the concrete binding with the views it found; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected PaymentSafeTipBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTip, ConstraintLayout clImages) {
        super(bindingComponent, root, localFieldCount);
        this.tvTip = tvTip;
        this.clImages = clImages;
    }

    @NonNull
    public static PaymentSafeTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentSafeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.trade_payment_safe_tip, root, attachToRoot, null);
    }

    public static PaymentSafeTipBinding bind(@NonNull View view) {
        // The view must be the root of trade_payment_safe_tip; a null component is passed.
        return (PaymentSafeTipBinding) ViewDataBinding.bind(null, view, R.layout.trade_payment_safe_tip);
    }

}
