/*
 * Picks the presenter for the find-account screen: ORDER_LIST gets OrderListPresenter, while
 * SWITCH, null or any other type gets SwitchPresenter.
 */
package unnamed

import com.fd.mod.login.account.find.FindAccountActivity

object FindAccountScreenFactory {
    const val TYPE_SWITCH = "SWITCH"
    const val TYPE_ORDER_LIST = "ORDER_LIST"

    fun create(type: String?, activity: FindAccountActivity): NumberListener {
        return when (type) {
            TYPE_ORDER_LIST -> OrderListPresenter(activity)
            else -> SwitchPresenter(activity)
        }
    }
}
