/*
 * Wraps the AldabexSdkImpl singleton for the app. init sets it up once per process: it picks a
 * site id from the service environment, passes the helper's device id, registers a listener for
 * the SDK's mobile uid, sends an app-active event and the raw device id as merchant account id,
 * then listens for sign-status broadcasts to resend that account id. getMobileId falls back from
 * the stored mobile uid to the SDK session id to the helper device id. The track helpers build
 * event payloads and route them through track, which picks the SDK call that fits the arguments.
 */
package com.fd.lib.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.util.EnvType
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import com.aldabex.mobile.fortersdk.models.NavigationType
import com.aldabex.mobile.fortersdk.models.TrackType
import org.json.JSONObject
import unnamed.AppContext
import unnamed.DeviceIdProvider
import unnamed.AldabexHelper
import unnamed.AldabexSdkImpl
import unnamed.LocalBroadcaster
import unnamed.NonEmptyStringConsumer

object AldabexUtils {

    /**
     * Gate checked by init, the receiver, track, trackNavigation and getMobileId; if it returned
     * false, each would become a no-op and getMobileId would return an empty string.
     */
    fun isUtilEnabled(): Boolean {
        return true
    }


    const val TAG = "aldabex"

    /**
     * Set only after init finishes, so later init calls return early and the receiver is
     * registered once.
     */
    var initialized: Boolean = false

    /**
     * On "action_sign_status_change" it resends the raw device id as merchant account id; a null
     * intent or any other action does nothing.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action_sign_status_change" -> {
                    if (isUtilEnabled()) {
                        AldabexSdkImpl.getInstance().setAccountId(
                            AldabexAccountIDType.MERCHANT_ACCOUNT_ID,
                            DeviceIdProvider.getRawDeviceId()
                        )
                    }
                }
            }
        }
    }

    fun init(app: Application) {
        if (!isUtilEnabled()) {
            return
        }
        if (initialized) {
            return
        }
        // Only GW_PRODUCT selects the production site id; every other environment gets the test
        // id.
        val appId = when (ServiceProvider.envType) {
            EnvType.GW_PRODUCT -> {
                "YOUR_PRODUCTION_SITE_ID"
            }
            else -> {
                "YOUR_TEST_SITE_ID"
            }
        }
        Log.e(TAG, "init")
        val device = AldabexHelper.getDeviceId(app)
        Log.e(TAG, "mobileId" + device)

        // The SDK is initialized with the ids before the listener, the app-active event and the
        // account id are set on it.
        AldabexSdkImpl.getInstance().apply {
            setDebugMode(false)
            initializeWithIds(
                app,
                appId,
                device
            )
            addListener(MobileUidListener())

            trackEvent(TrackType.APP_ACTIVE)

            setAccountId(
                AldabexAccountIDType.MERCHANT_ACCOUNT_ID,
                DeviceIdProvider.getRawDeviceId()
            )
        }
        // Registered only after the SDK setup, so a broadcast never reaches an SDK that has not
        // been initialized here.
        LocalBroadcaster.getInstance()
            .register(receiver, "action_sign_status_change")
        initialized = true
    }

    /**
     * Volatile because the listener callback writes it while getMobileId may read it on another
     * thread.
     */
    @Volatile
    var mobileUid: String? = null
        private set

    /**
     * Stores each value delivered through onValidData, so the latest mobile uid wins.
     */
    class MobileUidListener : NonEmptyStringConsumer() {
        override fun onValidData(aldabexMobileUID: String) {
            setMobileUid(aldabexMobileUID)
        }
    }

    private fun setMobileUid(d: String) {
        mobileUid = d
    }

    /**
     * 首先获取forter的mobileid
     * 其次取sdk的sessionId
     * 再不行取本地id的方式获取，仍失败则返回空串
     */
    fun getMobileId(): String {
        if (!isUtilEnabled()) {
            return ""
        }
        // mobileUid is only ever assigned non-null strings, so once this check passes the second
        // read is non-null.
        if (!mobileUid.isNullOrEmpty()) {
            return mobileUid!!
        }
        // A thrown exception becomes null. For example, a null uid with an empty session id falls
        // through to the helper device id.
        val sessionId = try {
            AldabexSdkImpl.getInstance().sessionId
        } catch (e: Exception) {
            null
        }
        if (!sessionId.isNullOrEmpty()) {
            return sessionId
        }

        // A failure here yields an empty string, so getMobileId does not throw.
        return try {
            AldabexHelper.getDeviceId(AppContext.getApplication())
        } catch (e: Exception) {
            ""
        }
    }

    fun trackSearch(query: String) {
        track(
            TrackType.SEARCH_QUERY,
            trackJson = JSONObject(
                mapOf(
                    "action" to "SEARCH_QUERY",
                    "query" to query
                )
            )
        )
    }

    /**
     * Each entry is followed by a space and the result is trimmed: ["price", "desc"] gives "price
     * desc ", which becomes "price desc". An empty list gives an empty value.
     */
    fun trackSort(sortTypes: List<String>) {
        val sb = StringBuilder()
        sortTypes.forEach {
            sb.append(it).append(" ")
        }
        track(
            TrackType.TAP,
            trackJson = JSONObject(
                mapOf(
                    "action" to "SORT_RESULTS",
                    "sort_by" to sb.trim()
                )
            )
        )
    }

    fun trackAddToCart(itemId: String) {
        track(TrackType.ADD_TO_CART, itemId)
    }

    fun trackRemoveFromCart(itemId: String) {
        track(TrackType.REMOVE_FROM_CART, itemId)
    }

    /**
     * @param trackMessage 可选事件详情。如trackType 为TAP是描述如何tap
     * @param trackJson 可选. json数据. 传了会忽略掉message。可包含"action"字段描述如何tap
     */
    fun track(
        trackType: TrackType,
        trackMessage: String? = null,
        trackJson: JSONObject? = null
    ) {
        if (!isUtilEnabled()) {
            return
        }
        // JSON wins over the message, and the message wins over a bare event. For example,
        // track(TAP, "x", json) sends only json.
        if (trackJson != null) {
            AldabexSdkImpl.getInstance().trackEventWithData(trackType, trackJson)
        } else {
            if (trackMessage != null) {
                AldabexSdkImpl.getInstance().trackEventWithName(trackType, trackMessage)
            } else {
                AldabexSdkImpl.getInstance().trackEvent(trackType)
            }
        }
    }

    fun trackNavigation(
        type: NavigationType,
        screenName: String,
        otherInfo: String? = null
    ) {
        if (!isUtilEnabled()) {
            return
        }
        // The two middle arguments are always passed as null.
        AldabexSdkImpl.getInstance().trackNavigation(
            type, screenName, null, null, otherInfo
        )
    }
}
