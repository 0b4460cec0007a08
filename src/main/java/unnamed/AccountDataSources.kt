/*
 * Creates one shared instance of each account data case when the singleton is first used, so every
 * caller reads the same objects. The balance and voucher cases use one common WalletRepository and
 * differ only in the account tag they pass.
 */
package unnamed

import com.fd.mod.account.coupon.CouponCountDataCase
import com.fd.mod.wallet.data.AccountAmountDataCase
import com.fd.mod.wallet.data.WalletRepository
import com.brimeto.android.ui.account.data.BannerDataCase
import com.brimeto.android.ui.account.data.OrderCountDataCase
import com.brimeto.android.ui.account.data.SelfReverseIsActiveDataCase

object AccountDataSources {
    val orderCountData: OrderCountDataCase = OrderCountDataCase()

    val selfReverseData: SelfReverseIsActiveDataCase = SelfReverseIsActiveDataCase()

    /**
     * Built once and handed to both amount cases below, so they work through the same repository
     * instance.
     */
    private val walletRepository: WalletRepository = WalletRepository()

    val userBalanceData: AccountAmountDataCase =
        AccountAmountDataCase(
            repository = walletRepository,
            accountTag = "user_balance",
        )

    val userVoucherData: AccountAmountDataCase =
        AccountAmountDataCase(
            repository = walletRepository,
            accountTag = "user_voucher",
        )
    val couponCountData: CouponCountDataCase = CouponCountDataCase()
    val bannerData: BannerDataCase = BannerDataCase()
}
