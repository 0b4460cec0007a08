/*
 * Holds fixed on/off switches for Me-screen entries, plus a factory for the Me fragment. Only the
 * top banner is on, and the VIP and gift getters return false with no backing constant.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.brimeto.android.ui.me.MeFragment

object MeFeatureFlags {
    const val topBannerEnabled = true
    const val walletEntryEnabled = false
    const val orderBadgeEnabled = false
    const val couponEntryEnabled = false

    @JvmStatic
    fun createMeFragment(): Fragment {
        return MeFragment.newInstance()
    }

    @JvmStatic
    fun isTopBannerEnabled(): Boolean = topBannerEnabled

    @JvmStatic
    fun isWalletEntryEnabled(): Boolean = false

    @JvmStatic
    fun isOrderBadgeEnabled(): Boolean = false

    @JvmStatic
    fun isCouponEntryEnabled(): Boolean = false

    @JvmStatic
    fun isVipEntryEnabled(): Boolean = false

    @JvmStatic
    fun isGiftEntryEnabled(): Boolean = false
}
