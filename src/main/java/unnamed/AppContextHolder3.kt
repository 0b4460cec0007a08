/*
 * Holds the application context and a HybridHostApi for the whole process, and offers helpers that
 * open the SKU dialog for adding to cart and show or hide a waiting dialog. init must run first,
 * because mPatcher is lateinit and most getters dereference appContext with !!, so calling them
 * earlier throws. addToCart passes three lambdas to the ShareApi dialog, and these send the
 * outcome to a CartCallback as success with JSON objects, as cancel, or as failure. The getters
 * compute their value again on every read and cache nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceConfig
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.hy.bean.AddCartParams
import io.objectbox.BoxStore

/** The hybrid module's holder, under its other name. */
typealias AppContextHolder3 = CartHelper

object CartHelper {
    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, and
     * isDebug, logMessage and both patcher accessors all read it.
     */
    lateinit var mPatcher: HybridHostApi

    /** This object, for callers that reach it through an instance. */
    @JvmField
    val instance: CartHelper = this

    fun getInstance(): CartHelper = this

    fun getPatcher(): HybridHostApi = mPatcher

    /**
     * JvmName keeps this getter from clashing with getPatcher(), which would otherwise have the
     * same JVM signature.
     */
    @get:JvmName("patcher")
    val patcher: HybridHostApi
        get() = mPatcher
    /**
     * Null until init runs. It stores the application context, so an Activity passed to init is
     * not kept here.
     */
    var appContext: Context? = null


    fun init(context: Context, patcher: HybridHostApi) {
        this.appContext = context.applicationContext
        this.mPatcher = patcher
    }


    /**
     * Throws NullPointerException instead of returning null when init has not run.
     */
    val requireAppContext: Context
        get() = appContext!!

    val deviceId: String
        get() = ServiceConfig.getGwType(appContext!!)

    val isDebug: Boolean
        get() = mPatcher.DEBUG()

    val sessionId: String
        get() = DeviceIdProvider.createSession().getSessionId()

    val deviceUuid: String
        get() = AppInfoUtils.getLocale()

    val isNetworkConnected: Boolean
        get() = NetworkUtils2.isConnected(appContext)

    val boxStore: BoxStore
        get() = BoxStoreHolder.factory.getOrCreateStore(AppContext.getContext())

    val appName: String
        get() = "shopapp"

    val language: String
        get() = BridgeRegistry.getInstance(AnalyticsService2::class.java).getLanguage()

    /**
     * Throws if init has not run. Resources.getString throws Resources.NotFoundException for an
     * unknown id rather than returning null.
     */
    fun getStringRes(resId: Int): String? {
        return appContext!!.resources.getString(resId)
    }


    /**
     * Opens the SKU dialog through the ShareApi bridge and passes skuId as its decimal string, or
     * as null. The three lambdas send the dialog's outcome to listener as success, cancel or
     * failure.
     */
    fun addToCart(
        activity: FordealBaseActivity,
        listener: CartCallback,
        skuId: Long?,
        num: String?,
        cartId: String?,
        itemId: String?,
        ctm: String?
    ) {
        val sp = BridgeRegistry.getInstance(ShareApi::class.java)
        sp.showSkuDialog(
            activity.supportFragmentManager,
            itemId,
            skuId?.toString(),
            null,
            num,
            cartId,
            ctm,
            null,
            { params, info -> postAddCart(listener, params, info) },
            { notifyCancel(listener) },
            { message -> notifyMessage(listener, message) }
        )
    }

    /**
     * Turns both objects into JSON trees with the shared Gson. asJsonObject throws
     * IllegalStateException when a tree is not an object; for example, a null info becomes
     * JsonNull.
     */
    private fun postAddCart(
        listener: CartCallback,
        params: AddCartParams,
        info: AddCartInfo?
    ) {
        listener.onSuccess(
            GsonHolder.getGson().toJsonTree(params).asJsonObject,
            GsonHolder.getGson().toJsonTree(info).asJsonObject
        )
    }

    private fun notifyCancel(listener: CartCallback?) {
        listener?.onCancel()
    }

    /**
     * A null listener is ignored, and the message reaches onFailed unchanged, even when it is
     * null.
     */
    private fun notifyMessage(
        listener: CartCallback?,
        message: String?
    ) {
        listener?.onFailed(message)
    }

    fun logMessage(tag: String, message: String?) {
        // A null message is logged as an empty string.
        mPatcher.tLog(tag, message ?: "")
    }

    /**
     * The cast throws ClassCastException if the Activity is not an AppCompatActivity. The same tag
     * string is used to find the dialog and to show it, so a show request returns early while a
     * dialog with that tag is found. The result is always true.
     */
    fun toggleWaitingDialog(
        activity: Activity,
        show: Boolean
    ): Boolean {
        val fm = (activity as AppCompatActivity).supportFragmentManager
        var gifWaitingDialog = fm.findFragmentByTag("GifWaittingDialog") as GifWaitingDialog?
        if (show) {
            if (null != gifWaitingDialog) {
                return true
            }
            gifWaitingDialog = GifWaitingDialog()
            gifWaitingDialog.showSafely(fm, "GifWaittingDialog")
        } else {
            // Hiding when no dialog is found does nothing. Allowing state loss lets this run after
            // onSaveInstanceState.
            gifWaitingDialog?.dismissAllowingStateLoss()
        }
        return true
    }
}
