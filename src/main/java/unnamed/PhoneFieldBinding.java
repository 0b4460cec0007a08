package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout item_withdraw_cash_form (the withdraw form's phone field: title, calling code,
 * number input with its clear icon, tip icon, underline and error text); BankInfoPhoneController binds it and
 * the wallet mapper's binding of that layout extends it.
 */
public abstract class PhoneFieldBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final TextView phoneTitle;

    @NonNull
    public final TextView callingCodeText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final ImageView phoneActionIcon;

    @NonNull
    public final ImageView phoneTipIcon;

    @NonNull
    public final View phoneLine;

    @NonNull
    public final TextView phoneError;

    protected PhoneFieldBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout phoneLayout,
                                TextView phoneTitle, TextView callingCodeText, EditText phoneInput, ImageView phoneActionIcon,
                                ImageView phoneTipIcon, View phoneLine, TextView phoneError) {
        super(bindingComponent, root, localFieldCount);
        this.phoneLayout = phoneLayout;
        this.phoneTitle = phoneTitle;
        this.callingCodeText = callingCodeText;
        this.phoneInput = phoneInput;
        this.phoneActionIcon = phoneActionIcon;
        this.phoneTipIcon = phoneTipIcon;
        this.phoneLine = phoneLine;
        this.phoneError = phoneError;
    }
}
