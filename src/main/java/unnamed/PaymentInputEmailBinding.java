/*
 * Holds the three views of payment_dialog_input_email_address as final public fields for the
 * screens that use them; subclasses supply the views through the protected constructor. The static
 * inflate and bind leave creation to the data binding library's lookup for that layout id. They
 * pass a null component, unlike the other bindings, which pass the default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout payment_dialog_input_email_address: its views by id, for the screens and holders that use it.
 */
public abstract class PaymentInputEmailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tipText;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView submitButton;

    protected PaymentInputEmailBinding(Object bindingComponent, View root, int localFieldCount, TextView tipText, EditText emailInput, TextView submitButton) {
        // localFieldCount is passed through unchanged; the one subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.tipText = tipText;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
    }

    @NonNull
    public static PaymentInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentInputEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The one-argument overload ends here with no parent and no attaching. The library picks
        // the concrete subclass for this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.payment_dialog_input_email_address, root, attachToRoot, null);
    }

    public static PaymentInputEmailBinding bind(@NonNull View view) {
        return (PaymentInputEmailBinding) ViewDataBinding.bind(null, view, R.layout.payment_dialog_input_email_address);
    }

}
