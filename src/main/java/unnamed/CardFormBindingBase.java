/*
 * Holds final references to the views of one data-binding layout, made up of text inputs with top
 * labels and error texts, ConstraintLayout groups, a list, a switch and a countdown. The subclass
 * passes the inflated root and thirty-six views, in field-name order, to the protected
 * constructor, which stores each in its own field. Callers then reach every view directly as a
 * field instead of looking it up by id.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.CountdownView;
import com.kyleduo.switchbutton.SwitchButton;
import com.fd.mod.trade.views.SelectionEditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CardFormBinding's layout, in the order its constructor hands them on.
 */
public abstract class CardFormBindingBase extends ViewDataBinding {
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * those views are shown or hidden together.
     */
    @NonNull
    public final Group cardHolderGroup;

    @NonNull
    public final CountdownView countdownView;

    /**
     * divider and dividerBottom are plain Views, so only View members such as visibility and
     * background apply to them.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final SelectionEditText etCode;

    /**
     * etDate is declared a TextView, unlike the SelectionEditText inputs around it, so only
     * TextView members are available on it.
     */
    @NonNull
    public final TextView etDate;

    @NonNull
    public final SelectionEditText etFirstName;

    @NonNull
    public final SelectionEditText etLastName;

    @NonNull
    public final SelectionEditText etNumber;

    /**
     * Like cardHolderGroup, these three Groups switch the visibility of their referenced views
     * together; a Group's visibility overrides visibility set directly on those views.
     */
    @NonNull
    public final Group groupCountdown;

    @NonNull
    public final Group groupInstallment;

    @NonNull
    public final Group groupRemember;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCodeTip;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivInstallmentArrow;

    @NonNull
    public final ImageView ivWhatsapp;

    @NonNull
    public final TextView payNow;

    /**
     * rvPrice shows nothing until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView rvPrice;

    /**
     * sbRemember is a third-party SwitchButton rather than a platform switch widget.
     */
    @NonNull
    public final SwitchButton sbRemember;

    @NonNull
    public final TextView tvCardholderName;

    @NonNull
    public final TextView tvCodeError;

    @NonNull
    public final TextView tvCodeTop;

    @NonNull
    public final TextView tvDateError;

    @NonNull
    public final TextView tvDateTop;

    @NonNull
    public final TextView tvDeleteInfo;

    @NonNull
    public final TextView tvExpiredTitle;

    @NonNull
    public final TextView tvFirstNameError;

    @NonNull
    public final TextView tvInstallmentTop;

    @NonNull
    public final TextView tvLastNameError;

    @NonNull
    public final TextView tvNumberError;

    @NonNull
    public final TextView tvNumberTop;

    @NonNull
    public final TextView tvSaveCard;

    @NonNull
    public final TextView tvSecureTip;

    @NonNull
    public final TextView tvSelectInstallment;

    @NonNull
    public final TextView tvTitle;

    /**
     * Thirty-six views arrive in field-name order; with eighteen TextView parameters among them,
     * swapped arguments still compile, so callers must keep this exact order.
     */
    protected CardFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Group cardHolderGroup,
            CountdownView countdownView,
            View divider,
            View dividerBottom,
            SelectionEditText etCode,
            TextView etDate,
            SelectionEditText etFirstName,
            SelectionEditText etLastName,
            SelectionEditText etNumber,
            Group groupCountdown,
            Group groupInstallment,
            Group groupRemember,
            ImageView ivBack,
            ImageView ivCodeTip,
            ImageView ivImage,
            ImageView ivInstallmentArrow,
            ImageView ivWhatsapp,
            TextView payNow,
            RecyclerView rvPrice,
            SwitchButton sbRemember,
            TextView tvCardholderName,
            TextView tvCodeError,
            TextView tvCodeTop,
            TextView tvDateError,
            TextView tvDateTop,
            TextView tvDeleteInfo,
            TextView tvExpiredTitle,
            TextView tvFirstNameError,
            TextView tvInstallmentTop,
            TextView tvLastNameError,
            TextView tvNumberError,
            TextView tvNumberTop,
            TextView tvSaveCard,
            TextView tvSecureTip,
            TextView tvSelectInstallment,
            TextView tvTitle) {
        // The binding component, root and local field count pass unchanged to ViewDataBinding
        // before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument goes straight to the field of the same name; nothing checks for null,
        // since @NonNull is only an annotation.
        this.cardHolderGroup = cardHolderGroup;
        this.countdownView = countdownView;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.etCode = etCode;
        this.etDate = etDate;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etNumber = etNumber;
        this.groupCountdown = groupCountdown;
        this.groupInstallment = groupInstallment;
        this.groupRemember = groupRemember;
        this.ivBack = ivBack;
        this.ivCodeTip = ivCodeTip;
        this.ivImage = ivImage;
        this.ivInstallmentArrow = ivInstallmentArrow;
        this.ivWhatsapp = ivWhatsapp;
        this.payNow = payNow;
        this.rvPrice = rvPrice;
        this.sbRemember = sbRemember;
        this.tvCardholderName = tvCardholderName;
        this.tvCodeError = tvCodeError;
        this.tvCodeTop = tvCodeTop;
        this.tvDateError = tvDateError;
        this.tvDateTop = tvDateTop;
        this.tvDeleteInfo = tvDeleteInfo;
        this.tvExpiredTitle = tvExpiredTitle;
        this.tvFirstNameError = tvFirstNameError;
        this.tvInstallmentTop = tvInstallmentTop;
        this.tvLastNameError = tvLastNameError;
        this.tvNumberError = tvNumberError;
        this.tvNumberTop = tvNumberTop;
        this.tvSaveCard = tvSaveCard;
        this.tvSecureTip = tvSecureTip;
        this.tvSelectInstallment = tvSelectInstallment;
        this.tvTitle = tvTitle;
    }
}
