/*
 * Plugs the login module into the app lifecycle. registerBridges adds two classes to
 * BridgeRegistry, and onCreate hands initSignUtils, which asks SignUtils to fetch a token
 * remotely, to the gate held in taskRunner. attachBaseContext and onPostCreate do nothing.
 */
package com.fd.mod.login

import android.app.Application
import android.content.Context
import com.brimeto.uuid.sign.SignUtils
import unnamed.BridgeRegistry
import unnamed.EmailVerifyErrorDialogHelper
import unnamed.ModuleLifecycle
import unnamed.ProcessStartOnceGate
import unnamed.SignFlowImpl

class LoginLifecycle : ModuleLifecycle {

    private val taskRunner = ProcessStartOnceGate()

    override fun registerBridges() {
        BridgeRegistry.register(SignFlowImpl::class.java)
        BridgeRegistry.register(EmailVerifyErrorDialogHelper::class.java)
    }

    override fun attachBaseContext(base: Context) {}

    override fun onCreate(application: Application) {
        taskRunner.runOnceOnProcessStart(::initSignUtils)
    }

    override fun onPostCreate(application: Application) {}

    private fun initSignUtils() {
        SignUtils.fetchTokenRemote()
    }
}
