package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.brimeto.router.model.RouteRequest

/**
 * Entry point for navigation: builds a route from a path, an Uri or a request and opens it through
 * RouteRegistry, and opens the orders list and the app's store page.
 */
object Router {

    @JvmStatic
    fun build(path: String?): Navigation = Navigation(RouteRegistry.resolvePath(path))

    @JvmStatic
    fun build(uri: Uri?): Navigation = Navigation(RouteRegistry.resolveUri(uri))

    @JvmStatic
    fun build(request: RouteRequest): Navigation = Navigation(RouteRegistry.resolveRequest(request))

    @JvmStatic
    fun resolvePath(path: String?): RouteBuilder = RouteRegistry.resolvePath(path)

    @JvmStatic
    fun open(context: Context?, url: String?): Boolean =
        context != null && RouteRegistry.resolvePath(url).open(context)

    @JvmStatic
    fun openUrl(context: Context?, url: String?): Boolean = open(context, url)

    /** Opens the orders list on the tab of [orderType] (0 all, 1 pending, 2 preparing, ...). */
    @JvmStatic
    fun openOrders(context: Context?, orderType: Int, newPayment: Boolean): Boolean =
        open(context, "order_list?orderType=$orderType&newPayment=$newPayment")

    @JvmStatic
    fun openTab(context: Context?, orderType: Int, newPayment: Boolean): Boolean =
        openOrders(context, orderType, newPayment)

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Shows this app's page in the store app, or on the store's web site when there is none. */
    @JvmStatic
    fun openAppStore(context: Context?): Boolean {
        if (context == null) return false
        val id = context.packageName
        val intents = listOf(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")),
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
        )
        for (intent in intents) {
            try {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return true
            } catch (e: ActivityNotFoundException) {
                // try the next one
            }
        }
        return false
    }

    @JvmStatic
    fun goToUpdate(context: Context?): Boolean = openAppStore(context)

    @JvmStatic
    fun open(context: Context?): Boolean = openAppStore(context)

    /** A route being built: extras are added, then it is opened from a context. */
    class Navigation(private val builder: RouteBuilder) {

        fun with(extras: Bundle?): Navigation = withExtras(extras)

        fun withBundle(extras: Bundle?): Navigation = withExtras(extras)

        fun putExtras(extras: Bundle?): Navigation = withExtras(extras)

        fun withExtras(extras: Bundle?): Navigation {
            builder.withExtras(extras)
            return this
        }

        fun navigate(context: Context?): Boolean = context != null && builder.open(context)

        fun navigation(context: Context?): Boolean = navigate(context)

        fun start(context: Context?): Boolean = navigate(context)
    }
}
