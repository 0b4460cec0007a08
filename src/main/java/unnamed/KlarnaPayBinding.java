/*
 * Declares the eleven view fields of layout trade_fragment_klarna. A subclass finds the views and
 * passes them to the protected constructor, which stores each one once in a final field. inflate
 * creates the concrete binding through DataBindingUtil's mapper, so callers never name the
 * subclass. Since the class is abstract, the ViewDataBinding hooks are left for the subclass to
 * implement.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.brimeto.android.view.CountdownView;
import com.brimeto.lib.view.EmptyView;
import com.githang.statusbar.StatusBarView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of PaymentBindingImpl's layout, in the order its constructor hands them on.
 */
public abstract class KlarnaPayBinding extends ViewDataBinding {
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final EmptyView emptyView;

    /**
     * groupCountdown and groupLoading are ConstraintLayout Groups, so setting one group's
     * visibility shows or hides all the views it references together.
     */
    @NonNull
    public final Group groupCountdown;

    @NonNull
    public final Group groupLoading;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final KlarnaPaymentView klarnaPaymentView;

    @NonNull
    public final TextView payNow;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView tvExpiredTitle;

    @NonNull
    public final TextView tvLoadingTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * tracks; the views must arrive in exactly this parameter order.
     */
    protected KlarnaPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CountdownView countdownView,
            EmptyView emptyView,
            Group groupCountdown,
            Group groupLoading,
            ImageView ivBack,
            KlarnaPaymentView klarnaPaymentView,
            TextView payNow,
            StatusBarView statusBar,
            TextView tvExpiredTitle,
            TextView tvLoadingTip,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.emptyView = emptyView;
        this.groupCountdown = groupCountdown;
        this.groupLoading = groupLoading;
        this.ivBack = ivBack;
        this.klarnaPaymentView = klarnaPaymentView;
        this.payNow = payNow;
        this.statusBar = statusBar;
        this.tvExpiredTitle = tvExpiredTitle;
        this.tvLoadingTip = tvLoadingTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static KlarnaPayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes null as the DataBindingComponent rather than the default component, so this
        // binding gets no component even when a default one is set.
        return ViewDataBinding.inflateInternal(inflater, com.fd.mod.trade.R.layout.trade_fragment_klarna, root, attachToRoot, null);
    }
}
