/*
 * Holds the refund bank card layout's text views, found by id, along with its two variables.
 * setView makes a tap anywhere on the root call openBankInformation on the given view, and it
 * clears the tap handler when given null. setAccountInfo copies the bank name, an account number
 * and the IBAN into their text views. Both inflate and bind build the binding without a
 * DataBindingComponent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.model.BankAccountInfo;
import com.fd.mod.refund.view.BankCardView;

import com.fd.mod.refund.R;

/** Binding of layout layout_refund_bank_card: the views its users read, found by id, and its variables. */
public class BankCardBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout filledContainer;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final TextView accountNumberText;

    @NonNull
    public final TextView ibanText;

    @Nullable
    private BankCardView mView;

    @Nullable
    private BankAccountInfo mAccountInfo;

    public BankCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.emptyText = root.findViewById(R.id.tv_empty);
        this.filledContainer = root.findViewById(R.id.ll_filled);
        this.bankNameText = root.findViewById(R.id.tv_bank_name);
        this.accountNumberText = root.findViewById(R.id.tv_account_number);
        this.ibanText = root.findViewById(R.id.tv_iban);
    }

    public void setView(@Nullable BankCardView v) {
        mView = v;
        // The listener captures v itself, so a tap always goes to the view passed in this call.
        getRoot().setOnClickListener(v == null ? null : view -> v.openBankInformation());
    }

    @Nullable
    public BankCardView getView() {
        return mView;
    }

    public void setAccountInfo(@Nullable BankAccountInfo v) {
        mAccountInfo = v;
        // A null info leaves the texts that are already shown. When the display number is present
        // it wins over the raw account number; without it, the full account number is shown.
        if (v != null) { bankNameText.setText(v.getBankName()); accountNumberText.setText(v.getDisplayBankNumber() != null ? v.getDisplayBankNumber() : v.getBankAccountNumber()); ibanText.setText(v.getIban()); }
    }

    @Nullable
    public BankAccountInfo getAccountInfo() {
        return mAccountInfo;
    }

    @NonNull
    public static BankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and the root is then added by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_refund_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BankCardBinding(null, root);
    }

    @NonNull
    public static BankCardBinding bind(@NonNull View root) {
        return new BankCardBinding(null, root);
    }
}
