package com.brimeto.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import unnamed.RouteRegistry
import unnamed.Router

/**
 * Opens the app's pages from links and ids through the route table. A link that no route takes
 * opens nothing and the call answers false; a list of links opens the first one that a route takes.
 */
object Navigator {
    private const val CLOSE_PATH = "close"
    private const val EVENT_PATH = "event"
    private const val LOG_PATH = "log"

    @JvmStatic
    fun openUrl(context: Context?, url: String?): Boolean =
        context != null && !url.isNullOrEmpty() && RouteRegistry.resolvePath(url).open(context)

    @JvmStatic
    fun openUrl(context: Context?, url: String?, extras: Bundle?): Boolean =
        context != null && !url.isNullOrEmpty() && RouteRegistry.resolvePath(url).withExtras(extras).open(context)

    @JvmStatic
    fun openUrl(context: Context?, url: String?, @Suppress("UNUSED_PARAMETER") finishCurrent: Boolean): Boolean =
        openUrl(context, url)

    @JvmStatic
    fun openUrl(context: Context?, urls: List<String>?): Boolean = openUrls(context, urls)

    @JvmStatic
    fun openUrlList(context: Context?, urls: List<String>?, extras: Bundle?): Boolean =
        urls.orEmpty().any { openUrl(context, it, extras) }

    @JvmStatic
    fun openUrls(context: Context?, urls: List<String>?): Boolean = openUrlList(context, urls, null)

    @JvmStatic
    fun openNativeUrls(context: Context?, urls: List<String>?): Boolean = openUrls(context, urls)

    @JvmStatic
    fun open(context: Context?, urls: List<String>?): Boolean = openUrls(context, urls)

    @JvmStatic
    fun open(context: Context?, url: String?): Boolean = openUrl(context, url)

    @JvmStatic
    fun openUri(context: Context?, url: String?): Boolean = openUrl(context, url)

    @JvmStatic
    fun openLink(context: Context?, url: String?): Boolean = openUrl(context, url)

    @JvmStatic
    fun openDeepLink(context: Context?, url: String?): Boolean = openUrl(context, url)

    @JvmStatic
    fun openClientUrl(context: Context?, url: String?): Boolean = openUrl(context, url)

    @JvmStatic
    fun openNativePage(context: Context?, url: String?, finishCurrent: Boolean): Boolean =
        openUrl(context, url, finishCurrent)

    @JvmStatic
    fun handleNativeUrl(context: Context?, url: String?, finishCurrent: Boolean): Boolean =
        openUrl(context, url, finishCurrent)

    /** A link that a route of the app takes is opened there instead of in the web page. */
    @JvmStatic
    fun handleUrl(activity: Activity?, url: String?): Boolean = openUrl(activity, url)

    /** The page's event links (host "event") are the app's to take; the web page doesn't load them. */
    @JvmStatic
    fun handleEvent(activity: Activity?, url: String?): Boolean = hostOf(url) == EVENT_PATH

    /** The page's log links (host "log") are the app's to take; the web page doesn't load them. */
    @JvmStatic
    fun handleLog(activity: Activity?, url: String?): Boolean = hostOf(url) == LOG_PATH

    /** A link whose host is "close" asks to close the page. */
    @JvmStatic
    fun isClosePage(url: String?): Boolean = hostOf(url) == CLOSE_PATH

    @JvmStatic
    fun isCloseUrl(url: String?): Boolean = isClosePage(url)

    private fun hostOf(url: String?): String? =
        if (url.isNullOrEmpty()) null else Uri.parse(url).host

    @JvmStatic
    fun openItemDetail(context: Context?, itemId: String?): Boolean = openUrl(context, "detail/$itemId")

    @JvmStatic
    fun openGoodsDetail(context: Context?, itemId: String?): Boolean = openItemDetail(context, itemId)

    @JvmStatic
    fun openItem(context: Context?, itemId: String?): Boolean = openItemDetail(context, itemId)

    @JvmStatic
    fun toItemDetail(context: Context?, itemId: String?): Boolean = openItemDetail(context, itemId)

    @JvmStatic
    fun openShop(context: Context?, shopId: String?): Boolean = openUrl(context, "shop/$shopId")

    @JvmStatic
    fun openOrder(context: Context?, orderNo: String?): Boolean = openUrl(context, "order/$orderNo")

    @JvmStatic
    fun openCategory(context: Context?, catId: String?): Boolean = openUrl(context, "category/$catId")

    /** Opens the orders list on the tab of orderType (0 all, 1 pending, ...). */
    @JvmStatic
    fun openOrders(context: Context?, orderType: Int, newPayment: Boolean): Boolean =
        Router.openOrders(context, orderType, newPayment)

    @JvmStatic
    fun open(context: Context?, orderType: Int, newPayment: Boolean): Boolean = openOrders(context, orderType, newPayment)

    @JvmStatic
    fun navigate(context: Context?, orderType: Int, newPayment: Boolean): Boolean = openOrders(context, orderType, newPayment)

    /** The cash back that an order brings is kept in the wallet's balance. */
    @JvmStatic
    fun openCashBack(context: Context?, amount: String?, currency: String?, rtl: Any?): Boolean =
        openUrl(context, "balance")

    @JvmStatic
    fun open(context: Context?, amount: String?, currency: String?, rtl: Any?): Boolean =
        openCashBack(context, amount, currency, rtl)

    @JvmStatic
    fun openCoupon(context: Context?, couponId: String?, from: String?, url: String?): Boolean = openUrl(context, url)

    @JvmStatic
    fun openAppStore(context: Context?): Boolean = Router.openAppStore(context)

    /** Shows the system page of this app's settings (permissions, notifications). */
    @JvmStatic
    fun openAppSettings(activity: Activity?, requestCode: Int): Boolean {
        if (activity == null) return false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
        return true
    }
}
