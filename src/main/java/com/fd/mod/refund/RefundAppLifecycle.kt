/*
 * Hooks the refund module into the app lifecycle; only registerServices does work, registering
 * RefundNavigatorImpl with BridgeRegistry, while the other callbacks are empty.
 */
package com.fd.mod.refund

import android.app.Application
import android.content.Context
import unnamed.AppLifecycle
import unnamed.BridgeRegistry
import unnamed.RefundNavigatorImpl

class RefundAppLifecycle : AppLifecycle {
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {

    }

    override fun onTerminate(application: Application) {

    }


    override fun registerServices() {
        BridgeRegistry.register(RefundNavigatorImpl::class.java)
    }
}
