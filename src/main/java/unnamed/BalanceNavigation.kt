/*
 * Implements BalanceVoucherService by forwarding each request. A reverse-detail request starts
 * TransactionsDetailsActivity with the reverse number. Both dialog requests build the same
 * PayToolDialogs from the info item and show it through the activity's fragment manager.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

import com.fd.mod.balance.transaction.TransactionsDetailsActivity
import com.fd.mod.trade.model.pay.BalancePayToolInfoItem

class BalanceNavigation : BalanceVoucherService {
    /**
     * reverseNo may be null, and it is passed on unchanged.
     */
    override fun openReverseDetail(activity: AppCompatActivity, reverseNo: String?) {
        TransactionsDetailsActivity.start(activity, reverseNo)
    }

    override fun showPayToolDialog(activity: AppCompatActivity, info: BalancePayToolInfoItem) {
        // The pay-tool dialog (dialog_voucher) shows both; both use an empty fragment tag.
        PayToolDialogs.newInstance(info).showSafely(activity.supportFragmentManager, "")
    }

    override fun showBalanceDialog(activity: AppCompatActivity, info: BalancePayToolInfoItem) {
        PayToolDialogs.newInstance(info).showSafely(activity.supportFragmentManager, "")
    }
}
