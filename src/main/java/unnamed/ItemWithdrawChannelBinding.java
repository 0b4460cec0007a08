package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The wallet mapper's class for item_withdraw_channel: the channel row's binding. */
public class ItemWithdrawChannelBinding extends WithdrawChannelBinding {
    public ItemWithdrawChannelBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
