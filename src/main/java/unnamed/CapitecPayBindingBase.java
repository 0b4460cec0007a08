/*
 * Holds final references to every view of one data-binding layout: the subclass inflates the
 * layout and passes its root plus each view to the protected constructor, which stores them so
 * callers reach the views as fields rather than by id lookups.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.brimeto.lib.view.EmptyView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CapitecPayBinding's layout, in the order its constructor hands them on.
 */
public abstract class CapitecPayBindingBase extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ScrollView scrollView;

    /**
     * step1 to step3 are bindings of an included layout, not views, so the views inside each step
     * are reached through these objects.
     */
    @NonNull
    public final TradeItemCapitecPayStepBinding step1;

    @NonNull
    public final TradeItemCapitecPayStepBinding step2;

    @NonNull
    public final TradeItemCapitecPayStepBinding step3;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvBtnPaid;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvFaqStep1;

    @NonNull
    public final TextView tvFaqStep2;

    @NonNull
    public final TextView tvFaqStep3;

    @NonNull
    public final TextView tvFaqTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vStepLine;

    /**
     * Views arrive in field-name order; eight of them are TextViews and three are step bindings,
     * so swapped arguments of the same type still compile, and callers must keep this order.
     */
    protected CapitecPayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyView,
            ImageView ivBack,
            ImageView ivLogo,
            ScrollView scrollView,
            TradeItemCapitecPayStepBinding step1,
            TradeItemCapitecPayStepBinding step2,
            TradeItemCapitecPayStepBinding step3,
            TextView tvAccount,
            TextView tvBtnPaid,
            TextView tvCountdown,
            TextView tvFaqStep1,
            TextView tvFaqStep2,
            TextView tvFaqStep3,
            TextView tvFaqTitle,
            TextView tvTitle,
            View vStepLine) {
        // ViewDataBinding receives the binding component, root and local field count unchanged,
        // and Java requires this call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.scrollView = scrollView;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.tvAccount = tvAccount;
        this.tvBtnPaid = tvBtnPaid;
        this.tvCountdown = tvCountdown;
        this.tvFaqStep1 = tvFaqStep1;
        this.tvFaqStep2 = tvFaqStep2;
        this.tvFaqStep3 = tvFaqStep3;
        this.tvFaqTitle = tvFaqTitle;
        this.tvTitle = tvTitle;
        this.vStepLine = vStepLine;
    }
}
