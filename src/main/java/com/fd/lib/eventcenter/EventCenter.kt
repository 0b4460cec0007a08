/*
 * A process-wide entry point for page and event logging. init builds the single instance, which
 * holds the config and an EventLogManager and registers an ActivityEventLogger with that manager.
 * init must run before getInstance or get, which throw otherwise. The page show, leave and hide
 * calls and the event logs all go to the same manager.
 */
package com.fd.lib.eventcenter

import android.annotation.SuppressLint
import android.app.Application
import com.fd.lib.eventcenter.model.PageRecord
import com.fd.lib.eventcenter.model.UploadConfig
import unnamed.ActivityAware
import unnamed.ActivityEventLogger
import unnamed.EventConfig
import unnamed.EventLogManager
import unnamed.PageListener

class EventCenter(app: Application, iConfig: EventConfig) {
    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: EventCenter? = null

        /**
         * get result, no null
         */
        @JvmStatic
        fun getInstance(): EventCenter {
            // Throws IllegalStateException instead of returning null when init has not run yet.
            return instance ?: throw IllegalStateException("lib not init")
        }

        @JvmStatic
        fun get(): EventCenter = getInstance()

        @JvmStatic
        fun init(context: Application, iConfig: EventConfig): EventCenter {
            // This is the fast path, with no lock. The locked second check below makes sure that
            // concurrent first calls create only one instance. Later calls return the existing
            // instance and ignore their arguments.
            instance?.let { return instance!! }
            synchronized(this) {
                var i: EventCenter? = instance
                if (i == null) {
                    i = (EventCenter(context, iConfig))
                    instance = i
                }
                return i!!
            }
        }
    }

    val config = iConfig
    private val pageTracker: EventLogManager = EventLogManager(app.applicationContext, config)


    val application = app
    val handlers = ArrayList<PageListener>()

    init {
        // Runs while the instance is being built, so registration happens once for each instance.
        ActivityEventLogger().register(app, pageTracker)
    }

    fun addHandler(handler: PageListener) {
        // Adding the same handler again leaves a single entry.
        if (!handlers.contains(handler)) {
            handlers.add(handler)
        }
    }

    val currentRecord: PageRecord?
        get() = pageTracker.getCurrentPageRecord()

    fun logEvent(
        provider: ActivityAware? = null,
        aid: String,
        apar: String? = ""
    ) {
        // Plain events pass null as the extend value. logEventWithExtend forwards the caller's
        // extend instead.
        pageTracker.logEvent(provider, aid, apar, null)
    }

    fun logEventWithExtend(
        provider: ActivityAware? = null,
        aid: String,
        apar: String? = "",
        extend: String?
    ) {
        pageTracker.logEvent(provider, aid, apar, extend)
    }

    /**
     * page show
     */
    fun onPageShow(provider: ActivityAware) {
        pageTracker.onPageEnter(provider)
    }

    fun onPageLeave(
        provider: ActivityAware,
        extend: String? = null
    ) {
        // Leaving reuses onPageEnter with true as the second argument plus the extend value,
        // whereas onPageShow passes only the provider.
        pageTracker.onPageEnter(provider, true, extend)
    }

    fun onPageHide(provider: ActivityAware) {
        // Hiding a page maps to the manager's onPageShutdown.
        pageTracker.onPageShutdown(provider)
    }

    fun setUploadConfig(uploadConfig: UploadConfig?) {
        pageTracker.setUploadConfig(uploadConfig)
    }

}
