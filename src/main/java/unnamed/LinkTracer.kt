package unnamed

import android.net.Uri
import com.brimeto.android.FordealBaseActivity

/** Carries a clicked link's customer_trace query parameter over to the page, as H5WebActivity does for its own url. */
object LinkTracer {
    @JvmStatic
    fun trace(activity: FordealBaseActivity, url: String?) {
        val customerTrace = url?.let { Uri.parse(it).getQueryParameter("customer_trace") }
        if (!customerTrace.isNullOrEmpty()) {
            activity.setCustomerTrace(customerTrace)
        }
    }
}
