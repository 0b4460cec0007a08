/*
 * Base for events that carry a JSON payload, a creation time and an AldabexEventType whose path is
 * the default type and name. A caller starts collection with collectWithContext, which records the
 * job that awaitCollectionJob later joins. validateEvent checks age and size against the first
 * remote config value, and isReady gates dispatch on config version and the dispatched flag.
 * toEventJson wraps the normalized payload with type and timestamp.
 */
package unnamed

import android.content.Context
import com.aldabex.mobile.common.FtrLogger
import com.aldabex.mobile.fortersdk.EventConfigProvider
import com.aldabex.mobile.fortersdk.EventContextProvider
import com.aldabex.mobile.fortersdk.SessionTokenProvider
import com.aldabex.mobile.fortersdk.EventCollectionException
import com.aldabex.mobile.fortersdk.EventExpiredException
import com.aldabex.mobile.fortersdk.EventTooLargeException
import com.aldabex.mobile.fortersdk.AldabexEventType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.json.JSONException
import org.json.JSONObject

/**
 * Base class for Aldabex events.
 */
abstract class BaseEvent(
    @JvmField val config: AldabexEventType,
    val timestamp: Long,
    @JvmField val data: JSONObject,
) : JsonConvertible {

    /**
     * Stamps the event with the current wall-clock time in milliseconds and starts with an empty
     * payload.
     */
    constructor(config: AldabexEventType) : this(config, System.currentTimeMillis(), JSONObject())

    /** The event's data, under the name that BatchableEvent gives it (Kotlin subclasses inherit it from here). */
    fun getData(): JSONObject = data

    /**
     * Set only by collectWithContext; awaitCollectionJob fails while it is still null.
     */
    var collectionJob: Job? = null
    var dispatched: Boolean = false

    /**
     * Each of these lazies runs its provider, which receives this event, on the first read of
     * value and keeps that result; isReady and isVersionAtLeast900 read configState this way.
     */
    @JvmField
    val configState = lazy(EventConfigProvider(this))

    @JvmField
    val contextState = lazy(EventContextProvider(this))

    @JvmField
    val tokenState = lazy(SessionTokenProvider(this))

    @kotlin.Throws(JSONException::class)
    abstract suspend fun collectData(context: Context)

    suspend fun collectWithContext(context: Context) {
        // withContext waits for coroutines launched in its block, so this call returns only after
        // collection in the shared collection scope's context has ended.
        withContext(EventScopes.collectionScope.coroutineContext) {
            collectionJob = launch { collectSafely(context) }
        }
    }

    suspend fun collectSafely(context: Context) {
        try {
            collectData(context)
        } catch (throwable: Throwable) {
            // Every failure, including cancellation, is rethrown wrapped in EventCollectionException with this event
            // attached.
            throw EventCollectionException(this, "data collection failure", throwable)
        }
    }

    /**
     * Fails when the event is older than the configured lifetime or larger than the configured maximum size.
     */
    open suspend fun validateEvent() {
        // Suspends until RemoteConfigEvents.updates emits and uses only that first value.
        val remoteConfig = RemoteConfigEvents.updates.first()
        // The TTL is in seconds and the timestamp in milliseconds: with a 60 s TTL, an event
        // stamped at 1,000,000 expires once the clock passes 1,060,000.
        if (timestamp + remoteConfig.settings.eventTtlSeconds() * 1000 < System.currentTimeMillis()) {
            throw EventExpiredException(this)
        }
        if (eventSize(this) > remoteConfig.settings.maxEventBytes()) {
            throw EventTooLargeException(this)
        }
    }

    suspend fun awaitCollectionJob() {
        // Fails with EventCollectionException when collection was never started.
        collectionJob?.join()
            ?: throw EventCollectionException(this, "collectionJob is null, did you invoke 'collect'?", null)
        getEventType()
    }

    open fun isReady(): Boolean {
        // Legacy events need a config whose itemVersion isSupportedVersion accepts; non-legacy
        // events without a config skip that check and depend only on dispatched.
        if (isLegacy()) {
            val itemConfig = configState.value
            if (itemConfig == null || !isSupportedVersion(itemConfig.itemVersion)) return false
        } else if (configState.value != null) {
            val itemConfig = configState.value
            if (itemConfig == null || !isSupportedVersion(itemConfig.itemVersion)) return false
        }
        return !dispatched
    }

    open fun isLegacy(): Boolean {
        return false
    }

    open fun getEventType(): String {
        return config.path
    }

    @kotlin.Throws(JSONException::class)
    open fun buildJson(): JSONObject {
        return toJson()
    }

    fun getConfig(): AldabexEventType {
        return config
    }

    open fun getEventName(): String {
        return config.path
    }

    override fun toString(): String = getEventType()

    /**
     * Builds an envelope of type, normalized data and the timestamp as a string; a JSONException
     * is logged and the object built so far is returned.
     */
    fun toEventJson(): JSONObject = JSONObject().apply {
        try {
            put("type", getEventType())
            put("data", this@BaseEvent.toJson())
            put("timestamp", timestamp.toString())
        } catch (e: JSONException) {
            FtrLogger.error("AldabexEvent", "Error while creating JSON")
        }
    }

    open fun isVersionAtLeast900(): Boolean {
        // Non-batchable events always pass; batchable ones need a config whose itemVersion as an
        // Int is at least 900, so 905 passes while 899 or no config fails.
        return if (this !is BatchableEvent) {
            true
        } else configState.value?.itemVersion?.toInt()?.let {
            it >= 900
        } ?: false
    }

    @kotlin.Throws(JSONException::class)
    override fun toJson(): JSONObject = try {
        normalizeJson(data)
    } catch (throwable: Throwable) {
        FtrLogger.reportError("AldabexEvent", "Failed converting event ${getEventType()} to JSON", throwable, true)
        JSONObject()
    }
}
