package unnamed

import android.content.Context
import android.content.Intent
import com.fd.mod.trade.CashPayActivity
import com.brimeto.router.model.RouteRequest

@Route("pay/cashier/paypal/result")
class PaypalResultRouter :RouteHandler {
    override fun handle(context: Context, routerRequest: RouteRequest) {

        // Requests without a URI or without a "type" query parameter are ignored.
        val url = routerRequest.uri ?: return

        val result = url.getQueryParameter("type") ?: return
       // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP with SINGLE_TOP returns to the
       // existing CashPayActivity, whose onNewIntent takes the result.
       val intent= Intent(context,CashPayActivity::class.java).apply {
             addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
             addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
           addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
           putExtra("PAY_RESULT",result)
        }
        context.startActivity(intent)
    }
}
