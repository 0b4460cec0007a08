/*
 * Looks up the withdraw page's seven views in the root by id, once, in the constructor, and keeps
 * them as final fields. Nothing is bound, so the rebind hooks do nothing and the binding never
 * reports pending work.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_balance_withdraw (BalanceWithdrawActivity): its views are found by id. */
public class ActivityBalanceWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.TextView tvAmountLabel;

    @NonNull
    public final android.widget.EditText etAmount;

    @NonNull
    public final android.widget.ImageView btnClear;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView tvBalanceTip;

    @NonNull
    public final android.widget.TextView btnNext;

    public ActivityBalanceWithdrawBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.btnBack = root.findViewById(com.fd.mod.wallet.R.id.btn_back);
        this.tvAmountLabel = root.findViewById(com.fd.mod.wallet.R.id.tv_amount_label);
        this.etAmount = root.findViewById(com.fd.mod.wallet.R.id.et_amount);
        this.btnClear = root.findViewById(com.fd.mod.wallet.R.id.btn_clear);
        this.tvTips = root.findViewById(com.fd.mod.wallet.R.id.tv_tips);
        this.tvBalanceTip = root.findViewById(com.fd.mod.wallet.R.id.tv_balance_tip);
        this.btnNext = root.findViewById(com.fd.mod.wallet.R.id.btn_next);
        // Tags the root so ViewDataBinding can later find this binding from the view.
        setRootTag(root);
    }

    @NonNull
    public static ActivityBalanceWithdrawBinding bind(@NonNull View view) {
        // Goes through DataBindingUtil's mapper for activity_balance_withdraw with the default
        // component. The cast succeeds only if the mapper returns this type or a subclass such as
        // ActivityBalanceWithdrawBinding2.
        return (ActivityBalanceWithdrawBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fd.mod.wallet.R.layout.activity_balance_withdraw);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no bound expressions there is no work to run, and invalidateAll
        // schedules none.
        return false;
    }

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
