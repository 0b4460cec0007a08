package unnamed

import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType

/** The account ids (other than the merchant's) that the fraud SDK sends with ACCOUNT_ID_ADDED events. */
object AccountIdStore {
    @JvmField
    val accountIds = HashMap<AldabexAccountIDType, String>()

    @Synchronized
    fun clear() = accountIds.clear()
}
