/*
 * Hooks the wallet module into the module lifecycle: only init does work, registering
 * BalanceNavigation with BridgeRegistry, and the other three callbacks are empty.
 */
package com.fd.mod.wallet

import android.app.Application
import android.content.Context
import unnamed.BalanceNavigation
import unnamed.BridgeRegistry
import unnamed.ModuleLifecycle

class WalletLifecycle : ModuleLifecycle {
    override fun init() {
        BridgeRegistry.register(BalanceNavigation::class.java)
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onAppStart(application: Application) {
    }

    override fun attachBaseContext(base: Context) {
    }
}
