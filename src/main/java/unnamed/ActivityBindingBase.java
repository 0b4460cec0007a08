/*
 * Declares thirty-nine views as public final fields that a subclass fills once, through the single
 * constructor. Each field is assigned straight from its parameter, with no lookup or null check,
 * so the subclass decides where every view comes from. After the first three, the parameters and
 * fields run in alphabetical order of name, and a caller's arguments must follow that order
 * exactly.
 */
package unnamed;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.brimeto.android.view.component.policy.AfterSalePolicyView;
import com.fd.mod.login.view.PhoneCodeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of PayResultBinding's layout, in the order its constructor hands them on.
 */
public abstract class ActivityBindingBase extends ViewDataBinding {
    /**
     * Typed as plain View, so callers need a cast for any widget-specific method.
     */
    @NonNull
    public final View actionCopy;

    @NonNull
    public final AfterSalePolicyView afterSalePolicy;

    @NonNull
    public final ConstraintLayout clPayFail;

    @NonNull
    public final ConstraintLayout clVip;

    /**
     * A LinearLayoutCompat, unlike llBindEmail's plain LinearLayout; the two are not
     * interchangeable.
     */
    @NonNull
    public final LinearLayoutCompat containerAfterSalesPolicy;

    @NonNull
    public final ConstraintLayout containerAutoLoginTips;

    @NonNull
    public final ConstraintLayout containerLogin;

    /**
     * A ConstraintLayout Group: setting its visibility shows or hides every view it references at
     * once. Callers can toggle that block through this one field instead of each view.
     */
    @NonNull
    public final Group groupVerificationBlock;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final LinearLayout llBindEmail;

    @NonNull
    public final PhoneCodeView phoneCode;

    /**
     * Barriers draw nothing. Each sits at the outer edge of the views it references, so hiding or
     * resizing those views moves whatever is constrained to the barrier.
     */
    @NonNull
    public final Barrier resultBarrier;

    /**
     * Same kind of helper as resultBarrier, positioned by its own set of referenced views.
     */
    @NonNull
    public final Barrier resultContentBarrier;

    @NonNull
    public final TextView tvAutoLoginTips1;

    @NonNull
    public final TextView tvAutoLoginTips2;

    @NonNull
    public final TextView tvAutoLoginTitle;

    @NonNull
    public final TextView tvContactUs;

    /**
     * An EditText despite the tv prefix, so it takes input; read the entered address with getText.
     */
    @NonNull
    public final EditText tvEmail;

    @NonNull
    public final TextView tvLearnMore;

    @NonNull
    public final TextView tvLoginRight1;

    @NonNull
    public final TextView tvLoginRight2;

    @NonNull
    public final TextView tvLoginRightTitle;

    @NonNull
    public final TextView tvPayAgain;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSendEmailTip;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleLogin;

    @NonNull
    public final TextView tvTrackOrder;

    @NonNull
    public final TextView tvVerificationTitle;

    @NonNull
    public final TextView tvVerifyErrorTips;

    @NonNull
    public final TextView tvVipTitle;

    @NonNull
    public final ImageView vipBg;

    /**
     * Same-typed neighbours can be swapped by a caller without a compile error. For example,
     * passing tvLoginRight2 before tvLoginRight1 stores each view under the other's name. Only the
     * parameter order ties each view to its field.
     */
    protected ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View actionCopy,
            AfterSalePolicyView afterSalePolicy,
            ConstraintLayout clPayFail,
            ConstraintLayout clVip,
            LinearLayoutCompat containerAfterSalesPolicy,
            ConstraintLayout containerAutoLoginTips,
            ConstraintLayout containerLogin,
            Group groupVerificationBlock,
            ImageView image,
            ImageView ivBack,
            ImageView ivCopy,
            LinearLayout llBindEmail,
            PhoneCodeView phoneCode,
            Barrier resultBarrier,
            Barrier resultContentBarrier,
            TextView tvAutoLoginTips1,
            TextView tvAutoLoginTips2,
            TextView tvAutoLoginTitle,
            TextView tvContactUs,
            EditText tvEmail,
            TextView tvLearnMore,
            TextView tvLoginRight1,
            TextView tvLoginRight2,
            TextView tvLoginRightTitle,
            TextView tvPayAgain,
            TextView tvPhone,
            TextView tvSave,
            TextView tvSend,
            TextView tvSendEmailTip,
            TextView tvStatus,
            TextView tvSubmit,
            TextView tvTip,
            TextView tvTitle,
            TextView tvTitleLogin,
            TextView tvTrackOrder,
            TextView tvVerificationTitle,
            TextView tvVerifyErrorTips,
            TextView tvVipTitle,
            ImageView vipBg) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks;
        // this class observes none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionCopy = actionCopy;
        this.afterSalePolicy = afterSalePolicy;
        this.clPayFail = clPayFail;
        this.clVip = clVip;
        this.containerAfterSalesPolicy = containerAfterSalesPolicy;
        this.containerAutoLoginTips = containerAutoLoginTips;
        this.containerLogin = containerLogin;
        this.groupVerificationBlock = groupVerificationBlock;
        this.image = image;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.llBindEmail = llBindEmail;
        this.phoneCode = phoneCode;
        this.resultBarrier = resultBarrier;
        this.resultContentBarrier = resultContentBarrier;
        this.tvAutoLoginTips1 = tvAutoLoginTips1;
        this.tvAutoLoginTips2 = tvAutoLoginTips2;
        this.tvAutoLoginTitle = tvAutoLoginTitle;
        this.tvContactUs = tvContactUs;
        this.tvEmail = tvEmail;
        this.tvLearnMore = tvLearnMore;
        this.tvLoginRight1 = tvLoginRight1;
        this.tvLoginRight2 = tvLoginRight2;
        this.tvLoginRightTitle = tvLoginRightTitle;
        this.tvPayAgain = tvPayAgain;
        this.tvPhone = tvPhone;
        this.tvSave = tvSave;
        this.tvSend = tvSend;
        this.tvSendEmailTip = tvSendEmailTip;
        this.tvStatus = tvStatus;
        this.tvSubmit = tvSubmit;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTitleLogin = tvTitleLogin;
        this.tvTrackOrder = tvTrackOrder;
        this.tvVerificationTitle = tvVerificationTitle;
        this.tvVerifyErrorTips = tvVerifyErrorTips;
        this.tvVipTitle = tvVipTitle;
        this.vipBg = vipBg;
    }
}
