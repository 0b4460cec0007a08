/*
 * Hooks into the app lifecycle so that, once per process start, the email suffix suggestions are
 * refreshed through EmailSuffixUtils; the other lifecycle callbacks do nothing.
 */
package com.fd.rmconfig

import android.app.Application
import android.content.Context
import com.fd.rmconfig.tradeconfig.EmailSuffixUtils
import unnamed.AppLifeCycle
import unnamed.ProcessStartOnceGate

class RemoteConfigLifeCycle : AppLifeCycle {

    val initCallbacks = ProcessStartOnceGate()

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        initCallbacks.runOnceOnProcessStart {
            refreshEmailSuffix()
        }
    }

    private fun refreshEmailSuffix() {
        EmailSuffixUtils.launchUpdate()
    }

    override fun onTerminate() {
    }

    override fun afterCreate(application: Application) {
    }
}
