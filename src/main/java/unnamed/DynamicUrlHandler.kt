/*
 * Tries a shared dynamic router on each link and, on a miss, hands the link down the handler
 * chain.
 */
package unnamed

import android.app.Activity
import android.net.Uri

class DynamicUrlHandler(next: LinkHandler?) : LinkHandler(next) {

    companion object{
        private val mapper: DynamicLinkRouter = DynamicLinkRouter()

        fun getRouter(): DynamicLinkRouter {
            return mapper
        }
    }

    override fun handle(activity: Activity, uri: Uri): Boolean {
        if (mapper.tryOpen(activity, uri)) {
            Logger4.log("jdoe", "dynamic mapping success>>>>>>>>>>> url:$uri")
            return true
        }
        // The current link is not retried after this reload; it goes on to the next handler.
        mapper.loadRemoteMappings()
        Logger4.log("jdoe", "dynamic mapping fail>>>>>>>>>>> url:$uri")
        return handleNext(activity, uri)
    }
}
