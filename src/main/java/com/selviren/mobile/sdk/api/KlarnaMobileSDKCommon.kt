package com.selviren.mobile.sdk.api

import android.app.Application
import android.content.Context

/**
 * What every SDK component shares: the application it runs in (taken from the first component
 * created) and the logging level.
 */
object KlarnaMobileSDKCommon {

    private var application: Application? = null

    var loggingLevel: KlarnaLoggingLevel = KlarnaLoggingLevel.Off
        private set

    @JvmStatic
    fun setLoggingLevel(level: KlarnaLoggingLevel) {
        loggingLevel = level
    }

    @JvmStatic
    fun getApplication(): Application? = application

    /** Keeps the application of [context] for the components that need it. */
    @JvmStatic
    fun setApplication(context: Context) {
        if (application == null) application = context.applicationContext as? Application
    }
}
