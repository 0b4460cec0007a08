/*
 * Acts as the SDK's process-wide facade: it holds the configuration, remote configuration, API
 * client, handler thread, components and plugins, and many calls check them first through
 * validateState. Startup runs in stages: start2 registers monitors and schedules a fetch job that
 * runs initSdk; initSdk builds a remote configuration and an authenticator, then schedules
 * initSdkState, which applies the configuration, creates the helpers on first init and moves the
 * lifecycle to ACTIVE. Events travel queueEvent, then dispatchEvent on ForeverActor.scope, then
 * onEventQueued, which may call scheduleBufferFlush to post a delayed BufferFlushTask on the
 * handler. Config and bufferSending are read and written under the object's monitor. stop2 tears
 * all of this down, and destroy runs stop2 on ForeverActor.scope.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.aldabex.mobile.auth.FTRMobileAuthenticationError
import com.aldabex.mobile.common.ForegroundState
import com.aldabex.mobile.common.FtrLogger
import com.aldabex.mobile.common.ftrjobmanager.FTRJobManager
import com.aldabex.mobile.common.ftrjobmanager.JobImpl
import com.aldabex.mobile.common.ftrjobmanager.withConnectivityDependency
import com.aldabex.mobile.fortersdk.SdkLifecycleState
import com.aldabex.mobile.fortersdk.AldabexEventType
import com.aldabex.mobile.fortersdk.ComponentsStatus
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import com.aldabex.mobile.fortersdk.models.TrackType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * Public interface that the SDK's users reference to init/set/get things.
 * Other than init, the SDK state is validated before every API.
 */
object AldabexClient {


    /**
     * Shared lifecycle holder. The code moves it through STARTING, INVALID_CONF, ERROR, ACTIVE and
     * DESTROYED, and queueEvent waits on its flow for ACTIVE when the job manager is disabled.
     */
    val lifecycle: StateHolder = StateHolder.instance
    /**
     * Set by start2 before any init job is scheduled; validateState fails while it is null, and
     * sendAnalyticsEvents passes it to AldabexHelper.
     */
    internal var application: Application? = null
    /**
     * Assigned only in applyConfiguration, read under synchronized(this) by
     * onPublicConfigurationChanged and cleared by stop2.
     */
    internal var remoteConfig: RemoteConfig? = null

    @get:Synchronized
    var config: BufferLimits? = null
    /**
     * Null from the init block until the first initSdkState creates it; sendEventInternal and
     * sendAnalyticsEvents return false while it is null, and stop2 nulls it again.
     */
    var apiClient: AldabexApiClient?

    private var initTime: Long = -1


    /**
     * Read only by isBackgroundSendBlocked to tell whether the app is in the background.
     */
    private val foregroundState: AppForegroundTracker = AppForegroundTracker

    /**
     * Set while a buffer flush is scheduled on the handler.
     */
    internal var bufferSending: Boolean = false

    /**
     * Created together with handler in initSdkState and cleared together in stop2 after quit;
     * scheduleBufferFlush returns early while handler is null.
     */
    private var handlerThread: HandlerThread?
    var handler: Handler?

    var authEnabled: Boolean? = false
        private set

    /**
     * Points at the process-wide ComponentsImpl.instance after initComponents; several methods
     * cast it to ComponentsImpl to reach the sender's buffer.
     */
    var components: ComponentsHolder? = null
        private set
    /**
     * A fresh registry is built by each initComponents call; setLocationEnabled looks up its
     * LocationHandler and stop2 stops all of its plugins.
     */
    var plugins: PluginRegistry? = null
        private set


    /**
     * Its enabled flag, set in initSdk from the "awm" endpoint, decides whether queueEvent
     * launches a job, whether createAuthenticator registers an AuthenticationDependency and
     * whether initSdkState authenticates directly.
     */
    private val jobManager: FTRJobManager = FTRJobManager.instance

    /**
     * The app should have only one instance of this
     */
    private val instance: AldabexClient

    /**
     * Wall-clock millis of the last analytics send that passed the rate limit; 0 lets the next
     * call through, and stop2 resets it to 0.
     */
    private var lastAnalyticsTime = 0L


    /*
       General functions
     */

    fun getInstance(): AldabexClient = instance


    /**
     * Registered with FtrLogger as its error callback in initComponents, so logged errors become
     * error events; a null message becomes "Unknown error".
     */
    fun logException(e: Throwable) {
        setErrorText("${e.message ?: "Unknown error"}", Log.getStackTraceString(e))
    }

    fun isAldabexUrl(string: String?): Boolean {

        if (string.isNullOrEmpty()) {
            return false
        } else {
            try {
                val url = URL(string)
                // make sure it's from Aldabex
                return url.protocol == "https" &&
                        (url.host == "aldabex.com" || url.host.endsWith(".aldabex.com"))
            } catch (e: MalformedURLException) {
                // The URL constructor throws this for an unknown protocol or malformed text, which
                // counts as not matching.
                return false
            }
        }
    }

    /**
     * Copies the store's current state with the new token and keeps whatever persist returns;
     * createAuthenticator wires this to the authenticator's session-token listener.
     */
    fun setSessionToken(tokenString: String) {
        val store = SessionTokenStore.getInstance()
        store.state = store.persist(store.state.copy(sessionToken = tokenString))
    }


    // region job manager

    fun scheduleSdkStateJob(conf: BufferLimits?): Boolean {
        // A config without a siteId is rejected before any job exists; true only means the update
        // job was launched, not that the configuration was applied.
        if (conf == null || conf.siteId() == null) {
            return false
        }
        jobManager.launch(JobImpl.JobBuilderImpl<Boolean>().apply {
            // Uses the same dependency name that start2 backs with an SdkStateDependency over the
            // lifecycle StateHolder.
            addDependency(JobImpl.DependencyRequirement("sdk_state_dependency"))
            withExecutable {
                onPublicConfigurationChanged(conf)
            }
        }.build())
        return true
    }


    /**
     * Error callback of the init job launched with launchOnError in initSdk; it logs the throwable
     * and moves the lifecycle to ERROR.
     */
    fun onInitStateError(ex: Throwable?) {
        FtrLogger.logError("AldabexClient", "received error on init sdk state job", ex)
        lifecycle.setState(SdkLifecycleState.ERROR)
    }

    /*
        Regular Config
     */

    fun isConfigValid(): Boolean {
        // The config reference is copied under the lock and checked afterwards, so validation does
        // not hold the monitor while calling the config's accessors.
        var currConfig: BufferLimits?
        synchronized(this) {
            currConfig = config
        }
        val tempConfig = currConfig ?: return false

        // Every check runs even after one fails, and the result is true only if all of them pass.
        var isValid = true

        if (tempConfig.siteId() == null || "" == tempConfig.siteId()) {
            isValid = false
        }

        if (tempConfig.mobileUid() == null || "" == tempConfig.mobileUid()) {
            isValid = false
        }

        tempConfig.accountId()

        // Only negative values are rejected; zero passes, and a bufferTimeSeconds of 0 is later
        // why scheduleBufferFlush never posts a timer.
        if (tempConfig.bufferTimeSeconds() < 0) {
            isValid = false
        }

        if (tempConfig.bufferLimit() < 0) {
            isValid = false
        }

        if (tempConfig.retryLimit() < 0) {
            isValid = false
        }

        if (tempConfig.timeoutMillis() < 0L) {
            isValid = false
        }

        if (tempConfig.eventLimit() < 0) {
            isValid = false
        }

        if (tempConfig.requestLimit() < 0) {
            isValid = false
        }

        if (tempConfig.sampleRate() < 0.0f) {
            isValid = false
        }


        // Both endpoints must pass isAldabexUrl, so a non-https or foreign host in either one
        // makes the whole config invalid.
        if (!isAldabexUrl(tempConfig.eventsUrl())) {
            isValid = false
        }

        if (!isAldabexUrl(tempConfig.errorsUrl())) {
            isValid = false
        }

        return isValid
    }


    /*
        setters / getters
     */

    fun setLocationEnabled(enabled: Boolean): Boolean {
        // Updates the config flag, then starts the LocationHandler or unregisters its listener; it
        // still returns true when the registry holds no LocationHandler.
        if (!validateState()) {
            return false
        }

        val currConfig = config ?: return false
        val defPlugins = plugins ?: return false

        // Change the configuration
        currConfig.setLocationEnabled(enabled)

        // The lookup is keyed by class, and the safe cast yields null when the entry is missing or
        // of another type.
        val locationHandler =
            defPlugins.pluginsByType.value[LocationHandler::class.java] as? LocationHandler
        if (locationHandler != null) {
            if (enabled) {
                locationHandler.start()
            } else {
                locationHandler.locationProvider.unregister(locationHandler.listener)
            }
        }

        return true
    }

    /**
     * Defers setLocationEnabled to a job gated on the SDK state dependency; its Boolean result is
     * not passed back to the caller.
     */
    fun updateLocationRegistration(enable: Boolean) {
        jobManager.launch(JobImpl.JobBuilderImpl<Boolean>().apply {
            withTag("setRegisterForLocationUpdates")
            addDependency(JobImpl.DependencyRequirement("sdk_state_dependency"))
            withExecutable {
                setLocationEnabled(enable)
            }
        }.build())
    }

    fun setAccountIdAsync(type: AldabexAccountIDType, accountId: String) {
        jobManager.launch(JobImpl.JobBuilderImpl<Boolean>().apply {
            addDependency(JobImpl.DependencyRequirement("sdk_state_dependency"))
            withExecutable {
                setAccountId(type, accountId)
            }
        }.build())
    }

    /**
     * Merchant ids go into the config and need a valid state; other id types go into
     * AccountIdStore under its class lock without that check. Either way a TrackEvent2 is queued,
     * and because queueEvent validates state, false can come back even after a non-merchant id was
     * stored.
     */
    fun setAccountId(type: AldabexAccountIDType, accountId: String): Boolean {

        if (type == AldabexAccountIDType.MERCHANT_ACCOUNT_ID) {
            if (!validateState()) {
                return false
            }
            // A null config returns false without queueing the track event.
            config?.setMerchantAccountId(accountId) ?: return false
        } else {
            synchronized(AccountIdStore::class.java) {
                try {
                    AccountIdStore.accountIds.put(type, accountId)
                } catch (e: Exception) {
                    return false
                }
            }
        }

        // add TrackEvent2 saying account id is added, and returning the result of this send
        return queueEvent(TrackEvent2(TrackType.ACCOUNT_ID_ADDED))
    }


    /*
      sending events and buffer logic
     */

    fun sendEventInternal(event: BaseEvent): Boolean {
        isConfigValid()
        try {
            if (apiClient == null) {
                FtrLogger.error("AldabexClient", "Tried to sendEvent when AldabexAPIClient is not initialized")
                return false
            } else {
                val action = event.config.path
                val client = apiClient ?: return false
                // Picks the transport by the event type's ordinal: 1 posts to fallbackUrl without
                // signature headers, 2 hands a TrackEvent2 to sendTrackingEvent, 3 handles
                // navigation events, and every other ordinal posts a signed request to a random
                // path under baseUrl. A failed cast throws and ends in the catch below, returning
                // false.
                when (event.config.ordinal) {
                    1 -> {
                        val jsonObject = client.addDefaultFields(event)
                        client.postEvent(action, AldabexApiClient.fallbackUrl, jsonObject, jsonObject.toString(), null)
                    }
                    2 ->
                        client.sendTrackingEvent(event as TrackEvent2)
                    3 -> {
                        val navEvent = event as NavigationEvent
                        // The navigation type's name is lowercased and appended to the configured
                        // path, so path "nav/" with a type named VIEW gives "nav/view".
                        val endpoint = action + navEvent.navigationType.name.lowercase(Locale.ROOT)

                        val jsonObject = client.addDefaultFields(navEvent)
                        val fullAddress = AldabexApiClient.baseUrl + "/" +
                                IdGenerator.randomString(2).lowercase(Locale.getDefault())
                        val body = jsonObject.toString()
                        // The signature headers are built from the same body string that is
                        // posted, so header and payload match.
                        client.postEvent(endpoint, fullAddress, jsonObject, body, client.buildSignatureHeaders(body))
                    }
                    else -> {
                        val jsonObject = client.addDefaultFields(event)
                        val fullAddress = AldabexApiClient.baseUrl + "/" +
                                IdGenerator.randomString(2).lowercase(Locale.getDefault())
                        val body = jsonObject.toString()
                        client.postEvent(action, fullAddress, jsonObject, body, client.buildSignatureHeaders(body))
                    }
                }
                // True means postEvent returned without throwing, not that the server accepted the
                // event.
                return true
            }
        } catch (e: Exception) {
            FtrLogger.error("AldabexClient", "Caught exception trying to sendEvent: " + e.message)
        }

        return false
    }


    /**
     * Runs as the completion handler of dispatchEvent's coroutine; a non-null throwable,
     * cancellation included, becomes an error event, otherwise a flush is scheduled only when
     * requested, the config is not manual-flush, no flush is pending and background sending is not
     * blocked.
     */
    fun onEventQueued(flushIfHasEvents: Boolean, ex: Throwable?) {
        if (ex != null) {
            setErrorText("Failed to queue event, got ex: ${ex.message}")
        } else if (flushIfHasEvents) {
            val currConfig = config
            if (currConfig != null && !currConfig.isManualFlush()) {
                // This unlocked-then-checked read only skips obvious repeats; scheduleBufferFlush
                // checks bufferSending again under the lock before posting.
                val sending: Boolean
                synchronized(this) {
                    sending = bufferSending
                }
                if (!sending && !isBackgroundSendBlocked()) {
                    scheduleBufferFlush()
                }
            }
        }
    }

    /**
     * Returns true as soon as the dispatch is handed off, either as a job gated on the SDK state
     * or to the lifecycle flow's runWithValue keyed on ACTIVE, never waiting for the dispatch
     * itself.
     */
    fun queueEvent(event: BaseEvent): Boolean {
        if (!validateState()) {
            return false
        }

        if (jobManager.enabled) {
            jobManager.launch(
                JobImpl.JobBuilderImpl<Boolean>().apply {
                    withTag("$event sendEvent")
                    addDependency(JobImpl.DependencyRequirement("sdk_state_dependency"))
                    withExecutable {
                        dispatchEvent(event, true)
                    }
                }.build()
            )
        } else {
            lifecycle.getFlow().runWithValue(SdkLifecycleState.ACTIVE) {
                dispatchEvent(event, true)
            }
        }
        return true
    }


    /**
     * Launches the dispatch on ForeverActor.scope and returns true at once; the flush decision
     * happens later in onEventQueued when the coroutine completes.
     */
    fun dispatchEvent(
        event: BaseEvent,
        flushIfHasEvents: Boolean,
    ): Boolean {
        if (!validateState()) {
            return false
        }

        // Null components give false through the elvis; a components object of another type would
        // throw on the cast.
        val defComponents = components as ComponentsImpl? ?: return false

        ForeverActor.scope.launch {
            // dispatch event
            defComponents.dispatch(event)
        }.invokeOnCompletion { ex ->
            onEventQueued(flushIfHasEvents, ex)
        }
        return true
    }

    /**
     * Null-tolerant entry point; a non-null event goes through queueEvent unchanged.
     */
    fun sendEvent(event: BaseEvent?): Boolean {
        return if (event == null) {
            false
        } else {
            queueEvent(event)
        }
    }

    /**
     * Sending is blocked while the app is in the background, unless a valid
     * configuration allows background sends.
     */
    @Synchronized
    fun isBackgroundSendBlocked(): Boolean {
        // Foreground is never blocked. In the background, an invalid state or missing config
        // blocks sending, while a valid one blocks only if blockBackgroundSends() is true.
        val isStateValid = validateState()
        val conf = config
        val isInBackground = foregroundState.currentForegroundState() == ForegroundState.ON_BACKGROUND

        if (!isStateValid || conf == null) {
            return isInBackground
        } else {
            return conf.blockBackgroundSends() && isInBackground
        }
    }


    /**
     * Sends an event directly to the network layer
     *
     * @param event that will eventually be sent to the server
     */
    fun sendEventToNetwork(event: BaseEvent): Boolean {
        // Builds a job that waits for connectivity; every event type except ERROR also requires
        // authentication, so error reports can go out without it.
        if (!validateState()) {
            return false
        }

        val builder = JobImpl.JobBuilderImpl<Boolean>()
        builder.apply {

            withTag("$event internalSendEventToNetwork")
            withConnectivityDependency(null)
            withExecutable { sendEventInternal(event) }

            if (event.config != AldabexEventType.ERROR) {
                AldabexClientHelper.requireAuthentication(this)
            }
        }
        jobManager.launch(builder.build())

        return true
    }

    /**
     * Each event is queued on its own, and a null or rejected event is logged without stopping the
     * rest.
     */
    fun sendEvents(vararg events: BaseEvent?) {
        if (events.isNotEmpty()) {
            for (event in events) {
                if (event == null || !queueEvent(event)) {
                    FtrLogger.error("AldabexClient", "event " + event?.config?.name + " failed to be sent")
                }
            }
        }
    }

    /**
     * Flushes the buffered events.
     *
     * @return the flush result, or false when the components are not created
     */
    fun hasBufferedEvents(): Boolean {
        // Returns the result of sendAllEvents on the sender's buffer, or false when no components
        // exist yet.
        val currComponents = components
        return currComponents != null && (currComponents as ComponentsImpl).sender.buffer.sendAllEvents()
    }

    /**
     * Schedules a job that flushes the buffered events
     */
    fun flushBuffer() {
        // The flush runs as a job that waits for both connectivity and the SDK state dependency.
        jobManager.launch(JobImpl.JobBuilderImpl<Boolean>().apply {
            withTag("flushEventsBuffer")
            withConnectivityDependency(null)
            addDependency(JobImpl.DependencyRequirement("sdk_state_dependency"))
            withExecutable {
                hasBufferedEvents()
            }
        }.build())
    }

    /**
     * Posts at most one delayed flush: it needs a valid state, a config, components, an
     * application and a handler, a positive buffer time and at least one buffered event.
     */
    fun scheduleBufferFlush() {
        if (!validateState()) {
            return
        }

        val currConfig = config
        val currHandler = handler
        if (currConfig == null || components == null ||
            application == null || currHandler == null
        ) {
            return
        }

        try {
            if (currConfig.bufferTimeSeconds() > 0 &&
                (components as ComponentsImpl).sender.buffer.events.size > 0
            ) {

                // Only allow one job to be in the alarm queue at a time
                synchronized(this) {
                    if (bufferSending) {
                        return
                    }
                    bufferSending = true
                }

                // The delay is seconds times 1000, so a buffer time of 30 posts the task 30000 ms
                // ahead on the uptime clock, which does not advance during deep sleep.
                val bufferTime = currConfig.bufferTimeSeconds() * 1000
                val futureTime = SystemClock.uptimeMillis() + bufferTime
                // postAtTime returns false when the looper is exiting, which is handled the same
                // way as an exception.
                val result = currHandler.postAtTime(BufferFlushTask(this), futureTime)
                if (!result) {
                    onAlarmFailed()
                }
            }
        } catch (e: Throwable) {
            FtrLogger.error("AldabexClient", "Caught exception trying to setAlarm: " + e.message)
            onAlarmFailed()
        }
    }

    /**
     * Clears bufferSending so a later scheduleBufferFlush can post again, then flushes at once
     * through a job instead of waiting for a timer.
     */
    fun onAlarmFailed() {
        FtrLogger.error(
            "AldabexClient",
            "Failed to setAlarm (queue sending buffer). Triggered buffer transmitting"
        )
        synchronized(this) {
            bufferSending = false
        }
        flushBuffer()
    }

    /**
     * Sends one request per URL template in the remote config's "analytics" endpoint params,
     * filling in site, mobile and installation ids; it returns true even when the endpoint is
     * absent or disabled.
     */
    fun sendAnalyticsEvents(): Boolean {
        if (!validateState() || remoteConfig == null || apiClient == null) {
            return false
        }

        val conf = application ?: return false

        val currentTime = System.currentTimeMillis()

        // Rate limit to one send per 1.5 seconds
        if (lastAnalyticsTime + 1500L > currentTime) {
            return false
        }

        // The timestamp is taken before any request is built, so a call that sends nothing still
        // counts against the limit.
        lastAnalyticsTime = System.currentTimeMillis()

        val endpoints = remoteConfig
        val analytics = endpoints?.endpoint("analytics")

        analytics?.let { endpoint ->
            if (ListUtils.isEnabled(endpoint.value)) {

                val defApiClient = apiClient ?: return false

                for (currentData in endpoint.params) {

                    val url = currentData.value

                    // Each template is handled in its own try, so an exception on one URL skips
                    // only that URL.
                    try {
                        var currentConfig: BufferLimits?
                        synchronized(this) {
                            currentConfig = config
                        }

                        currentConfig?.let {
                            var merchId = it.mobileUid()

                            try {
                                // The mobile uid falls back first to AldabexHelper, then to
                                // "error-no-ids". An exception gives "error-ex".
                                if (merchId.isNullOrEmpty()) {
                                    merchId = AldabexHelper.getDeviceId(conf)
                                    if (merchId.isNullOrEmpty()) {
                                        merchId = "error-no-ids"
                                    }
                                }
                            } catch (e: Exception) {
                                merchId = "error-ex"
                            }

                            val sid = it.siteId()
                            val gid = AldabexHelper.getInstallationGuid(conf) ?: ""

                            val finalUrl =
                                url.replace("#SID#", sid).replace("#MID#", merchId)
                                    .replace("#GID#", gid)

                            // Requests are queued through the API client's interceptAndQueue with
                            // its own listener instead of being sent inline.
                            val httpRequest = EncryptedHttpRequest(finalUrl, null, defApiClient.listener)
                            defApiClient.interceptAndQueue(httpRequest)
                        }
                    } catch (e: Exception) {
                        // a failing endpoint does not stop the others
                    }
                }
            }
        }

        return true
    }

    /**
     * Analytics run as a job that waits for connectivity and the SDK state dependency.
     */
    fun enqueueAnalyticsSend() {
        jobManager.launch(JobImpl.JobBuilderImpl<Boolean>().apply {
            withTag("sendGeneralAnalyticsEvent")
            withConnectivityDependency(null)
            addDependency(JobImpl.DependencyRequirement("sdk_state_dependency"))
            withExecutable { sendAnalyticsEvents() }
        }.build())
    }


    /*
           State Functions
     */

    fun applyConfiguration(jobConfig: RemoteConfig): Boolean {
        // remoteConfig and config are assigned before validation. An invalid config therefore
        // stays installed while false is returned, and only a valid one updates the
        // AldabexApiClient URLs.
        synchronized(this) {
            // A remote config without a current config returns false and leaves every field
            // untouched.
            val confToApply = jobConfig.currentConfig()
            if (confToApply != null) {

                remoteConfig = jobConfig
                config = confToApply
                return if (!isConfigValid()) {
                    false
                } else {
                    config?.let {
                        // These static URLs are the ones sendEventInternal posts to, so they
                        // change only after a configuration passes validation.
                        AldabexApiClient.baseUrl = it.eventsUrl()
                        AldabexApiClient.fallbackUrl = it.errorsUrl()
                        it.siteId()
                        it.mobileUid()
                    }

                    true
                }
            } else return false
        }
    }

    /**
     * Every check contributes to one AND, and tryRestoringState only enables info logs for the
     * config, remote config and application checks. It locks the same monitor as the config
     * getter.
     */
    @Synchronized
    fun validateState(tryRestoringState: Boolean = false): Boolean {
        var res = true

        if (config == null) {
            if (tryRestoringState) {
                FtrLogger.info("AldabexClient", "Aldabex state validation: Configuration cannot be null")
            }
            res = false
        }

        if (remoteConfig == null) {
            if (tryRestoringState) {
                FtrLogger.info(
                    "AldabexClient",
                    "Aldabex state validation: Remote configuration cannot be null"
                )
            }
            res = false
        }

        if (application == null) {
            if (tryRestoringState) {
                FtrLogger.info("AldabexClient", "Aldabex state validation: Context cannot be null")
            }
            res = false
        }


        // initTime stays -1 until the first full init in initSdkState, and stop2 sets it back, so
        // a stopped SDK fails validation even before its other fields are cleared.
        if (initTime < 0) {
            res = false
        }

        if (apiClient == null) {
            res = false
        }

        if (components == null) {
            res = false
        }

        if (plugins == null) {
            res = false
        }
        return res
    }


    /**
     * Needs a config with a siteId and an existing remote config, so before init it returns false;
     * a new BufferLimits built from the given config goes into the remote config, which is then
     * applied in full.
     */
    fun onPublicConfigurationChanged(conf: BufferLimits?): Boolean {
        try {
            val jobConfig =
                conf ?: return false
            jobConfig.siteId() ?: return false

            var currConfig: RemoteConfig?
            synchronized(this) {
                currConfig = remoteConfig
            }

            currConfig?.let {
                it.updateConfig(BufferLimits(jobConfig))


                return applyConfiguration(it)
            }
        } catch (e: Throwable) {
            FtrLogger.logError("AldabexClient", "updateConfiguration failed", e)
            return false
        }
        return false
    }

    /**
     * When security is enabled the remote config is fetched, with fixed literals replacing an
     * empty siteId or mobileUid; otherwise a local default config is built with status 1. Any
     * status other than 1 destroys the lifecycle and returns false.
     */
    fun initSdk(config: BufferLimits, context: Application): Boolean {
        val securityChecksEnabled = config.isSecurityEnabled()

        // Create a local remote configuration
        val emergencyRemoteConfig: RemoteConfig

        // if secured
        if (securityChecksEnabled) {
            val merchantId = config.siteId()
            val merchantKey = config.mobileUid()
            emergencyRemoteConfig =
                ClientConstants.instance.fetch(
                    if (merchantId.isNullOrEmpty()) "deadbeefcafe" else merchantId,
                    if (merchantKey.isNullOrEmpty()) "null" else merchantKey,
                    HttpClientHolder(MutableHttpClient()),
                    3
                )
        } else {
            // If security is disabled create a generic remote config.
            emergencyRemoteConfig = RemoteConfig()
            emergencyRemoteConfig.status = 1
            emergencyRemoteConfig.config = config
            emergencyRemoteConfig.isDefault = true
        }

        if (emergencyRemoteConfig.status != 1) {
            lifecycle.setState(SdkLifecycleState.DESTROYED)
            return false
        }

        // jobManager.enabled must be set before createAuthenticator runs, because that method
        // reads it to decide whether to register an AuthenticationDependency.
        val awmFlag = emergencyRemoteConfig.endpoint("awm")
        val shouldUseAWM = awmFlag != null && ListUtils.isEnabled(awmFlag.value)
        jobManager.enabled = shouldUseAWM

        val authenticator =
            createAuthenticator(
                context,
                emergencyRemoteConfig,
                accountId = config.mobileUid(),
                merchantId = config.siteId(),
            )

        // The init job requires authentication, and any error it raises goes to onInitStateError;
        // initSdk returns true once the job is launched.
        jobManager.launchOnError(JobImpl.JobBuilderImpl<Boolean>().apply {
            withTag("Init SDK State")
            AldabexClientHelper.requireAuthentication(this)
            withExecutable {
                initSdkState(emergencyRemoteConfig, config, context, authenticator)
            }
        }.build()) { ex -> onInitStateError(ex) }
        return true
    }


    /**
     * Schedules the job that will init the SDK: sets the context and the
     * session user id, registers the monitors and fetches the configuration.
     */
    fun start2(
        context: Application?,
        shortConfig: BufferLimits?,
    ) {
        // Order matters: STARTING first, INVALID_CONF for a missing context or config, then the
        // application is stored, the user id persisted and the network and foreground callbacks
        // registered, each failure ending in ERROR. The state dependency is added before the fetch
        // job is launched.
        lifecycle.setState(SdkLifecycleState.STARTING)

        if (context == null) {
            lifecycle.setState(SdkLifecycleState.INVALID_CONF)
            return
        }
        if (shortConfig == null) {
            lifecycle.setState(SdkLifecycleState.INVALID_CONF)
            return
        }

        application = context

        // so we won't lose our session token after app death
        val store = SessionTokenStore.getInstance()
        // Persisting the mobile uid as the store's userId keeps it available after the process
        // dies.
        store.state = store.persist(store.state.copy(userId = shortConfig.mobileUid()))

        if (!NetworkMonitor.registerCallback(context)) {
            lifecycle.setState(SdkLifecycleState.ERROR)
            return
        }

        if (!AppForegroundTracker.registerCallbacks(context)) {
            lifecycle.setState(SdkLifecycleState.ERROR)
            return
        }

        jobManager.addDependency(SdkStateDependency(StateHolder.instance))

        /**
         * This job will try to fetch the configuration via the network.
         */
        jobManager.launch(JobImpl.JobBuilderImpl<Boolean>().apply {
            withTag("Fetch SDK Configuration")
            withConnectivityDependency(null)
            withExecutable { initSdk(shortConfig, context) }
        }.build())
    }


    /**
     * Applies the configuration, creates the helpers on first init and
     * requests the attestation unless the job manager handles it.
     */
    fun initSdkState(
        remoteConfig: RemoteConfig,
        shortConfig: BufferLimits,
        context: Application?,
        authenticator: MobileAuthenticator,
    ): Boolean {
        // The remote config receives a new BufferLimits built from shortConfig, and its previous
        // response is dropped under the remote config's own monitor.
        val useThisShortConfig = BufferLimits(shortConfig)

        synchronized(remoteConfig) {
            remoteConfig.response = null
            remoteConfig.config = useThisShortConfig
        }

        // Failures here return true; the job itself succeeds and the problem is visible only
        // through the ERROR lifecycle state.
        if (context == null || context.applicationContext == null) {
            FtrLogger.info("AldabexClient", "Failed to initiate SDK -> context was null")
            lifecycle.setState(SdkLifecycleState.ERROR)
            return true
        }

        val isConfigApplied = applyConfiguration(remoteConfig)

        if (!isConfigApplied) {
            FtrLogger.info("AldabexClient", "Failed to initiate SDK -> failed updating conf internally")
            lifecycle.setState(SdkLifecycleState.ERROR)
            return true
        }

        /*
            If Client is Already Started just flush
        */
        if (validateState(tryRestoringState = true)) {
            // Re-init with all state present only flushes the buffer. Otherwise the first-init
            // branch creates the API client, handler thread, initTime and components.
            val currComponents = components
            if (currComponents != null) {
                (currComponents as ComponentsImpl).sender.buffer.sendAllEvents()
            }

        } else {
            // If not validated init from first time.


            apiClient = AldabexApiClient(context)

            // Creating a separate thread for the SDK
            try {
                // A failure creating the thread is logged and reported, and leaves handler null so
                // scheduleBufferFlush later returns early.
                val thread = HandlerThread("AldabexClient")
                handlerThread = thread
                thread.start()
                val looper: Looper = thread.looper
                handler = Handler(looper)
            } catch (e: Throwable) {
                val message = "AldabexClient::initHelpers() -> got exception while creating new handlerThread!! : " +
                        e.message
                FtrLogger.error("AldabexClient", message)
                setErrorText(message, null)
            }

            // Set after the API client and handler but before initComponents assigns components
            // and plugins, so validateState turns true only after initComponents finishes.
            initTime = System.currentTimeMillis()

            initComponents(context, remoteConfig)
        }

        // Without the job manager the authenticator is run here and onAuthenticated sets ACTIVE on
        // success; with it, authentication was already required by the init job, so the state goes
        // straight to ACTIVE.
        if (!jobManager.enabled) {
            // actual attestation request.
            authenticator.authenticate(
                AuthenticationParams(shortConfig.mobileUid(), shortConfig.siteId()),
                { },
                { ex ->
                    if (ex !is FTRMobileAuthenticationError.AttestationDisabled) {
                        // AttestationDisabled errors are not reported; every other authentication
                        // error is.
                        FtrLogger.reportError("AldabexClient", ex.message, ex, true)
                    }
                },
                ::onAuthenticated
            )
        } else {
            lifecycle.setState(SdkLifecycleState.ACTIVE)
        }
        return true
    }

    /**
     * Passed to authenticate in initSdkState as its callback, moving the lifecycle to ACTIVE.
     */
    fun onAuthenticated() {
        lifecycle.setState(SdkLifecycleState.ACTIVE)
    }

    /**
     * Configures a new authenticator from the "eventAuth" endpoint: its enabled flag sets
     * authEnabled, and its params may turn on session tokens and auth errors and override the
     * challenge TTL and timeout retry count. A value such as "60000" sets the TTL, while "abc"
     * fails toLongOrNull and keeps the default.
     */
    fun createAuthenticator(
        context: Context,
        remoteConfig: RemoteConfig,
        accountId: String?,
        merchantId: String?,
    ): AldabexAuthenticator {
        val authenticator =
            AldabexAuthenticator(
                context = context,
                networkHelper = NetworkRequestQueue(),
            )
        // defaults are kept in the authenticator and only overridden if present inside the remote config.
        val tgtPath = remoteConfig.endpoint("eventAuth")

        // Always leaves authEnabled non-null, true only when the endpoint exists and is enabled.
        authEnabled = if (tgtPath != null && ListUtils.isEnabled(tgtPath.value)) {
            true
        } else {
            false
        }

        var tokenRefresh = false
        var authErrors = false
        if (authEnabled == true) {
            val children = tgtPath?.params

            tokenRefresh =
                children?.let { ListUtils.find(it, "sessionToken") }?.let { ListUtils.isEnabled(it.value) } == true
            // The token listener is added only when authentication is enabled, and it persists
            // each token through setSessionToken.
            authenticator.sessionTokens().addListener {
                setSessionToken(it)
            }
            authErrors =
                children?.let { ListUtils.find(it, "authErrors") }?.let { ListUtils.isEnabled(it.value) } == true

            children?.let {
                ListUtils.find(it, "challengeTTLMillis")?.value
            }?.toLongOrNull()?.let {
                authenticator.setChallengeTtlMillis(it)
            }
            children?.let {
                ListUtils.find(it, "timeoutRetryCount")?.value
            }?.toIntOrNull()?.let {
                authenticator.setTimeoutRetryCount(it)
            }
        }
        authenticator.setEnabled(authEnabled)
        authenticator.setSessionTokenEnabled(tokenRefresh)
        authenticator.setAuthErrorsEnabled(authErrors)

        // The dependency falls back to empty strings for missing account and merchant ids, and it
        // uses the signing key store for this context.
        if (jobManager.enabled) {
            jobManager.addDependency(
                AuthenticationDependency(
                    authenticator = authenticator,
                    authParams =
                        AuthenticationParams(
                            userId = accountId ?: "",
                            siteId = merchantId ?: "",
                        ),
                    keyStore = SigningKeyStore.getInstance(context)
                )
            )
        }
        return authenticator
    }


    /**
     * Creates the shared components once, then starts the data plugins.
     */
    fun initComponents(context: Context, remoteConfig: RemoteConfig) {
        // Components are built once per process under ComponentsImpl.lock; later calls reuse the
        // instance and skip the remote-config emission. The store, batch store, processor,
        // scheduler and sender all share one dispatcher, and the uploader gets its own API client.
        val applicationContext = context.applicationContext

        val newComponents = synchronized(ComponentsImpl.lock) {
            if (ComponentsImpl.instance == null) {
                val dispatcher = SdkCoroutines.get()
                // Emitted only when the components are first created, before any of them is
                // constructed.
                RemoteConfigEvents.updates.tryEmit(remoteConfig)
                val eventStore = EventStore(applicationContext, dispatcher)
                val batchStore = BatchStore(applicationContext, dispatcher)
                val uploadClient = AldabexApiClient(applicationContext)
                val uploader = EventUploader(uploadClient)
                val processor = EventProcessor(dispatcher, uploader, eventStore, batchStore, EventQueue())
                val scheduler = UploadScheduler()
                scheduler.coroutines = dispatcher
                val sender = EventSender(applicationContext, scheduler, dispatcher)
                ComponentsImpl.instance = ComponentsImpl(processor, sender, dispatcher, eventStore, batchStore)
            }
            ComponentsImpl.instance
        }
        components = newComponents

        // Each plugin is started on its own, and a failing start is reported without stopping the
        // others.
        val registry = PluginRegistry(context)
        plugins = registry
        for (plugin in registry.pluginsByType.value.values) {
            runCatching {
                plugin?.start()
            }.exceptionOrNull()?.let { ex ->
                FtrLogger.reportError("FTRDataPlugins", ex.message, ex, true)
            }
        }

        // SDK started
        FtrLogger.setErrorCallback(::logException)
        // Logged only after the components and plugins are in place and the error callback is
        // registered.
        FtrLogger.info("AldabexClient", "[AldabexSDK] started successfully")
        // The SDK's mobile id goes to the listeners that the app added (AldabexApi.addListener).
        ListenerManager.getInstance().notifyMobileUid(config?.mobileUid())
    }

    /**
     * Does nothing while the state is invalid; otherwise it queues an ErrorType event and
     * schedules an immediate flush job instead of waiting for the buffer timer.
     */
    fun setErrorText(errorText: String, exception: String? = null) {
        if (!validateState()) {
            return
        }
        queueEvent(ErrorType(errorText, exception))
        flushBuffer()
    }

    /**
     * Runs only when the lifecycle is not already DESTROYED and sets DESTROYED first. It then
     * flushes, cancels the processor, releases the session token lock, stops the plugins, clears
     * config and runtime fields, cancels jobs and unregisters network callbacks.
     * ForeverActor.reset runs in finally, even after an exception.
     */
    fun stop2(context: CoroutineContext) {
        val currentState = lifecycle.getState()
        if (currentState != SdkLifecycleState.DESTROYED) {

            lifecycle.setState(SdkLifecycleState.DESTROYED)

            try {

                if (components != null) {
                    // The final flush must come before config is cleared, since validateState
                    // fails afterwards.
                    if (validateState()) {
                        (components as ComponentsImpl).sender.buffer.sendAllEvents()
                    }
                    val defComponents = components as ComponentsImpl
                    val processor = defComponents.processor
                    processor.scope?.cancel()
                    processor.scope?.isActive
                    defComponents.status.tryEmit(ComponentsStatus.INACTIVE)
                }

                // Releases the session token store's lock once event processing has been
                // cancelled.
                SessionTokenStore.getInstance().lock.release()
                // Stop the plugins.
                plugins?.stopAll()

                // Other resources
                config = null
                // With config, remoteConfig and initTime cleared, validateState fails from here
                // on, so later API calls return early.
                remoteConfig = null
                initTime = -1

                val currThread = handlerThread
                if (currThread != null) {
                    try {
                        // HandlerThread.quit discards pending messages, including a
                        // BufferFlushTask that has not run yet.
                        currThread.quit()
                        handlerThread = null
                        handler = null
                    } catch (e: Throwable) {
                        FtrLogger.logError("AldabexClient", "destroy() - failed stopping HandlerThread", e)
                    }
                }

                apiClient = null
                lastAnalyticsTime = 0


                synchronized(NetworkCache::class.java) {
                    NetworkCache.cache.clear()
                }

                AccountIdStore.clear()

                // Cancels the job manager after the stores and caches are cleared.
                jobManager.cancel()

                NetworkMonitor.unregisterCallback()
            } catch (e: Exception) {
                FtrLogger.logError("AldabexClient", "Failed to destroy SDK instance", e)
            } finally {
                ForeverActor.reset()
            }
        }
    }

    /**
     * Returns before teardown finishes: stop2 runs on ForeverActor.scope and receives that
     * coroutine's context.
     */
    @Synchronized
    fun destroy() {
        val stop: (CoroutineContext) -> Unit = ::stop2
        ForeverActor.scope.launch {
            stop(coroutineContext)
        }
    }

    /**
     * SDK singleton
     */
    init {
        // Runs once when the object is first accessed; instance is the object itself, so
        // getInstance returns AldabexClient.
        apiClient = null
        handlerThread = null
        handler = null
        instance = this
    }

}
