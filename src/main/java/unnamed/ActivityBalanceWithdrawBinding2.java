package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The wallet mapper's class for activity_balance_withdraw: the page's binding. */
public class ActivityBalanceWithdrawBinding2 extends ActivityBalanceWithdrawBinding {
    public ActivityBalanceWithdrawBinding2(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
