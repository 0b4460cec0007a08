/*
 * Intercepts router requests whose URI host is index_cate. For these, the id query parameter is
 * saved in the companion's shared categoryId, a local switchHomeCategory broadcast is sent, and
 * the app navigates to home tab 0. Any other host, or a missing or empty id, returns false and
 * leaves the request unhandled.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.brimeto.router.model.RouteRequest

class CategorySwitchRouteHandler : RouteInterceptor {
    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        if (routerRequest.uri?.host == "index_cate") {
            val cateId = routerRequest.uri?.getQueryParameter("id")
            if (cateId.isNullOrEmpty()) return false
            // Stored before the broadcast, so savedCategoryId() already returns the new id once it
            // is sent.
            categoryId = cateId
            navigateToHome(context, cateId)
            return true
        }
        return false
    }

    fun navigateToHome(context: Context, cateId: String) {
        LocalBroadcasts.getInstance(context).sendBroadcast(Intent("switchHomeCategory"))
        Router.build("index?tab=0")
            .navigate(context)
    }

    companion object {

        // 临时存储上次保存的跳转分类id
        private var categoryId: String? = null

        fun savedCategoryId(): String? = categoryId

        fun saveCategoryId(value: String?) {
            categoryId = value
        }
    }

}
