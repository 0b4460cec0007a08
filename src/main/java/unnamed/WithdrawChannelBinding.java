/*
 * Finds the channel-choice views of item_withdraw_channel by id once, in the constructor, keeps
 * them as final fields, and then ties the binding to its root with setRootTag. The layout has no
 * variables or observed fields, so every binding hook is a no-op and nothing is ever pending. bind
 * wraps an existing view through ViewDataBinding's lookup for the layout rather than calling the
 * constructor directly.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of item_withdraw_channel (the withdraw form's channel choice: Zain Cash or bank card): its views are found by id. */
public class WithdrawChannelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutChannels;

    @NonNull
    public final android.widget.LinearLayout layoutZainCash;

    @NonNull
    public final android.widget.ImageView ivZainCashIcon;

    @NonNull
    public final android.widget.TextView tvZainCashLabel;

    @NonNull
    public final android.widget.LinearLayout layoutBankCard;

    @NonNull
    public final android.widget.ImageView ivBankCardIcon;

    @NonNull
    public final android.widget.TextView tvBankCardLabel;

    public WithdrawChannelBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.layoutChannels = root.findViewById(com.fd.mod.wallet.R.id.layout_channels);
        this.layoutZainCash = root.findViewById(com.fd.mod.wallet.R.id.layout_zain_cash);
        this.ivZainCashIcon = root.findViewById(com.fd.mod.wallet.R.id.iv_zain_cash_icon);
        this.tvZainCashLabel = root.findViewById(com.fd.mod.wallet.R.id.tv_zain_cash_label);
        this.layoutBankCard = root.findViewById(com.fd.mod.wallet.R.id.layout_bank_card);
        this.ivBankCardIcon = root.findViewById(com.fd.mod.wallet.R.id.iv_bank_card_icon);
        this.tvBankCardLabel = root.findViewById(com.fd.mod.wallet.R.id.tv_bank_card_label);
        setRootTag(root);
    }

    @NonNull
    public static WithdrawChannelBinding bind(@NonNull View view) {
        // The cast throws ClassCastException unless the binding built for item_withdraw_channel is
        // this class.
        return (WithdrawChannelBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fd.mod.wallet.R.layout.item_withdraw_channel);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Nothing is bound by expression, so invalidating needs no rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
