package unnamed

import android.content.Context
import android.content.Intent
import com.fd.mod.trade.CashPayActivity
import com.brimeto.router.model.RouteRequest

@Route("routeAction/payResult")
class PayResultRouteAction : RouteHandler {
    override fun handle(context: Context, routerRequest: RouteRequest) {

        val type: String? = routerRequest.extras?.getString("type")
        val payNo: String? = routerRequest.extras?.getString("payNo")

        val intent = Intent(context, CashPayActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP hands the result to the open CashPayActivity (its onNewIntent) and
        // drops activities above it. NEW_TASK is required when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Null when the route has no "type" extra.
        intent.putExtra("PAY_RESULT", type)
        context.startActivity(intent)
    }
}
