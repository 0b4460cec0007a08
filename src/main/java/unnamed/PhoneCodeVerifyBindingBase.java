package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout_phone_verify (PhoneCodeView): the code input, the resend button and the countdown
 * under it, in their frame. PhoneCodeVerifyBinding is its generated implementation.
 */
public abstract class PhoneCodeVerifyBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout resendFrame;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView resendButton;

    protected PhoneCodeVerifyBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout resendFrame, EditText codeInput, TextView countdownText, TextView resendButton) {
        super(bindingComponent, root, localFieldCount);
        this.resendFrame = resendFrame;
        this.codeInput = codeInput;
        this.countdownText = countdownText;
        this.resendButton = resendButton;
    }
}
