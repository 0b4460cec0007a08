/*
 * Holds the views of a contact form for a concrete binding to fill: four input rows (email, first
 * name, last name, phone), an address box, headers, a tip and a submit view. The abstract class
 * finds nothing itself. A subclass locates the views and passes all 39 through the protected
 * constructor, which stores them in final fields. It keeps no state beyond these references and
 * overrides none of the rebind hooks, so subclasses supply those. Callers read the public fields
 * once construction is done.
 */
package unnamed;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ContactInfoBinding's layout, in the order its constructor hands them on.
 */
public abstract class ActivityEditPickupInformationBinding extends ViewDataBinding {
    /**
     * Typed as plain View, like the five underline and separator fields that follow, so only View
     * methods apply without a cast.
     */
    @NonNull
    public final android.view.View boxAddress;

    @NonNull
    public final android.view.View emailUnderline;

    @NonNull
    public final android.view.View firstnameUnderline;

    @NonNull
    public final android.view.View lastnameUnderline;

    @NonNull
    public final android.view.View phoneUnderline;

    @NonNull
    public final android.view.View callingCodeSeparator;

    /**
     * The cl containers pair by name with the et inputs, the iv…Delete icons, the tv…Title and
     * tv…Error texts and the …Underline views, one set per input row.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmail;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFirstname;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLastname;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPhone;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pickupPointContainer;

    /**
     * No variable holds the input text, so any reading or writing of it goes through these
     * EditText fields directly.
     */
    @NonNull
    public final android.widget.EditText etEmail;

    @NonNull
    public final android.widget.EditText etFirstname;

    @NonNull
    public final android.widget.EditText etLastname;

    @NonNull
    public final android.widget.EditText etPhone;

    /**
     * A ConstraintLayout Flow helper, which lays out the views it references; this class only
     * stores the reference.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowName;

    @NonNull
    public final android.widget.ImageView ivAddressArrow;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivEmailDelete;

    @NonNull
    public final android.widget.ImageView ivFirstnameDelete;

    @NonNull
    public final android.widget.ImageView ivLastnameDelete;

    @NonNull
    public final android.widget.ImageView ivPhoneDelete;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final android.widget.TextView tvPickupPoint;

    /**
     * There is one error text per input row, plus tvAddressError for the address box.
     */
    @NonNull
    public final android.widget.TextView tvAddressError;

    @NonNull
    public final android.widget.TextView tvContactHeader;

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
    public final android.widget.TextView tvCallingCode;

    @NonNull
    public final android.widget.TextView tvPhoneError;

    @NonNull
    public final android.widget.TextView tvPhoneTitle;

    @NonNull
    public final android.widget.TextView tvPickupHeader;

    /**
     * Typed as TextView rather than Button, so only TextView methods apply without a cast.
     */
    @NonNull
    public final android.widget.TextView tvSubmit;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The parameters match the fields one for one and in declaration order. Many share a type (16
     * TextViews, 6 ImageViews, 6 plain Views), so swapping two arguments still compiles but puts
     * the wrong view in a field.
     */
    protected ActivityEditPickupInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View boxAddress,
            android.view.View emailUnderline,
            android.view.View firstnameUnderline,
            android.view.View lastnameUnderline,
            android.view.View phoneUnderline,
            android.view.View callingCodeSeparator,
            androidx.constraintlayout.widget.ConstraintLayout clEmail,
            androidx.constraintlayout.widget.ConstraintLayout clFirstname,
            androidx.constraintlayout.widget.ConstraintLayout clLastname,
            androidx.constraintlayout.widget.ConstraintLayout clPhone,
            androidx.constraintlayout.widget.ConstraintLayout pickupPointContainer,
            android.widget.EditText etEmail,
            android.widget.EditText etFirstname,
            android.widget.EditText etLastname,
            android.widget.EditText etPhone,
            androidx.constraintlayout.helper.widget.Flow flowName,
            android.widget.ImageView ivAddressArrow,
            android.widget.ImageView ivBack,
            android.widget.ImageView ivEmailDelete,
            android.widget.ImageView ivFirstnameDelete,
            android.widget.ImageView ivLastnameDelete,
            android.widget.ImageView ivPhoneDelete,
            android.widget.ScrollView scrollView,
            android.widget.TextView tvPickupPoint,
            android.widget.TextView tvAddressError,
            android.widget.TextView tvContactHeader,
            android.widget.TextView tvEmailError,
            android.widget.TextView tvEmailTitle,
            android.widget.TextView tvFirstnameError,
            android.widget.TextView tvFirstnameTitle,
            android.widget.TextView tvLastnameError,
            android.widget.TextView tvLastnameTitle,
            android.widget.TextView tvCallingCode,
            android.widget.TextView tvPhoneError,
            android.widget.TextView tvPhoneTitle,
            android.widget.TextView tvPickupHeader,
            android.widget.TextView tvSubmit,
            android.widget.TextView tvTip,
            android.widget.TextView tvTitle) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // watches; this class adds none of its own.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored exactly as given, without a null check, so the @NonNull marks
        // hold only if the subclass passes views it actually found.
        this.boxAddress = boxAddress;
        this.emailUnderline = emailUnderline;
        this.firstnameUnderline = firstnameUnderline;
        this.lastnameUnderline = lastnameUnderline;
        this.phoneUnderline = phoneUnderline;
        this.callingCodeSeparator = callingCodeSeparator;
        this.clEmail = clEmail;
        this.clFirstname = clFirstname;
        this.clLastname = clLastname;
        this.clPhone = clPhone;
        this.pickupPointContainer = pickupPointContainer;
        this.etEmail = etEmail;
        this.etFirstname = etFirstname;
        this.etLastname = etLastname;
        this.etPhone = etPhone;
        this.flowName = flowName;
        this.ivAddressArrow = ivAddressArrow;
        this.ivBack = ivBack;
        this.ivEmailDelete = ivEmailDelete;
        this.ivFirstnameDelete = ivFirstnameDelete;
        this.ivLastnameDelete = ivLastnameDelete;
        this.ivPhoneDelete = ivPhoneDelete;
        this.scrollView = scrollView;
        this.tvPickupPoint = tvPickupPoint;
        this.tvAddressError = tvAddressError;
        this.tvContactHeader = tvContactHeader;
        this.tvEmailError = tvEmailError;
        this.tvEmailTitle = tvEmailTitle;
        this.tvFirstnameError = tvFirstnameError;
        this.tvFirstnameTitle = tvFirstnameTitle;
        this.tvLastnameError = tvLastnameError;
        this.tvLastnameTitle = tvLastnameTitle;
        this.tvCallingCode = tvCallingCode;
        this.tvPhoneError = tvPhoneError;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvPickupHeader = tvPickupHeader;
        this.tvSubmit = tvSubmit;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}
