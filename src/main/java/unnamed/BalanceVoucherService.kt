package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fd.mod.trade.model.pay.BalancePayToolInfoItem

/** The balance module's bridge (BalanceNavigation): the refund's transaction detail, and the voucher and balance dialogs. */
interface BalanceVoucherService : DefaultPageActions {
    fun openReverseDetail(activity: AppCompatActivity, reverseNo: String?)

    /** The voucher pay tool's dialog. */
    fun showPayToolDialog(activity: AppCompatActivity, info: BalancePayToolInfoItem)

    /** The balance pay tool's dialog. */
    fun showBalanceDialog(activity: AppCompatActivity, info: BalancePayToolInfoItem)
}
