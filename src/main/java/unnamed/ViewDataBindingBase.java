package unnamed;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ContactInfoBinding's layout, in the order its constructor hands them on.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    @NonNull
    public final android.view.View boxAddress;

    @NonNull
    public final android.view.View boxEmail;

    @NonNull
    public final android.view.View boxFirstname;

    @NonNull
    public final android.view.View boxLastname;

    @NonNull
    public final android.view.View boxPhone;

    @NonNull
    public final android.view.View callingCodeSeparator;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmail;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFirstname;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLastname;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPhone;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPickupLocation;

    @NonNull
    public final android.widget.EditText etEmail;

    @NonNull
    public final android.widget.EditText etFirstname;

    @NonNull
    public final android.widget.EditText etLastname;

    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowName;

    @NonNull
    public final android.widget.ImageView ivAddressArrow;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivDeleteEmail;

    @NonNull
    public final android.widget.ImageView ivDeleteFirstname;

    @NonNull
    public final android.widget.ImageView ivDeleteLastname;

    @NonNull
    public final android.widget.ImageView ivDeletePhone;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvAddressError;

    @NonNull
    public final android.widget.TextView tvContactInfo;

    @NonNull
    public final android.widget.TextView tvEmailError;

    @NonNull
    public final android.widget.TextView tvEmailTitle;

    @NonNull
    public final android.widget.TextView tvFirstnameError;

    @NonNull
    public final android.widget.TextView tvFirstnameTitle;

    @NonNull
    public final android.widget.TextView tvLastnameError;

    @NonNull
    public final android.widget.TextView tvLastnameTitle;

    @NonNull
    public final android.widget.TextView tvPhoneCallingCode;

    @NonNull
    public final android.widget.TextView tvPhoneError;

    @NonNull
    public final android.widget.TextView tvPhoneTitle;

    @NonNull
    public final android.widget.TextView tvPickupLocation;

    @NonNull
    public final android.widget.TextView tvSave;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.widget.TextView tvTitle;

    protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View boxAddress,
            android.view.View boxEmail,
            android.view.View boxFirstname,
            android.view.View boxLastname,
            android.view.View boxPhone,
            android.view.View callingCodeSeparator,
            androidx.constraintlayout.widget.ConstraintLayout clEmail,
            androidx.constraintlayout.widget.ConstraintLayout clFirstname,
            androidx.constraintlayout.widget.ConstraintLayout clLastname,
            androidx.constraintlayout.widget.ConstraintLayout clPhone,
            androidx.constraintlayout.widget.ConstraintLayout clPickupLocation,
            android.widget.EditText etEmail,
            android.widget.EditText etFirstname,
            android.widget.EditText etLastname,
            android.widget.EditText etPhone,
            androidx.constraintlayout.helper.widget.Flow flowName,
            android.widget.ImageView ivAddressArrow,
            android.widget.ImageView ivBack,
            android.widget.ImageView ivDeleteEmail,
            android.widget.ImageView ivDeleteFirstname,
            android.widget.ImageView ivDeleteLastname,
            android.widget.ImageView ivDeletePhone,
            android.widget.ScrollView scrollView,
            android.widget.TextView tvAddress,
            android.widget.TextView tvAddressError,
            android.widget.TextView tvContactInfo,
            android.widget.TextView tvEmailError,
            android.widget.TextView tvEmailTitle,
            android.widget.TextView tvFirstnameError,
            android.widget.TextView tvFirstnameTitle,
            android.widget.TextView tvLastnameError,
            android.widget.TextView tvLastnameTitle,
            android.widget.TextView tvPhoneCallingCode,
            android.widget.TextView tvPhoneError,
            android.widget.TextView tvPhoneTitle,
            android.widget.TextView tvPickupLocation,
            android.widget.TextView tvSave,
            android.widget.TextView tvTip,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxAddress = boxAddress;
        this.boxEmail = boxEmail;
        this.boxFirstname = boxFirstname;
        this.boxLastname = boxLastname;
        this.boxPhone = boxPhone;
        this.callingCodeSeparator = callingCodeSeparator;
        this.clEmail = clEmail;
        this.clFirstname = clFirstname;
        this.clLastname = clLastname;
        this.clPhone = clPhone;
        this.clPickupLocation = clPickupLocation;
        this.etEmail = etEmail;
        this.etFirstname = etFirstname;
        this.etLastname = etLastname;
        this.etPhone = etPhone;
        this.flowName = flowName;
        this.ivAddressArrow = ivAddressArrow;
        this.ivBack = ivBack;
        this.ivDeleteEmail = ivDeleteEmail;
        this.ivDeleteFirstname = ivDeleteFirstname;
        this.ivDeleteLastname = ivDeleteLastname;
        this.ivDeletePhone = ivDeletePhone;
        this.scrollView = scrollView;
        this.tvAddress = tvAddress;
        this.tvAddressError = tvAddressError;
        this.tvContactInfo = tvContactInfo;
        this.tvEmailError = tvEmailError;
        this.tvEmailTitle = tvEmailTitle;
        this.tvFirstnameError = tvFirstnameError;
        this.tvFirstnameTitle = tvFirstnameTitle;
        this.tvLastnameError = tvLastnameError;
        this.tvLastnameTitle = tvLastnameTitle;
        this.tvPhoneCallingCode = tvPhoneCallingCode;
        this.tvPhoneError = tvPhoneError;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvPickupLocation = tvPickupLocation;
        this.tvSave = tvSave;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}
