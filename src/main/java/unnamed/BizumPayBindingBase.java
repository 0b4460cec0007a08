/*
 * Holds the nineteen views of this payment page's layout. Among them are three included step
 * bindings joined by two line views, a FAQ block of a title and three step texts, a countdown and
 * a paid button. The concrete binding hands every one in through the constructor, which stores
 * them in parameter order. The class declares no bindable variables, so it carries views only.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.brimeto.lib.view.EmptyView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of BizumPayBinding's layout, in the order its constructor hands them on.
 */
public abstract class BizumPayBindingBase extends ViewDataBinding {
    /**
     * The FAQ block's container is a LinearLayout.
     */
    @NonNull
    public final LinearLayout clFaq;

    @NonNull
    public final ConstraintLayout stepsContainer;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Each step is the binding of an included layout, so the views inside a step are reached
     * through step1, step2 or step3 rather than as fields here.
     */
    @NonNull
    public final TradeItemBizumPayStepBinding step1;

    @NonNull
    public final TradeItemBizumPayStepBinding step2;

    @NonNull
    public final TradeItemBizumPayStepBinding step3;

    /**
     * Plain Views, so only View methods such as visibility apply without a cast.
     */
    @NonNull
    public final View stepLine1;

    @NonNull
    public final View stepLine2;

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

    /**
     * The three steps share one type, as do many TextViews, so argument order is all that ties
     * each argument to its field; the call site must use exactly this order.
     */
    protected BizumPayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout clFaq,
            ConstraintLayout stepsContainer,
            EmptyView emptyView,
            ImageView ivBack,
            ImageView ivLogo,
            ScrollView scrollView,
            TradeItemBizumPayStepBinding step1,
            TradeItemBizumPayStepBinding step2,
            TradeItemBizumPayStepBinding step3,
            View stepLine1,
            View stepLine2,
            TextView tvAccount,
            TextView tvBtnPaid,
            TextView tvCountdown,
            TextView tvFaqStep1,
            TextView tvFaqStep2,
            TextView tvFaqStep3,
            TextView tvFaqTitle,
            TextView tvTitle) {
        // ViewDataBinding is set up first; each final field below is then assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.clFaq = clFaq;
        this.stepsContainer = stepsContainer;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.scrollView = scrollView;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.stepLine1 = stepLine1;
        this.stepLine2 = stepLine2;
        this.tvAccount = tvAccount;
        this.tvBtnPaid = tvBtnPaid;
        this.tvCountdown = tvCountdown;
        this.tvFaqStep1 = tvFaqStep1;
        this.tvFaqStep2 = tvFaqStep2;
        this.tvFaqStep3 = tvFaqStep3;
        this.tvFaqTitle = tvFaqTitle;
        this.tvTitle = tvTitle;
    }
}
