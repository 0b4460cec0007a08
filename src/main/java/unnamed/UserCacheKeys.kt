/*
 * Constant key strings for the user's voucher and balance entries.
 */
package unnamed

object UserCacheKeys {
    const val USER_VOUCHER_KEY = "user_voucher"
    const val USER_BALANCE_KEY = "user_balance"
}
