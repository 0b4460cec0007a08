/*
 * When a phone number arrives, opens the sign/phone_order route with it as the phoneStr extra,
 * then finishes the hosting activity.
 */
package unnamed

import android.os.Bundle
import com.fd.mod.login.account.find.FindAccountActivity

class OrderListPresenter(val activity: FindAccountActivity) : NumberListener {
    override fun onNumber(number: String) {
        RouteRegistry.resolvePath("sign/phone_order")
            .withExtras(Bundle().apply { putString("phoneStr", number) })
            .open(activity)
        activity.finish()
    }
}
